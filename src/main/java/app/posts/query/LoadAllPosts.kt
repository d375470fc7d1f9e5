/*
 * Loads a list of posts, serving it from the local Room database when the device is known to be
 * offline and from the remote API otherwise. Offline, it rebuilds a GetAllPostResponse from the
 * DAO's bookmark data: the requested bookmarked posts in sortedIds order, or every saved bookmark
 * if none are found. Online, it returns the API response unchanged and, when offlineModeEnabled is
 * set, caches each fetched post as a BookmarkEntity so a later offline call can read it back.
 */
package app.posts.query

import com.eldero.entity.BookmarkEntity
import com.eldero.network.response.GetAllPagesResponseList
import com.eldero.network.response.GetAllPostResponse
import io.sentry.android.core.SentryLogcatAdapter

suspend fun BookmarkRepository.loadAllPosts(
    authToken: String,
    masterToken: String,
    endPointUrl: String,
    filters: HashMap<String, String>,
    sortedIds: ArrayList<String>?
): GetAllPostResponse {

    // Build request headers and add the master token
    val headers = buildHeaders(authToken).apply {
        // The master token is put unconditionally, so the key is present even when masterToken is
        // empty; only the online branch uses these headers.
        put("AmsMasterToken", masterToken)
    }

    // Only a definite false selects the offline path; a null networkManager or a null answer falls
    // through to the network call.
    return if (networkManager?.isConnectedToInternet() == false) {

        // ------------------------------------------------------------------
        // Offline flow – serve data from Room
        // ------------------------------------------------------------------
        val allBookmarks = database?.getCommonDao()?.getAllBookmarks()
        val postListCount = database?.getCommonDao()?.getPostsTotalCount()
        // A null sortedIds queries with an empty list, and a null DAO result becomes an empty
        // list, which routes to the all-bookmarks fallback below.
        val bookmarkedPosts = database?.getCommonDao()
            ?.getBookmarkedPosts(sortedIds ?: arrayListOf())
            ?.toMutableList()
            ?: ArrayList()

        val posts = ArrayList<GetAllPagesResponseList>()

        GetAllPostResponse().apply {
            postCount = postListCount
            // With no bookmark result from the DAO, the response carries only postCount and
            // listposts is never assigned.
            if (allBookmarks == null) return@apply
            val savedBookmarks = database?.getCommonDao()?.getAllBookmarks()
            if (bookmarkedPosts.isNotEmpty()) {
                // Order the bookmarked posts by their position in sortedIds
                val indexById = sortedIds?.withIndex()?.associate { it.value to it.index }
                // Orders posts by their index in sortedIds: with sortedIds ["b","a"], post a
                // follows post b. Posts whose id is absent get a null key, which compareBy places
                // first.
                val sortedPosts = bookmarkedPosts.sortedWith(compareBy { indexById?.get(it.postId) })

                SentryLogcatAdapter.e(
                    "ValueOfBookmarkListFromRoom1", bookmarkedPosts.toString()
                )

                // The requested bookmarked posts, in sortedIds order; without any, every saved
                // bookmark.
                sortedPosts.forEach { posts.add(convertPost(it)) }
            } else savedBookmarks?.forEach { posts.add(convertBookmark(it)) }
            listposts = posts
        }
    } else {

        // ------------------------------------------------------------------
        // Online flow – call remote API
        // ------------------------------------------------------------------
        val response = api.getAllPostsQuery(endPointUrl, headers, filters) ?: GetAllPostResponse()
        // Fetched posts are cached only in offline mode, and every row is stored with isBookmarked
        // = 1; missing text fields become empty strings and missing numeric fields become 0.
        if (offlineModeEnabled) {
            // Insert fetched posts into local DB with bookmark flag
            val toInsert = response.listposts?.map { p ->
                BookmarkEntity(
                    postId = p.id ?: "",
                    title = p.title ?: "",
                    status = p.status ?: "",
                    level = p.level ?: 0,
                    appId = p.appId ?: 0,
                    userId = p.userId ?: 0,
                    clientId = p.clientId ?: 0,
                    type = p.type ?: "",
                    slug = p.slug ?: "",
                    description = p.description ?: "",
                    sourceFile = p.sourceFile ?: "",
                    excerpt = p.excerpt ?: "",
                    updatedAt = p.updatedAt ?: "",
                    createdAt = p.createdAt ?: "",
                    authorUserId = p.authorUserId ?: 0L,
                    authorName = p.authorData?.name ?: "",
                    authorProfileImage = p.authorData?.profileImage ?: "",
                    content = p.content,
                    overridePostMasterSettings = p.overridePostMaster ?: 0,
                    showCategories = p.showCategories ?: 0,
                    showTags = p.showTags ?: 0,
                    showAuthor = p.showAuthor ?: 0,
                    showPublishDate = p.showPublishDate ?: 0,
                    showRelatedPost = p.showRelatedPost ?: 0,
                    relatedTo = p.relatedTo ?: "",
                    deletedAt = p.deletedAt,
                    featuredMedia = p.featuredMedia,
                    commentStatus = p.commentStatus,
                    parentId = p.parent,
                    monetization = p.monetization,
                    categories = p.categories,
                    isFeatured = p.isFeatured,
                    publishedImmediate = p.publishedImmediate,
                    publishedAt = p.publishedAt,
                    tags = p.tags,
                    attributes = p.attributes,
                    attributesData = p.attributesData ?: arrayListOf(),
                    isBookmarked = 1
                )
            } ?: emptyList()

            // A response with no listposts inserts an empty list. The response itself is returned
            // unchanged whether or not caching ran.
            database?.getCommonDao()?.insertAllBookmarks(toInsert)
        }
        response
    }
}
