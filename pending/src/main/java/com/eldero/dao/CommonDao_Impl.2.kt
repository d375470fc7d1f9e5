package com.eldero.dao

import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldero.entity.AttributesEntity
import com.eldero.entity.AttributesValues
import com.eldero.entity.PostsEntity
import com.eldero.network.response.FeaturedMedia
import app.core2.JsonConverter
import java.lang.reflect.Type

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class CommonDao_Impl : CommonDao {
  private val __commonTypeConverter: JsonConverter = JsonConverter()

  /**
   * Builds one PostsEntity from the row the statement is currently on; the caller must have
   * stepped the statement first. Every column is optional: an index of -1 means the query did not
   * select it, and the field gets a default (null for text, lists and nullable ints, 0 for plain
   * ints and longs, false for is_featured).
   */
  private fun __entityStatementConverter_comElderoEntityPostsEntity(statement: SQLiteStatement): PostsEntity {
    val _columnIndexOfPostId: Int = getColumnIndex(statement, "post_id")
    val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
    val _columnIndexOfStatus: Int = getColumnIndex(statement, "status")
    val _columnIndexOfLevel: Int = getColumnIndex(statement, "level")
    val _columnIndexOfAppId: Int = getColumnIndex(statement, "app_id")
    val _columnIndexOfUserId: Int = getColumnIndex(statement, "user_id")
    val _columnIndexOfClientId: Int = getColumnIndex(statement, "client_id")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfSlug: Int = getColumnIndex(statement, "slug")
    val _columnIndexOfDescription: Int = getColumnIndex(statement, "description")
    val _columnIndexOfSourceFile: Int = getColumnIndex(statement, "source_file")
    val _columnIndexOfExcerpt: Int = getColumnIndex(statement, "excerpt")
    val _columnIndexOfUpdatedAt: Int = getColumnIndex(statement, "updated_at")
    val _columnIndexOfCreatedAt: Int = getColumnIndex(statement, "created_at")
    val _columnIndexOfAuthorUserId: Int = getColumnIndex(statement, "author_user_id")
    val _columnIndexOfAuthorName: Int = getColumnIndex(statement, "author_name")
    val _columnIndexOfAuthorProfileImage: Int = getColumnIndex(statement, "author_profile_image")
    val _columnIndexOfMContent: Int = getColumnIndex(statement, "content")
    val _columnIndexOfMOverridePostMasterSettings: Int = getColumnIndex(statement,
        "override_post_master_settings")
    val _columnIndexOfShowCategories: Int = getColumnIndex(statement, "show_categories")
    val _columnIndexOfShowTags: Int = getColumnIndex(statement, "show_tags")
    val _columnIndexOfShowAuthor: Int = getColumnIndex(statement, "show_author")
    val _columnIndexOfShowPublishDate: Int = getColumnIndex(statement, "show_publish_date")
    val _columnIndexOfShowRelatedPosts: Int = getColumnIndex(statement, "show_related_posts")
    val _columnIndexOfRelatedTo: Int = getColumnIndex(statement, "related_to")
    val _columnIndexOfDeletedAt: Int = getColumnIndex(statement, "deleted_at")
    val _columnIndexOfFeaturedMedia: Int = getColumnIndex(statement, "featured_media")
    val _columnIndexOfMCommentStatus: Int = getColumnIndex(statement, "comment_status")
    val _columnIndexOfParentId: Int = getColumnIndex(statement, "parent_id")
    val _columnIndexOfMonetization: Int = getColumnIndex(statement, "monetization")
    val _columnIndexOfCategories: Int = getColumnIndex(statement, "categories")
    val _columnIndexOfMIsFeatured: Int = getColumnIndex(statement, "is_featured")
    val _columnIndexOfMPublishedImmediate: Int = getColumnIndex(statement, "published_immediate")
    val _columnIndexOfMPublishedAt: Int = getColumnIndex(statement, "published_at")
    val _columnIndexOfTags: Int = getColumnIndex(statement, "tags")
    val _columnIndexOfAttributes: Int = getColumnIndex(statement, "attributes")
    val _columnIndexOfAttributesData: Int = getColumnIndex(statement, "attributes_data")
    val _columnIndexOfIsBookmarked: Int = getColumnIndex(statement, "is_bookmarked")
    val _result: PostsEntity
    val _tmpPostId: String?
    if (_columnIndexOfPostId == -1) {
      _tmpPostId = null
    } else {
      if (statement.isNull(_columnIndexOfPostId)) {
        _tmpPostId = null
      } else {
        _tmpPostId = statement.getText(_columnIndexOfPostId)
      }
    }
    val _tmpTitle: String?
    if (_columnIndexOfTitle == -1) {
      _tmpTitle = null
    } else {
      if (statement.isNull(_columnIndexOfTitle)) {
        _tmpTitle = null
      } else {
        _tmpTitle = statement.getText(_columnIndexOfTitle)
      }
    }
    val _tmpStatus: String?
    if (_columnIndexOfStatus == -1) {
      _tmpStatus = null
    } else {
      if (statement.isNull(_columnIndexOfStatus)) {
        _tmpStatus = null
      } else {
        _tmpStatus = statement.getText(_columnIndexOfStatus)
      }
    }
    // Integer columns are read as Long and narrowed with toInt, so a stored value outside the Int
    // range wraps; for example 4294967297 becomes 1. These non-null ints are read without an
    // isNull check.
    val _tmpLevel: Int
    if (_columnIndexOfLevel == -1) {
      _tmpLevel = 0
    } else {
      _tmpLevel = statement.getLong(_columnIndexOfLevel).toInt()
    }
    val _tmpAppId: Int
    if (_columnIndexOfAppId == -1) {
      _tmpAppId = 0
    } else {
      _tmpAppId = statement.getLong(_columnIndexOfAppId).toInt()
    }
    val _tmpUserId: Int
    if (_columnIndexOfUserId == -1) {
      _tmpUserId = 0
    } else {
      _tmpUserId = statement.getLong(_columnIndexOfUserId).toInt()
    }
    val _tmpClientId: Int
    if (_columnIndexOfClientId == -1) {
      _tmpClientId = 0
    } else {
      _tmpClientId = statement.getLong(_columnIndexOfClientId).toInt()
    }
    val _tmpType: String?
    if (_columnIndexOfType == -1) {
      _tmpType = null
    } else {
      if (statement.isNull(_columnIndexOfType)) {
        _tmpType = null
      } else {
        _tmpType = statement.getText(_columnIndexOfType)
      }
    }
    val _tmpSlug: String?
    if (_columnIndexOfSlug == -1) {
      _tmpSlug = null
    } else {
      if (statement.isNull(_columnIndexOfSlug)) {
        _tmpSlug = null
      } else {
        _tmpSlug = statement.getText(_columnIndexOfSlug)
      }
    }
    val _tmpDescription: String?
    if (_columnIndexOfDescription == -1) {
      _tmpDescription = null
    } else {
      if (statement.isNull(_columnIndexOfDescription)) {
        _tmpDescription = null
      } else {
        _tmpDescription = statement.getText(_columnIndexOfDescription)
      }
    }
    val _tmpSourceFile: String?
    if (_columnIndexOfSourceFile == -1) {
      _tmpSourceFile = null
    } else {
      if (statement.isNull(_columnIndexOfSourceFile)) {
        _tmpSourceFile = null
      } else {
        _tmpSourceFile = statement.getText(_columnIndexOfSourceFile)
      }
    }
    val _tmpExcerpt: String?
    if (_columnIndexOfExcerpt == -1) {
      _tmpExcerpt = null
    } else {
      if (statement.isNull(_columnIndexOfExcerpt)) {
        _tmpExcerpt = null
      } else {
        _tmpExcerpt = statement.getText(_columnIndexOfExcerpt)
      }
    }
    val _tmpUpdatedAt: String?
    if (_columnIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = null
    } else {
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null
      } else {
        _tmpUpdatedAt = statement.getText(_columnIndexOfUpdatedAt)
      }
    }
    val _tmpCreatedAt: String?
    if (_columnIndexOfCreatedAt == -1) {
      _tmpCreatedAt = null
    } else {
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmpCreatedAt = null
      } else {
        _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
      }
    }
    // author_user_id stays a Long, so no narrowing happens here, unlike the other id columns.
    val _tmpAuthorUserId: Long
    if (_columnIndexOfAuthorUserId == -1) {
      _tmpAuthorUserId = 0L
    } else {
      _tmpAuthorUserId = statement.getLong(_columnIndexOfAuthorUserId)
    }
    val _tmpAuthorName: String?
    if (_columnIndexOfAuthorName == -1) {
      _tmpAuthorName = null
    } else {
      if (statement.isNull(_columnIndexOfAuthorName)) {
        _tmpAuthorName = null
      } else {
        _tmpAuthorName = statement.getText(_columnIndexOfAuthorName)
      }
    }
    val _tmpAuthorProfileImage: String?
    if (_columnIndexOfAuthorProfileImage == -1) {
      _tmpAuthorProfileImage = null
    } else {
      if (statement.isNull(_columnIndexOfAuthorProfileImage)) {
        _tmpAuthorProfileImage = null
      } else {
        _tmpAuthorProfileImage = statement.getText(_columnIndexOfAuthorProfileImage)
      }
    }
    // JSON-backed columns pass a possibly null string to the converter; a missing column gives
    // null directly, while a present but null column lets the converter decide what null maps to.
    val _tmpMContent: List<*>?
    if (_columnIndexOfMContent == -1) {
      _tmpMContent = null
    } else {
      val _tmp: String?
      if (statement.isNull(_columnIndexOfMContent)) {
        _tmp = null
      } else {
        _tmp = statement.getText(_columnIndexOfMContent)
      }
      _tmpMContent = __commonTypeConverter.contentFromJson(_tmp)
    }
    val _tmpMOverridePostMasterSettings: Int
    if (_columnIndexOfMOverridePostMasterSettings == -1) {
      _tmpMOverridePostMasterSettings = 0
    } else {
      _tmpMOverridePostMasterSettings =
          statement.getLong(_columnIndexOfMOverridePostMasterSettings).toInt()
    }
    val _tmpShowCategories: Int
    if (_columnIndexOfShowCategories == -1) {
      _tmpShowCategories = 0
    } else {
      _tmpShowCategories = statement.getLong(_columnIndexOfShowCategories).toInt()
    }
    val _tmpShowTags: Int
    if (_columnIndexOfShowTags == -1) {
      _tmpShowTags = 0
    } else {
      _tmpShowTags = statement.getLong(_columnIndexOfShowTags).toInt()
    }
    val _tmpShowAuthor: Int
    if (_columnIndexOfShowAuthor == -1) {
      _tmpShowAuthor = 0
    } else {
      _tmpShowAuthor = statement.getLong(_columnIndexOfShowAuthor).toInt()
    }
    val _tmpShowPublishDate: Int
    if (_columnIndexOfShowPublishDate == -1) {
      _tmpShowPublishDate = 0
    } else {
      _tmpShowPublishDate = statement.getLong(_columnIndexOfShowPublishDate).toInt()
    }
    val _tmpShowRelatedPosts: Int
    if (_columnIndexOfShowRelatedPosts == -1) {
      _tmpShowRelatedPosts = 0
    } else {
      _tmpShowRelatedPosts = statement.getLong(_columnIndexOfShowRelatedPosts).toInt()
    }
    val _tmpRelatedTo: String?
    if (_columnIndexOfRelatedTo == -1) {
      _tmpRelatedTo = null
    } else {
      if (statement.isNull(_columnIndexOfRelatedTo)) {
        _tmpRelatedTo = null
      } else {
        _tmpRelatedTo = statement.getText(_columnIndexOfRelatedTo)
      }
    }
    val _tmpDeletedAt: String?
    if (_columnIndexOfDeletedAt == -1) {
      _tmpDeletedAt = null
    } else {
      if (statement.isNull(_columnIndexOfDeletedAt)) {
        _tmpDeletedAt = null
      } else {
        _tmpDeletedAt = statement.getText(_columnIndexOfDeletedAt)
      }
    }
    val _tmpFeaturedMedia: FeaturedMedia?
    if (_columnIndexOfFeaturedMedia == -1) {
      _tmpFeaturedMedia = null
    } else {
      val _tmp_2: String?
      if (statement.isNull(_columnIndexOfFeaturedMedia)) {
        _tmp_2 = null
      } else {
        _tmp_2 = statement.getText(_columnIndexOfFeaturedMedia)
      }
      _tmpFeaturedMedia = __commonTypeConverter.featuredMediaFromJson(_tmp_2)
    }
    val _tmpMCommentStatus: String?
    if (_columnIndexOfMCommentStatus == -1) {
      _tmpMCommentStatus = null
    } else {
      if (statement.isNull(_columnIndexOfMCommentStatus)) {
        _tmpMCommentStatus = null
      } else {
        _tmpMCommentStatus = statement.getText(_columnIndexOfMCommentStatus)
      }
    }
    val _tmpParentId: String?
    if (_columnIndexOfParentId == -1) {
      _tmpParentId = null
    } else {
      if (statement.isNull(_columnIndexOfParentId)) {
        _tmpParentId = null
      } else {
        _tmpParentId = statement.getText(_columnIndexOfParentId)
      }
    }
    val _tmpMonetization: List<*>?
    if (_columnIndexOfMonetization == -1) {
      _tmpMonetization = null
    } else {
      val _tmp_4: String?
      if (statement.isNull(_columnIndexOfMonetization)) {
        _tmp_4 = null
      } else {
        _tmp_4 = statement.getText(_columnIndexOfMonetization)
      }
      _tmpMonetization = __commonTypeConverter.listFromJson(_tmp_4)
    }
    val _tmpCategories: List<*>?
    if (_columnIndexOfCategories == -1) {
      _tmpCategories = null
    } else {
      val _tmp_6: String?
      if (statement.isNull(_columnIndexOfCategories)) {
        _tmp_6 = null
      } else {
        _tmp_6 = statement.getText(_columnIndexOfCategories)
      }
      _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmp_6)
    }
    // is_featured is stored as an integer; any nonzero value reads as true, and a missing column
    // reads as false.
    val _tmpMIsFeatured: Boolean
    val _tmp_8: Int
    if (_columnIndexOfMIsFeatured == -1) {
      _tmp_8 = 0
    } else {
      _tmp_8 = statement.getLong(_columnIndexOfMIsFeatured).toInt()
    }
    _tmpMIsFeatured = _tmp_8 != 0
    // published_immediate keeps three states: null when the column is missing or null, otherwise
    // true for nonzero and false for zero.
    val _tmpMPublishedImmediate: Boolean?
    val _tmp_9: Int?
    if (_columnIndexOfMPublishedImmediate == -1) {
      _tmp_9 = null
    } else {
      if (statement.isNull(_columnIndexOfMPublishedImmediate)) {
        _tmp_9 = null
      } else {
        _tmp_9 = statement.getLong(_columnIndexOfMPublishedImmediate).toInt()
      }
    }
    _tmpMPublishedImmediate = _tmp_9?.let { it != 0 }
    val _tmpMPublishedAt: String?
    if (_columnIndexOfMPublishedAt == -1) {
      _tmpMPublishedAt = null
    } else {
      if (statement.isNull(_columnIndexOfMPublishedAt)) {
        _tmpMPublishedAt = null
      } else {
        _tmpMPublishedAt = statement.getText(_columnIndexOfMPublishedAt)
      }
    }
    val _tmpTags: List<*>?
    if (_columnIndexOfTags == -1) {
      _tmpTags = null
    } else {
      val _tmp_10: String?
      if (statement.isNull(_columnIndexOfTags)) {
        _tmp_10 = null
      } else {
        _tmp_10 = statement.getText(_columnIndexOfTags)
      }
      _tmpTags = __commonTypeConverter.tagsFromJson(_tmp_10)
    }
    val _tmpAttributes: List<*>?
    if (_columnIndexOfAttributes == -1) {
      _tmpAttributes = null
    } else {
      val _tmp_12: String?
      if (statement.isNull(_columnIndexOfAttributes)) {
        _tmp_12 = null
      } else {
        _tmp_12 = statement.getText(_columnIndexOfAttributes)
      }
      _tmpAttributes = __commonTypeConverter.listFromJson(_tmp_12)
    }
    val _tmpAttributesData: List<*>?
    if (_columnIndexOfAttributesData == -1) {
      _tmpAttributesData = null
    } else {
      val _tmp_14: String?
      if (statement.isNull(_columnIndexOfAttributesData)) {
        _tmp_14 = null
      } else {
        _tmp_14 = statement.getText(_columnIndexOfAttributesData)
      }
      _tmpAttributesData = __commonTypeConverter.attributesFromJson(_tmp_14)
    }
    // is_bookmarked stays a nullable Int rather than a Boolean, so null, 0 and other values remain
    // distinguishable to callers.
    val _tmpIsBookmarked: Int?
    if (_columnIndexOfIsBookmarked == -1) {
      _tmpIsBookmarked = null
    } else {
      if (statement.isNull(_columnIndexOfIsBookmarked)) {
        _tmpIsBookmarked = null
      } else {
        _tmpIsBookmarked = statement.getLong(_columnIndexOfIsBookmarked).toInt()
      }
    }
    // Constructor arguments are positional; their order must match the PostsEntity parameter list
    // exactly, since several neighbours share a type and a swap would still compile.
    _result =
        PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpMContent,_tmpMOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpMCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpMIsFeatured,_tmpMPublishedImmediate,_tmpMPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
    return _result
  }

  /**
   * Reads every row of the attributes table into a new list, in whatever order SQLite returns
   * them.
   */
  private fun lambdaGetAllAttributes(connection: SQLiteConnection): List<AttributesEntity> {
    val _sql: String = "SELECT * FROM attributes"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      // These lookups throw when a column is missing from SELECT *, so a schema without id, label,
      // icon_name or values fails before any row is read, unlike the post converter, which
      // tolerates absent columns.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "icon_name")
      val _columnIndexOfValues: Int = getColumnIndexOrThrow(_stmt, "values")
      val _result: MutableList<AttributesEntity> = mutableListOf()
      // Each step advances one row; an empty table leaves the loop unrun and returns an empty
      // list.
      while (_stmt.step()) {
        val _item: AttributesEntity
        val _tmpId: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpIconName: String?
        if (_stmt.isNull(_columnIndexOfIconName)) {
          _tmpIconName = null
        } else {
          _tmpIconName = _stmt.getText(_columnIndexOfIconName)
        }
        val _tmpValues: List<AttributesValues>
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfValues)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfValues)
        }
        // The type token is built inside the loop, once per row; it captures the generic element
        // type so Gson can build AttributesValues items instead of untyped maps.
        val _listType: Type = object : TypeToken<List<AttributesValues>>() {}.type
        // Unparseable JSON falls back to an empty list
        _tmpValues = try {
          // A new Gson instance is created for every row rather than shared across the loop.
          val gson = Gson()
          gson.fromJson(_tmp, _listType)
        } catch (e: Exception) {
          mutableListOf()
        }
        _item = AttributesEntity(_tmpId,_tmpLabel,_tmpIconName,_tmpValues)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter classes have to be supplied from outside.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()

    /**
     * Removes every row from the pages table in a single step; an empty table is not an error.
     */
    private fun lambdaDeleteAllPages(connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM pages"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        // A DELETE yields no result rows, so a single step runs it to completion and its return
        // value is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
