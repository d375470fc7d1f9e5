package app.ui.fragments

import android.view.HapticFeedbackConstants
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.eldero.ui.activities.GalleryActivity
import app.utils.PreferenceHelper

/**
 * Deferred work run after a background task; caseId decides how target and host are cast.
 */
class DeferredFragmentAction(
    private val caseId: Int,
    private val target: Any?,
    private val host: Any?
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            // Cases 0 (delete account) and 1 (logout) both clear the stored login keys, then run the
            // callback passed as target, so the callback sees no saved session, then pulse their result.
            0 -> {
                host as ProfileFragment
                PreferenceHelper.removePreference(
                    host.requireContext(),
                    "isLoggedIn"
                )
                PreferenceHelper.removePreference(
                    host.requireContext(),
                    "login_data"
                )
                PreferenceHelper.removePreference(
                    host.requireContext(),
                    "user_profile_data"

                )
                (target as () -> Unit).invoke()
                host.userViewModel.deleteAccountResult.value = true
                host.userViewModel.deleteAccountResult.value = null
            }

            1 -> {
                host as ProfileFragment
                PreferenceHelper.removePreference(
                    host.requireContext(),
                    "isLoggedIn"
                )
                PreferenceHelper.removePreference(
                    host.requireContext(),
                    "login_data"
                )
                PreferenceHelper.removePreference(
                    host.requireContext(),
                    "user_profile_data"

                )
                (target as () -> Unit).invoke()
                // The screens that follow the login (this profile's rows among them) hear of the logout.
                host.userViewModel.logoutResult.value = true
                host.userViewModel.logoutResult.value = null
            }

            else -> {
                (target as AMSFloatingView).performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS
                )
                (host as GalleryActivity).onFloatingIconClicked()
            }
        }

    }
}
