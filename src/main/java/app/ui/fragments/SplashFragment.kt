/*
 * Decides at startup whether to send the user to authentication or to start a session, then loads
 * settings, applies a language and moves on to the home screen. Each time the fragment resumes, it
 * asks Google Play for in-app update info, except in Appetize builds. When the device is online
 * and logged in, onViewCreated also sends locally recorded bookmark additions and removals to the
 * server. setupSession puts the master token into API and then fetches a token, fetches settings
 * or schedules a delayed step, and observes the view model's settings, login and token LiveData.
 * handleSettingsResponse and applyLanguage work out the language from the settings and set the
 * locale and layout direction; the next steps are posted to the main looper as SplashStep codes.
 */
package app.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ads.AdManager
import app.core.BaseFragment
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.dispatch.MultiActionRunnable
import app.gallery.EmptyActivityActionHandler
import transport.ListenerAdapter
import app.posts.query.BookmarkRepository
import app.utils.PreferenceHelper
import app.viewmodels.SplashViewModel
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.eldero.MainActivity
import com.eldero.MainApplication
import com.eldero.databinding.FragmentSplashBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.eldero.ui.activities.AuthActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref

class SplashFragment : BaseFragment<SplashViewModel, FragmentSplashBinding, BookmarkRepository>() {

