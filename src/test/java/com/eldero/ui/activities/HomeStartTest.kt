package com.eldero.ui.activities

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.eldero.MainActivity
import com.eldero.R
import com.eldero.ui.activities.OnScreen.launchToHome
import com.eldero.ui.activities.OnScreen.nextStarted
import com.eldero.ui.activities.OnScreen.see
import com.eldero.ui.activities.OnScreen.tap
import com.eldero.ui.activities.OnScreen.texts
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    @After
    fun dayAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun previewBuildGoesFromTheLauncherThroughSkipAFailedUpdateCheckAndTheAppOpenAdToHomeWithTheServersBottomMenu() {
        // launchToHome closes the app-open ad on the splash, which went on although this phone has no
        // store for the update check to ask.
        val activity = launchToHome()
        val check = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()).appUpdateInfo
        OnScreen.waitFor("the update check") { check.takeIf { it.isComplete } }
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, (check.exception as InstallException).errorCode)
        assertTrue(texts(activity.findViewById(R.id.bottomBar)).containsAll(listOf("Posts", "Categories", "Tags", "Pages")))
    }

    @Test
    fun backAtARootTabAsksFirstCancelStaysExitCloses() {
        val home = launchToHome()
        home.onBackPressedDispatcher.onBackPressed()
        see(home, "Do you want to close the app?")
        tap(home, "Cancel")
        assertNull(OnScreen.find(home.window.decorView, "Do you want to close the app?"))
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        tap(home, "Exit")
        assertTrue(home.isFinishing)
    }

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
        val main = OnScreen.start(nextStartedOf(MainActivity::class.java))
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
