/*
 * Hosts a support chat screen. onViewCreated sets up the title bar, gives every TextView in the
 * layout the companion-held typeface, then calls onSelected. onSelected builds an AMSChatViewImpl
 * of the INTERCOM_CHAT type from the first settings module whose module_status is 1 and that has
 * module_data. chatView also acts as a once-per-view guard: it stays set until onDestroyView
 * clears it. The back-press callback is registered only while the fragment is resumed, and
 * setupFonts must run before a view is created for its font to be applied.
 */
package app.ui.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.BackPressCallback
import app.core.BaseFragment
import app.core2.FontManager
import app.posts.query.BookmarkRepository
import app.viewmodels.SplashViewModel
import com.eldero.R
import com.eldero.databinding.FragmentChatBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.ui.activities.HomeActivity
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.chatlibrary.AMSChatUtils
import com.obvomex.chatlibrary.AMSChatValue
import com.obvomex.chatlibrary.AMSChatView
import com.obvomex.chatlibrary.AMSChatViewImpl

/**
 * The customer-support chat (a paid add-on: shown only when a module is active) with the first
 * active module's app id and key. As a bottom-bar tab it is a root screen, whose Back asks to exit.
 */
class ChatFragment : BaseFragment<SplashViewModel, FragmentChatBinding, BookmarkRepository>(), AMSTitleBarListener {

    /**
     * Null until onSelected finds an active module, and null again after onDestroyView; while it
     * is set, onSelected returns at once.
     */
    var chatView: AMSChatView? = null
    /**
     * True only when the arguments hold FROM_BOTTOM set to true; a missing bundle or key counts as
     * false.
     */
    val isRootLevel: Boolean get() = arguments?.getBoolean(API.FROM_BOTTOM) == true
    /**
     * Added to the activity's dispatcher in onResume and removed in onPause, so it only takes Back
     * while this screen is resumed.
     */
    private val backCallback = BackPressCallback(this, 3)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentChatBinding.inflate(inflater, container, false)

    override fun createRepository() =
        BookmarkRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setTitleBarListener(this)
        // There are three cases. A screen opened from elsewhere gets BACK. A root screen gets MENU
        // when the host's side menu is enabled, and no button otherwise. The cast requires the
        // host to be HomeActivity.
        binding.titleBar.setLeftButton(
            if (!isRootLevel) LeftButtonType.BACK
            else if ((requireActivity() as HomeActivity).isSideMenuEnabled()) LeftButtonType.MENU else LeftButtonType.NONE
        )
        // A null or empty POST_TITLE falls back to the chat string resource.
        binding.titleBar.setTitleBarHeading(arguments?.getString(API.POST_TITLE).takeUnless { it.isNullOrEmpty() }
            ?: getString(R.string.chat))
        // Runs only if setupFonts has already stored a typeface; otherwise the views keep their
        // default font.
        typeface?.let { applyTypeface(binding.root, it) }
        onSelected()
    }

    /** Sets up the chat for the active module when the screen is first shown (or its tab picked). */
    fun onSelected() {
        // Without a view there is no viewLifecycleOwner for initLauncher, and an existing chatView
        // means setup already ran for this view.
        if (chatView != null || view == null) return
        // Needs the add-on block at status 1, then the first module with module_status 1 and
        // non-null module_data. Any missing link ends setup silently, and chatView stays null so a
        // later call can try again.
        val module = APIData.getInstance().getSettingsData(requireContext())?.billing?.subscription_add_ons
            ?.customer_support_modules?.takeIf { it.status == 1 }?.data
            ?.firstOrNull { it.module_status == 1 && it.module_data != null } ?: return
        chatView = AMSChatViewImpl(requireActivity()).apply {
            setChatConfig(
                AMSChatValue.Builder.setChatType(AMSChatUtils.ChatType.INTERCOM_CHAT)
                    .setChatAppId(module.module_data?.android_app_id ?: "")
                    .setChatApiKey(module.module_data?.android_api_key ?: "")
                    .build()
            )
            // Bound to the view's lifecycle owner, so the launcher follows this view rather than
            // the fragment.
            initLauncher(requireActivity(), viewLifecycleOwner, 16f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatView = null
    }

    override fun onResume() {
        super.onResume()
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onPause() {
        super.onPause()
        backCallback.remove()
    }

    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        handleLeftButtonClick(leftButton, this)
    }

    /**
     * Walks the view tree depth-first. A TextView gets the font, and a ViewGroup recurses into
     * each child. Buttons and EditTexts extend TextView, so they are covered as well.
     */
    private fun applyTypeface(view: View, font: Typeface) {
        if (view is TextView) view.typeface = font
        if (view is ViewGroup) for (i in 0 until view.childCount) applyTypeface(view.getChildAt(i), font)
    }

    companion object {
        /** The downloaded paragraph font, for the chat screens' texts. */
        var typeface: Typeface? = null

        /** Called once the fonts are loaded. */
        @JvmStatic
        fun setupFonts(context: Context) {
            // Reads the PARAGRAPH entry; if that entry is missing, typeface stays null and
            // onViewCreated skips the font.
            typeface = FontManager.getInstance(context).typefaces[FontManager.PARAGRAPH]
        }
    }
}
