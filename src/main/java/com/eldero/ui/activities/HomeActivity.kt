/*
 * Runs the app's home screen from the settings cached in APIData. onCreate builds either tab pages
 * with bottom-bar buttons in setupBottomMenu or one page in setupHomeFragment, and
 * createMenuFragment turns each menu item into a fragment by its item_type. Pages live in
 * fragmentAdapter inside viewFragment; screens opened later, such as notifications, more-grid
 * picks, the side-menu default and the menu button, are pushed over the current page with
 * showFragment and popped with removeFragment. The settings field must be set before any page is
 * built, and settings, currentIndex, previousIndex, defaultIndex, menuItems, tabItems and
 * moreFragments are shared by all these paths. onStart then fixes the highlighted button from
 * defaultIndex, and onResume restyles the system bars, returns to MainActivity when settings are
 * gone and opens a pending notification once.
 */
package com.eldero.ui.activities

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import app.compose.util.ConsentDialogListener
import app.core.BackPressCallback
import app.ui.fragments.FunctionObserver as ObserverAdapter
import app.core.LanguageModelDownloadCallback
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.core2.SettingsUtils
import app.gallery.CallbackDispatcher
import app.gallery.CategoryComparator
import app.gallery.HomeActivityAction
import app.gallery.HomeActivityCallback
import app.gallery.NotificationClickHandler
import app.ui.fragments.TagsFragment
import app.ui.fragments.EmptyFragment
import app.ui.fragments.BlogListFragment
import app.ui.fragments.CategoryListFragment
import app.ui.fragments.ChatFragment
import app.ui.fragments.MainMenuFragment
import app.ui.fragments.NetworkObserver
import app.ui.fragments.PageDetailFragment
import app.ui.fragments.PageListFragment
import app.ui.fragments.WebViewFragment
import app.ui.fragments.ProfileFragment
import app.ui.fragments.SettingsFragment
import colorutil.toAlpha
import com.obvomex.baselibrary.bottombar.AMSBottomBar
import com.obvomex.baselibrary.bottombar.AMSBottomEventListener
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.floatingIcon.AMSFloatingModel
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.obvomex.baselibrary.model.AMSBottomBarValue
import com.obvomex.baselibrary.model.AMSBottomMenuList
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.baselibrary.utils.NetworkViewModel
import com.obvomex.baselibrary.viewFragment.AMSViewFragment
import com.obvomex.baselibrary.viewFragment.AMSViewFragmentAdapter
import com.obvomex.baselibrary.webview.AMSSimpleWebView
import com.obvomex.chatlibrary.AMSChatUtils
import com.obvomex.chatlibrary.AMSChatValue
import com.obvomex.chatlibrary.AMSChatView
import com.obvomex.chatlibrary.AMSChatViewImpl
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.eldero.MainActivity
import com.eldero.R
import com.eldero.base.BaseActivity
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.models.NotificationHandler
import com.eldero.network.response.settingsResponse.BottomMenu
import com.eldero.network.response.settingsResponse.BottomMenuItem
import com.eldero.network.response.settingsResponse.BottomMenuStyle
import com.eldero.network.response.settingsResponse.CustomProMenus
import com.eldero.network.response.settingsResponse.Icons
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.eldero.network.response.settingsResponse.SideMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Acts as its own bottom bar's AMSBottomEventListener: setupBottomMenu registers it with
 * setBottomBarEvent, so tab taps, double taps, more-grid picks and bar errors come back to the
 * overrides below.
 */
class HomeActivity : BaseActivity(), AMSBottomEventListener {
    private lateinit var bottomBar: AMSBottomBar
    /**
     * Nullable, and every use goes through a safe call, so without this view every page and
     * sub-page call quietly does nothing.
     */
    private var viewFragment: AMSViewFragment? = null
    /**
     * Assigned in onCreate from the floatingView layout id; it only gets an icon and a click
     * action when API.IS_DEMO is set.
     */
    lateinit var allAps: AMSFloatingView
    private var settings: SettingsResponse? = null
    /**
     * The root fragment of the page on show, refreshed by showViewPagerPosition and
     * onBottomBarClick. It decides chat icon visibility and whether location permission results go
     * to a WebViewFragment.
     */
    private var currentFragment: Fragment? = null
    /**
     * Both indexes are page indexes, taken from the clicked button's view id in onBottomBarClick;
     * restoreSelectedTab jumps back to previousIndex.
     */
    private var currentIndex = 0
    private var previousIndex = 0
    private var chatFloatingView: AMSFloatingView? = null
    /**
     * Created with the activity's support fragment manager; pages are added by index and the
     * adapter is handed to viewFragment only after all of them are in.
     */
    private val fragmentAdapter = AMSViewFragmentAdapter(supportFragmentManager)
    /**
     * -1 means no default page yet. setupBottomMenu sets the page of an is_default item,
     * setupHomeFragment sets 0, and onStart turns -1 into 0 and caps 5 or more to 4.
     */
    private var defaultIndex: Int? = -1
    /**
     * Button models handed to the bar, including the more button and, with over five items, the
     * buttons for grid items. Its size drives updateBottomBarVisibility and the chat launcher's
     * third argument.
     */
    private var bottomMenuItems = ArrayList<AMSBottomMenuList>()
    /**
     * Enabled items (status 1), sorted by CategoryComparator(0); its size picks between the plain
     * layout (up to five) and the layout with a more tab.
     */
    private var menuItems = ArrayList<BottomMenuItem>()

    /** The items that got a tab, in page order (an item whose fragment is not built gets none). */
    private val tabItems = ArrayList<BottomMenuItem>()
    private var notificationClickHandler: NotificationClickHandler? = null
    /**
     * Fragments for the items after the more tab, built with fromBottom false; onMoreFragmentClick
     * shows the one at the index the bar reports.
     */
    private var moreFragments = ArrayList<Fragment>()
    /**
     * Starts true and is set to false when any enabled item is not black. Nothing here sets it
     * back to true.
     */
    private var useFlatIcons = true
    private var chatFloatingModel = AMSFloatingModel()
    /**
     * Scoped to this activity through viewModels(), so it outlives configuration changes and is
     * shared with NetworkObserver and the offline-mode observer.
     */
    private val networkViewModel: NetworkViewModel by viewModels()
    /**
     * Copied at construction because onStart clears AppUtils.isFirstStart at its end; onStart and
     * setupHomeFragment read and clear this copy.
     */
    private var isFirstStart = AppUtils.isFirstStart
    /** The bookmark ids as last set by a bookmark toggle on one of its screens. */
    var itemList: ArrayList<*> = ArrayList<String>()
    private var noInternetSnackBar: Snackbar? = null
    /**
     * Read-only views of settings and the button list for other screens.
     */
    val settingsResponse get() = settings
    val bottomMenuList get() = bottomMenuItems

    // The "no internet" bar stays until the connection is back (BaseFragment follows the network).
    fun showSnackBar() {
        // Keeps a single bar: a second call while one is shown does nothing. With
        // LENGTH_INDEFINITE only removeSnackBar takes it away.
        if (noInternetSnackBar?.isShown == true) return
        noInternetSnackBar = Snackbar.make(findViewById(R.id.drawer_layout), R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE)
        noInternetSnackBar?.show()
    }

    /**
     * Dismisses the bar and drops the reference, so the next showSnackBar builds a fresh one.
     */
    fun removeSnackBar() {
        noInternetSnackBar?.dismiss()
        noInternetSnackBar = null
    }