    /**
     * Computed once, when the fragment is constructed; when false, onResume skips the update
     * check.
     */
    val notAppetizeBuild: Boolean = !API.APPETIZE_BUILD
    val adManager = AdManager()
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started; results go to ResultFailureListener.
     */
    @JvmField val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ResultFailureListener(this)
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(inflater, container, false)
    }

    /**
     * The repository combines the API built by BaseFragment's remote data source with its database
     * and network manager.
     */
    override fun createRepository() = BookmarkRepository(
        remoteDataSource.buildApi(ApiInterface::class.java),
        database,
        networkManager,
    )

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun onInitViews() {
        AppUtils.logError("Inside Splash Fragment")
        AppUtils.setEnvironment(API.AMS_ENVIRONMENT)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so update info is requested again each time the fragment returns;
        // a successful result reaches AppUpdateCallback along with the manager that produced it.
        if (notAppetizeBuild) {
            val updateManager = AppUpdateManagerFactory.create(requireContext())
            val updateInfoTask = updateManager.appUpdateInfo
            updateInfoTask.addOnSuccessListener(ListenerAdapter(AppUpdateCallback(updateManager, this, 0), 11))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val clientId = PreferenceHelper.getPref("client_id", requireContext())
        val clientSecret = PreferenceHelper.getPref("client_secret", requireContext())
        // The containsKey test means a missing key counts as false; with no arguments Bundle at
        // all, the safe call yields null, which is not equal to true.
        val isFromSkip = arguments?.containsKey("FromSkip") == true &&
                arguments?.getBoolean("FromSkip") == true

        // In demo builds the admin token in encrypted prefs controls entry. With an empty token
        // and no skip, the user goes to AuthActivity. Otherwise, stored client credentials that
        // are neither empty nor "0" are copied into API before the session starts. Any other case
        // also goes to AuthActivity. Non-demo builds start the session directly.
        if (API.IS_DEMO) {
            API.AMSAdminToken =
                (requireActivity().application as MainApplication).encryptedSharedPrefs.getString(
                    "admin_token",
                    ""
                ) ?: ""
            if (API.AMSAdminToken.isEmpty() && !isFromSkip) {
                startActivity(Intent(requireContext(), AuthActivity::class.java))
                // Finishing the activity keeps Back from returning to the splash screen after
                // AuthActivity opens.
                requireActivity().finish()
            } else if (!clientId.isEmpty() && clientId != "0" && !clientSecret.isEmpty() && clientSecret != "0") {
                API.AMS_CLIENT_ID = clientId
                API.AMS_CLIENT_SECRET = clientSecret
                setupSession()
            } else {
                startActivity(Intent(requireContext(), AuthActivity::class.java))
                requireActivity().finish()
            }
        } else {
            setupSession()
        }

        if (CommonUtils.checkForInternet(requireContext())) {
            // Mode 0 is MODE_PRIVATE; the bookmark sync needs both a connection and the isLoggedIn
            // flag.
            if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", 0)
                    .getBoolean("isLoggedIn", false)
            ) {
                val loginResponse = APIData.instance.getLoginData(requireContext())
                // The header value is the token type, a space, then the access token, e.g. "Bearer
                // abc".
                viewModel.setAuthToken(loginResponse?.token_type + " " + loginResponse?.access_token)

                val addedIds: ArrayList<String> = ArrayList()
                val removedIds: ArrayList<String> = ArrayList()

                val bookmarkMap = APIData.instance.getBookmarkList(requireContext())

                // Sync locally stored bookmark changes with the server
                if (bookmarkMap.isNotEmpty()) {
                    // Each entry maps a post id to true (added locally) or false (removed
                    // locally). For example, {a=true, b=false, c=true} gives addedIds [a, c] and
                    // removedIds [b]. Each non-empty list is then sent as its own request under
                    // post_ids, in the map's iteration order.
                    for ((key, value) in bookmarkMap) {
                        if (value) {
                            addedIds.add(key)
                        } else {
                            removedIds.add(key)
                        }
                    }
                    if (addedIds.isNotEmpty()) {
                        val requestBody = HashMap<String, Any>()
                        requestBody["post_ids"] = addedIds
                        // The callback keeps this request's id list and the full map; code 0 marks
                        // additions and code 1 marks removals.
                        viewModel.addBookmark(
                            viewModel.authToken,
                            API.amsMasterToken,
                            requestBody,
                            BookmarkRemovalCallback(addedIds, bookmarkMap, this, 0)
                        )
                    }
                    if (removedIds.isNotEmpty()) {
                        val requestBody = HashMap<String, Any>()
                        requestBody["post_ids"] = removedIds
                        viewModel.removeBookmark(
                            viewModel.authToken,
                            API.amsMasterToken,
                            requestBody,
                            BookmarkRemovalCallback(removedIds, bookmarkMap, this, 1)
                        )
                    }
                }
            }
        }
    }

    fun setupSession() {
        val token = APIData.instance.getMasterToken(requireContext())

        // The topic is the package name plus "-android", e.g. "com.example.app-android".
        // Exceptions are printed and swallowed, so a messaging failure does not stop startup.
        if (API.isPushNotificationEnable == 1) {
            try {
                val applicationId = requireActivity().applicationContext.packageName
                val topic = "$applicationId-android"
                Firebase.messaging.subscribeToTopic(topic)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Published to API before any fetch, so later requests in this fragment, including the
        // bookmark calls, read the same token.
        API.amsMasterToken = token

        // The cached settings are reset to null before the branches below restore or reload them.
        APIData.instance.setSettingsData(null)

        // An empty token or "0" counts as missing. A missing token is fetched when the network is
        // available; offline, SplashStep code 5 runs after 3000 ms.
        if (token.isEmpty() || token == "0") {
            if (AppUtils.isNetworkAvailable(requireContext())) {
                viewModel.fetchMasterToken()
            } else {
                Handler(Looper.getMainLooper()).postDelayed(SplashStep(this, 5), 3000)
            }
        } else {
            // The template makes the value a non-null String; the default "0" means no settings
            // were stored.
            val storedSettings =
                "${requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", 0)
                    .getString("settingsData", "0")}"
            if (!storedSettings.isEmpty() && storedSettings != "0") {
                // Cached settings restore image resources first. Offline, startup can then go
                // straight home; online, fetchSettings refreshes them.
                APIData.instance.setImageResources(APIData.instance.getSettingsData(requireContext()))

                if (CommonUtils.checkForInternet(requireContext())) {
                    viewModel.fetchSettings(token)
                } else {
                    proceedToHome()
                }
            } else {
                if (AppUtils.isNetworkAvailable(requireContext())) {
                    viewModel.fetchSettings(token)
                } else {
                    // With neither cached settings nor a network, SplashStep code 6 runs after
                    // 3000 ms.
                    Handler(Looper.getMainLooper()).postDelayed(SplashStep(this, 6), 3000)
                }
            }
        }
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
        // settings, login and token results go to SplashCallback codes 2, 3 and 4.
        viewModel.settingsLiveData.observe(viewLifecycleOwner, FunctionObserver(SplashCallback(this, 2), 6))
        viewModel.loginLiveData.observe(viewLifecycleOwner, FunctionObserver(SplashCallback(this, 3), 6))
        viewModel.tokenLiveData.observe(viewLifecycleOwner, FunctionObserver(SplashCallback(this, 4), 6))
    }
    /**
     * Language work runs only when the settings have a default language and the language-support
     * add-on has status 1. Otherwise, and on any exception, startup goes home.
     */
    fun handleSettingsResponse(data: SettingsResponse?) {
        var defaultLanguage: String? = null
        try {
            if (data?.general1?.default_language != null && data.billing?.subscription_add_ons?.language_support_feature != null && data.billing?.subscription_add_ons?.language_support_feature?.status == 1) {
                // Keeps the text before the first underscore, e.g. "fr_FR" gives "fr".
                defaultLanguage = data.general1?.default_language?.split("_")?.get(0)
                var prefLanguage: String? = PreferenceHelper.getPref(API.DEFAULT_LANG, requireContext())
                // When the stored default is "0" or differs from the new one, the stored code and
                // name are replaced and the source language is reset, falling back to "en" when
                // the code is empty.
                if (prefLanguage == "0" || defaultLanguage != prefLanguage) {
                    AppUtils.logError("Default Language set -- $defaultLanguage")
                    PreferenceHelper.removePref(API.DEFAULT_LANG, requireContext())
                    PreferenceHelper.removePref("defLanguageName", requireContext())
                    PreferenceHelper.setPref(defaultLanguage, API.DEFAULT_LANG, requireContext())
                    if (!defaultLanguage.isNullOrEmpty()) {
                        AMSLanguageUtils.setSourceLanguage(defaultLanguage)
                    } else {
                        AMSLanguageUtils.setSourceLanguage("en")
                    }

                    val langData: String = applyDefaultLanguage()

                    if (langData.isNotEmpty()) {
                        PreferenceHelper.setPref(langData, "defLanguageName", requireContext())
                    }
                }
                APIData.instance.isLanguageEnabled(requireContext())
                prefLanguage = PreferenceHelper.getPref(API.LANG, requireContext())
                // The user's own choice in API.LANG takes priority. Only when it is empty or "0"
                // is the default applied, with SplashCallback code 0 as the completion.
                if (prefLanguage.isEmpty() || prefLanguage == "0") {
                    applyLanguage(defaultLanguage, SplashCallback(this, 0))
                } else {
                    AppUtils.logError("Language set")
                    proceedToHome()
                }
            } else {
                proceedToHome()
            }
        } catch (e: Exception) {
            // proceedToHome is called first, so a failure anywhere in the language steps still
            // moves startup forward.
            proceedToHome()
            e.printStackTrace()
        }
    }

    /**
     * An argument that is empty or "0" falls back to DEFAULT_LANG in CMS_SHARED_PREFERENCES. A
     * usable language is needed, plus at least one of auto-translate or language selection enabled
     * in the settings; otherwise MainActivity's progress bar is hidden and the callback gets
     * false.
     */
    fun applyLanguage(defaultLanguage: String?, onLanguageApplied: SplashCallback) {
        var currentLanguage = defaultLanguage
        val isLanguageHandled = Ref.BooleanRef()
        val defaultLang = requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES", 0
        ).getString(API.DEFAULT_LANG, "0") ?: ""

        if (currentLanguage.isNullOrEmpty() || currentLanguage == "0") {
            currentLanguage = defaultLang
        }
        val settingsData = APIData.instance.getSettingsData(requireContext())
        val enableAutoTranslate =
            settingsData?.general1?.enable_auto_translate == 1
        val enableLanguageSelection =
            settingsData?.general1?.enable_language_selection == 1
        if (currentLanguage.isNullOrEmpty() || currentLanguage == "0" || !(enableAutoTranslate || enableLanguageSelection)) {
            if (isAdded && activity != null) {
                if (activity is MainActivity) {
                    isLanguageHandled.element = true
                    (activity as MainActivity).progressbar.visibility = View.GONE
                }
            }
            onLanguageApplied.invoke(false)
        } else {
            currentLanguage?.let {
                if (AppUtils.isNetworkAvailable(requireContext())) {
                    // Online, it checks whether the language is already downloaded (SplashCallback
                    // code 1) and also requests an explicit download whose handler wraps
                    // onLanguageApplied. Offline, the callback gets false right away.
                    if (requireActivity() is MainActivity && isAdded && !isLanguageHandled.element) {
                        AMSLanguageUtils.isLanguageAlreadyDownloaded(
                            it,
                            SplashCallback(this, 1)
                        )
                    }
                    AMSLanguageUtils.downloadExplicitly(
                        it,
                        EmptyActivityActionHandler(
                            onLanguageApplied, this, isLanguageHandled,
                            3
                        )
                    )
                } else {
                    onLanguageApplied.invoke(false)
                }
                // The locale is applied even when offline: the default locale, layout direction
                // and resource configuration are updated. The RTL result is copied to
                // AppThemeManager and AMSColorUtils. For example, "ar" gives RTL and, when the
                // fragment is attached, flips the window's decor view.
                val locale = Locale(it)
                val res = resources
                val dm = res.displayMetrics
                val conf = res.configuration
                Locale.setDefault(locale)
                conf.setLayoutDirection(locale)
                res.updateConfiguration(
                    conf,
                    dm
                )
                if (conf.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    if (isAdded && activity != null) {
                        requireActivity().window.decorView.layoutDirection =
                            View.LAYOUT_DIRECTION_RTL
                    }
                    AppThemeManager.isRTL = true
                    AMSColorUtils.setRTL(true)
                } else {
                    AppThemeManager.isRTL = false
                    AMSColorUtils.setRTL(false)
                }
            }
        }
        // Runs after either branch, possibly after the callback has already fired, posting
        // SplashStep code 3 to the main looper.
        Handler(Looper.getMainLooper()).post(SplashStep(this, 3))
    }

    /**
     * Posting instead of running inline makes step 0 run only after the current call stack
     * returns.
     */
    fun proceedToHome() {
        Handler(Looper.getMainLooper()).post(SplashStep(this, 0))
    }

    fun proceedToHomeDelayed() {
        Handler(Looper.getMainLooper()).post(SplashStep(this, 1))
    }

    /**
     * Attachment is checked only when posting; step 2 itself runs later.
     */
    fun proceedIfAttached() {
        if (isAdded && activity != null) {
            Handler(Looper.getMainLooper()).post(SplashStep(this, 2))
        }
    }

    /**
     * Expects index to be within ads. When attached, MultiActionRunnable handles the ad at index
     * on the UI thread. When detached, it moves through the remaining indices to the last one and
     * then calls proceedIfAttached. For example, with 3 ads starting at 0, it calls itself with 1
     * and 2, then proceedIfAttached, which posts nothing while detached.
     */
    fun showOpenAd(index: Int, ads: ArrayList<*>, settings: SettingsResponse?) {
        if (isAdded && !isDetached) {
            requireActivity().runOnUiThread(
                MultiActionRunnable(
                    this,
                    ads,
                    index,
                    settings,
                    1
                )
            )
        } else {
            if (index == ads.size - 1) {
                proceedIfAttached()
            } else {
                showOpenAd(index + 1, ads, settings)
            }
        }
    }

    fun openHomeFragment() {
        val authFragment: Fragment = EmptyFragment()
        val bundle = Bundle()
        // The flag tells EmptyFragment it was opened from the splash screen.
        bundle.putBoolean(API.FROM_SPLASH, true)
        authFragment.arguments = bundle
        // The bundle is built first, but nothing is added once the fragment is detached.
        if (!isAdded) return
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        // Skipped after the state is saved, since a normal transaction commit at that point throws
        // IllegalStateException.
        if (!fragmentManager.isStateSaved) {
            addFragment(authFragment)
        }
    }

}
