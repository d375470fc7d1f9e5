package com.eldero.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.core2.JsonConverter
import com.eldero.entity.PageDetailsEntity
import com.eldero.entity.PagesEntity
import com.eldero.entity.PostsEntity
import com.eldero.network.response.AuthorData
import com.eldero.network.response.FeaturedMedia

// Room DAO implementation; the helpers below read posts, page details
// and pages from the database into entity lists.
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class CommonDao_Impl(
  __db: RoomDatabase,
) : CommonDao {
  private val __commonTypeConverter: JsonConverter = JsonConverter()

  /**
   * Returns posts oldest first, one page at a time: limit 10 with offset 20 yields the 21st to
   * 30th rows by created_at, and an offset past the end yields an empty list.
   */
  private fun getOldestPosts(
    limit: Int,
    offset: Int,
    _connection: SQLiteConnection,
  ): List<PostsEntity> {
    // Rows with equal created_at have no defined order between them, so such rows can move across
    // page boundaries from one call to the next.
    val _sql: String =
        "SELECT * FROM posts ORDER BY created_at ASC LIMIT ? OFFSET ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Everything after prepare sits inside try so that the finally block closes the statement even
    // when binding, column lookup or a JSON converter throws.
    try {
      // SQLite parameters are numbered from 1; index 1 is LIMIT and index 2 is OFFSET, in the
      // order the placeholders appear in the SQL.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, offset.toLong())
      // Column positions are looked up once, before any row is read, and reused for every row; a
      // column missing from the table throws here, so nothing is returned at all.
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt,
          "author_profile_image")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt,
          "override_post_master_settings")
      val _columnIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
      val _columnIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
      val _columnIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
      val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
      val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
      val _columnIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
      val _columnIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
      val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt, "published_immediate")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
      val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
      val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
      // An empty table or an offset past the last row leaves this list empty; null is never
      // returned.
      val _result: MutableList<PostsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PostsEntity
        val _tmpPostId: String?
        if (_stmt.isNull(_columnIndexOfPostId)) {
          _tmpPostId = null
        } else {
          _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        // Integer columns are read without a null check, so a NULL in the database reads as 0
        // rather than failing.
        val _tmpLevel: Int
        // toInt keeps only the low 32 bits of the stored 64-bit value: 4294967297 becomes 1 and
        // 2147483648 becomes -2147483648.
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_columnIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_columnIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_columnIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        // author_user_id stays a Long, so it is not truncated the way the Int columns are.
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpAuthorProfileImage: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
          _tmpAuthorProfileImage = null
        } else {
          _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
        }
        // JSON-backed columns are read as raw text first and parsed afterwards, so a NULL column
        // reaches the converter as null instead of being skipped.
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.contentFromJson(_tmp)
        val _tmpOverridePostMasterSettings: Int
        _tmpOverridePostMasterSettings = _stmt.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
        val _tmpShowCategories: Int
        _tmpShowCategories = _stmt.getLong(_columnIndexOfShowCategories).toInt()
        val _tmpShowTags: Int
        _tmpShowTags = _stmt.getLong(_columnIndexOfShowTags).toInt()
        val _tmpShowAuthor: Int
        _tmpShowAuthor = _stmt.getLong(_columnIndexOfShowAuthor).toInt()
        val _tmpShowPublishDate: Int
        _tmpShowPublishDate = _stmt.getLong(_columnIndexOfShowPublishDate).toInt()
        val _tmpShowRelatedPosts: Int
        _tmpShowRelatedPosts = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
        val _tmpRelatedTo: String?
        if (_stmt.isNull(_columnIndexOfRelatedTo)) {
          _tmpRelatedTo = null
        } else {
          _tmpRelatedTo = _stmt.getText(_columnIndexOfRelatedTo)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfFeaturedMedia)
        }
        // Featured media is parsed from the JSON text in featured_media, and its result is
        // declared nullable.
        val _tmpFeaturedMedia: FeaturedMedia? = __commonTypeConverter.featuredMediaFromJson(_tmp_1)
        val _tmpCommentStatus: String?
        if (_stmt.isNull(_columnIndexOfCommentStatus)) {
          _tmpCommentStatus = null
        } else {
          _tmpCommentStatus = _stmt.getText(_columnIndexOfCommentStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        }
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfMonetization)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfMonetization)
        }
        // monetization and attributes both go through the same list converter.
        val _tmpMonetization = __commonTypeConverter.listFromJson(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmp_3)
        // Any nonzero stored value counts as true: 2 or -1 read as true, only 0 reads as false,
        // and NULL reads as 0 and so as false.
        val _tmpIsFeatured: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp_4 != 0
        // Unlike is_featured, this flag keeps three states: NULL stays null, 0 is false and any
        // other value is true.
        val _tmpPublishedImmediate: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        }
        if (_tmp_5 == null) {
          _tmpPublishedImmediate = null
        } else {
          _tmpPublishedImmediate = _tmp_5 != 0
        }
        val _tmpPublishedAt: String?
        if (_stmt.isNull(_columnIndexOfPublishedAt)) {
          _tmpPublishedAt = null
        } else {
          _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
        }
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfTags)
        }
        val _tmpTags = __commonTypeConverter.tagsFromJson(_tmp_6)
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
        }
        val _tmpAttributes = __commonTypeConverter.listFromJson(_tmp_7)
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData =
            __commonTypeConverter.attributesFromJson(_tmp_8)
        // is_bookmarked is kept as a nullable Int rather than turned into a Boolean, so NULL, 0
        // and 1 stay distinct for callers.
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        // Arguments are positional and must match the PostsEntity constructor order exactly, since
        // several neighbours share a type (four Ints, many Strings) and a swap would still
        // compile.
        _item =
            PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every page_details row whose page_id equals the argument, possibly several, and an
   * empty list when none match.
   */
  private fun getPageDetails(pageId: String?, _connection: SQLiteConnection):
      List<PageDetailsEntity> {
    val _sql: String = "SELECT * FROM page_details WHERE page_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null pageId binds SQL NULL, and "page_id = NULL" is never true in SQL, so a null
      // argument always yields an empty list rather than rows whose page_id is NULL.
      if (pageId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, pageId)
      }
      // Column lookup happens before the first step, so a schema without any of these columns
      // throws even when no row would match.
      val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "page_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt,
          "author_profile_image")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _result: MutableList<PageDetailsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PageDetailsEntity
        val _tmpPageId: String?
        if (_stmt.isNull(_columnIndexOfPageId)) {
          _tmpPageId = null
        } else {
          _tmpPageId = _stmt.getText(_columnIndexOfPageId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        }
        // As in the posts query, NULL integer columns read as 0 and values beyond the Int range
        // wrap when truncated.
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_columnIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_columnIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_columnIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpAuthorProfileImage: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
          _tmpAuthorProfileImage = null
        } else {
          _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
        }
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.contentFromJson(_tmp)
        // is_featured maps 0 to false and any other value, including a NULL read as 0, to the same
        // rule: only nonzero is true.
        val _tmpIsFeatured: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp_1 != 0
        // The constructor order here places parentId fourth, unlike PostsEntity, so the argument
        // lists cannot be copied between the two.
        _item =
            PageDetailsEntity(_tmpPageId,_tmpTitle,_tmpStatus,_tmpParentId,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpIsFeatured)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads the same page id from the pages table instead; author details come back as one parsed
   * AuthorData object instead of separate name and image columns.
   */
  private fun getPageDetailsFromPagesTable(pageId: String?, _connection: SQLiteConnection):
      List<PagesEntity> {
    val _sql: String = "SELECT * FROM pages WHERE page_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null pageId again matches no rows, because equality with NULL is never true in SQL.
      if (pageId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, pageId)
      }
      val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "page_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorData: Int = getColumnIndexOrThrow(_stmt, "author_data")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _result: MutableList<PagesEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PagesEntity
        val _tmpPageId: String?
        if (_stmt.isNull(_columnIndexOfPageId)) {
          _tmpPageId = null
        } else {
          _tmpPageId = _stmt.getText(_columnIndexOfPageId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_columnIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_columnIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_columnIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        // author_data is stored as JSON text and parsed here, and the parsed value is declared
        // nullable.
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfAuthorData)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfAuthorData)
        }
        val _tmpAuthorData: AuthorData? = __commonTypeConverter.authorFromJson(_tmp)
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.contentFromJson(_tmp_1)
        // Only nonzero counts as featured; NULL in this column reads as 0 and therefore as false.
        val _tmpIsFeatured: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp_2 != 0
        // Arguments must stay in the PagesEntity constructor order, with author data in the slot
        // where page_details has name and image.
        _item =
            PagesEntity(_tmpPageId,_tmpTitle,_tmpStatus,_tmpParentId,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorData,_tmpContent,_tmpIsFeatured)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

}
