/*
 * Shows a language picker and handles a pick. On view creation it fills an AMSLanguageValue with a
 * back title-bar button, a heading and a preselected language from shared preferences, then hands
 * it to amsLanguageView. When the user picks a language, onLanguageSelected does one of two
 * things. If no network is reported, it dismisses the sheet and starts a language model download.
 * Otherwise it shows a confirmation bottom sheet whose LanguageSelectionHandler carries the picked
 * name, code, title and both callbacks.
 */
package app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.language.AMSLanguageListener
import com.obvomex.baselibrary.language.AMSLanguageValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.eldero.R
import com.eldero.databinding.FragmentLanguageComposeBinding
import com.eldero.network.ApiInterface
import app.core.BaseFragment
import app.core.SwitchHandler
import app.core2.AppUtils
import app.posts.query.BookmarkRepository
import app.ui.language.LanguageSelectionHandler
import app.viewmodels.SplashViewModel

class LanguageFragment : BaseFragment<SplashViewModel, FragmentLanguageComposeBinding, BookmarkRepository>(),
        Animation.AnimationListener, AMSTitleBarListener,
        AMSLanguageListener {

    override fun getViewModelClass(): Class<SplashViewModel> =
            SplashViewModel::class.java

    /**
     * Both title-bar callbacks go to the same handleLeftButtonClick, so either listener interface
     * gets the same left-button behaviour.
     */
    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }

    override fun onLeftButtonClicked(leftButton: LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }

    override fun createRepository() =
            BookmarkRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)


    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val languageView = binding.amsLanguageView
        val languageValue = AMSLanguageValue().apply {
            languageListener = this@LanguageFragment
            titleBarLeftButton = LeftButtonType.BACK
            titleHeading = resources.getString(R.string.select_language)

            // The saved languageName is read only when the source and downloaded languages differ;
            // otherwise selectedLanguage keeps the value AMSLanguageValue started with. "0" is the
            // default passed to getString, so it marks a missing entry.
            if (AMSLanguageUtils.getSourceLanguage() != AMSLanguageUtils.getDownloadedLanguage())
            selectedLanguage = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("languageName", "0").toString()

        }
        // The fallback order is saved languageName, then saved defLanguageName, then
        // applyDefaultLanguage(). For example, with languageName absent the first read gives "0",
        // and a stored defLanguageName of "fr" then selects "fr". If that key is also absent, it
        // too reads "0" and applyDefaultLanguage() supplies the value.
        if (languageValue.selectedLanguage.isEmpty() || languageValue.selectedLanguage == "0") {
            val defaultLanguageName = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("defLanguageName", "0").toString()
            languageValue.selectedLanguage =  if(defaultLanguageName == "0") applyDefaultLanguage() else defaultLanguageName
        }
        languageView.createLanguageView(languageValue)
    }

    /**
     * These three callbacks are required by Animation.AnimationListener and do nothing here.
     */
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentLanguageComposeBinding {
        return FragmentLanguageComposeBinding.inflate(
                inflater,
                container,
                false
        )
    }

    override fun onLanguageSelected(
            languageName: String,
            languageCode: String,
            languageTitle: String,
            onBottomSheetDismiss: () -> Unit,
            onLanguageChangeConfirm: () -> Unit
    ) {

        // Without network, the caller's dismiss callback closes the sheet first. The language
        // model is then requested with the languageStringArrayEntity string, and SwitchHandler
        // gets index 4.
        if (!AppUtils.isNetworkAvailable(requireContext())) {
            onBottomSheetDismiss()
            val downloadURL =getString(R.string.languageStringArrayEntity)
            AMSLanguageUtils.downloadLanguageStaticModel(downloadURL, SwitchHandler(this@LanguageFragment, 4))
        } else {

            val fragment = BottomSheetCommonFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("bottom_sheet", "language")
                    }
                }

            val config = BottomSheetModel().apply {
                dialogTitle = getString(R.string.choose_language)
                dialogDescription = getString(R.string.choose_language_content)
                negativeButtonText = getString(R.string.cancel)
                positiveButtonText = getString(R.string.confirm)
            }

            // The sheet itself only learns "language" through its bottom_sheet argument. The
            // picked name, code and title, plus both callbacks, reach it solely through the
            // listener assigned right after show().
            fragment.config = config
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)

            // The handler gets index 0 plus references to this fragment and to the sheet, so it
            // can reach both after the user confirms or cancels.
            fragment.listener = LanguageSelectionHandler(0).apply {
                this.languageTitle = languageTitle
                this.languageCode = languageCode
                this.languageName = languageName
                languageFragment = this@LanguageFragment
                bottomSheetFragment = fragment
                onDismissBottomSheet = onBottomSheetDismiss
                onUpdateLanguage = onLanguageChangeConfirm
            }
        }

    }


}
