package app.viewmodels

import app.core.SafeApiCall
import app.posts.query.LogoutUserAction
import com.eldero.network.Resource
import kotlinx.coroutines.CoroutineScope

/** Logs the user out on the server; on success runs [onSuccess], then posts the result to accountResult. */
class LogoutTask(
    private val viewModel: ProfileViewModel,
    private val masterToken: String,
    private val accessToken: String,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = SafeApiCall { LogoutUserAction(viewModel.repository, accessToken, masterToken)() }
        // onSuccess runs only on a successful logout, and before accountResult is set, in the same
        // order as DeleteAccountTask.
        if (result is Resource.Success) onSuccess()
        viewModel.accountResult.value = result
    }
}
