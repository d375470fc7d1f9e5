package app.ui.fragments

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.core2.FontManager
import app.dispatch.TaskRunner
import app.utils.PreferenceHelper
import com.eldero.MainActivity
import com.eldero.network.APIData
import com.eldero.network.Resource
import com.eldero.network.models.userProfile.ProfileData
import com.eldero.network.response.MasterTokenResponse
import com.eldero.network.response.settingsResponse.AdsData
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * The splash callbacks; kind picks the branch: 0 the language step is done, 1 whether the
 * language model is already on the device, 2 the settings arrived, 3 the stored user's profile
 * came back (a 401: the login is stale), 4 the master token arrived. The view model's results
 * come as a Resource.
 */
class SplashCallback(private val fragment: SplashFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A callback arriving after the fragment left its activity is dropped, since
        // requireContext would throw.
        if (!fragment.isAdded || fragment.activity == null) return
        val context = fragment.requireContext()
        // Only Success is unwrapped. A Failure stays as it is, so the casts below give null for
        // it.
        val result = if (value is Resource.Success<*>) value.value else value
        when (kind) {
            0 -> fragment.proceedToHome()
            // Only a true result hides the progress bar; false, null or a Failure shows it.
            1 -> (fragment.activity as? MainActivity)?.progressbar?.visibility = if (result == true) View.GONE else View.VISIBLE
            2 -> {
                val settings = result as? SettingsResponse
                if (settings == null) {
                    // No settings: the empty screen offers a retry.
                    fragment.openHomeFragment()
                    return
                }
                // Kept in the same preferences file PreferenceHelper uses, as JSON under
                // settingsData.
                context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                    .putString("settingsData", Gson().toJson(settings)).apply()
                APIData.instance.settingsData = settings
                settings.getAppMonetizationData()?.let { APIData.instance.setAdvertisementsData(context, AdsData().apply { addAll(it) }) }
                APIData.instance.setImageResources(settings)
                // The settings are handled once the fonts are loaded, or after 5 s without them.
                val handler = Handler(Looper.getMainLooper())
                val timeout = TaskRunner(1, fragment, settings)
                handler.postDelayed(timeout, 5000)
                val fontManager = FontManager.getInstance(context)
                // Fonts these settings name that are not on the device yet are fetched now.
                if (!fontManager.areFontsDownloaded) fontManager.scope.launch { fontManager.initializeFonts() }
                fontManager.addOnFontsLoadedListener(FontLoadedCallback(handler, timeout, fragment, settings))
            }
            3 -> {
                // A session the server no longer accepts is dropped, so the app starts as a guest.
                if (value is Resource.Failure && value.errorCode == 401) {
                    PreferenceHelper.removePreference(context, "isLoggedIn")
                    PreferenceHelper.removePreference(context, "login_data")
                    PreferenceHelper.removePreference(context, "user_profile_data")
                } else if (result is ProfileData) {
                    // A profile without a user leaves the saved data as it was.
                    result.user?.let { APIData.instance.setUserProfileData(context, Gson().toJson(it)) }
                }
            }
            else -> {
                val token = (result as? MasterTokenResponse)?.access_token
                // A Failure, a wrong type or an empty token all end at openHomeFragment, as
                // missing settings do.
                if (token.isNullOrEmpty()) {
                    fragment.openHomeFragment()
                } else {
                    // Saved first, so the offline settings retry (SplashStep 6) reads this token
                    // from storage.
                    APIData.instance.saveMasterToken(context, token)
                    fragment.viewModel.fetchSettings(token)
                }
            }
        }
    }
}
