package app.viewmodels

import app.core.SafeApiCall
import com.eldero.network.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * Run by the delete-account sheet: deletes the user's account on the server; on success runs
 * [onSuccess], then posts the result to accountResult.
 */
class DeleteAccountTask(
    private val viewModel: ProfileViewModel,
    private val masterToken: String,
    private val accessToken: String,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val result = SafeApiCall { repository.apiInterface.deleteUser(repository.buildHeaders(accessToken, masterToken)) }
        // onSuccess runs only on success, and before observers of accountResult see the result; a
        // failure is still posted.
        if (result is Resource.Success) onSuccess()
        viewModel.accountResult.value = result
    }
}
