/*
 * Sends one change-password request per invoke, with the given params and ApiRepository headers
 * built from both tokens.
 */
package app.posts.query

class ChangePasswordAction(
    private val repository: ApiRepository,
    private val authorizationToken: String,
    private val masterToken: String,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() = repository.apiInterface.changePassword(
        repository.buildHeaders(authorizationToken, masterToken), params
    )
}
