package app.ui.language

import android.content.Intent
import app.ui.fragments.LanguageFragment
import com.eldero.network.API
import com.eldero.ui.activities.EmptyActivity
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener

/**
 * The confirm sheet of a language pick (kind 0). Cancel drops the pick; confirm marks it in the
 * list and restarts the app through EmptyActivity, which downloads the language's translation
 * model and saves the language before the app starts in it.
 */
class LanguageSelectionHandler(private val kind: Int) : BottomSheetDualButtonListener {
    /**
     * The caller sets these before the sheet is shown. A lateinit field read before that throws.
     */
    var languageTitle = ""
    var languageCode = ""
    var languageName = ""
    lateinit var languageFragment: LanguageFragment
    lateinit var bottomSheetFragment: BottomSheetCommonFragment
    lateinit var onDismissBottomSheet: () -> Unit
    lateinit var onUpdateLanguage: () -> Unit

    override fun onNegativeButtonClick() {
        onDismissBottomSheet()
        // The sheet may already be gone. Dismissing with state loss also works after the state was
        // saved.
        if (bottomSheetFragment.isAdded) bottomSheetFragment.dismissAllowingStateLoss()
    }

    override fun onPositiveButtonClick() {
        // The list is updated before the app restarts.
        onUpdateLanguage()
        if (bottomSheetFragment.isAdded) bottomSheetFragment.dismissAllowingStateLoss()
        val activity = languageFragment.requireActivity()
        activity.startActivity(
            Intent(activity, EmptyActivity::class.java)
                .putExtra(API.LANG, languageCode)
                .putExtra("languageName", languageName)
                .putExtra("languageTitle", languageTitle)
        )
        // finishAffinity closes this task's activities, so the app comes back only through
        // EmptyActivity in the new language.
        activity.finishAffinity()
    }
}
