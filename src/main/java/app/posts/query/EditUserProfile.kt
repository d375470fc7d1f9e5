package app.posts.query

/**
 * Updates the authenticated user's profile.
 *
 * @param authorization Authorization header value
 * @param masterToken   AmsMasterToken
 * @param body          Payload as HashMap
 */
suspend fun ApiRepository.editUserProfile(
    authorization: String,
    masterToken: String,
    body: HashMap<String, String?>
): Any? {
    // Headers are rebuilt on every call, so an empty token here sends no header for it.
    return apiInterface.editUserProfile(buildHeaders(authorization, masterToken), body)
}
