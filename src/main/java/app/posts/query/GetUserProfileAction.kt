/*
 * Fetches the user profile using headers that carry both the authorization and master tokens, with
 * no request body.
 */
package app.posts.query

class GetUserProfileAction(
    private val repository: AuthRepository,
    private val authorizationToken: String,
    private val masterToken: String
) {
    suspend operator fun invoke() = repository.api.getUserProfile(
        AuthRepository.buildHeaders(authorizationToken, masterToken)
    )
}
