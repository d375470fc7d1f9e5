/*
 * Builds the profile screen and routes its actions. onViewCreated loads the settings from APIData
 * first, because setupProfileView reads that field to decide which rows show. It then subscribes
 * six result streams, each with its own ProfileResponseHandler index from 0 to 5. setupProfileView
 * turns stored user data, fragment arguments and settings into an AMSProfileValue for profileView.
 * The AMSProfileListener callbacks open other screens through addFragment. Logout and delete
 * account first ask for confirmation in a bottom sheet, whose AccountSheetButtonListener holds the
 * stored login data and the caller's success callback.
 */
package app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.profile.AMSProfileListener
import com.obvomex.baselibrary.profile.AMSProfileValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.eldero.R
import com.eldero.databinding.FragmentProfileBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.eldero.ui.activities.HomeActivity
import app.core.BaseFragment
import app.core2.SettingsUtils
import app.posts.query.ApiRepository
import app.viewmodels.UserViewModel
import app.viewmodels.ProfileViewModel

class ProfileFragment : BaseFragment<ProfileViewModel, FragmentProfileBinding, ApiRepository>(),
    AMSProfileListener {

    /**
     * settingsResponse stays null until onViewCreated loads it, and openLoginScreen reads it again
     * later. settingsTitle becomes the title handed to SettingsFragment.
     */
    var settingsResponse: SettingsResponse? = null
    var settingsTitle: String? = null
    val userViewModel: UserViewModel by activityViewModels()


    override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun createRepository() = ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before setupProfileView, because the login and bookmark flags there are
        // taken from this response.
        settingsResponse = APIData.getInstance().getSettingsData(requireContext())

        setupProfileView()

        // Handler indices 0, 1 and 2 tell the account, password-change and profile-edit results
        // apart. Every observer wraps its handler in FunctionObserver with the same second
        // argument, 5.
        viewModel.accountResult.observe(viewLifecycleOwner, FunctionObserver(ProfileResponseHandler(this, 0), 5))

        viewModel.passwordChangeResult.observe(viewLifecycleOwner, FunctionObserver(ProfileResponseHandler(this, 1), 5))
        viewModel.profileEditResult.observe(viewLifecycleOwner, FunctionObserver(ProfileResponseHandler(this, 2), 5))
        // These three observe the activity-scoped UserViewModel, so their results are shared
        // with other fragments of the same activity, unlike the three ProfileViewModel streams
        // above.
        userViewModel.loginState.observe(viewLifecycleOwner, FunctionObserver(ProfileResponseHandler(this, 3), 5))



        userViewModel.logoutResult.observe(viewLifecycleOwner, FunctionObserver(ProfileResponseHandler(this, 4), 5))

        userViewModel.deleteAccountResult.observe(viewLifecycleOwner, FunctionObserver(ProfileResponseHandler(this, 5), 5))
    }

    fun setupProfileView() {
        val profileData = APIData.getInstance().getUserProfileData(requireContext())
        val accountData = profileData?.user
        // The left button defaults to BACK. When FROM_BOTTOM is true it becomes MENU if the side
        // menu is enabled, otherwise NONE. That branch requires a HomeActivity host, and with any
        // other host the cast throws.
        val fromBottom = arguments?.getBoolean(API.FROM_BOTTOM) ?: false
        var leftBtn: LeftButtonType = LeftButtonType.BACK

        if (fromBottom) {
            leftBtn = if ((requireActivity() as HomeActivity).isSideMenuEnabled()) {
                LeftButtonType.MENU
            } else {
                LeftButtonType.NONE
            }
        }

        var titleBarHeading = getString(R.string.profile)
        // A non-empty POST_TITLE argument replaces the default profile heading; a missing, null or
        // empty one leaves the default in place.
        if (arguments != null && arguments?.containsKey(API.POST_TITLE) == true) {
            val title = arguments?.getString(API.POST_TITLE)
            titleBarHeading = if (title.isNullOrEmpty()) titleBarHeading else title
        }

        // settingsTitle starts as the plain settings string and is read later when
        // openSettingsScreen builds its bundle. The download call is given the same string and
        // handler index 6.
        settingsTitle = getString(R.string.settings)
        AMSLanguageUtils.downloadLanguageStaticModel(
            getString(R.string.settings),
            ProfileResponseHandler(this@ProfileFragment, 6)
        )
        // enableBookmarking is null when either the settings or their post_settings are missing,
        // and that null goes to SettingsUtils.isEnabled unchanged.
        val enableBookmarking =
            if (settingsResponse != null && settingsResponse?.post_settings != null) {
                settingsResponse?.post_settings?.enableBookmarking
            } else {
                null
            }
        val bookmarkEnabled = SettingsUtils.isEnabled(enableBookmarking)

        val value = AMSProfileValue().apply {
            listener = this@ProfileFragment
            // The logged-in flag comes from shared preferences rather than the profile data, and
            // it defaults to false when absent.
            val isLoggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean("isLoggedIn", false)
            leftButtonType = leftBtn
            loginEnabled = !SettingsUtils.isEnabled(settingsResponse?.general1?.login_settings?.disable_login_signup_module)
            loggedIn = isLoggedIn
            chatEnabled = SettingsUtils.hasCustomerSupportModules(requireContext())
            // Wishlist, rewards, address and orders are switched off regardless of settings,
            // matching their empty callbacks below.
            wishlistEnabled = false
            rewardsEnabled = false
            addressEnabled = false
            ordersEnabled = false
            // Bookmarks need both a logged-in user and bookmarking enabled in settings.
            this.bookmarkEnabled = isLoggedIn && bookmarkEnabled
            // Only registerType 0 allows a password change. With no account data the comparison is
            // null == 0, which is false.
            changePasswordEnabled = (accountData?.registerType == 0)
            this.titleBarHeading = titleBarHeading
            guestLabel = getString(R.string.guest)
            loginLabel = getString(R.string.login)
            // Missing name parts become empty strings. So firstName "A" with no lastName gives "A
            // ", and no account data gives a single space.
            name = "${accountData?.firstName ?: ""} ${accountData?.lastName ?: ""}"
            email = accountData?.email_address ?: ""
            rewardsLabel = getString(R.string.ams_rewards)
            rewardsPoints = "250 pts"
            wishlistLabel = getString(R.string.ams_wishlist)
            ordersLabel = getString(R.string.orders)
            addressLabel = getString(R.string.address)
            changePasswordLabel = getString(R.string.ams_changepasssword)
            logoutLabel = getString(R.string.logout)
            deleteAccountLabel = getString(R.string.delete_account)
            settingsLabel = getString(R.string.settings)
            chatLabel = getString(R.string.chat)
            chatImageUrl = ""
            bookmarkLabel = getString(R.string.bookmarks)
            appVersion = "Version ${API.APP_CODE_VERSION}"
        }
        binding.profileView.createProfileView(value)
    }

    override fun editProfile() {
        addFragment(EditProfileFragment())
    }

    /**
     * Login opens unless the setting equals exactly 1; with no settings loaded, null != 1 holds
     * and it opens. The activity-scoped login state, the same one observed with handler index 3,
     * is reset before LoginFragment is added.
     */
    override fun openLoginScreen() {
        if (settingsResponse?.general1?.login_settings?.disable_login_signup_module != 1) {
            userViewModel.resetLoginState()
            addFragment(LoginFragment())
        }
    }

    override fun openChatScreen() {
        addFragment(ChatFragment())
    }

    override fun openBookmark() {
        addFragment(BookmarkFragment())
    }

    /**
     * The title travels under POST_TITLE, the same key this fragment reads for its own heading.
     */
    override fun openSettingsScreen() {
        val settingsFragment = SettingsFragment()
        val bundle = Bundle()
        bundle.putString(API.POST_TITLE, settingsTitle)
        settingsFragment.arguments = bundle

        addFragment(settingsFragment)
    }

    override fun openWishlistScreen() {}

    override fun openChangePasswordScreen() {
        addFragment(ChangePasswordFragment())
    }

    override fun openAddressScreen() {}

    override fun openOrdersScreen() {}

    /**
     * Login data is read before the sheet opens and given to the listener. The listener's last
     * argument is 1 here and 0 in deleteAccount. Apart from that, the two actions differ only in
     * texts and in the bottom_sheet argument.
     */
    override fun logout(onLogoutSuccess: () -> Unit) {
        val loginData = APIData.getInstance().getLoginData(requireContext())
        BottomSheetCommonFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("bottom_sheet", "logout")
                }
                show(
                    this@ProfileFragment.requireActivity().supportFragmentManager,
                    tag
                )
            }
            .also { fragment ->
                val config = BottomSheetModel().apply {
                    dialogTitle = getString(R.string.logout_title)
                    dialogDescription = getString(R.string.ams_logout_content)
                    negativeButtonText = getString(R.string.cancel)
                    positiveButtonText = getString(R.string.logout)
                }
                fragment.config = config
                fragment.listener = AccountSheetButtonListener(this@ProfileFragment, loginData, onLogoutSuccess, 1)
            }
    }

    /**
     * Follows the same flow as logout, with the delete texts, the "delete" sheet argument and 0 as
     * the listener's last argument.
     */
    override fun deleteAccount(onDeleteSuccess: () -> Unit) {
        val loginData = APIData.getInstance().getLoginData(requireContext())
        BottomSheetCommonFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("bottom_sheet", "delete")
                }
                show(
                    this@ProfileFragment.requireActivity().supportFragmentManager,
                    tag
                )
            }
            .also { fragment ->
                val config = BottomSheetModel().apply {
                    dialogTitle = getString(R.string.delete_account_title)
                    dialogDescription = getString(R.string.deleteconfirmation)
                    negativeButtonText = getString(R.string.cancel)
                    positiveButtonText = getString(R.string.deleteB)
                }
                fragment.config = config
                fragment.listener = AccountSheetButtonListener(this@ProfileFragment, loginData, onDeleteSuccess, 0)
            }
    }

    /**
     * Left title-bar clicks go to the shared handleLeftButtonClick, as in LanguageFragment.
     */
    override fun onTitleBarLeftButtonClick(buttonType: LeftButtonType) {
        handleLeftButtonClick(buttonType, this)
    }
}
