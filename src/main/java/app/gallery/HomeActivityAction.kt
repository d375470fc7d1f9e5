/*
 * Wraps a HomeActivity action as a no-argument function, and kind chooses the branch each time it
 * is invoked.
 */
package app.gallery

import android.os.Bundle
import android.view.HapticFeedbackConstants
import app.core2.AppUtils
import app.ui.fragments.ChatFragment
import com.eldero.network.API
import com.eldero.ui.activities.HomeActivity

/**
 * Zero-argument lambda wrappers from HomeActivity, dispatched on [kind].
 *  0: haptic feedback, then logout
 *  1: open chat fragment
 */
class HomeActivityAction(
    private val homeActivity: HomeActivity,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Only 0 is matched explicitly, so any other kind, not just 1, opens the chat.
        when (kind) {
            0 -> {
                // The long-press haptic fires before logout runs.
                homeActivity.allAps.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                homeActivity.logout()
            }

            else -> {
                AppUtils.logError("Inside Click chat")
                val fragment = ChatFragment()
                val bundle = Bundle()
                // The fragment gets FROM_BOTTOM set to false in its arguments before showFragment
                // displays it.
                bundle.putBoolean(API.FROM_BOTTOM, false)
                fragment.arguments = bundle
                homeActivity.showFragment(fragment)
            }
        }
    }
}
