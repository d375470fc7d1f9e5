/*
 * Registers a user by email and password, with only the master token in the headers and a fixed
 * set of body fields.
 */
package app.posts.query

class RegisterUserAction(
    private val repository: AuthRepository,
    private val masterToken: String,
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke() = repository.api.registerUser(
        AuthRepository.buildHeaders("", masterToken),
        HashMap<String, String>().apply {
            put("email_address", email)
            put("password", password)
            // The name, social and phone fields go out as empty strings, and register_type as the
            // string "0".
            put("first_name", "")
            put("last_name", "")
            put("register_type", "0")
            put("social_access_token", "")
            put("social_id", "")
            put("phone", "")
        }
    )
}
