/*
 * Sends a verify request for one email, as email_address, with the master token but no
 * Authorization header.
 */
package app.posts.query

class VerifyUserAction(
    private val repository: AuthRepository,
    private val masterToken: String,
    private val email: String
) {
    suspend operator fun invoke() = repository.api.verifyUser(
        AuthRepository.buildHeaders("", masterToken),
        HashMap<String, String>().apply { put("email_address", email) }
    )
}
