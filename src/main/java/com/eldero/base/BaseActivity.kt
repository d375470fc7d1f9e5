/*
 * Shared base for the app's activities: it logs each lifecycle stage through Sentry's logcat
 * adapter under the subclass's name, controls floating icon visibility, and provides logout and
 * in-app language switching. hiddenFloatingViews links a hide call of showHideFloatingScreen to
 * the restore on the next focus gain. Language switching changes the process-wide default locale
 * as well as this activity's resources.
 */
package com.eldero.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.utils.PreferenceHelper
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.ui.activities.AuthActivity
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    /** The overload every launch goes through, so each activity logs "CREATED". */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SentryLogcatAdapter.e(javaClass.name, "CREATED")
    }

    override fun onStart() {
        super.onStart()
        SentryLogcatAdapter.e(javaClass.name, "STARTED")
    }

    override fun onPause() {
        super.onPause()
        SentryLogcatAdapter.e(javaClass.name, "PAUSED")
    }

    override fun onResume() {
        super.onResume()
        SentryLogcatAdapter.e(javaClass.name, "RESUMED")
    }

    override fun onStop() {
        super.onStop()
        SentryLogcatAdapter.e(javaClass.name, "STOPPED")
    }

    override fun onDestroy() {
        super.onDestroy()
        SentryLogcatAdapter.e(javaClass.name, "DESTROYED")
    }

    fun updateFloatingIconVisibility(allAps: AMSFloatingView) {
        // The icon shows only when all three hold: an admin token is set, the device is online and
        // API.IS_DEMO is true; any other case hides it.
        if (API.AMSAdminToken.isNotEmpty() && CommonUtils.checkForInternet(this)) {
            if (API.IS_DEMO) {
                allAps.visibility = View.VISIBLE
            } else {
                allAps.visibility = View.GONE
            }
        } else {
            allAps.visibility = View.GONE
        }
    }

    /**
     * Icons that were visible when the last hide ran, so a show restores exactly those and leaves
     * icons that were already hidden as they are.
     */
    private val hiddenFloatingViews = ArrayList<View>()

    /** Hides this screen's shown floating icons (AMSFloatingView), e.g. while an icon's dialog is open, or shows them again. */
    fun showHideFloatingScreen(show: Boolean) {
        if (show) {
            hiddenFloatingViews.forEach { it.visibility = View.VISIBLE }
            hiddenFloatingViews.clear()
            return
        }
        // Depth-first walk of the window's view tree using an explicit stack; a floating view's
        // own children are not visited, because only other ViewGroups are expanded.
        val views = arrayListOf<View>(window.decorView)
        while (views.isNotEmpty()) {
            val view = views.removeAt(views.size - 1)
            if (view is AMSFloatingView) {
                if (view.visibility == View.VISIBLE) hiddenFloatingViews.add(view)
                view.visibility = View.GONE
            } else if (view is ViewGroup) views.addAll(view.children)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Icons hidden for a dialog come back once the dialog is gone and the screen has focus again.
        if (hasFocus) showHideFloatingScreen(true)
    }

    fun logout() {
        // Offline, nothing happens; otherwise the multisite, login and profile keys are cleared,
        // the network is marked not ready and AuthActivity opens with FromStartUp false.
        if (CommonUtils.checkForInternet(this)) {
            PreferenceHelper.removeKey(this, "multisite")
            PreferenceHelper.removeKey(this, "multisite_selected")
            PreferenceHelper.removeKey(this, "isLoggedIn")
            PreferenceHelper.removeKey(this, "login_data")
            PreferenceHelper.removeKey(this, "user_profile_data")
            AppUtils.networkReady = false
            val nextIntent = Intent(this, AuthActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("FromStartUp", false)
            nextIntent.putExtras(bundle)
            startActivity(nextIntent)
        }
    }

    fun applyLanguage(language: String, virtualScroll: Boolean) {
        if (APIData.getInstance().isLanguageEnabled(this)) {
            val sharedPrefs = getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
            val defaultPageLang = sharedPrefs.getString(API.DEFAULT_LANG, "0")
            var tempLang = language
            // An empty or "0" argument falls back to the stored default page language; for example
            // language "" with a stored default of "ar" gives tempLang "ar". If both are empty or
            // "0", nothing changes.
            if (tempLang.isEmpty() || tempLang == "0") {
                tempLang = defaultPageLang.toString()
            }
            if (tempLang.isNotEmpty() && tempLang != "0") {
                AMSLanguageUtils.downloadExplicitly(tempLang) { }
                val locale = Locale(tempLang)
                val displayMetrics = resources.displayMetrics
                //Updating language on sdk side
                Locale.setDefault(locale)
                // The configuration is changed in place and written back, so the locale-derived
                // layout direction is what the RTL check below reads.
                val configuration = resources.configuration
                configuration.setLayoutDirection(locale)
                resources.updateConfiguration(configuration, displayMetrics)
                // With virtualScroll the direction follows the locale, setting the RTL flags both
                // ways but only setting the decor view's direction for RTL; without it the window
                // is forced to LTR whatever the language, and the flags are left as they were.
                if (virtualScroll) {
                    if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                        AppThemeManager.isRTL = true
                        AMSColorUtils.setRTL(true)
                    } else {
                        AppThemeManager.isRTL = false
                        AMSColorUtils.setRTL(false)
                    }
                } else {
                    window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only adds a log line before the default handling.
        SentryLogcatAdapter.e("Base Activity", "Inside Activity Result home")
        super.onActivityResult(requestCode, resultCode, data)
    }
}
