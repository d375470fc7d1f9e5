/*
 * Covers the launch path and its variants: Skip through the splash to home, closing with Back,
 * switching to dark mode, signing in as admin to pick an app, restarting offline, and Back during
 * a reload started from the empty screen. Tests start each screen themselves with OnScreen.start
 * on the intent that nextStarted returns, so every screen change is an explicit step. The @After
 * hook resets the night mode, so a dark-mode run does not carry into later tests.
 */
package com.eldero.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.ui.fragments.EmptyFragment
import app.ui.fragments.SplashFragment
import com.eldero.MainActivity
import com.eldero.R
import com.eldero.network.API
import com.eldero.services.LoginService
import com.eldero.ui.activities.OnScreen.launchToHome
import com.eldero.ui.activities.OnScreen.launchToGettingStarted
import com.eldero.ui.activities.OnScreen.nextStarted
import com.eldero.ui.activities.OnScreen.see
import com.eldero.ui.activities.OnScreen.start
import com.eldero.ui.activities.OnScreen.tap
import com.eldero.ui.activities.OnScreen.texts
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transport.ListenerAdapter

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    @After
    fun dayAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun previewBuildGoesFromTheLauncherThroughSkipAFailedUpdateCheckAndTheAppOpenAdToHomeWithTheServersBottomMenu() {
        // launchToHome closes the app-open ad on the splash, which went on although this phone has no
        // store for the update check to ask.
        val activity = launchToHome()
        // Asks the update manager for its info and waits for the task to complete. With no store
        // on the test device, it fails with an InstallException.
        val check = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()).appUpdateInfo
        OnScreen.waitFor("the update check") { check.takeIf { it.isComplete } }
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, (check.exception as InstallException).errorCode)
        // containsAll ignores order and extra items, so the bar may hold more tabs than these
        // four.
        assertTrue(texts(activity.findViewById(R.id.bottomBar)).containsAll(listOf("Posts", "Categories", "Tags", "Pages")))
    }

    @Test
    fun backAtARootTabAsksFirstCancelStaysExitCloses() {
        val home = launchToHome()
        // The first Back at a root tab opens the confirmation dialog instead of finishing.
        home.onBackPressedDispatcher.onBackPressed()
        see(home, "Do you want to close the app?")
        tap(home, "Cancel")
        assertNull(OnScreen.find(home.window.decorView, "Do you want to close the app?"))
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        tap(home, "Exit")
        assertTrue(home.isFinishing)
    }

    /**
     * Waits past started intents for other activities, which nextStarted consumes and drops, until
     * one for [type] arrives.
     */
    private fun nextStartedOf(type: Class<*>) =
        OnScreen.waitFor("${type.simpleName} to start") { nextStarted().takeIf { it.component!!.className == type.name } }

    @Test
    fun darkAppearanceRestartsTheAppInNightMode() {
        val home = launchToHome()
        listOf("More", "Settings", "Appearance", "Dark").forEach { tap(home, it) }
        // Night mode recreates every live activity, those left by earlier tests too: only the app's restart counts.
        val restart = nextStartedOf(EmptyActivity::class.java)
        assertTrue(home.isFinishing)
        OnScreen.start(restart)
        // Starting the restart activity leads on to MainActivity, whose configuration must carry
        // the night bit.
        val main = OnScreen.start(nextStartedOf(MainActivity::class.java))
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    /** Continue runs the sign-in service and opens the server's sign-in page, whose form is posted as the sample admin,
     *  as a browser does; the pushed token brings My apps. */
    private fun signInAsAdmin(gettingStarted: Activity): Activity {
        // Continue starts LoginService. Robolectric only records that intent, so the service is
        // built and its command is run here.
        tap(gettingStarted, "Continue")
        Robolectric.buildService(LoginService::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService).create().startCommand(0, 1)
        // The service then opens the sign-in page as a VIEW intent whose data is the page's
        // address.
        val page = nextStarted()
        assertEquals(Intent.ACTION_VIEW, page.action)
        // Posted again, as a user would, until the page answers that the app waits on this sign-in (its Pusher channel is subscribed).
        OnScreen.waitFor("the app to wait on the sign-in") {
            (URL(page.dataString).openConnection() as HttpURLConnection).run {
                // doOutput makes the connection send a POST with the form body written on the next
                // line.
                doOutput = true
                outputStream.use { it.write("email=admin%40example.com&password=admin123".toByteArray()) }
                inputStream.reader().readText().takeIf { "You can go back to the app." in it }
            }
        }
        return start(nextStarted())
    }

    @Test
    fun previewSideSignsTheAdminInToMyAppsWhoseLogoutReturnsToGettingStartedAndWhosePickedAppOpens() {
        val myApps = signInAsAdmin(launchToGettingStarted())
        see(myApps, "Green Thumb Journal")
        see(myApps, "Trail Notes")
        tap(myApps, "Logout")
        start(nextStarted())
        val gettingStarted = start(nextStarted())
        see(gettingStarted, "Skip")
        tap(signInAsAdmin(gettingStarted), "Trail Notes")
        see(OnScreen.throughSplash(start(nextStarted())), "Posts: 2 ")
    }

    @Test
    fun offlineRestartReachesHomeFromTheCacheWithTheNoConnectionSnackbar() {
        val home = launchToHome()
        // Loading online first fills the cache that the offline restart shows later.
        see(home, "Posts: 12 ")
        // Removes the active network, so the device stays offline for the rest of the test.
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        home.finish()
        launchToGettingStarted().findViewById<View>(R.id.txtSkip).performClick()
        // Starts the Skip intent. Home follows next without any ad being closed on the way.
        start(nextStarted())
        val offline = start(nextStarted()) as HomeActivity
        see(offline, "Posts: 12 ")
        see(offline, "No internet connection")
    }

    @Test
    fun backDuringAPulledReloadOfTheEmptyScreenReturnsToIt() {
        val gettingStarted = launchToGettingStarted()
        // A wrong client secret makes the app's server calls fail, so MainActivity ends on the
        // empty screen.
        API.AMS_CLIENT_SECRET = "not-the-secret"
        gettingStarted.findViewById<View>(R.id.txtSkip).performClick()
        val main = start(nextStarted()) as MainActivity
        val fragments = main.supportFragmentManager
        val empty = OnScreen.waitFor("the empty screen") { fragments.fragments.lastOrNull() as? EmptyFragment }
        // Calls the empty screen's refresh through ListenerAdapter with the given code 9, which
        // must put a SplashFragment on top.
        ListenerAdapter(empty, 9).onRefresh()
        fragments.executePendingTransactions()
        assertTrue(fragments.fragments.last() is SplashFragment)
        // Back pops the splash and must reveal the same EmptyFragment instance, not a newly
        // created one.
        main.onBackPressedDispatcher.onBackPressed()
        fragments.executePendingTransactions()
        assertSame(empty, fragments.fragments.last())
        // Drawn before the next test, whose night mode recreates this activity too.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
