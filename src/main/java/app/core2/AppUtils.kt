/*
 * Holds process-wide mutable settings and small helpers shared across the app. initialize updates
 * and persists the API credentials, wipes the stored master token and several preferences, resets
 * the default language to English, then starts background clearing jobs. setEnvironment repoints
 * API's three base URLs at one named backend. The remaining methods check connectivity, reformat
 * timestamps for display and write logs.
 */
package app.core2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.utils.PreferenceHelper
import com.eldero.MainApplication
import com.eldero.network.API
import com.eldero.network.models.NotificationHandler
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

object AppUtils {
	var isFirstStart = true
	var boldIconsUrl = ""
	var lightIconsUrl = ""
	var regularIconsUrl = ""
	var flaticonUrl = ""
	var defaultLanguageModel = ""
	var isFirstRun = true
	var notificationHandler = NotificationHandler()
	var networkReady = false

	fun initialize(context: Context, clientId: String, clientSecret: String) {
		// The string "0" means no value, so the arguments are applied only when both differ from
		// it; otherwise the credentials already in API are kept.
		if (clientId != "0" && clientSecret != "0") {
			API.AMS_CLIENT_ID = clientId
			API.AMS_CLIENT_SECRET = clientSecret
		}

		// Both values go to the same preferences file, but only when neither is "0".
		if (API.AMS_CLIENT_ID != "0" && API.AMS_CLIENT_SECRET != "0") {
			val editor = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
			editor.putString("client_id", API.AMS_CLIENT_ID)
			editor.apply()
			val secretEditor = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
			secretEditor.putString("client_secret", API.AMS_CLIENT_SECRET)
			secretEditor.apply()
		}
		//clear the stored session and settings
		val sharedPrefs = (context.applicationContext as MainApplication).encryptedSharedPrefs
		// The master token is cleared in encrypted storage and in memory alike, so no earlier
		// session token survives initialization.
		sharedPrefs.remove("masterToken")
		API.amsMasterToken = ""
		PreferenceHelper.removeValue("consentData", context)
		PreferenceHelper.removeValue("multiSite", context)
		PreferenceHelper.removeValue("MergeAppName", context)
		PreferenceHelper.saveValue(
			"English",
			"defLanguageName",
			context
		)
		PreferenceHelper.saveValue(
			"en",
			API.DEFAULT_LANG,
			context
		)
		if (AppThemeManager.offlineModeEnabled) {
			// These jobs run on a new IO scope tied to no lifecycle, so initialize returns before
			// they finish. The casts throw ClassCastException if the objects are not suspend
			// CoroutineScope functions.
			CoroutineScope(Dispatchers.IO).launch(
				block = ClearDatabaseCoroutine(
					context, null
				) as suspend CoroutineScope.() -> Unit
			)
		}
		CoroutineScope(Dispatchers.IO).launch(
			block = ClearLanguageCoroutine(2, null) as suspend CoroutineScope.() -> Unit
		)
	}

	fun isNetworkAvailable(context: Context):Boolean {
		val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val activeNetwork = connectivityManager.activeNetwork ?: return false
		val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
		// Only Wi-Fi and cellular count, so a network on any other transport, such as Ethernet,
		// gives false.
		return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
	}

	fun formatDate(strInput: String?): String? {
		try {
			var inputCopy = strInput
			// Null or empty input comes back unchanged, as does input that neither pattern can
			// parse.
			if (inputCopy == null || inputCopy.isEmpty()) return strInput
			var date: Date? = null
			try {
				val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
				// Z is swapped for +0000 so the zone pattern accepts a UTC suffix; this first
				// pattern needs milliseconds.
				date =
					originalFormat.parse(inputCopy.replace("Z", "+0000"))
			} catch (e: Exception) {
			}
			if (date == null) {
				try {
					// This is the fallback for input without milliseconds. parse stops after the
					// seconds and ignores any offset, so the time is read in the device's default
					// zone.
					val originalFormat =
						SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
					date =
						originalFormat.parse(inputCopy.replace("Z", "+0000"))
				} catch (e: Exception) {
					e.printStackTrace()
					return strInput
				}
			}
			var str: String? = inputCopy
			if (date != null) str = date.let {
				// The output is the day, the abbreviated month in the default locale and the year,
				// with a trailing space kept.
				SimpleDateFormat("d MMM yyyy ").format(
					it
				)
			}
			return str
		} catch (e: Exception) {
			e.printStackTrace()
			return strInput
		}
	}

	fun setEnvironment(env: String) {
		// The current credentials are copied to the demo fields on every call; an unrecognized env
		// leaves the URLs as they were.
		API.AMS_DEMO_CLIENT_ID = API.AMS_CLIENT_ID
		API.AMS_DEMO_CLIENT_SECRET = API.AMS_CLIENT_SECRET
		when (env) {
			"live" -> {
				API.BASE_URL = API.LIVE_BASE_URL
				API.ADMIN_BASE_URL = API.LIVE_ADMIN_BASE_URL
				API.CLIENT_PORTAL_URL = API.LIVE_CLIENT_PORTAL_URL
			}

			"dev" -> {
				API.BASE_URL = API.DEV_BASE_URL
				API.ADMIN_BASE_URL = API.DEV_ADMIN_BASE_URL
				API.CLIENT_PORTAL_URL = API.DEV_CLIENT_PORTAL_URL
			}

			"test" -> {
				API.BASE_URL = API.TEST_BASE_URL
				API.ADMIN_BASE_URL = API.TEST_ADMIN_BASE_URL
				API.CLIENT_PORTAL_URL = API.TEST_CLIENT_PORTAL_URL
			}

			"stage" -> {
				API.BASE_URL = API.STAGE_BASE_URL
				API.ADMIN_BASE_URL = API.STAGE_ADMIN_BASE_URL
				API.CLIENT_PORTAL_URL = API.STAGE_CLIENT_PORTAL_URL
			}
		}
	}

	fun logException(e: Exception) {
		e.printStackTrace()
	}

	fun logError(message: String) {
		SentryLogcatAdapter.e("CustomApp", message)
	}
	fun logWithTag(tag: String?, message: String){
		SentryLogcatAdapter.e(tag, message)
	}
}
