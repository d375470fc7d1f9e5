/*
 * Asks for a password reset for one email, sent as email_address, with the master token but no
 * Authorization header.
 */
package app.posts.query

class ForgotPasswordAction(
    private val repository: AuthRepository,
    private val masterToken: String,
    private val email: String
) {
    suspend operator fun invoke() = repository.api.forgotPassword(
        AuthRepository.buildHeaders("", masterToken),
        HashMap<String, String>().apply { put("email_address", email) }
    )
}
