package com.eldero.network.response

import com.google.gson.annotations.SerializedName

/**
 * One post or page as the API sends it. The constructor names id, parent and overridePostMaster
 * postId, parentId and overridePostMasterSettings; readers use the short names.
 */
data class GetAllPagesResponseList(
    @SerializedName("id") var postId: String? = null,
    var title: String? = null,
    var status: String? = null,
    var level: Int? = null,
    var appId: Int? = null,
    var userId: Int? = null,
    var clientId: Int? = null,
    var type: String? = null,
    var slug: String? = null,
    var description: String? = null,
    var sourceFile: String? = null,
    var excerpt: String? = null,
    var updatedAt: String? = null,
    var createdAt: String? = null,
    var authorUserId: Long? = null,
    var authorData: AuthorData? = null,
    var content: ArrayList<Content> = ArrayList(),
    @SerializedName("overridePostMaster") var overridePostMasterSettings: Int? = null,
    var showCategories: Int? = null,
    var showTags: Int? = null,
    var showAuthor: Int? = null,
    var showPublishDate: Int? = null,
    var showRelatedPost: Int? = null,
    var relatedTo: String? = null,
    var deletedAt: String? = null,
    var featuredMedia: FeaturedMedia? = null,
    var commentStatus: String? = null,
    @SerializedName("parent") var parentId: String? = null,
    var monetization: List<String>? = null,
    var categories: List<Categories>? = null,
    var isFeatured: Boolean = false,
    var publishedImmediate: Boolean? = null,
    var publishedAt: String? = null,
    var tags: List<Tags>? = null,
    var attributes: List<String>? = null,
    var attributesData: List<AttributesData>? = null,
    var isBookmarked: Int? = null,
) {
    val id get() = postId
    val parent get() = parentId
    val overridePostMaster get() = overridePostMasterSettings
}

/** One page of a post query: the posts, every filter attribute and the total count. */
class GetAllPostResponse {
    var listposts: ArrayList<GetAllPagesResponseList>? = null
    var attributes: ArrayList<Attributes> = ArrayList()
    var postCount: Int? = null
}

data class Attributes(val id: String? = null, val label: String? = null, val icon_name: String? = null, val values: List<Values> = ArrayList())

/** An attribute value a filter can select. */
class Values {
    var id: String? = null
    var name: String? = null
}

/** An attribute set on a post, with its chosen terms. */
data class AttributesData(val id: String? = null, val label: String? = null, val terms: List<Term> = ArrayList())

data class Term(val id: String? = null, val label: String? = null)

data class AuthorData(val id: String? = null, val name: String? = null, val profileImage: String? = null)

data class Categories(
    val id: String? = null, val count: Int? = null, val appId: Int? = null, val userId: Int? = null,
    val clientId: Int? = null, val content: Content? = null, val name: String? = null, val slug: String? = null,
    val taxonomy: String? = null, val parent: String? = null, val image: Image? = null,
    val sourceFile: String? = null, val level: Int? = null, val deletedAt: String? = null,
    val updatedAt: String? = null, val createdAt: String? = null,
)

data class Tags(
    val id: String? = null, val count: Int? = null, val appId: Int? = null, val userId: Int? = null,
    val clientId: Int? = null, val description: String? = null, val name: String? = null, val slug: String? = null,
    val taxonomy: String? = null, val deletedAt: String? = null, val updatedAt: String? = null, val createdAt: String? = null,
)

/** A page of tags with the total count. */
data class TagsResponse(val tags: List<Tags>? = null, val count: Int? = null)

/** One block of post or page content ("title", "heading", "paragraph", ...). */
data class Content(val itemType: String? = null, val value: Value? = null)

data class Value(val title: TextValue? = null, val heading: TextValue? = null, val paragraph: TextValue? = null)

data class TextValue(val text: String? = null)

data class Image(val sourceFile: String? = null)

data class FeaturedMedia(val sourceFile: String? = null, val type: String? = null)

typealias Tag = Tags
typealias AttributeData = AttributesData
