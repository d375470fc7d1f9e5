package com.eldero.ui.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eldero.MainActivity
import com.eldero.R
import com.eldero.network.API
import com.eldero.network.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main thread, letting the app's calls to the server finish, until the app starts an activity. */
    private fun nextStarted(onIdle: () -> Unit = {}): Intent {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            onIdle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no activity started")
    }

    private fun find(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else null

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun previewBuildGoesFromTheLauncherThroughSkipAndTheAppOpenAdToHomeWithTheServersBottomMenu() {
        val activity = openHome()
        assertTrue(texts(activity.findViewById(R.id.bottomBar)).containsAll(listOf("Posts", "Categories", "Tags", "Pages")))
    }

    /** README's start: the launcher, Skip, the app-open ad closed; the home screen it opens. */
    fun openHome(): HomeActivity {
        StandInServer.start()
        API.AMS_CLIENT_ID = "101"
        API.AMS_CLIENT_SECRET = "s3cr3t-101"
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, launch).setup()

        // No admin token: Getting Started, whose Skip takes the default app.
        val auth = nextStarted()
        assertEquals(AuthActivity::class.java.name, auth.component!!.className)
        Robolectric.buildActivity(AuthActivity::class.java, auth).setup().get()
            .findViewById<View>(R.id.txtSkip).performClick()
        val skipped = nextStarted()
        assertTrue(skipped.getBooleanExtra("FromSkip", false))
        val splash = Robolectric.buildActivity(MainActivity::class.java, skipped).setup().get()

        // The splash fetches the token and settings and shows the app-open ad; once it is closed,
        // home opens with the settings' bottom menu.
        var adClosed = false
        val home = nextStarted { find(splash.window.decorView, "Close")?.let { it.performClick(); adClosed = true } }
        assertTrue(adClosed)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
