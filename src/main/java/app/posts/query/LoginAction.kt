/*
 * Sends the given params to login. The headers carry the master token but no Authorization, since
 * "" is passed.
 */
package app.posts.query

class LoginAction(
    private val repository: AuthRepository,
    private val masterToken: String,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() = repository.api.login(
        AuthRepository.buildHeaders("", masterToken), params
    )
}