    /**
     * True only when item_icon_flaticon_color is exactly "black"; null, empty or any other value
     * gives false. setupBottomMenu uses it for each button's black flag and to decide
     * useFlatIcons.
     */
    fun isBlackItem(item: BottomMenuItem): Boolean {
        return try {
            if (item.item_icon_flaticon_color != null && item.item_icon_flaticon_color != "" && item.item_icon_flaticon_color == "black") {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A non-empty web_view_url wins and opens a WebViewFragment with that url. Otherwise the item
     * is turned into a BottomMenuItem: if a tab matches, that tab is selected; if not, the page is
     * pushed as a sub-page. For example, a cms_post notification whose id equals the id of the
     * cms_post item on page 2 calls selectBottomMenuIndex(2).
     */
    fun handleNotification(item: NotificationHandler) {
        AppUtils.logError("Notification Handler - " + item.item_type)
        // No notification is pending (the first resume passes the empty default): nothing to open.
        if (item.web_view_url.isEmpty() && item.item_type.isNullOrEmpty()) return

        if (item.web_view_url.isNotEmpty()) {
            val bundle = Bundle()
            val home: Fragment = WebViewFragment()
            bundle.putString("url", item.web_view_url)
            home.arguments = bundle
            showFragment(home)

        } else {
            // item_id fills the first three arguments, in the same positions where the side-menu
            // default passes its individual_selected_item_id, so both the matcher and
            // createMenuFragment can read it.
            val visitItem = BottomMenuItem(
                item.item_id,
                item.item_id,
                item.item_id,
                "",
                0, "",
                null, null, null, item.item_title, 0, 0, item.item_title, item.item_type, 1, null, item.web_view_url, null
                )
            // Gives -1 when there are more than five menu items or no tab matches; see
            // findMenuItemIndex.
            val index = findMenuItemIndex(visitItem)

            AppUtils.logError("Notification Bottom - " + visitItem.item_type)

            // The sub-page is built with fromBottom false. A null from the factory, such as
            // main_menu with the side menu off, opens nothing.
            if (index == -1) {
                val home = createMenuFragment(false, visitItem)
                home?.let {
                    showFragment(it)
                }
            } else {
                selectBottomMenuIndex(index)
            }
        }
    }


    /**
     * Sets the status bar icon style and then lets content draw edge to edge. In dark mode it only
     * ORs the layout flags onto the current ones. In other modes it samples the header text
     * colours, or the web view background when the app is web_to_app with the header shown. If at
     * least half of those colours are dark, it writes the flags without LIGHT_STATUS_BAR, which
     * gives light icons; otherwise it adds LIGHT_STATUS_BAR, which gives dark icons.
     */
    fun applySystemBarsStyle() {
        if (AppThemeManager.colorMode == AMSColorUtils.ColorMode.DARK) {
            // Dark mode: keep the status bar icons light
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            // Otherwise pick the status bar icon style from the header colors
            val isWebView = API.appProductType == "web_to_app"

            if (AppThemeManager.colorMode != AMSColorUtils.ColorMode.DARK) {
                var overallModel: AMSColorModel = AppThemeManager.getHeaderTextColorModel()

                // Also refreshes the settings field from APIData; onResume relies on that reload
                // as well.
                settings = APIData.getInstance().getSettingsData(this@HomeActivity)

                if (isWebView) {
                    if (settings?.web_view_settings?.background_color?.app_data != null) {
                        // The web view background replaces the header colours only when
                        // show_app_header_bool is "1"; any other value keeps
                        // getHeaderTextColorModel.
                        overallModel = if (settings?.web_view_settings?.show_app_header_bool != null && settings?.web_view_settings?.show_app_header_bool == "1") {
                            AppThemeManager.toColorModel(
                                settings?.web_view_settings?.background_color?.app_data!!
                            )
                        }else{
                            AppThemeManager.getHeaderTextColorModel()
                        }
                    }
                }

                // A null colour list becomes one default AMSColorItem, and items with a null hex
                // are dropped, so the colour list can end up empty.
                val colorList = overallModel.colorList ?: listOf(AMSColorItem())
                // Each kept item needs a hex that Color.parseColor accepts and a non-null alpha,
                // which toAlpha turns into the alpha component.
                val colorValues = colorList.filter { it.hex != null }
                    .map { itColor ->
                        Color(
                            ColorUtils.setAlphaComponent(
                                android.graphics.Color.parseColor(itColor.hex!!),
                                toAlpha(itColor.alpha!!)
                            )
                        )
                    }

                val isColorsDark = colorValues.map { AMSComposeViewUtils.isColorDark(it) }
                var isDarkStatus = false
                if (isColorsDark.isNotEmpty()) {
                    val darkCount = isColorsDark.count { it }
                    // The share of dark colours decides. With 2 of 3 colours dark, 0.67 >= 0.5
                    // gives true; with 1 of 2, 0.5 also gives true; an empty list leaves false.
                    isDarkStatus = darkCount / isColorsDark.size.toDouble() >= 0.5
                }

                CommonUtils.showLogsError("--------Status----------Dark--------- $isDarkStatus")

                if (isDarkStatus) {
                    // This assignment replaces the flags instead of ORing them, which drops any
                    // earlier LIGHT_STATUS_BAR and so gives light icons.
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                } else {
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }
        }

        // The status bar is transparent and the decor no longer fits system windows, so content
        // draws behind the bars. The insets listener pads the sides and the bottom (bottom menu or
        // gesture bar) and hands the top inset on as the title height.
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<ConstraintLayout>(R.id.drawer_layout), CallbackDispatcher(0, Ref.IntRef(), this))


    }

    // Update bottom bar visibility based on settings and items
    fun updateBottomBarVisibility() {
        // The bar shows only when enable_bottom_menu is exactly 1 and at least one button was
        // built; null or any other value hides it.
        val enableBottomMenu = settings?.appearance?.bottom_menu?.enable_bottom_menu
        if ((enableBottomMenu != null && enableBottomMenu == 1)) {
            bottomBar.setBottomBarVisibility(if (bottomMenuItems.size > 0) View.VISIBLE else View.GONE)
        } else {
            bottomBar.setBottomBarVisibility(View.GONE)
        }
    }

    /**
     * Wraps the base context before resources load. A stored API.LANG other than "0" or empty
     * overrides API.DEFAULT_LANG, and "0" means unset. Only the layout direction of the new
     * configuration is set from the locale, so a stored "ar" gives a right-to-left layout. A null
     * context, a disabled language feature or no usable code passes the context through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
            return
        }

        var newOverride: Context = newBase

        if (APIData.getInstance().isLanguageEnabled(newOverride)) {
            var language = newOverride.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getString(API.DEFAULT_LANG, "0") ?: "0"
            val languageLocale = newOverride.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getString(API.LANG, "0") ?: "0"
            if (languageLocale.isNotEmpty() && languageLocale != "0") {
                language = languageLocale
            }


            if (language.isNotEmpty() && language != "0") {
                val locale = Locale(language)
                val config = Configuration(newOverride.resources.configuration)
                config.setLayoutDirection(locale)
                newOverride = newOverride.createConfigurationContext(config)
                super.attachBaseContext(newOverride)
            } else {
                super.attachBaseContext(newOverride)
            }

        } else {
            super.attachBaseContext(newOverride)
        }

    }

    /**
     * Asks before leaving only when general1.enable_prompt_on_exit converts to 1. Missing
     * settings, a missing general1 or any other value call finishAffinity, which finishes this
     * activity and the ones below it in the task.
     */
    fun showExitPrompt() {

        val settingsResponse = APIData.getInstance().getSettingsData(this@HomeActivity)

        if (settingsResponse != null && settingsResponse.general1 != null) {

            if (settingsResponse.general1 != null && settingsResponse.general1?.enable_prompt_on_exit != null && (settingsResponse.general1?.enable_prompt_on_exit?.toInt() == 1)) {
                // show prompt to exit or not :-
                val exitSheet = BottomSheetCommonFragment()
                val sheetArguments = Bundle()
                sheetArguments.putString("bottom_sheet", "language")
                exitSheet.arguments = sheetArguments
                val sheetModel = BottomSheetModel()
                sheetModel.dialogTitle = getString(R.string.exit_app_title)
                sheetModel.dialogDescription = getString(R.string.exit_app_description)
                sheetModel.positiveButtonText = getString(R.string.exit_app_yes)
                sheetModel.negativeButtonText = getString(R.string.cancel)
                exitSheet.setConfig(sheetModel)
                exitSheet.show(supportFragmentManager, exitSheet.tag)
                // The listener is attached after show(); its answer is handled by
                // ConsentDialogListener with this activity.
                exitSheet.setListener(ConsentDialogListener(2, exitSheet, this))

            } else {
                finishAffinity()
            }
        } else {
            finishAffinity()
        }
    }

    /**
     * Reapplies the bar style after a portrait or landscape change. When the stored theme follows
     * the system (DEFAULT), it compares the system night bit with AppThemeManager.colorMode. On a
     * mismatch it resets the mode to DEFAULT and starts EmptyActivity. For example, with the app
     * in LIGHT and the system turning dark, UI_MODE_NIGHT_YES differs from NO, so the reset
     * happens.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        CommonUtils.showLogsError("---------- Configuration change")

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applySystemBarsStyle()
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applySystemBarsStyle()
        }

        val storedTheme = getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        ).getString(API.THEME, "0")

        if (storedTheme.toString() == AMSColorUtils.ColorMode.DEFAULT.statusString) {

            val nightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // Any value other than UI_MODE_NIGHT_NO, including undefined, counts as dark here.
            if (nightMode != Configuration.UI_MODE_NIGHT_NO) {
                // Dark mode
                CommonUtils.showLogsError("---- Dark------ Configuration change - " + AppThemeManager.colorMode)
                if (AppThemeManager.colorMode == AMSColorUtils.ColorMode.LIGHT) {
                    AppThemeManager.setColorMode(AMSColorUtils.ColorMode.DEFAULT, this)
                    startActivity(Intent(this, EmptyActivity::class.java))
                }
            } else {
                // Light mode
                CommonUtils.showLogsError("---- Light------ Configuration change  - " + AppThemeManager.colorMode)
                if (AppThemeManager.colorMode == AMSColorUtils.ColorMode.DARK) {
                    AppThemeManager.setColorMode(AMSColorUtils.ColorMode.DEFAULT, this)
                    startActivity(Intent(this, EmptyActivity::class.java))
                }
            }
        }


    }

    /**
     * Does the setup in order: language and layout, title height, offline mode, back handling,
     * demo icon, icon URLs, the pages (tabs or a single page), the chat icon and launcher,
     * permissions, and push notifications.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load language settings
        val languageLocale = getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString(API.LANG, "0") ?: "0"
        applyLanguage(languageLocale, true)
        // onResume sends the user to MainActivity while this flag is false, so it must be set
        // before the first resume.
        AppThemeManager.isThemeInitialized = true
        setContentView(R.layout.activity_home)

        try {
            // getIdentifier gives 0 when the platform dimension is missing, and
            // getDimensionPixelSize(0) throws; the catch then leaves the title height unset. A
            // found dimension of 0 px falls back to 140.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusBarH = resources.getDimensionPixelSize(resourceId)

            if (statusBarH == 0) {
                statusBarH = 140
            }

            AppThemeManager.setTitleHeight(statusBarH)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Initialize UI components
        allAps = findViewById(R.id.floatingView)
        chatFloatingView = findViewById(R.id.chatFloatingView)
        bottomBar = findViewById(R.id.bottomBar)
        viewFragment = findViewById(R.id.viewFragment)
        val parentLayout = findViewById<ConstraintLayout>(R.id.drawer_layout)
        val settingsResponse = APIData.getInstance().getSettingsData(this@HomeActivity)

        // Offline mode is turned off when the setting is missing or not 1, and for any
        // APPETIZE_BUILD. The stored OFFLINE_MODE key is removed and isThemeReady is cleared.
        if (settingsResponse?.general1?.enable_offline_mode == null || settingsResponse?.general1?.enable_offline_mode != 1 || API.APPETIZE_BUILD) {

            AppThemeManager.setOfflineMode(this, false)
            getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove(API.OFFLINE_MODE)
                .apply()
            AppThemeManager.isThemeReady = false

        }
        else {
            // The default language model is downloaded once, while defaultLanguageModel is still empty.
            if (AppUtils.defaultLanguageModel.length <= 0) {
                AppUtils.defaultLanguageModel = getString(R.string.default_language)

                AMSLanguageUtils.downloadLanguageModel(getString(R.string.default_language), LanguageModelDownloadCallback(5))
            }

            // Without a network the static language model is fetched instead, and
            // HomeActivityCallback(this, 0) receives the result.
            if (!AppUtils.isNetworkAvailable(this)) {
                AMSLanguageUtils.downloadLanguageStaticModel(
                    getString(R.string.default_language),
                    HomeActivityCallback(this, 0)
                )
            }

            // The observer is bound to this activity's lifecycle, so connection updates reach
            // HomeActivityCallback(this, 1) only while the activity is alive.
            if (AppThemeManager.isOfflineModeEnabled(this)) {
                AppThemeManager.setOfflineMode(this, true)
                NetworkObserver(this, networkViewModel)
                networkViewModel.networkConnection.observe(
                    this,
                    ObserverAdapter(HomeActivityCallback(this, 1), 2)
                )
            } else {
                AppThemeManager.setOfflineMode(this, false)
                AppThemeManager.isThemeReady = false
            }

        }


        BottomSheetDialog(this)


        // Set back press callback
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))

        updateFloatingIconVisibility(allAps)

        // Configure floating view
        val floatingModel = AMSFloatingModel()
        floatingModel.setImageUrl("")
        val colorModel = AppThemeManager.createSolidColorModel("#3064F9", "0.8")
        floatingModel.setViewBackgroundColor(colorModel)

        if (API.IS_DEMO) {
            allAps.createFloatIcon(floatingModel, R.drawable.bulb)
            // Handle floating icon clicks
            allAps.setOnIconClick(parentLayout, null, this, HomeActivityAction(this, 0))
        }


        // Setting icons from API settings response
        if (settingsResponse != null && settingsResponse.aws_directory?.icons != null) {
            val icons: Icons? = settingsResponse.aws_directory?.icons
            if (icons?.light != null) {
                AppUtils.lightIconsUrl = settingsResponse.aws_url + "/" + icons.light + "/"
            }
            if (icons?.bold != null) {
                AppUtils.boldIconsUrl = settingsResponse.aws_url + "/" + icons.bold + "/"
            }
            if (icons?.regular != null) {
                AppUtils.regularIconsUrl = settingsResponse.aws_url + "/" + icons.regular + "/"
            }
            if (icons?.flaticon != null) {
                AppUtils.flaticonUrl = settingsResponse.aws_url + "/" + settingsResponse.user_id + "/" + settingsResponse.app_id + "/" + icons.flaticon
            }
        }
        APIData.getInstance().setImageResources(settingsResponse)
        APIData.getInstance().showPublishDateListing =
            settingsResponse?.post_settings?.showPublishDateListing ?: 0
        APIData.getInstance().showAuthor = settingsResponse?.post_settings?.showAuthor ?: 0

        // Must come before the pages are built: createMenuFragment, isSideMenuEnabled and
        // setupHomeFragment all read this field.
        settings = settingsResponse

        // Set up bottom menu based on settings
        if (settingsResponse?.appearance?.bottom_menu?.enable_bottom_menu != null && ((settingsResponse.appearance?.bottom_menu?.enable_bottom_menu != 1) ||
            settingsResponse.appearance?.bottom_menu?.bottom_menu_items?.isEmpty() == true)) {
            if (settingsResponse.appearance?.bottom_menu?.bottom_menu_items?.isEmpty() == false) {
                val items = settingsResponse.appearance?.bottom_menu?.bottom_menu_items
                    ?.filter { it.is_default == 1 }
                if(items?.isNotEmpty() == true) {
                    val home = createMenuFragment(true, items[0])
                    setupHomeFragment(home)
                } else {
                    setupHomeFragment(null)
                }
            } else {
                setupHomeFragment(null)
            }

        } else {
            settingsResponse?.let {
                setupBottomMenu(it)
            }
        }

        val chatSettings =
            settingsResponse?.billing?.subscription_add_ons?.customer_support_modules?.chatSetting

        // The floating chat icon needs chatSetting, customer support modules and
        // showFloatingChatIcon equal to 1. The first colour of the icon colour model tints the
        // image, and a "black" icon type makes it a flat icon.
        if (chatSettings != null && SettingsUtils.hasCustomerSupportModules(this)) {
            if (settingsResponse != null) {
                if (chatSettings.showFloatingChatIcon != null && chatSettings.showFloatingChatIcon == 1) {
                    try {
                        chatFloatingModel = AMSFloatingModel()
                        chatFloatingModel.setImageUrl(
                            APIData.getInstance()
                                .getAPIPageIconUrl(chatSettings.floatingChatIconName)
                        )

                        chatFloatingModel.setViewBackgroundColor(
                            AppThemeManager.toColorModel(chatSettings.floatingChatIconBgColorObject?.app_data)
                        )

                        val iconColorModel =
                            AppThemeManager.toColorModel(chatSettings.floatingChatIconColorObject?.app_data)

                        if (iconColorModel.colorList != null && iconColorModel.colorList?.isNotEmpty() == true) {
                            chatFloatingModel.setImageIconColor(iconColorModel.colorList!![0])

                        }

                        chatFloatingModel.setFlatIcon(
                            chatSettings.floatingChatIconType != null && chatSettings.floatingChatIconType == "black"
                        )

                        // setChatIconVisibility still hides the request unless a support module
                        // has module_status 1.
                        setChatIconVisibility(View.VISIBLE)

                        chatFloatingView?.createFloatIcon(chatFloatingModel, R.drawable.ic_chat)
                        chatFloatingView?.setOnIconClick(parentLayout, null, this, HomeActivityAction(this, 1))

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }

        // Handle permissions
        try {
            var isNeedToShowPermission = true

            // A true "fromSettings" extra skips the permission request for this launch; a missing
            // or false extra still asks.
            intent.extras?.let { bundle ->
                if (bundle.containsKey("fromSettings")) {
                    val fromSettings = bundle.getBoolean("fromSettings")
                    if (fromSettings) {
                        isNeedToShowPermission = false
                    }
                }
            }

            if (isNeedToShowPermission) {

                requestRequiredPermissions()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Looks for the first module that has module_status 1, show_chat_on_all_screen 1 and
            // module equal to API.INTERCOM_CHAT, takes its android API key and app id, and stops
            // there. The launcher starts only when both values are non-empty.
            if (settings?.billing != null && settings?.billing?.subscription_add_ons != null) {

                val subsAddOns = settings?.billing?.subscription_add_ons?.customer_support_modules
                var chatFound = false

                var chatApiKey: String? = null
                var chatAppId: String? = null

                if (settings?.billing?.subscription_add_ons?.customer_support_modules != null && settings?.billing?.subscription_add_ons?.customer_support_modules?.status != null && settings?.billing?.subscription_add_ons?.customer_support_modules?.status == 1) {

                    if (subsAddOns?.data != null && subsAddOns.data.size > 0) {

                        for (i in 0 until subsAddOns.data.size) {
                            if (subsAddOns.data[i].module_status != null && subsAddOns.data[i].module_status == 1 && subsAddOns.data[i].module_data?.show_chat_on_all_screen != null && subsAddOns.data[i].module_data?.show_chat_on_all_screen == 1) {
                                if (subsAddOns.data[i].module != null && subsAddOns.data[i].module?.isNotEmpty() == true) {
                                    if (subsAddOns.data[i].module_data != null) {
                                        if (subsAddOns.data[i].module == API.INTERCOM_CHAT) {
                                            chatApiKey =
                                                subsAddOns.data[i].module_data?.android_api_key
                                                    ?: ""
                                            chatAppId =
                                                subsAddOns.data[i].module_data?.android_app_id
                                                    ?: ""
                                            chatFound = true
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (chatFound) {
                    val chatView: AMSChatView = AMSChatViewImpl(this)

                    if (chatAppId != null && chatAppId.isNotEmpty() && chatApiKey != null && chatApiKey.isNotEmpty()) {
                        chatView.setChatConfig(
                            AMSChatValue.Builder.setChatType(AMSChatUtils.ChatType.INTERCOM_CHAT)
                                .setChatAppId(chatAppId)
                                .setChatApiKey(chatApiKey).build()
                        )

                        // The third argument is 200f when the bar has more than one button and 20f
                        // otherwise; bottomMenuItems is already filled at this point.
                        chatView.initLauncher(
                            this,
                            this,
                            if (bottomMenuItems.size > 1) 200f else 20f
                        )

                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (API.isOneSignalEnable) {
            // Check an app-op permission on Xiaomi devices
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
            if (manufacturer == "xiaomi") {
                // Checks the app-op through reflection, because checkOpNoThrow with an int op is
                // not in the public API. A result of 0, which is AppOpsManager.MODE_ALLOWED, means
                // allowed. Any reflection failure counts as allowed, so the settings sheet is not
                // shown.
                val isOpAllowed = try {
                    val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
                    val checkMethod = AppOpsManager::class.java.getMethod(
                        "checkOpNoThrow",
                        Integer.TYPE,
                        Integer.TYPE,
                        String::class.java
                    )
                    (checkMethod.invoke(
                        appOpsManager,
                        10021,
                        android.os.Process.myUid(),
                        packageName
                    ) as Int) == 0
                } catch (e: Exception) {
                    Log.d("Exception", e.toString())
                    true
                }

                // When the op is not allowed, a settings bottom sheet is shown, and its answer
                // goes to HomeActivityCallback(this, 2).
                if (!isOpAllowed) {
                    val settingsCallback = HomeActivityCallback(this, 2)
                    val settingsSheet = BottomSheetCommonFragment()
                    val sheetArguments = Bundle()
                    sheetArguments.putString("bottom_sheet", "settings")
                    settingsSheet.arguments = sheetArguments
                    settingsSheet.show(supportFragmentManager, settingsSheet.tag)
                    settingsSheet.setListener(ConsentDialogListener(3, settingsSheet, settingsCallback))
                }
            }

            // Initialize OneSignal
            try {
                OneSignal.Debug.logLevel = LogLevel.VERBOSE
                OneSignal.initWithContext(
                    this,
                    API.ONESIGNAL_APP_ID
                )
                OneSignal.Location.isShared = true
                OneSignal.User.language = API.oneSignalLanguage
                OneSignal.User.addTag("X-App-Code-Ver", API.APP_CODE_VERSION)

                // Kept in a field so onDestroy can unregister this exact listener.
                val clickHandler = NotificationClickHandler(this)
                notificationClickHandler = clickHandler
                OneSignal.Notifications.addClickListener(clickHandler)

                // requestPermission is a suspend call, so it runs in a coroutine on the main
                // thread; false is passed as its argument.
                CoroutineScope(Dispatchers.Main).launch {
                    OneSignal.Notifications.requestPermission(false)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Marks the theme ready again as the activity goes away.
        AppThemeManager.isThemeReady = true
        // A recreated activity adds its own listener; this one's goes with it.
        notificationClickHandler?.let { OneSignal.Notifications.removeClickListener(it) }
        super.onDestroy()
    }


    /**
     * Uses the clicked view's id as the page index. Tapping another tab shows its page and hides
     * the chat icon when that page, or the sub-page pushed on top of it, is a ChatFragment.
     * Tapping the current tab clears its sub-pages, refreshes a web view page and applies the same
     * chat rule. For example, going from tab 1 to tab 3 leaves previousIndex 1 and currentIndex 3.
     */
    override fun onBottomBarClick(v: View) {
        try {
            previousIndex = currentIndex

            // Read before the switch; it is the top sub-page of the target page and is used for
            // the chat check on a tab change.
            val topFragment = viewFragment?.getTopChildFragment(v.id)

            if (currentIndex != v.id) {
                showViewPagerPosition(v.id)

                currentFragment = viewFragment?.getCurrentFragment(v.id)

                if (currentFragment != null && currentFragment is ChatFragment) {
                    (currentFragment as ChatFragment).onSelected()
                    setChatIconVisibility(View.GONE)
                } else {
                    if (topFragment != null && topFragment is ChatFragment) {
                        setChatIconVisibility(View.GONE)
                    } else {
                        setChatIconVisibility(View.VISIBLE)
                    }
                }
            } else {
                showViewPagerPosition(v.id)
                // A second tap on the same tab pops every sub-page back to the tab's root page.
                viewFragment?.removeAllSubViewFragment(v.id)
                currentFragment = viewFragment?.getCurrentFragment(v.id)
                if (currentFragment != null && currentFragment is WebViewFragment) {
                    (currentFragment as WebViewFragment).webViewCus.onRefresh()
                }
                if (currentFragment != null && currentFragment is ChatFragment) {
                    (currentFragment as ChatFragment).onSelected()
                    setChatIconVisibility(View.GONE)
                } else {
                    setChatIconVisibility(View.VISIBLE)
                }
            }
            previousIndex = currentIndex
            currentIndex = v.id
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only logs, and returns false every time.
     */
    override fun onBottomBarDoubleClick(v: View): Boolean {

        try {
            AppUtils.logError("On Double Click")

        } catch (e: Exception) {
            CommonUtils.showException(e)
        }

        return false
    }


    override fun onErrorReceived(msg: String) {
        Log.e("Bottom", msg)
    }

    /**
     * Runs the interface default first, then pushes the matching more-grid fragment; an index
     * outside moreFragments is ignored.
     */
    override fun onMoreFragmentClick(bottomMenuList: AMSBottomMenuList, fragmentIndex: Int) {
        super<AMSBottomEventListener>.onMoreFragmentClick(bottomMenuList, fragmentIndex)
        if (moreFragments.size > fragmentIndex) {
            showFragment(moreFragments[fragmentIndex])
        }
    }

    /**
     * Sorts results by request code. AMSSimpleWebView.LOCATION_REQUEST goes to the current
     * WebViewFragment's web view; 100, the code requestRequiredPermissions uses, only logs
     * RECORD_AUDIO; 111 records whether notifications were granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppUtils.logError("on Request Permission Activity")

        if (requestCode == AMSSimpleWebView.LOCATION_REQUEST) {
            AppUtils.logError("on Request Permission Geolocation Activity")
            try {
                if (currentFragment != null && currentFragment is WebViewFragment) {
                    AppUtils.logError("Fragment location callback")
                    (currentFragment as WebViewFragment).webViewCus.locationCallback(
                        requestCode, permissions, grantResults
                    )
                }
            } catch (exception: Exception) {
                CommonUtils.showException(exception)
            }
        } else if (requestCode == 100) {
            AppUtils.logError("on Request Permission General Activity")
            for (i in permissions.indices) {
                if (permissions[i] == Manifest.permission.RECORD_AUDIO) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        AppUtils.logError("RECORD_AUDIO permission granted")
                    } else {
                        AppUtils.logError("RECORD_AUDIO permission denied")
                    }
                }
            }
        } else if (requestCode == 111) {
            AppUtils.logError("on Request Permission Activity")
            // An empty result array, as when the request is cancelled, counts as not granted.
            API.isPushNotificationActivated =
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Restyles the bars first, which also reloads settings. Missing settings, or a theme that
     * onCreate never initialised, send the user to MainActivity.
     */
    override fun onResume() {
        super.onResume()
        applySystemBarsStyle()

        settings = APIData.getInstance().getSettingsData(this@HomeActivity)
        if (settings == null || !AppThemeManager.isThemeInitialized) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        // The pending notification is handled on the first resume of a run only, and the flag is
        // cleared afterwards.
        if (AppUtils.isFirstRun) {
            handleNotification(AppUtils.notificationHandler)
            AppUtils.isFirstRun = false
        }
        // Hidden while a chat page is showing, as on a tab change.
        setChatIconVisibility(if (currentFragment is ChatFragment) View.GONE else View.VISIBLE)
    }

    override fun onStart() {
        super.onStart()

        // This runs only on a start where AppUtils.isFirstStart was true when the activity was created,
        // and only while no default tab is set. A side-menu default then opens over tab 0.
        if (defaultIndex != null && defaultIndex == -1 && isFirstStart) {
            // Uses the same positional mapping as setupHomeFragment to turn the side-menu default
            // into a page. It is pushed over page 0 with button 0 highlighted, and isFirstStart is
            // cleared so this happens once.
            val sideMenuSetting = settings?.appearance?.side_menu
            if (sideMenuSetting?.default_menu != null) {
                isFirstStart = false
                val defaultMenu: CustomProMenus? = sideMenuSetting.default_menu

                if (defaultMenu != null) {
                    val menuItem = BottomMenuItem(
                        defaultMenu.individual_selected_item_id,
                        defaultMenu.individual_selected_item_id,
                        defaultMenu.individual_selected_item_id,
                        "",
                        0,
                        defaultMenu.web_view_url,
                        null,
                        null,
                        null,
                        defaultMenu.item_name ?: "",
                        defaultMenu.item_position ?: 0,
                        defaultMenu.item_position ?: 0,
                        defaultMenu.item_name ?: "",
                        defaultMenu.item_type, 1, null, defaultMenu.web_view_url, null
                    )
                    val home: Fragment? = createMenuFragment(true, menuItem)

                    home?.let {
                        if (defaultIndex != null && defaultIndex == -1) {
                            defaultIndex = 0
                        }
                        bottomBar.updateButtonUI(0)
                        showFragment(it)
                    }
                }
            }

        }

        // With over five items the default can sit at page 5, after four tabs and the more page.
        // The cap then highlights button 4, the more button, while page 5 stays on show. For
        // example, in a seven-item menu with the sixth item as default, defaultIndex 5 becomes 4.
        if (defaultIndex != null && defaultIndex == -1) {
            defaultIndex = 0
            bottomBar.updateButtonUI(0)

        } else if (defaultIndex!! >= 5) {
            defaultIndex = 4
            bottomBar.updateButtonUI(4)
        }

        AppUtils.isFirstStart = false
    }


    /**
     * VISIBLE is applied only when showFloatingChatIcon is 1 and at least one support module has
     * module_status 1; otherwise the request leaves the icon as it is. Any other visibility is
     * applied directly.
     */
    fun setChatIconVisibility(visibility: Int) {

        try {
            if (visibility == View.VISIBLE) {
                if (settings?.billing?.subscription_add_ons?.customer_support_modules?.chatSetting?.showFloatingChatIcon != null && settings?.billing?.subscription_add_ons?.customer_support_modules?.chatSetting?.showFloatingChatIcon == 1) {
                    val subsAddOns = settings?.billing?.subscription_add_ons?.customer_support_modules
                    if (subsAddOns?.data != null && subsAddOns.data.size > 0) {
                        val subModuleList = subsAddOns.data
                        for (subModuleData in subModuleList) {
                            if (subModuleData.module_status == 1) {
                                chatFloatingView?.visibility = View.VISIBLE
                                break
                            }
                        }
                    }

                }
            } else {
                chatFloatingView?.visibility = visibility

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideBottomBar() {
        bottomBar.setBottomBarVisibility(View.GONE)
    }

    /**
     * Works in two phases. First the pages: items are filtered, sorted and turned into fragments
     * and buttons, with a more tab after the fourth page when there are over five items. Then the
     * styling: the bar colours, the more-grid settings, the bar itself and the default page. A
     * failure in the first phase returns before any styling is done.
     */
    fun setupBottomMenu(settings: SettingsResponse) {
        try {
            // Stored first because createMenuFragment and isSideMenuEnabled read the field while
            // the pages are built.
            this.settings = settings
            val bottomMenuSettings: BottomMenu =
                settings.appearance?.bottom_menu ?: run {
                    setupHomeFragment(null)
                    return
                }

            val bottomMenuStyle: BottomMenuStyle = bottomMenuSettings.bottom_menu_style
            val bottomMenuItemsFromApi: List<BottomMenuItem> =
                bottomMenuSettings.bottom_menu_items

            menuItems = ArrayList()
            // Every list is reset, so calling this again rebuilds the pages and buttons from
            // scratch.
            tabItems.clear()
            bottomMenuItems = ArrayList()
            moreFragments = ArrayList()

            for (item in bottomMenuItemsFromApi) {
                if (item.status == 1) {
                    menuItems.add(item)
                    if(!isBlackItem(item)) {
                        useFlatIcons = false
                    }
                }

            }

            if (menuItems.size > 5 && useFlatIcons) {
                // With more than five items, flat icons also need the more button's colour type to
                // be "black".
                if (bottomMenuStyle.bottom_menu_icon_colour_type_for_menu != "black") {
                    useFlatIcons = false
                }
            }

            // With no enabled items, the activity falls back to the single-page mode.
            if (menuItems.isEmpty()) {
                setupHomeFragment(null)
                return
            }

            if (menuItems.size > 1) {
                menuItems.sortWith(CategoryComparator(0))
            }

            var fragmentIndex = 0
            var item: BottomMenuItem
            var amsBottomMenuList: AMSBottomMenuList
            for (i in menuItems.indices) {
                item = menuItems[i]
                if (item.status == 1) {
                    amsBottomMenuList = AMSBottomMenuList()
                    amsBottomMenuList.setFlatIcon(useFlatIcons)
                    amsBottomMenuList.setBlackIcon(isBlackItem(item))

                    // Builds the icon URL from item_icon_type. For example, type "bold" with
                    // aws_url A, bold directory B and icon x.svg gives A/B/x.svg. An unknown type
                    // gives A/user_id/app_id/icons/x.svg, and a flaticon icon is appended directly
                    // to AppUtils.flaticonUrl.
                    val imageIconUrl: String = when (item.item_icon_type) {
                        "bold" -> settings.aws_url + "/" + settings.aws_directory?.icons?.bold + "/" + item.item_icon
                        "light" -> settings.aws_url + "/" + settings.aws_directory?.icons?.light + "/" + item.item_icon
                        "regular" -> settings.aws_url + "/" + settings.aws_directory?.icons?.regular + "/" + item.item_icon
                        "flaticon" -> AppUtils.flaticonUrl + (item.item_icon)
                        else -> settings.aws_url + "/" + settings.user_id + "/" + settings.app_id + "/icons/" + item.item_icon
                    }

                    amsBottomMenuList.setImageUrl(imageIconUrl)
                    amsBottomMenuList.setTextValue(item.item_name)
                    amsBottomMenuList.setDefault(item.is_default)


                    // Up to five items each get a page. A null from the factory skips the item
                    // completely, with no button and no tabItems entry, so button, page and
                    // tabItems positions stay aligned. If several items are default, the last one
                    // sets defaultIndex.
                    if(menuItems.size <= 5){

                        when (val menuFragment = createMenuFragment(true, item)){
                            null -> continue
                            else -> {
                                bottomMenuItems.add(amsBottomMenuList)
                                tabItems.add(item)
                                fragmentAdapter.addFragment(fragmentIndex, menuFragment)
                                if (item.is_default == 1) {
                                    defaultIndex = fragmentIndex
                                }
                                fragmentIndex++
                            }
                        }
                    }
                    else {

                        // The first four buildable items become pages 0 to 3. After page 3, the
                        // bar's more fragment takes page 4 together with its own button, and
                        // fragmentIndex ends at 5.
                        if (fragmentIndex < 4) {

                            when (val menuFragment = createMenuFragment(true, item)) {
                                null -> continue
                                else -> {
                                    bottomMenuItems.add(amsBottomMenuList)
                                    fragmentAdapter.addFragment(fragmentIndex, menuFragment)
                                    if (item.is_default == 1) {
                                        defaultIndex = fragmentIndex
                                    }
                                    // The fourth tab is followed by the "more" tab
                                    if (fragmentIndex == 3 && menuItems.size > 5) {
                                        val moreView = bottomBar.getMoreFragment()

                                        val moreItem = AMSBottomMenuList().apply {
                                            setFlatIcon(useFlatIcons)
                                            setBlackIcon(bottomMenuStyle.bottom_menu_icon_colour_type_for_menu == "black")
                                            bottomMenuStyle.bottom_menu_icon_for_menu?.let {
                                                // The more button's icon gets the flaticonUrl
                                                // prefix; this button is the one added at page 4.
                                                setImageUrl(AppUtils.flaticonUrl + it)
                                            }
                                            bottomMenuStyle.bottom_menu_text_for_menu?.let {
                                                setTextValue(it)
                                            }
                                        }

                                        fragmentIndex++
                                        bottomMenuItems.add(moreItem)
                                        fragmentAdapter.addFragment(fragmentIndex, moreView)
                                    }
                                    fragmentIndex++
                                }

                            }
                        } else {


                            // Items after the fourth page become grid entries: a button plus a
                            // fromBottom false fragment in moreFragments. A default item among
                            // them also gets a fromBottom true page at fragmentIndex, which stops
                            // advancing here.
                            when (val menuFragment = createMenuFragment(false, item)) {
                                null -> continue
                                else -> {
                                    amsBottomMenuList.setFlatIcon(useFlatIcons)

                                    bottomMenuItems.add(amsBottomMenuList)
                                    moreFragments.add(menuFragment)
                                    if (item.is_default == 1) {

                                        val defaultFragment = createMenuFragment(true, item)

                                        defaultFragment?.let {

                                            defaultIndex = fragmentIndex
                                            fragmentAdapter.addFragment(
                                                fragmentIndex, it
                                            )
                                        }


                                    }
                                }
                            }
                        }
                    }

                }
            }
            // The adapter is attached only after all pages are added.
            viewFragment?.setViewAdapter(fragmentAdapter)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            var bottomTextColor: String? = null
            var bottomSelectedTextColor: String? = null
            var bottomIconColor: String? = null
            var bottomSelectedIconColor: String? = null
            var bottomBorderColor: String? = null
            var bottomBorderAlpha: Float? = null

            try {

                // If a colour getter throws, the remaining colours stay null and the bar is still
                // built with null hex values.
                bottomTextColor = (AppThemeManager.getBottomTextColor())
                bottomSelectedTextColor =
                    (AppThemeManager.getBottomSelectedTextColor())
                bottomIconColor = (AppThemeManager.getBottomIconColor())
                bottomSelectedIconColor =
                    (AppThemeManager.getBottomSelectedIconColor())
                bottomBorderColor = (AppThemeManager.getBottomBorderColor())
                bottomBorderAlpha =
                    (AppThemeManager.getBottomBackgroundColor())

            } catch (e: Exception) {
                CommonUtils.showException(e)
            }
            // Without a bottom menu style this returns before the bar is created or any default
            // page is shown.
            val bottomMenuStyle: BottomMenuStyle =
                settings.appearance?.bottom_menu?.bottom_menu_style ?: return

            // Text shows only when show_text is exactly 1. Icons show unless show_icon is present
            // and not 1, so a null value keeps them.
            val textVisible: Boolean = bottomMenuStyle.bottom_menu_show_text == 1
            val imageVisible: Boolean =
                if (bottomMenuStyle.bottom_menu_show_icon != null) bottomMenuStyle.bottom_menu_show_icon == 1 else true
            val textNormalColors: AMSColorItem = AMSColorItem().apply {
                hex = bottomTextColor
            }
            val textSelectedColor: AMSColorItem = AMSColorItem().apply {
                hex = bottomSelectedTextColor
            }

            val imageNormalColor: AMSColorItem = AMSColorItem().apply {
                hex = bottomIconColor
            }
            val imageSelectedColor: AMSColorItem = AMSColorItem().apply {
                hex = bottomSelectedIconColor
            }
            val borderColor: AMSColorItem = AMSColorItem().apply {
                hex = bottomBorderColor
                alpha = bottomBorderAlpha
            }

            val buttonItem = AMSBottomBarValue.Builder.setBottomMenuList(bottomMenuItems)
                .setTextNormalColor(textNormalColors).setTextSelectedColor(textSelectedColor)
                .setImageNormalColor(imageNormalColor).setImageSelectedColor(imageSelectedColor)
                .setBorderColor(borderColor).setShowText(textVisible).setShowIcon_2(imageVisible)
                .build()

            if (bottomMenuStyle.enable_haptic_on_touch != null) {
                buttonItem.setEnableHaptics((bottomMenuStyle.enable_haptic_on_touch == 1))
            }

            val textColorItem: AMSColorModel
            val iconColorItem: AMSColorModel
            val backgroundItem: AMSColorModel
            val tileBorderColor: AMSColorModel
            val moreSelectedTextColor: AMSColorModel?
            val moreSelectedIconItem: AMSColorModel?
            val moreSelectedTileBackgroundItem: AMSColorModel
            val moreSelectedTileBorderColor: AMSColorModel?
            var moreViewBackgroundColor: AMSColorModel? = null

            val showGridMenu: Boolean = bottomMenuStyle.bottom_menu_show_grid_view == 1

            textColorItem =
                AppThemeManager.toColorModel(bottomMenuStyle.bottom_menu_grid_view_icon_text_color_object?.app_data)

            iconColorItem =
                AppThemeManager.toColorModel(bottomMenuStyle.bottom_menu_grid_view_icon_color_object?.app_data)

            backgroundItem =
                AppThemeManager.toColorModel(bottomMenuStyle.bottom_menu_grid_view_tile_background_color_object?.app_data)

            tileBorderColor =
                AppThemeManager.toColorModel(bottomMenuStyle.bottom_menu_grid_view_tile_border_color_object?.app_data)

            // The selected colours for the more grid are optional. An absent colour gives null,
            // which firstColorItem turns into a default item; the selected tile background falls
            // back to an empty model.
            moreSelectedTextColor =
                bottomMenuStyle.bottom_menu_grid_view_selected_icon_text_color_object?.app_data?.let {
                    AppThemeManager.toColorModel(it)
                }

            moreSelectedIconItem =
                bottomMenuStyle.bottom_menu_grid_view_selected_icon_color_object?.app_data?.let {
                    AppThemeManager.toColorModel(it)
                }

            moreSelectedTileBackgroundItem =
                bottomMenuStyle.bottom_menu_grid_view_selected_tile_background_color_object?.app_data?.let {
                    AppThemeManager.toColorModel(it)
                } ?: (AMSColorModel())


            moreSelectedTileBorderColor =
                bottomMenuStyle.bottom_menu_grid_view_selected_tile_border_color_object?.app_data?.let {
                    AppThemeManager.toColorModel(it)
                }

            // The let here has no safe call, so a possibly null app_data goes straight to
            // toColorModel.
            val moreBackgroundColor =
                (bottomMenuStyle.bottom_menu_grid_view_bg_color_object?.app_data).let {
                    AppThemeManager.toColorModel(it)
                }

            // The grid page background defaults to opaque #EEEEEE and is replaced only when
            // bottom_menu_grid_page_bg_color_object is present.
            moreViewBackgroundColor = AppThemeManager.createSolidColorModel("#EEEEEE", "1")

            if (bottomMenuStyle.bottom_menu_grid_page_bg_color_object != null) {
                moreViewBackgroundColor =
                    (bottomMenuStyle.bottom_menu_grid_page_bg_color_object?.app_data).let {
                        AppThemeManager.toColorModel(
                            it
                        )
                    }
            }

            val moreShowIcon: Boolean = bottomMenuStyle.bottom_menu_grid_view_show_icon == 1
            val moreShowText: Boolean = bottomMenuStyle.bottom_menu_grid_view_show_text == 1
            // A missing grid column count gives 2 columns.
            val column: Int = bottomMenuStyle.bottom_menu_grid_view_column ?: 2

            var tileShape: AMSBottomBarValue.TileShape = AMSBottomBarValue.TileShape.Circle

            if (bottomMenuStyle.bottom_menu_grid_view_tile_shape != null) {
                // Maps the setting as spelled: "reactangular" gives Square, "square" gives
                // RoundCornerSquare, and any other value, or null, gives Circle.
                tileShape = when (bottomMenuStyle.bottom_menu_grid_view_tile_shape) {
                    "reactangular" -> {
                        AMSBottomBarValue.TileShape.Square
                    }

                    "square" -> {
                        AMSBottomBarValue.TileShape.RoundCornerSquare
                    }

                    else -> {
                        AMSBottomBarValue.TileShape.Circle
                    }
                }
            }

            val moreMenuItem = AMSBottomMenuList()
            // Unlike the more button built in the page loop, this icon value is passed without the
            // flaticonUrl prefix.
            bottomMenuStyle.bottom_menu_icon_for_menu?.let {
                moreMenuItem.setImageUrl(it)
            }
            bottomMenuStyle.bottom_menu_text_for_menu?.let {
                moreMenuItem.setTextValue(it)
            }
            moreMenuItem.setFlatIcon(useFlatIcons)

            try {
                val selectedTileBorderItem = firstColorItem(moreSelectedTileBorderColor)

                moreBackgroundColor.let {
                    AppUtils.logError("Botttom more ---- $it")
                }

                val moreBuilder =
                    AMSBottomBarValue.MoreBuilder.moreBackgroundColor(moreBackgroundColor)
                        .moreViewBackgroundColor(moreViewBackgroundColor ?: AMSColorModel())
                        .moreTextColor(firstColorItem(textColorItem))
                        .moreIconColor(firstColorItem(iconColorItem))
                        .moreTileBackgroundColor(backgroundItem)
                        .moreTileBorderColor(firstColorItem(tileBorderColor))
                        .isShowGridInMore(showGridMenu).isMoreShowIcon(moreShowIcon)
                        .isMoreShowText(moreShowText).gridColumn(column).tileShape(tileShape)
                        .moreBottomMenu(moreMenuItem)
                        .moreSelectedIconColor(firstColorItem(moreSelectedIconItem))
                        .moreSelectedTextColor(firstColorItem(moreSelectedTextColor))
                        .moreSelectedTileBackgroundColor(moreSelectedTileBackgroundItem)
                        .moreSelectedTileBorderColor(selectedTileBorderItem)


                val moreItemButton = moreBuilder.build()

                if (bottomMenuStyle.enable_haptic_on_touch != null) {
                    moreItemButton.setEnableHaptics((bottomMenuStyle.enable_haptic_on_touch == 1))
                }


                val bottomBackgroundColor =
                    AppThemeManager.getHeaderBackgroundColor()

                // createBottomBar runs after the listener, both configs, the background and
                // showBottom are set.
                bottomBar.setBottomBarEvent(this)
                bottomBar.setBottomMenuConfig(buttonItem)
                bottomBar.setMoreBottomMenuConfig(moreItemButton)

                bottomBar.setBottomBackgroundColor(bottomBackgroundColor)
                bottomBar.showBottom(true)
                bottomBar.createBottomBar()

                try {
                    // Asks for new insets now that the bar exists, so the listener installed in
                    // applySystemBarsStyle pads for it; a failure here is ignored.
                    ViewCompat.requestApplyInsets(findViewById<ConstraintLayout>(R.id.drawer_layout))
                } catch (e: Exception) {
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A default of -1 or null starts on page 0; both indexes begin at the shown page, so
            // restoreSelectedTab has a valid target.
            previousIndex = if (defaultIndex == -1) 0 else defaultIndex ?: 0
            currentIndex = if (defaultIndex == -1) 0 else defaultIndex ?: 0
            showViewPagerPosition(if (defaultIndex == -1) 0 else defaultIndex ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null model, a null colour list or an empty colour list each give a fresh AMSColorItem
     * instead of failing.
     */
    private fun firstColorItem(model: AMSColorModel?): AMSColorItem {
        return model?.colorList?.takeIf { it.size > 0 }?.get(0) ?: AMSColorItem()
    }

    fun isSideMenuEnabled(): Boolean {
        // Missing settings, appearance, side_menu or enable_menu count as enabled; otherwise only
        // 1 enables the side menu.
        val sideMenuStatus: Int = settings?.appearance?.side_menu?.enable_menu ?: return true
        return sideMenuStatus == 1
    }

    /**
     * BACK pops the given sub-page. MENU pushes a MainMenuFragment and passes isRtl as the third
     * argument, where showFragment passes !isRtl.
     */
    fun onTitleBarLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType, fragment: Fragment) {
        try {
            if (leftButton == AMSTitleBar.LeftButtonType.BACK) {
                removeFragment(fragment)
            } else if (leftButton == AMSTitleBar.LeftButtonType.MENU) {
                val mainMenuFragment: Fragment = MainMenuFragment()
                val isRtl = AppThemeManager.isRtl
                try {
                    viewFragment?.addSubFragment(
                        mainMenuFragment,
                        1,
                        isRtl
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is the single-page mode: one fragment at index 0 and a hidden bottom bar. A side-menu
     * default wins over the passed fragment. If neither gives a fragment, EmptyFragment is used.
     */
    fun setupHomeFragment(fragment: Fragment?) {
        var home: Fragment = EmptyFragment()

        val bottomMenuItem: BottomMenuItem
        val sideMenuSettings: SideMenu? = settings?.appearance?.side_menu
        val defaultMenu: CustomProMenus? = sideMenuSettings?.default_menu

        // A side-menu default beats the passed fragment, even when the factory returns null for
        // it.
        if (sideMenuSettings != null && defaultMenu != null) {
            bottomMenuItem = BottomMenuItem(
                defaultMenu.individual_selected_item_id,
                defaultMenu.individual_selected_item_id,
                defaultMenu.individual_selected_item_id,
                "",
                0,
                defaultMenu.web_view_url,
                null,
                null,
                null,
                defaultMenu.item_name ?: "",
                defaultMenu.item_position ?: 0,
                defaultMenu.item_position ?: 0,
                defaultMenu.item_name ?: "",
                defaultMenu.item_type, 1, null, defaultMenu.web_view_url, null
            )

            // A null from the factory, such as a disabled main menu, falls back to EmptyFragment.
            home = createMenuFragment(true, bottomMenuItem) ?: EmptyFragment()
        } else {
            fragment?.let {
                home = it
            }
        }

        // Both first-start flags are cleared, so onStart does not push the side-menu default again
        // over this page.
        isFirstStart = false
        AppUtils.isFirstStart = false
        fragmentAdapter.addFragment(0, home)
        viewFragment?.setViewAdapter(fragmentAdapter)
        showViewPagerPosition(0)
        hideBottomBar()
        // Setting 0 here means onStart neither highlights a button for -1 nor applies the cap.
        defaultIndex = 0
    }

    /**
     * Shows the page, refreshes currentFragment and hides the chat icon when the page's top
     * sub-page is a ChatFragment. It never shows the icon; callers do that.
     */
    fun showViewPagerPosition(viewPagerIndex: Int) {
        Log.e("ViewPager position ", viewPagerIndex.toString())
        viewFragment?.showViewFragment(viewPagerIndex)
        currentFragment = viewFragment?.getCurrentFragment(viewPagerIndex)

        try {
            val topFragment: Fragment? = viewFragment?.getTopChildFragment(viewPagerIndex)
            if (topFragment != null && topFragment is ChatFragment) {
                setChatIconVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Highlights the button, shows the page and pops its sub-pages, so the tab opens at its root
     * page. A failure is passed to CommonUtils.showException.
     */
    fun selectBottomMenuIndex(position: Int) {
        try {
            bottomBar.updateButtonUI(position)
            showViewPagerPosition(position)
            viewFragment?.removeAllSubViewFragment(position)
        } catch (e: Exception) {
            CommonUtils.showException(e)
        }
    }

    /**
     * Acts only while the current page is a ChatFragment, and goes back to the tab used before it.
     * For example, with previousIndex 0 and the chat page at 2, page and button 0 are restored.
     */
    fun restoreSelectedTab() {
        if (currentFragment != null && currentFragment is ChatFragment) {
            bottomBar.updateButtonUI(previousIndex)
            showViewPagerPosition(previousIndex)
            currentIndex = previousIndex
            currentFragment = viewFragment?.getCurrentFragment(
                currentIndex
            )
        }
    }


    /**
     * Builds an unattached fragment for a menu item, with FROM_BOTTOM telling it whether it is a
     * tab page. It returns null for main_menu when the side menu is off, and for chat when billing
     * data exists but no module is active. An unlisted item_type, or chat without billing add-ons,
     * returns a plain Fragment that still carries the arguments.
     */
    fun createMenuFragment(
        fromBottom: Boolean, bottomMenuItem: BottomMenuItem
    ): Fragment? {
        var fragment: Fragment = Fragment()
        val arguments = Bundle()

        arguments.putBoolean(API.FROM_BOTTOM, fromBottom)

        // The title argument is left out for an empty item_name.
        if (bottomMenuItem.item_name.isNotEmpty()) {
            arguments.putString(API.POST_TITLE, bottomMenuItem.item_name)
        }

        // invidual_selected_item_id is read first, and individual_selected_item_id is used only
        // when it is null; an empty string is not replaced.
        var itemId = bottomMenuItem.invidual_selected_item_id
        if (itemId == null) {
            itemId = bottomMenuItem.individual_selected_item_id
        }

        when (bottomMenuItem.item_type) {
            "web_view" -> {
                fragment =
                    WebViewFragment()
                arguments.putString("url", bottomMenuItem.web_view_url)
            }

            "main_menu" -> {

                try {

                    if (isSideMenuEnabled()) {
                        fragment =
                            MainMenuFragment()
                    } else {
                        return null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            "chat" -> {
                try {

                    if (settings?.billing != null && settings?.billing?.subscription_add_ons != null) {

                        var isChatFound = false

                        val subsAddOns = settings?.billing?.subscription_add_ons?.customer_support_modules
                        if (settings?.billing?.subscription_add_ons?.customer_support_modules != null && settings?.billing?.subscription_add_ons?.customer_support_modules?.status != null && settings?.billing?.subscription_add_ons?.customer_support_modules?.status == 1) {
                            if (subsAddOns?.data != null && subsAddOns.data.size > 0) {


                                // Any module with module_status 1 counts; unlike the launcher
                                // setup in onCreate, the module type is not checked here.
                                for (i in 0 until subsAddOns.data.size) {
                                    if (subsAddOns.data[i].module_status != null && subsAddOns.data[i].module_status == 1) {
                                        isChatFound = true

                                    }
                                }
                            }
                        }

                        if (isChatFound) {
                            fragment =
                                ChatFragment()
                        } else {
                            return null
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            "cms_category" -> {

                // With an id, a post list is filtered to that one category; without one, the
                // category list opens. cms_tag, cms_page and cms_post below follow the same rule.
                if (itemId != null && itemId.isNotEmpty()) {
                    val categoryIds = ArrayList<String>()
                    categoryIds.add(itemId)
                    fragment = BlogListFragment()
                    arguments.putStringArrayList(API.CATEGORY_ID, categoryIds)
                    arguments.putBoolean("fromPost", true)
                } else {
                    fragment = CategoryListFragment()
                }
            }

            "cms_tag" -> {
                if (itemId != null && itemId.isNotEmpty()) {
                    val tagIds = ArrayList<String>()
                    tagIds.add(itemId)
                    fragment = BlogListFragment()
                    arguments.putStringArrayList(API.TAG_ID, tagIds)
                    arguments.putBoolean("fromPost", true)
                } else {
                    fragment = TagsFragment()
                    arguments.putBoolean(API.ALL_POSTS, true)
                }

            }

            "settings" -> {
                fragment = SettingsFragment()
            }

            "profile" -> {
                fragment = ProfileFragment()
            }

            "cms_page" -> {
                if (itemId != null && itemId.isNotEmpty()) {
                    fragment = PageDetailFragment()
                    arguments.putString(API.PAGE_ID, itemId)
                } else {
                    fragment = PageListFragment()
                }
            }

            "cms_post" -> {
                if (itemId != null && itemId.isNotEmpty()) {
                    fragment = PageDetailFragment()
                    arguments.putString(API.POST_ID, itemId)
                    arguments.putBoolean(API.FROM_POST, true)
                } else {
                    fragment = BlogListFragment()
                    arguments.putBoolean(API.ALL_POSTS, true)
                }
            }

        }

        // The arguments are set last, so the keys added by every branch reach the fragment.
        fragment.arguments = arguments
        return fragment
    }


    /**
     * Hides the chat icon when the current page is a ChatFragment, then pops the sub-page. If the
     * pop throws, the exit prompt is shown instead.
     */
    fun removeFragment(fragment: Fragment) {

        try {
            if (currentFragment != null && currentFragment is ChatFragment) {
                setChatIconVisibility(View.GONE)
            }
            viewFragment?.removeSubFragment(fragment)
        } catch (e: Exception) {
            showExitPrompt()
            e.printStackTrace()
        }


    }

    /**
     * Pushes the fragment over the current page with level 1; the direction argument is the
     * negation of AppThemeManager.isRtl. Errors are only printed.
     */
    fun showFragment(fragment: Fragment) {

        try {
            viewFragment?.addSubFragment(
                fragment,
                1,
                !AppThemeManager.isRtl
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * This returns the tab index for a notification target, or -1. It only searches when there are
     * 1 to 5 items, because with a more tab the list positions no longer match page indexes; the
     * items that got a tab are searched, so each position is its page index. If several items
     * match, the last one wins.
     */
    fun findMenuItemIndex(visitMenuItem: BottomMenuItem): Int {
        var index = -1
        val itemCount = menuItems.size
        // For example, with tabs [settings, cms_post id 5], a cms_post notification with id 5
        // returns 1. Types other than settings and the four cms types never match, so web_view,
        // chat, profile and main_menu notifications always open as sub-pages.
        if (itemCount in 1..5) {
            for (i in 0 until tabItems.size) {
                val item = tabItems[i]
                if (item.item_type == visitMenuItem.item_type) {
                    var isSelected = false
                    when (visitMenuItem.item_type) {
                        "settings" -> isSelected = true
                        // Match when both ids are empty, or both are set and equal
                        "cms_category", "cms_tag", "cms_page", "cms_post" -> isSelected =
                            (visitMenuItem.individual_selected_item_id.isNullOrEmpty() && item.invidual_selected_item_id.isNullOrEmpty()) || (!visitMenuItem.individual_selected_item_id.isNullOrEmpty() && !item.invidual_selected_item_id.isNullOrEmpty() && visitMenuItem.individual_selected_item_id == item.invidual_selected_item_id)
                    }
                    if (isSelected) {
                        index = i
                    }
                }
            }
        }
        return index
    }

    /**
     * Collects the runtime permissions that are not yet granted for features switched on in
     * androidPermissions and asks for them all in one request with code 100. The list can hold the
     * same storage permission twice when more than one feature adds it.
     */
    fun requestRequiredPermissions() {
        val permissions = ArrayList<String>()
        val cameraPermissionEnabled = settings?.androidPermissions?.isEnableCameraPermission == 1
        val micPermissionEnabled = settings?.androidPermissions?.isEnableMicrophonePermission == 1
        val contactsPermissionEnabled = settings?.androidPermissions?.isEnableContactsPermission == 1

        val fgPermissionEnabled =
            settings?.androidPermissions?.isEnableForgroundLocationPermission == 1

        val bgPermissionEnabled =
            settings?.androidPermissions?.isEnableBackgroundLocationPermission == 1
        val photoPermissionEnabled = settings?.androidPermissions?.isEnablePhotoPermission == 1
        val videoPermissionEnabled = settings?.androidPermissions?.isEnableVideoPermission == 1

        // Notification permission is requested only on API 33 and above; when it is already
        // granted, push is marked active without asking.
        if (API.isPushNotificationEnable == 1) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                API.isPushNotificationActivated = true
            }
        }

        if (cameraPermissionEnabled) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Camera also brings the legacy storage permissions, plus READ_MEDIA_IMAGES on API
                // 33 and above.
                permissions.add(Manifest.permission.CAMERA)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                }
            }
        }

        if (photoPermissionEnabled) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }

        if (videoPermissionEnabled) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }

        if (micPermissionEnabled) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.RECORD_AUDIO)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                }
            }
        }

        if (contactsPermissionEnabled) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.READ_CONTACTS)
            }
        }

        // The check is on coarse location, and both coarse and fine are requested together.
        if (fgPermissionEnabled) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        if (bgPermissionEnabled) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Background location is added only on API 29 (Q) and above, with foreground
                // location on Q. From API 30 (R) the system ignores both in one request, so
                // foreground location is asked first and background location on a later start,
                // once foreground location is granted.
                val foregroundGranted = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                // For example, on API 31 with fine location granted only background location is
                // added. With fine location not granted, coarse and fine are added now and
                // background location on a later start. On API 29 all three go in the same
                // request.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && foregroundGranted)) {
                    permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || !foregroundGranted) {
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        }

        // Nothing is requested when every enabled permission is already granted.
        if (permissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this, permissions.toTypedArray(), 100
            )
        }
    }


}
