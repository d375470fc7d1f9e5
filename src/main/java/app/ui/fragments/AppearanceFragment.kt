/*
 * Shows an appearance settings screen where the user picks light, default or dark color mode. When
 * the view is created, it reads the saved theme string from shared preferences and marks the
 * matching mode as selected. It then hands the view three modes and three titles in the same
 * order. Choosing a mode stores it through AppThemeManager, starts EmptyActivity and then finishes
 * every activity in the task's affinity, so the UI is rebuilt from a fresh activity.
 */
package app.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.BaseFragment
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.viewmodels.SplashViewModel
import com.obvomex.baselibrary.appearance.AMSAppearanceValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.eldero.R
import com.eldero.databinding.FragmentAppearanceBinding
import com.eldero.network.API
import com.eldero.network.ApiInterface
import com.eldero.ui.activities.EmptyActivity
import app.posts.query.BookmarkRepository

class AppearanceFragment : BaseFragment<
        SplashViewModel,
        FragmentAppearanceBinding,
        BookmarkRepository>() {

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAppearanceBinding = FragmentAppearanceBinding.inflate(inflater, container, false)

    /**
     * The repository is built on an API interface from the base class's remoteDataSource, and its
     * other two arguments are passed as null.
     */
    override fun createRepository(): BookmarkRepository {
        return BookmarkRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        binding.amsAppearanceView.createAppearanceView(
            appearanceValue = AMSAppearanceValue().apply {
                setTitleBarLeftButton(type = AMSTitleBar.LeftButtonType.BACK)
                setTitleHeading("Appearance")
                // The stored value is compared as a string. A missing key yields the default "0",
                // which maps to LIGHT, and any value matching neither DARK's nor DEFAULT's
                // statusString also falls back to LIGHT.
                val selectedMode: AMSColorUtils.ColorMode = when (requireContext()
                    .getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(API.THEME, "0")) {
                    "0" -> AMSColorUtils.ColorMode.LIGHT
                    AMSColorUtils.ColorMode.DARK.statusString -> AMSColorUtils.ColorMode.DARK
                    AMSColorUtils.ColorMode.DEFAULT.statusString -> AMSColorUtils.ColorMode.DEFAULT
                    else -> AMSColorUtils.ColorMode.LIGHT
                }
                setSelectedAppearance(appearanceValue = selectedMode)
                // Builds the label from API.APP_CODE_VERSION, so a value of 12 shows as "Version
                // 12".
                version = "Version ${API.APP_CODE_VERSION}"
            },
            colorMode = listOf(
                AMSColorUtils.ColorMode.LIGHT,
                AMSColorUtils.ColorMode.DEFAULT,
                AMSColorUtils.ColorMode.DARK
            ),
            appearanceTitle = listOf(
                getString(R.string.light),
                getString(R.string.force_light),
                getString(R.string.dark)
            ),
            leftBtnClkLmb = {
                handleLeftButtonClick(it, this)
            },
            apparenceClkLmb = { mode ->
                AppUtils.logError("------------------$mode")
                AppThemeManager.setColorMode(
                    mode = mode,
                    context = requireContext()
                )
                startActivity(Intent(requireContext(), EmptyActivity::class.java))
                requireActivity().finishAffinity()
            }
        )
    }
}
