package app.posts.query

import okhttp3.ResponseBody

/**
 * Adds the given postIds to the authenticated user's bookmarks.
 * Once the API call returns, the local DB marks those post IDs
 * as bookmarked.
 *
 * @param authorization Authorization header value
 * @param masterToken   AMS master token
 * @param body          Payload as HashMap (with post_ids list)
 */
suspend fun BookmarkRepository.addBookmark(
    authorization: String,
    masterToken: String,
    body: Map<String, ArrayList<String>>
): ResponseBody {

    // The API call comes first. If it throws, the local database is not touched, and a body
    // without "post_ids" changes nothing locally.
    val response =
        api.addBookmark(buildHeaders(authorization, masterToken), body)

    // update local DB to keep bookmark state in sync
    (body["post_ids"] as ArrayList<String>?)?.let { ids ->
        database?.getCommonDao()
            ?.updateBookmark(ids, 1)
    }

    // A database that is null leaves local bookmark state unchanged while the server response is
    // still returned.
    return response
}
