/*
 * Logs the user out through ApiRepository, using headers built from both tokens and no request
 * body.
 */
package app.posts.query

class LogoutUserAction(
    private val repository: ApiRepository,
    private val authorizationToken: String,
    private val masterToken: String
) {
    suspend operator fun invoke() = repository.apiInterface.logoutUser(
        repository.buildHeaders(authorizationToken, masterToken)
    )
}
