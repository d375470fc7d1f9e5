package com.eldero.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.eldero.R
import com.eldero.network.API
import com.eldero.network.StandInServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What a user does in the tests: starts the app from the launcher to home, then reads, taps and types what is on screen. */
object OnScreen {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main thread (its clock moving on), letting the app's calls to the server finish, until [done] gives a value. */
    fun <T> waitFor(what: String, done: () -> T?): T {
        // The deadline uses real time, because server calls run on other threads. idleFor only
        // moves the looper's own clock.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The first non-null value ends the wait. A [done] that keeps giving null fails after
            // 30 s.
            done()?.let { return it }
            // Gives the other threads time before the next poll.
            Thread.sleep(20)
        }
        throw AssertionError("waited in vain for $what")
    }

    /** The next activity the app starts, while [onIdle] does what the user does meanwhile; those that finished are gone, as on a phone. */
    fun nextStarted(onIdle: () -> Unit = {}): Intent = waitFor("an activity to start") {
        // Finished activities are taken through pause, stop and destroy, then dropped from the
        // list.
        running.removeAll { it.get().isFinishing.also { finished -> if (finished) it.pause().stop().destroy() } }
        onIdle()
        // Each read consumes that intent, so one intent is never returned twice.
        shadowOf(app).nextStartedActivity
    }

    private val running = ArrayList<ActivityController<out Activity>>()

    /** Starts the activity of [intent] as Android does. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).also { running += it }.setup().get()

    /** From the launcher as a new user of the preview build on the sample app [client]: Getting Started (no admin token). */
    fun launchToGettingStarted(client: String = "101"): Activity {
        StandInServer.start()
        // Set before the launcher starts, for the whole run of the app.
        API.AMS_CLIENT_ID = client
        API.AMS_CLIENT_SECRET = "s3cr3t-$client"
        // Controllers from earlier tests are dropped without being destroyed.
        running.clear()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val auth = nextStarted()
        // The launcher must hand over to AuthActivity first.
        assertEquals(AuthActivity::class.java.name, auth.component!!.className)
        return start(auth)
    }

    /** From the launcher to home: Skip on Getting Started takes the default app [client], then [throughSplash]. */
    fun launchToHome(client: String = "101"): HomeActivity {
        launchToGettingStarted(client).findViewById<View>(R.id.txtSkip).performClick()
        val skipped = nextStarted()
        // Skip marks its intent, so the start below is the skipped path and not a sign-in.
        assertTrue(skipped.getBooleanExtra("FromSkip", false))
        return throughSplash(start(skipped))
    }

    /** The splash fetches the token and settings, checks for an update and shows the app-open ad; once it is closed,
     *  home opens. */
    fun throughSplash(splash: Activity): HomeActivity {
        var adClosed = false
        // The Close button is clicked on every poll it shows, since the ad appears only after the
        // splash's calls.
        val home = nextStarted { find(splash.window.decorView, "Close")?.let { it.performClick(); adClosed = true } }
        // Home alone is not enough: the app-open ad must have shown and been closed.
        assertTrue(adClosed)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        return start(home) as HomeActivity
    }

    /** The shown windows' roots, topmost first: a dialog or sheet over the activity. */
    private fun roots(activity: Activity) =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    /** [view] and the views under it, those shown. */
    fun shown(view: View): Sequence<View> = if (!view.isShown) emptySequence()
        else sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { shown(g.getChildAt(it)) } } ?: emptySequence())

    /** The shown views whose text (or its first line) is [text]. */
    private fun all(view: View, text: String) = shown(view).filter { it is TextView && it.text.toString().lines().first() == text }

    /**
     * Compares the first line exactly, so a longer first line does not match.
     */
    fun find(view: View, text: String): View? = all(view, text).firstOrNull()

    /** Waits until [text] is on screen, topmost window first. */
    fun see(activity: Activity, text: String): View = waitFor("\"$text\" on screen") { roots(activity).firstNotNullOfOrNull { find(it, text) } }

    /** The texts of the shown views under [view], in order. */
    fun texts(view: View): List<String> = shown(view).mapNotNull { (it as? TextView)?.text?.toString() }.toList()

    /** The view a finger on [view] taps: [view] itself or its nearest parent that takes taps. */
    private fun tappable(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }

    /** Taps [view] where a finger would. */
    fun click(view: View) = checkNotNull(tappable(view)) { "nothing takes a tap at $view" }.performClick()

    /** Taps the first [text] on screen that can be tapped, topmost window first. */
    fun tap(activity: Activity, text: String) {
        waitFor("\"$text\" to tap") {
            roots(activity).firstNotNullOfOrNull { root ->
                all(root, text).firstNotNullOfOrNull(::tappable)
            }
        }.performClick()
        // Lets the click's posted work run before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the view [id] is on screen, topmost window first. */
    fun byId(activity: Activity, id: Int): View = waitFor("view $id on screen") { roots(activity).firstNotNullOfOrNull { root -> shown(root).firstOrNull { it.id == id } } }

    /**
     * Throws ClassCastException if [id] is not an EditText.
     */
    fun type(activity: Activity, id: Int, text: String) = (byId(activity, id) as EditText).setText(text)

    /** Waits until [action] brings the toast [text]. */
    fun seeToast(text: String, action: () -> Unit) {
        // Clears earlier toasts so one with the same text from before [action] cannot pass.
        ShadowToast.reset()
        action()
        // takeIf turns false into null, so waitFor keeps polling.
        waitFor("the toast \"$text\"") { ShadowToast.showedToast(text).takeIf { it } }
    }
}
