/*
 * Sets up process-wide state at launch: preference stores, client credentials, crash reporting,
 * translation languages and background font loading. Everything runs in onCreate between the two
 * startup-metrics calls, so the whole sequence is measured. Credentials are read before
 * Crashlytics is configured because the client id becomes a crash-report key. Fonts load on the
 * font manager's own scope, so onCreate returns before they are ready.
 */
package com.eldero

import android.content.SharedPreferences
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.core2.AppUtils
import app.core2.EncryptedPrefs
import app.core2.FontManager
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldero.network.API
import io.sentry.android.core.performance.AppStartMetrics
import kotlinx.coroutines.launch
import java.util.Locale

open class MainApplication : MultiDexApplication() {
    lateinit var encryptedSharedPrefs: EncryptedPrefs
    lateinit var prefs: SharedPreferences

    var clientId: String = ""
    var clientSecret : String = ""
    val appVersion: String = "1.0.0"

    override fun onCreate() {
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        prefs = applicationContext.getSharedPreferences("MY_NEW_PREFERENCES", MODE_PRIVATE)
        encryptedSharedPrefs = EncryptedPrefs().init(applicationContext)
        // Both values come from the plain preferences and stay empty strings if they were never
        // stored.
        clientId = "${prefs.getString("AMS_CLIENT_ID", "")}"
        clientSecret = "${prefs.getString("AMS_CLIENT_SECRET", "")}"
        if (API.isFirebaseCrashEnable()) {
            // Any exception here is printed and swallowed, so startup continues without the custom
            // keys.
            try {
                FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
                FirebaseCrashlytics.getInstance().setCustomKey("id", clientId)
                FirebaseCrashlytics.getInstance().setCustomKey("version ", appVersion)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        MultiDex.install(this)
        API.oneSignalLanguage = Locale.getDefault().language
        val sharedPrefs = getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        // Language values use a separate preferences file where "0" means unset; the default page
        // language becomes the source language only when it is not "0".
        val selectedLanguage = sharedPrefs.getString(API.LANG, "0")
        AMSLanguageUtils.setDownloadedLanguage("$selectedLanguage")
        AMSLanguageUtils.init(applicationContext)
        val defaultPageLang = sharedPrefs.getString(API.DEFAULT_LANG,"0")
        if (defaultPageLang != "0")
            AMSLanguageUtils.setSourceLanguage("$defaultPageLang")

        // Initialize Dynamic Font Manager
        CommonUtils.showLogs("[DynamicFontManager]🚀 === MainApplication onCreate - Initializing Dynamic Fonts ===")
        val fontManager = FontManager.getInstance(this)

        // Log app launch information
        AppUtils.logError("[DynamicFontManager] 🚀 === App Launch - Font Initialization Started ===")
        // These URLs are read before initializeFonts runs, so they show the manager's state before
        // initialisation.
        AppUtils.logError("[DynamicFontManager]    Current heading URL: ${fontManager.headingUrl ?: "null"}")
        AppUtils.logError("[DynamicFontManager]    Current paragraph URL: ${fontManager.paragraphUrl ?: "null"}")

        // Initialize fonts in background (non-blocking)
        fontManager.scope.launch {
            fontManager.initializeFonts()
        }

        AppStartMetrics.onApplicationPostCreate(this)
    }

}
