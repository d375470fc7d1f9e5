/*
 * Builds the settings screen from the stored settings data. onViewCreated reads the settings once,
 * chooses the title bar's left button from the FROM_BOTTOM argument, sets the heading, shows the
 * language row only when both language checks pass, and wires each row to add its own screen. The
 * back callback is added in onResume and removed in onPause, so it is registered only while the
 * screen is in front. Left-button taps go to handleLeftButtonClick.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.BackPressCallback
import app.core.BaseFragment
import app.posts.query.BookmarkRepository
import app.viewmodels.SplashViewModel
import com.eldero.R
import com.eldero.databinding.FragmentSettingsBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.eldero.ui.activities.HomeActivity
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

/**
 * The settings screen: language (only with the paid language add-on and language selection on)
 * and appearance. The heading comes in API.POST_TITLE when given.
 */
class SettingsFragment : BaseFragment<SplashViewModel, FragmentSettingsBinding, BookmarkRepository>(),
    AMSTitleBarListener {

    /**
     * Read once in onViewCreated. When no settings are stored it stays null, the safe-call chain
     * gives null rather than 1, and the language row is hidden.
     */
    var settings: SettingsResponse? = null
    /**
     * A single instance for the fragment's life, so onPause removes exactly the callback that
     * onResume added.
     */
    private val backCallback = BackPressCallback(this, 8)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSettingsBinding.inflate(inflater, container, false)

    /**
     * Only the API is passed; the two nulls leave out the database and network manager that
     * TagsFragment passes in the same positions.
     */
    override fun createRepository() =
        BookmarkRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settings = APIData.getInstance().getSettingsData(requireContext())
        // Opened from the bottom bar there is nothing to go back to: the side menu, if any, instead.
        val leftButton = if (arguments?.getBoolean(API.FROM_BOTTOM) == true) {
            if ((requireActivity() as HomeActivity).isSideMenuEnabled()) LeftButtonType.MENU else LeftButtonType.NONE
        } else LeftButtonType.BACK
        binding.titleBar.setTitleBarListener(this)
        binding.titleBar.setLeftButton(leftButton)
        // An empty POST_TITLE also falls back, not only a missing one: "" shows the settings
        // string.
        binding.titleBar.setTitleBarHeading(arguments?.getString(API.POST_TITLE).takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.settings))
        // Both checks must hold. If enable_language_selection is 0 or absent, the row stays hidden
        // even with the add-on enabled.
        val languageOffered = APIData.getInstance().isLanguageEnabled(requireContext()) &&
            settings?.general1?.enable_language_selection == 1
        binding.languageRow.visibility = if (languageOffered) View.VISIBLE else View.GONE
        binding.languageRow.setOnClickListener { addFragment(LanguageFragment()) }
        binding.appearanceRow.setOnClickListener { addFragment(AppearanceFragment()) }
    }

    override fun onResume() {
        super.onResume()
        // The fragment is the lifecycle owner. Because the callback is removed on every pause,
        // adding it again on each resume does not leave two copies registered.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onPause() {
        super.onPause()
        backCallback.remove()
    }

    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }
}
