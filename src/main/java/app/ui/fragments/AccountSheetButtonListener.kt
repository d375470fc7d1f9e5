/*
 * Handles the two buttons of a confirmation bottom sheet shown from ProfileFragment. A confirm
 * shows the fragment's progress bar and launches DeleteAccountTask or LogoutTask in the view
 * model's viewModelScope. Each task gets the master token, the user's access token and a
 * DeferredFragmentAction built with the same callback and fragment. When that action is invoked,
 * it clears the stored login keys, runs the callback and pulses the matching result on
 * userViewModel.
 */
package app.ui.fragments

import android.view.View
import androidx.lifecycle.viewModelScope
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener
import com.eldero.network.API
import com.eldero.network.models.login.LoginData
import app.viewmodels.LogoutTask
import app.viewmodels.DeleteAccountTask
import kotlinx.coroutines.launch

/**
 * Bottom sheet listener; caseId 0 deletes the account on confirm, any other id runs a logout.
 * Cancel does nothing in either case.
 */
class AccountSheetButtonListener(
    private val fragment: ProfileFragment,
    private val loginData: LoginData?,
    private val callback: () -> Unit,
    private val caseId: Int
) : BottomSheetDualButtonListener {

    override fun onNegativeButtonClick() {
        when (caseId) {
            0 -> {
            }

            else -> {
            }
        }
    }

    override fun onPositiveButtonClick() {
        when (caseId) {
            0 -> {
                val progressBar =
                    fragment.binding.progressBar
                // The spinner is shown until the response handler hides it.
                progressBar.setVisibility(View.VISIBLE)
                fragment.viewModel.let {
                    // The task is passed to launch as its suspend block, so it runs in
                    // viewModelScope and is cancelled with the view model rather than the
                    // fragment. A null loginData or token is sent as an empty string.
                    it.viewModelScope.launch(
                        block = DeleteAccountTask(
                            it,
                            API.amsMasterToken,
                            loginData?.access_token
                                ?: "",
                            DeferredFragmentAction(
                                0,
                                callback,
                                fragment
                            )
                        )
                    )
                }
            }

            else -> {
                val progressBar =
                    fragment.binding.progressBar
                progressBar.setVisibility(View.VISIBLE)
                fragment.viewModel.let {
                    // This branch follows the same flow as the delete branch, but
                    // DeferredFragmentAction gets case 1, so it pulses logoutResult instead of
                    // deleteAccountResult.
                    it.viewModelScope.launch(
                        block = LogoutTask(
                            it,
                            API.amsMasterToken,
                            loginData?.access_token
                                ?: "",
                            DeferredFragmentAction(
                                1,
                                callback,
                                fragment
                            )
                        )
                    )
                }
            }
        }
    }
}
