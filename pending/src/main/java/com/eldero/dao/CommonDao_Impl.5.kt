package com.eldero.dao

import app.core2.JsonConverter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.eldero.entity.PostsEntity
import com.eldero.network.response.FeaturedMedia

class CommonDao_Impl : CommonDao {
    private val __commonTypeConverter = JsonConverter()

    // Runs a bookmarked-posts query, binds its arguments and maps each row to a PostsEntity.
    private fun getBookmarkedPostsAction(
        _sql: String,
        _statementParams: ArrayList<String?>,
        _connection: SQLiteConnection,
    ): List<PostsEntity> {
        val _stmt = _connection.prepare(_sql)
        val _result = ArrayList<PostsEntity>()
        try {
            // The counter starts at 1 because SQLite placeholders are numbered from 1; it advances
            // once per element, so the list must match the placeholders in the query in count and
            // order.
            var _index: Int = 1
            for (_item: String? in _statementParams) {
                if (_item == null) {
                    _stmt.bindNull(_index)
                } else {
                    _stmt.bindText(_index, _item)
                }
                _index++
            }
            // All column indexes are looked up once, before any row is read, so a missing column
            // throws here even when the query returns no rows.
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
            // Each step() advances to the next row and returns false when rows run out; an empty
            // result leaves _result as an empty list rather than null.
            while (_stmt.step()) {
                val _item_1: PostsEntity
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
                // getLong().toInt() keeps only the low 32 bits, so a stored value above
                // Int.MAX_VALUE wraps; for example 2147483648 becomes -2147483648.
                val _tmpLevel: Int
                // Integer columns without an isNull check read NULL as 0, so level, app_id,
                // user_id and client_id come back as 0 for a NULL cell instead of failing.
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
                // author_user_id stays a Long with no narrowing, so large ids keep their full
                // value; a NULL cell still reads as 0.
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
                // The raw text, or null for a NULL cell, goes to the converter, so how a NULL or
                // malformed content column is handled depends on contentFromJson.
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
                val _tmpFeaturedMedia: FeaturedMedia?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfFeaturedMedia)
                }
                // featured_media is stored as JSON text and turned back into a FeaturedMedia
                // object for each row.
                _tmpFeaturedMedia = __commonTypeConverter.featuredMediaFromJson(_tmp_1)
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
                val _tmpMonetization: List<String>?
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfMonetization)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfMonetization)
                }
                // monetization and attributes share listFromJson, so both columns must hold the
                // same serialized list shape.
                _tmpMonetization = __commonTypeConverter.listFromJson(_tmp_2)
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfCategories)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfCategories)
                }
                val _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmp_3)
                val _tmpIsFeatured: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
                // is_featured is a non-null Boolean: any nonzero integer is true, and 0 or NULL
                // (read as 0) is false.
                _tmpIsFeatured = _tmp_4 != 0
                // published_immediate keeps NULL apart from false: a NULL cell gives null, 0 gives
                // false, and any other value gives true.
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
                val _tmpAttributes: List<String>?
                val _tmp_7: String?
                if (_stmt.isNull(_columnIndexOfAttributes)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
                }
                _tmpAttributes = __commonTypeConverter.listFromJson(_tmp_7)
                val _tmp_8: String?
                if (_stmt.isNull(_columnIndexOfAttributesData)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
                }
                val _tmpAttributesData = __commonTypeConverter.attributesFromJson(_tmp_8)
                // is_bookmarked is handed on as a nullable Int, not a Boolean, so NULL, 0 and
                // other values each reach PostsEntity unchanged.
                val _tmpIsBookmarked: Int?
                if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
                    _tmpIsBookmarked = null
                } else {
                    _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                }
                // The arguments are positional, so their order must match the PostsEntity
                // constructor exactly; adding or reordering a column means updating both the index
                // lookups and this call.
                _item_1 =
                    PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,
                        _tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,
                        _tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,
                        _tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,
                        _tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,
                        _tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,
                        _tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,
                        _tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,
                        _tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
                _result.add(_item_1)
            }
        } finally {
            _stmt.close()
        }
        // Rows are returned in the order the query produced them, since each entity is appended as
        // its row is read.
        return _result
    }

}
