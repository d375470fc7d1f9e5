package app.compose.util

import com.eldero.ui.activities.HomeActivity
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener

/**
 * The buttons of HomeActivity's two-button sheets; both close [sheet].
 *  2: the exit prompt, target HomeActivity: "yes" leaves the app.
 *  3: the MIUI permission prompt, target a (Boolean) -> Unit: told whether the user agreed.
 */
class ConsentDialogListener(
    private val kind: Int,
    private val sheet: BottomSheetCommonFragment,
    private val target: Any,
) : BottomSheetDualButtonListener {

    override fun onPositiveButtonClick() {
        // The sheet is closed before the action, so it is gone even when finishAffinity ends the
        // activity.
        close()
        when (kind) {
            2 -> (target as HomeActivity).finishAffinity()
            else -> @Suppress("UNCHECKED_CAST") (target as (Boolean) -> Unit).invoke(true)
        }
    }

    override fun onNegativeButtonClick() {
        close()
        // A "no" on kind 2 only closes the exit prompt; every other kind is told false.
        if (kind != 2) {
            @Suppress("UNCHECKED_CAST")
            (target as (Boolean) -> Unit).invoke(false)
        }
    }

    private fun close() {
        // Allowing state loss lets a click after onSaveInstanceState still close the sheet. A
        // sheet that is not added is left alone.
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
    }
}
