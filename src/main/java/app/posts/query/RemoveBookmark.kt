package app.posts.query

import okhttp3.ResponseBody

/**
 * Removes the given postIds from the authenticated user's bookmarks. Once the API call returns,
 * the local DB clears the bookmark flag of those post IDs and drops them from the bookmarks table.
 *
 * @param authorization Authorization header value
 * @param masterToken   AMS master token
 * @param body          Payload as HashMap (with post_ids list)
 */
suspend fun BookmarkRepository.removeBookmark(
    authorization: String,
    masterToken: String,
    body: HashMap<String, ArrayList<String>>
): ResponseBody? {

    // The API call comes first. If it throws, the local bookmark flags stay as they were, and a
    // body without post_ids changes nothing locally.
    val response = api.removeBookmark(buildHeaders(authorization, masterToken), body)

    body["post_ids"]?.let { ids ->
        database?.getCommonDao()?.updateBookmark(ids, 0)
        database?.getCommonDao()?.updateBookmarkInBookmarksTable(ids)
    }

    return response
}
