/*
 * Hosts the admin-side start screen. It restores the saved language, shows a floating info icon
 * only in demo mode, and reads the admin token from encrypted prefs to choose the first fragment.
 * Every fragment is added into frame_container_auth through replaceFragmentInsideWithStack, which
 * also records it in currentFragment. onResume lays the content out behind the system bars and
 * pads the root layout by their insets. onDestroy stops LoginService if it is found among the
 * running services.
 */
package com.eldero.ui.activities

import android.app.ActivityManager
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import app.core2.AppThemeManager
import app.ui.fragments.GettingStartedFragment
import app.ui.fragments.MyAppsFragment

import com.obvomex.baselibrary.floatingIcon.AMSFloatingDialog
import com.obvomex.baselibrary.floatingIcon.AMSFloatingModel
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.eldero.MainApplication
import com.eldero.R
import com.eldero.base.BaseActivity
import com.eldero.network.API
import com.eldero.services.LoginService

class AuthActivity : BaseActivity() {
    /**
     * Set to the fragment given to replaceFragmentInsideWithStack before its transaction is
     * committed.
     */
    var currentFragment: Fragment? = null
    lateinit var allAps: AMSFloatingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The language is read and applied before setContentView, so the layout is inflated after
        // it; "0" is the default when the key is missing.
        var lang: String? = getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getString(API.LANG, "0")
        applyLanguage(lang.toString(), virtualScroll = false)

        setContentView(R.layout.activity_auth)


        val extras = intent.extras
        try {

            if (extras != null) {
                if (extras.containsKey("FromStartUp")) {
                    extras.getBoolean("FromStartUp")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        allAps = findViewById(R.id.amsfloatingveiw)
        val parentLayout: ConstraintLayout = findViewById(R.id.clt_auth_activity_main)
        // Starts hidden; the local function below builds the icon only when API.IS_DEMO is true.
        allAps.visibility = View.GONE
        val model = AMSFloatingModel()
        model.viewBackgroundColor = AppThemeManager.createSolidColorModel("#3064F9", "0.8")

        // Captures model and parentLayout; a click hides the floating screen and then opens the
        // info dialog.
        fun loadFloatingIconVisibility(floatIconView: AMSFloatingView) {
            if(API.IS_DEMO){
                floatIconView.createFloatIcon(model, R.drawable.ic_info)

                floatIconView.setOnIconClick(parentLayout, null, this) {
                    showHideFloatingScreen(false)
                    AMSFloatingDialog().showDialog(this)
                }
            }
        }

        loadFloatingIconVisibility(allAps)



        val mainApplication = application as MainApplication
        // Copied into the global API.AMSAdminToken, and a null result becomes "".
        API.AMSAdminToken = mainApplication.encryptedSharedPrefs.getString("admin_token","") ?: ""

        // Both "" and "0" mean there is no admin; for example, a stored "0" opens
        // GettingStartedFragment, and any other value opens MyAppsFragment.
        if (API.AMSAdminToken != "" && API.AMSAdminToken != "0") {
            replaceFragmentInsideWithStack(MyAppsFragment())
        } else {
            replaceFragmentInsideWithStack(GettingStartedFragment())
        }

        val decorView = window.decorView
        // The flag is OR'd in, so flags that are already set are kept.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    }

    override fun onDestroy() {
        val intent = Intent(this, LoginService::class.java)
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE puts no limit on the list; the service is stopped only if a running one
        // matches LoginService by class name, and the loop stops at the first match.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (LoginService::class.java.name == service.service.className) {
                stopService(intent)
                break
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Draw behind the system bars with a light, transparent status bar
        val decorView = window.decorView
        // The light status bar, layout fullscreen and layout stable flags are added so the content
        // lays out under the status bar.
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.statusBarColor = Color.TRANSPARENT
        // With this set to false, insets are no longer applied automatically, which is why the
        // listener below adds padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)

        val child = this.findViewById<View>(R.id.clt_auth_activity_main)

        // Pad the root layout by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(child) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(statusBars.left, statusBars.top, statusBars.right, statusBars.bottom)
            // Returning CONSUMED keeps the insets from reaching child views, so they are not
            // padded a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Uses add rather than replace, so earlier fragments stay in the container below the new one,
     * and no back stack entry is made.
     */
    fun replaceFragmentInsideWithStack(fragment: Fragment) {
        currentFragment = fragment
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.add(R.id.frame_container_auth, fragment)
        transaction.commit()
    }

    // The screens of the admin side open the next one here (the chosen app's loader, ...).
    fun showFragment(fragment: Fragment) = replaceFragmentInsideWithStack(fragment)
}
