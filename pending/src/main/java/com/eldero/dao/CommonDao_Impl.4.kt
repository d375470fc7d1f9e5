package com.eldero.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.eldero.entity.PostsEntity
import com.eldero.entity.TagsEntity
import com.eldero.network.response.FeaturedMedia
import app.core2.JsonConverter

// Query actions that read tags and bookmarked posts from the database and map the
// rows into entity lists, converting JSON columns with the shared converter.
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
class CommonDao_Impl : CommonDao {

  /**
   * One converter instance is shared by every query and every row; the JSON columns (content,
   * featured_media, monetization, categories, tags, attributes, attributes_data) all decode
   * through it.
   */
  private val __commonTypeConverter: JsonConverter = JsonConverter()

  /**
   * Column indexes are looked up by name once, before stepping through the rows. A missing column
   * throws here, before any row is read, so a schema rename fails the whole query instead of
   * yielding partly built entities.
   */
  private fun getAllTagsAction(_connection: SQLiteConnection): List<TagsEntity> {
    val _sql: String = "SELECT * FROM tags"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfTaxonomy: Int = getColumnIndexOrThrow(_stmt, "taxonomy")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _result: MutableList<TagsEntity> = mutableListOf()
      // Each step advances to the next row. The loop ends when step returns false, so an empty
      // table gives an empty list, not null.
      while (_stmt.step()) {
        val _item: TagsEntity
        // Text columns are checked with isNull first so that a NULL stays null in the entity
        // instead of being read as text.
        val _tmpTagId: String? = if (_stmt.isNull(_columnIndexOfTagId)) null else _stmt.getText(_columnIndexOfTagId)
        val _tmpCount: Int
        // Integer columns are read as Long and narrowed to Int. A NULL here reads as 0 rather than
        // failing, and values outside the Int range wrap during conversion. For example,
        // 4294967297 becomes 1.
        _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
        val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
        val _tmpSlug: String? = if (_stmt.isNull(_columnIndexOfSlug)) null else _stmt.getText(_columnIndexOfSlug)
        val _tmpTaxonomy: String? = if (_stmt.isNull(_columnIndexOfTaxonomy)) null else _stmt.getText(_columnIndexOfTaxonomy)
        val _tmpDeletedAt: String? = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
        val _tmpUpdatedAt: String? = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpCreatedAt: String? = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt)
        // Arguments are positional in TagsEntity field order. The four Int fields, count, app_id,
        // user_id and client_id, sit next to each other and could be swapped without any compile
        // error.
        _item = TagsEntity(_tmpTagId,_tmpCount,_tmpAppId,_tmpUserId,_tmpClientId,_tmpDescription,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpDeletedAt,_tmpUpdatedAt,_tmpCreatedAt)
        _result.add(_item)
      }
      // The statement is closed in finally, so it is released whether the rows map cleanly or a
      // lookup or converter throws partway through.
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getAllTagsSearchAction(searchQuery: String?, _connection: SQLiteConnection): List<TagsEntity> {
    // The same search text is bound to both placeholders, so a tag matches when either its name or
    // its slug contains the text. With search text "ball", a tag named "Football" matches, and so
    // does a tag whose slug is "ballpark".
    val _sql: String = "SELECT * FROM tags WHERE name LIKE '%' || ? || '%' OR slug LIKE '%' || ? || '%'"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null search text is bound as SQL NULL. The concatenation '%' || NULL || '%' then yields
      // NULL, LIKE yields NULL, and no row passes the WHERE clause, so a null search returns an
      // empty list.
      if (searchQuery == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, searchQuery)
      }
      // The second placeholder must be bound separately from the first. If it were left unbound,
      // SQLite would treat it as NULL and the slug half of the OR would never match.
      _argIndex = 2
      if (searchQuery == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, searchQuery)
      }
      val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfTaxonomy: Int = getColumnIndexOrThrow(_stmt, "taxonomy")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _result: MutableList<TagsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: TagsEntity
        val _tmpTagId: String? = if (_stmt.isNull(_columnIndexOfTagId)) null else _stmt.getText(_columnIndexOfTagId)
        val _tmpCount: Int
        _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
        val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
        val _tmpSlug: String? = if (_stmt.isNull(_columnIndexOfSlug)) null else _stmt.getText(_columnIndexOfSlug)
        val _tmpTaxonomy: String? = if (_stmt.isNull(_columnIndexOfTaxonomy)) null else _stmt.getText(_columnIndexOfTaxonomy)
        val _tmpDeletedAt: String? = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
        val _tmpUpdatedAt: String? = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpCreatedAt: String? = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt)
        _item = TagsEntity(_tmpTagId,_tmpCount,_tmpAppId,_tmpUserId,_tmpClientId,_tmpDescription,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpDeletedAt,_tmpUpdatedAt,_tmpCreatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getBookmarkPostsAction(_connection: SQLiteConnection): List<PostsEntity> {
    // Only rows storing exactly 1 in is_bookmarked are returned. Rows holding NULL, 0 or any other
    // number are left out, even though the mapping below allows is_bookmarked to be null.
    val _sql: String = "SELECT * FROM posts WHERE is_bookmarked = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt, "override_post_master_settings")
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
      val _result: MutableList<PostsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PostsEntity
        val _tmpPostId: String? = if (_stmt.isNull(_columnIndexOfPostId)) null else _stmt.getText(_columnIndexOfPostId)
        val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
        val _tmpStatus: String? = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getText(_columnIndexOfStatus)
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
        val _tmpSlug: String? = if (_stmt.isNull(_columnIndexOfSlug)) null else _stmt.getText(_columnIndexOfSlug)
        val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
        val _tmpSourceFile: String? = if (_stmt.isNull(_columnIndexOfSourceFile)) null else _stmt.getText(_columnIndexOfSourceFile)
        val _tmpExcerpt: String? = if (_stmt.isNull(_columnIndexOfExcerpt)) null else _stmt.getText(_columnIndexOfExcerpt)
        val _tmpUpdatedAt: String? = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpCreatedAt: String? = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpAuthorUserId: Long
        // author_user_id is kept as a full Long rather than narrowed, so large ids survive. A NULL
        // still reads as 0.
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmpAuthorName: String? = if (_stmt.isNull(_columnIndexOfAuthorName)) null else _stmt.getText(_columnIndexOfAuthorName)
        val _tmpAuthorProfileImage: String? = if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) null else _stmt.getText(_columnIndexOfAuthorProfileImage)
        val _tmpContentJson: String? = if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent)
        // The content JSON is passed through even when it is null. What a null or malformed value
        // becomes depends on the converter.
        val _tmpContent = __commonTypeConverter.contentFromJson(_tmpContentJson)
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
        val _tmpRelatedTo: String? = if (_stmt.isNull(_columnIndexOfRelatedTo)) null else _stmt.getText(_columnIndexOfRelatedTo)
        val _tmpDeletedAt: String? = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
        val _tmpFeaturedMediaJson: String? = if (_stmt.isNull(_columnIndexOfFeaturedMedia)) null else _stmt.getText(_columnIndexOfFeaturedMedia)
        // The result is typed non-null FeaturedMedia even though the JSON text may be null, so the
        // converter has to produce a value for a NULL column.
        val _tmpFeaturedMedia: FeaturedMedia = __commonTypeConverter.featuredMediaFromJson(_tmpFeaturedMediaJson)
        val _tmpCommentStatus: String? = if (_stmt.isNull(_columnIndexOfCommentStatus)) null else _stmt.getText(_columnIndexOfCommentStatus)
        val _tmpParentId: String? = if (_stmt.isNull(_columnIndexOfParentId)) null else _stmt.getText(_columnIndexOfParentId)
        val _tmpMonetizationJson: String? = if (_stmt.isNull(_columnIndexOfMonetization)) null else _stmt.getText(_columnIndexOfMonetization)
        val _tmpMonetization = __commonTypeConverter.listFromJson(_tmpMonetizationJson)
        val _tmpCategoriesJson: String? = if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.getText(_columnIndexOfCategories)
        val _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmpCategoriesJson)
        val _tmpIsFeaturedValue: Int
        _tmpIsFeaturedValue = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        val _tmpIsFeatured: Boolean
        // is_featured is stored as an integer flag. Any nonzero value counts as true, so 2 and -1
        // both map to true, and a NULL reads as 0, which gives false.
        _tmpIsFeatured = _tmpIsFeaturedValue != 0
        val _tmpPublishedImmediate: Boolean?
        val _tmpPublishedImmediateValue: Int?
        _tmpPublishedImmediateValue = if (_stmt.isNull(_columnIndexOfPublishedImmediate)) null else _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        // published_immediate keeps three states. NULL stays null, 0 becomes false, and any other
        // value becomes true.
        _tmpPublishedImmediate = _tmpPublishedImmediateValue?.let { it != 0 }
        val _tmpPublishedAt: String? = if (_stmt.isNull(_columnIndexOfPublishedAt)) null else _stmt.getText(_columnIndexOfPublishedAt)
        val _tmpTagsJson: String? = if (_stmt.isNull(_columnIndexOfTags)) null else _stmt.getText(_columnIndexOfTags)
        val _tmpTags = __commonTypeConverter.tagsFromJson(_tmpTagsJson)
        val _tmpAttributesJson: String? = if (_stmt.isNull(_columnIndexOfAttributes)) null else _stmt.getText(_columnIndexOfAttributes)
        // monetization and attributes share the same list decoding, while attributes_data has its
        // own shape and converter.
        val _tmpAttributes = __commonTypeConverter.listFromJson(_tmpAttributesJson)
        val _tmpAttributesDataJson: String? = if (_stmt.isNull(_columnIndexOfAttributesData)) null else _stmt.getText(_columnIndexOfAttributesData)
        val _tmpAttributesData = __commonTypeConverter.attributesFromJson(_tmpAttributesDataJson)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        // Constructor arguments are positional and must follow the declared field order of
        // PostsEntity. Swapping two arguments of the same type, such as two of the show_* ints,
        // would still compile but would silently misassign the values.
        _item = PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

}
