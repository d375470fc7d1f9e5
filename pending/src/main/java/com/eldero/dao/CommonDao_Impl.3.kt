package com.eldero.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.core2.JsonConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldero.entity.BookmarkEntity
import com.eldero.entity.CategoryEntity
import com.eldero.entity.PagesEntity
import com.eldero.network.response.AuthorData
import com.eldero.network.response.Content
import com.eldero.network.response.FeaturedMedia
import com.eldero.network.response.Image

/**
 * The suppressions cover the unchecked casts and deprecated APIs used below; they do not change
 * runtime behavior.
 */
@Suppress(names = ["UNCHECKED_CAST", "RedundantSuppression", "REDUNDANT_PROJECTION", "DEPRECATION"])
public class CommonDao_Impl(
  private val __db: RoomDatabase,
) : CommonDao {
  /**
   * A single converter instance serves every query in this DAO; the category query builds its own
   * Gson objects instead of using it.
   */
  private val __commonTypeConverter: JsonConverter = JsonConverter()

  /**
   * Returns every row of bookmarks in the order SQLite yields them, since there is no ORDER BY. An
   * empty table gives an empty list, not null.
   */
  public override fun getAllBookmarks(): List<BookmarkEntity> {
    val _sql: String = "SELECT * FROM bookmarks"
    // Runs as a read-only, non-transactional blocking call, so it must not be called where
    // blocking the thread is forbidden.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // All column indexes are resolved once before stepping. A renamed or dropped column throws
      // here, before any row is read.
      try {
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
        val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt, "author_profile_image")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfOverridePostMasterSettings: Int =
            getColumnIndexOrThrow(_stmt, "override_post_master_settings")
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
        // SELECT * can return extra columns; they are ignored because only the looked-up indexes
        // are read.
        val _result: MutableList<BookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookmarkEntity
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
          // Non-null Int fields read NULL as 0, because SQLite getLong returns 0 for NULL. A
          // stored 4294967297 would become 1 after toInt(), since the value is truncated to its
          // low 32 bits.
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
          // author_user_id stays Long, so it is not truncated like the Int columns. NULL still
          // reads as 0.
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
          // The raw JSON text is read first and decoded separately. A NULL column is passed on to
          // the converter as null.
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfContent)
          }
          val _tmpContent: List<Content>? = __commonTypeConverter.contentFromJson(_tmp)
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
          val _tmpMonetization = __commonTypeConverter.listFromJson(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmp_3)
          // Any nonzero value counts as true, and NULL reads as 0 and so as false. For example, 2
          // gives true.
          val _tmpIsFeatured: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          _tmpIsFeatured = _tmp_4 != 0
          // Unlike is_featured, this flag keeps NULL distinct: NULL gives null, 0 gives false, and
          // any other value gives true.
          val _tmpPublishedImmediate: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
          }
          _tmpPublishedImmediate = _tmp_5?.let { it != 0 }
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
          val _tmpAttributesData = __commonTypeConverter.attributesFromJson(_tmp_8)
          // Left as a nullable Int rather than a Boolean, so NULL, 0 and other values all reach
          // the entity unchanged.
          val _tmpIsBookmarked: Int?
          if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
            _tmpIsBookmarked = null
          } else {
            _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
          }
          // Arguments are positional. Their order must match the BookmarkEntity constructor
          // exactly, or same-typed fields will silently swap.
          _item =
              BookmarkEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row of categories in SQLite's unspecified order, or an empty list when there are
   * none.
   */
  public override fun getAllCategories(): List<CategoryEntity> {
    val _sql: String = "SELECT * FROM categories"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfTaxonomy: Int = getColumnIndexOrThrow(_stmt, "taxonomy")
        val _columnIndexOfParent: Int = getColumnIndexOrThrow(_stmt, "parent")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<CategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryEntity
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          // count and the id columns default to 0 when NULL and are truncated to Int.
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpAppId: Int
          _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpClientId: Int
          _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
          val _tmpContent: Content?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfContent)
          }
          // Unparseable JSON yields null instead of failing the query
          _tmpContent = try {
            // A new Gson is created for every row. Passing a null string to fromJson yields null,
            // so a NULL column gives a null Content.
            val gson = Gson()
            gson.fromJson<Content?>(_tmp, object : TypeToken<Content>() {}.type)
          } catch (e: Exception) {
            null
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpTaxonomy: String?
          if (_stmt.isNull(_columnIndexOfTaxonomy)) {
            _tmpTaxonomy = null
          } else {
            _tmpTaxonomy = _stmt.getText(_columnIndexOfTaxonomy)
          }
          val _tmpParent: String?
          if (_stmt.isNull(_columnIndexOfParent)) {
            _tmpParent = null
          } else {
            _tmpParent = _stmt.getText(_columnIndexOfParent)
          }
          val _tmpImage: Image?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfImage)
          }
          // Same fallback as content: malformed or NULL image JSON becomes a null Image, and the
          // row is still returned.
          _tmpImage = try {
            val gson_1 = Gson()
            gson_1.fromJson<Image?>(_tmp_1, object : TypeToken<Image>() {}.type)
          } catch (e: Exception) {
            null
          }
          val _tmpSourceFile: String?
          if (_stmt.isNull(_columnIndexOfSourceFile)) {
            _tmpSourceFile = null
          } else {
            _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
          }
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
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
          // Positional arguments must follow the CategoryEntity constructor order; swapping two
          // String columns would not be caught by the compiler.
          _item =
              CategoryEntity(_tmpId,_tmpCount,_tmpAppId,_tmpUserId,_tmpClientId,_tmpContent,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpParent,_tmpImage,_tmpSourceFile,_tmpLevel,_tmpDeletedAt,_tmpUpdatedAt,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row of pages in unspecified order, or an empty list when there are none.
   */
  public override fun getAllPages(): List<PagesEntity> {
    val _sql: String = "SELECT * from pages"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
          // Kept as Long, so there is no Int truncation; NULL reads as 0.
          val _tmpAuthorUserId: Long
          _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
          val _tmpAuthorData: AuthorData?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAuthorData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAuthorData)
          }
          // Author data and content are decoded through the shared converter, unlike the category
          // query's inline Gson. How bad JSON is handled depends on that converter.
          _tmpAuthorData = __commonTypeConverter.authorFromJson(_tmp)
          val _tmpContent: List<Content>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContent)
          }
          _tmpContent = __commonTypeConverter.contentFromJson(_tmp_1)
          // Any nonzero value is true; NULL reads as 0 and so as false.
          val _tmpIsFeatured: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          _tmpIsFeatured = _tmp_2 != 0
          // Argument order must match the PagesEntity constructor exactly.
          _item =
              PagesEntity(_tmpPageId,_tmpTitle,_tmpStatus,_tmpParentId,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorData,_tmpContent,_tmpIsFeatured)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
