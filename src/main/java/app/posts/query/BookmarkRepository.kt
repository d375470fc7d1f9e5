/*
 * Turns stored bookmark and post rows into GetAllPagesResponseList objects, and keeps the bookmark
 * flags in the local database in step with lists of ids. Both converters copy the same fields one
 * to one, rebuild AuthorData from the flat author columns and default a missing bookmark flag to
 * 0. The database and its DAO may be null, in which case updateBookmarks changes nothing. A header
 * builder matching AuthRepository's, with default empty tokens, sits here too.
 */
package app.posts.query

import app.base.Repository
import app.core2.AppThemeManager
import com.eldero.base.AppDatabase
import com.eldero.entity.BookmarkEntity
import com.eldero.entity.PostsEntity
import com.eldero.network.API
import com.eldero.network.ApiInterface
import com.eldero.network.NetworkManager
import com.eldero.network.response.AttributesData
import com.eldero.network.response.AuthorData
import com.eldero.network.response.Categories
import com.eldero.network.response.Content
import com.eldero.network.response.GetAllPagesResponseList
import com.eldero.network.response.Tags

/**
 * Repository for bookmarks: updates the stored bookmark flags and converts
 * stored entities into page responses.
 */
class BookmarkRepository(
    val api: ApiInterface,
    val database: AppDatabase?,
    val networkManager: NetworkManager?
) : Repository() {

    /**
     * Read once when the repository is built; a later change to AppThemeManager.offlineModeEnabled is not
     * seen by this instance.
     */
    val offlineModeEnabled: Boolean = AppThemeManager.offlineModeEnabled

    // Sets the bookmark flag for the first list, clears it for the second and syncs the bookmarks table.
    suspend fun updateBookmarks(
        posts: ArrayList<String>,
        bookmarks: ArrayList<String>
    ) {
        // The ?. calls skip each update without error when database or its DAO is null. The order
        // matters: the clear runs after the set, so an id found in both lists, say "7", ends with
        // flag 0.
        database?.getCommonDao()?.updateBookmark(posts, 1)
        database?.getCommonDao()?.updateBookmark(bookmarks, 0)
        // Only the second list, the ids just cleared above, goes to the bookmarks table update.
        database?.getCommonDao()?.updateBookmarkInBookmarksTable(bookmarks)
    }

    /**
     * Each list field is cast straight to ArrayList with as, so it must already be a non-null
     * ArrayList at runtime or the cast throws. The element type is not checked. The author id
     * becomes text, so authorUserId 42 gives id "42". A null isBookmarked becomes 0.
     */
    fun convertBookmark(bookmark: BookmarkEntity): GetAllPagesResponseList {
        return GetAllPagesResponseList(
            deletedAt = bookmark.deletedAt,
            appId = bookmark.appId,
            userId = bookmark.userId,
            clientId = bookmark.clientId,
            type = bookmark.type,
            title = bookmark.title,
            slug = bookmark.slug,
            description = bookmark.description,
            content = bookmark.content as ArrayList<Content>,
            excerpt = bookmark.excerpt,
            featuredMedia = bookmark.featuredMedia,
            sourceFile = bookmark.sourceFile,
            commentStatus = bookmark.commentStatus,
            parentId = bookmark.parentId,
            status = bookmark.status,
            level = bookmark.level,
            monetization = bookmark.monetization as ArrayList<String>,
            updatedAt = bookmark.updatedAt,
            createdAt = bookmark.createdAt,
            authorUserId = bookmark.authorUserId,
            relatedTo = bookmark.relatedTo,
            showAuthor = bookmark.showAuthor,
            showCategories = bookmark.showCategories,
            showTags = bookmark.showTags,
            showRelatedPost = bookmark.showRelatedPost,
            showPublishDate = bookmark.showPublishDate,
            authorData = AuthorData(
                id = bookmark.authorUserId.toString(),
                name = bookmark.authorName,
                profileImage = bookmark.authorProfileImage
            ),
            overridePostMasterSettings = bookmark.overridePostMasterSettings,
            postId = bookmark.postId,
            categories = bookmark.categories as ArrayList<Categories>,
            isFeatured = bookmark.isFeatured,
            publishedImmediate = bookmark.publishedImmediate,
            publishedAt = bookmark.publishedAt,
            tags = bookmark.tags  as ArrayList<Tags>,
            attributes = bookmark.attributes  as ArrayList<String>,
            attributesData = bookmark.attributesData  as ArrayList<AttributesData>,
            isBookmarked = bookmark.isBookmarked ?: 0
        )
    }

    /**
     * Uses the same mapping and the same cast preconditions as convertBookmark, but reads from a
     * post row. A field added to one converter must be added to the other for both to give
     * matching responses.
     */
    fun convertPost(post: PostsEntity): GetAllPagesResponseList {
        return GetAllPagesResponseList(
            deletedAt = post.deletedAt,
            appId = post.appId,
            userId = post.userId,
            clientId = post.clientId,
            type = post.type,
            title = post.title,
            slug = post.slug,
            description = post.description,
            content = post.content as ArrayList<Content>,
            excerpt = post.excerpt,
            featuredMedia = post.featuredMedia,
            sourceFile = post.sourceFile,
            commentStatus = post.commentStatus,
            parentId = post.parentId,
            status = post.status,
            level = post.level,
            monetization = post.monetization as ArrayList<String>,
            updatedAt = post.updatedAt,
            createdAt = post.createdAt,
            authorUserId = post.authorUserId,
            relatedTo = post.relatedTo,
            showAuthor = post.showAuthor,
            showCategories = post.showCategories,
            showTags = post.showTags,
            showRelatedPost = post.showRelatedPost,
            showPublishDate = post.showPublishDate,
            authorData = AuthorData(
                id = post.authorUserId.toString(),
                name = post.authorName,
                profileImage = post.authorProfileImage
            ),
            overridePostMasterSettings = post.overridePostMasterSettings,
            postId = post.postId,
            categories = post.categories as ArrayList<Categories>,
            isFeatured = post.isFeatured,
            publishedImmediate = post.publishedImmediate,
            publishedAt = post.publishedAt,
            tags = post.tags as ArrayList<Tags>,
            attributes = post.attributes as ArrayList<String>,
            attributesData = post.attributesData as ArrayList<AttributesData>,
            isBookmarked = post.isBookmarked ?: 0

        )
    }

    /**
     * Produces the same headers as AuthRepository.buildHeaders. Because the tokens default to "",
     * buildHeaders(masterToken = "m") returns the base headers plus AmsMasterToken, with no
     * Authorization.
     */
    fun buildHeaders(authToken: String = "", masterToken: String = ""): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
        headers["X-App-Device-Type"] = "android"
        try { headers["X-App-Ver"] = "1.0.0" } catch (e: Exception) { headers["X-App-Ver"] = "1.0.0" }
        headers["X-App-Code-Ver"] = API.APP_CODE_VERSION
        headers["UDID"] = API.UDID
        headers["AmsClientID"] = API.AMS_CLIENT_ID
        // The demo token header is added only when either demo flag in API is true. Otherwise the
        // key is absent from the map.
        if (API.IS_DEMO || API.APPETIZE_BUILD) headers["X-App-Demo-Token"] = "YOUR_DEMO_TOKEN"
        if (authToken.isNotEmpty()) headers["Authorization"] = authToken
        if (masterToken.isNotEmpty()) headers["AmsMasterToken"] = masterToken
        return headers
    }
}

/** The splash and content screens' repository is the bookmark repository. */
typealias SplashRepository = BookmarkRepository
