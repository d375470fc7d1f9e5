package com.eldero.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.eldero.network.response.AttributesData
import com.eldero.network.response.Categories
import com.eldero.network.response.Content
import com.eldero.network.response.FeaturedMedia
import com.eldero.network.response.Tags

/** A cached post of the post lists; is_bookmarked 1 marks the user's bookmarks. */
@Entity(tableName = "posts")
data class PostsEntity(
    @PrimaryKey @ColumnInfo(name = "post_id") val postId: String?,
    val title: String?,
    val status: String?,
    val level: Int,
    @ColumnInfo(name = "app_id") val appId: Int,
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "client_id") val clientId: Int,
    val type: String?,
    val slug: String?,
    val description: String?,
    @ColumnInfo(name = "source_file") val sourceFile: String?,
    val excerpt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String?,
    @ColumnInfo(name = "created_at") val createdAt: String?,
    @ColumnInfo(name = "author_user_id") val authorUserId: Long,
    @ColumnInfo(name = "author_name") val authorName: String?,
    @ColumnInfo(name = "author_profile_image") val authorProfileImage: String?,
    val content: List<Content>?,
    @ColumnInfo(name = "override_post_master_settings") val overridePostMasterSettings: Int,
    @ColumnInfo(name = "show_categories") val showCategories: Int,
    @ColumnInfo(name = "show_tags") val showTags: Int,
    @ColumnInfo(name = "show_author") val showAuthor: Int,
    @ColumnInfo(name = "show_publish_date") val showPublishDate: Int,
    @ColumnInfo(name = "show_related_posts") val showRelatedPost: Int,
    @ColumnInfo(name = "related_to") val relatedTo: String?,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
    @ColumnInfo(name = "featured_media") val featuredMedia: FeaturedMedia?,
    @ColumnInfo(name = "comment_status") val commentStatus: String?,
    @ColumnInfo(name = "parent_id") val parentId: String?,
    val monetization: List<String>?,
    val categories: List<Categories>?,
    @ColumnInfo(name = "is_featured") val isFeatured: Boolean,
    @ColumnInfo(name = "published_immediate") val publishedImmediate: Boolean?,
    @ColumnInfo(name = "published_at") val publishedAt: String?,
    val tags: List<Tags>?,
    val attributes: List<String>?,
    @ColumnInfo(name = "attributes_data") val attributesData: List<AttributesData>?,
    @ColumnInfo(name = "is_bookmarked") val isBookmarked: Int?,
)
