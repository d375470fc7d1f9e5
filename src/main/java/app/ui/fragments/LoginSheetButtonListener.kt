package app.ui.fragments

import androidx.lifecycle.viewModelScope
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener
import com.eldero.databinding.FragmentProfileBinding
import com.eldero.network.API
import com.eldero.network.models.login.LoginData
import app.viewmodels.LogoutTask
import app.viewmodels.DeleteAccountTask
import app.viewmodels.ProfileViewModel
import kotlinx.coroutines.launch

/**
 * Bottom sheet listener; caseId 0 runs a profile sync on confirm, any other id runs a logout.
 * Cancel does nothing in either case.
 */
class LoginSheetButtonListener(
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
                    (fragment.binding as FragmentProfileBinding).progressBar
                // 0 is View.VISIBLE; the spinner is shown until the response handler hides it.
                progressBar.setVisibility(0)
                (fragment.viewModel as ProfileViewModel).let {
                    // Launched in viewModelScope, so the task is cancelled when the ViewModel is
                    // cleared rather than when the fragment view goes away.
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
                    (fragment.binding as FragmentProfileBinding).progressBar
                progressBar.setVisibility(0)
                (fragment.viewModel as ProfileViewModel).let {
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
