package app.ui.fragments

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.core.BaseFragment
import app.posts.query.BookmarkRepository
import app.viewmodels.SplashViewModel
import com.eldero.databinding.FragmentWebViewBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.ui.activities.HomeActivity
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.webview.AMSWebView

/**
 * The web view screen (a menu's web_view item or a notification's URL): the page at the "url"
 * argument, with pull-to-refresh. The page can ask for location and files (the host activity
 * passes the answers on to [webViewCus]); it stays hidden until it starts loading.
 */
class WebViewFragment : BaseFragment<SplashViewModel, FragmentWebViewBinding, BookmarkRepository>(),
    AMSTitleBarListener {

    /**
     * Set in onViewCreated before anything reads videoView. A read before that throws.
     */
    lateinit var webViewCus: AMSWebView

    /** What VideoWebViewClient shows once the page starts loading, and fullscreen video hides. */
    val videoView: View get() = webViewCus

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebViewBinding =
        FragmentWebViewBinding.inflate(inflater, container, false)

    override fun createRepository(): BookmarkRepository =
        BookmarkRepository(remoteDataSource.buildApi(ApiInterface::class.java), database, networkManager)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        webViewCus = binding.webViewCus

        // The header is shown unless the web view settings turn it off.
        val header = APIData.getInstance().getSettingsData(requireContext())?.getWeb_view_settings()?.show_app_header_bool
        // The setting is a string: only "0" and "false" hide the header. Missing settings show it.
        binding.titleBarWeb.visibility = if (header == "0" || header == "false") View.GONE else View.VISIBLE
        binding.titleBarWeb.setTitleBarHeading(bundle?.getString(API.POST_TITLE) ?: "")
        binding.titleBarWeb.setTitleBarListener(this)
        if (bundle?.getBoolean(API.FROM_BOTTOM) == true) {
            binding.titleBarWeb.setLeftButton(
                if ((requireActivity() as HomeActivity).isSideMenuEnabled()) AMSTitleBar.LeftButtonType.MENU
                else AMSTitleBar.LeftButtonType.NONE
            )
        } else {
            binding.titleBarWeb.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
        }

        // Without an inner web view nothing loads, and the screen keeps only its title bar.
        val page = webViewCus.webViewMain ?: return
        page.settings.javaScriptEnabled = true
        page.settings.domStorageEnabled = true
        page.settings.setGeolocationEnabled(true)
        page.webViewClient = VideoWebViewClient(this)
        // The client and the hidden state are set before loadUrl, so VideoWebViewClient already
        // sees the first page start and can show the view.
        videoView.visibility = View.INVISIBLE
        page.loadUrl(bundle?.getString("url") ?: "")
    }

    /** True while [permission] is not granted. */
    fun needsPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }
}
