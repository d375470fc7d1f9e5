/*
 * Signs users in from home and checks bookmarks and account screens against the server: a bookmark
 * added and removed, one refused after the session ends, one changed offline and sent later, the
 * profile, a name edit, a password change and logout. Most tests build a fresh email from
 * System.nanoTime(), which the login screen treats as a sign-up. Local helpers wait through
 * OnScreen.waitFor and find views by exact text or id on the activity held in home, which
 * startHome must set first.
 */
package com.eldero.ui.activities

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eldero.R
import app.posts.query.AuthRepository
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.StandInApi
import kotlinx.coroutines.runBlocking
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A signed-in user's bookmarks and account, from the launcher on, as HomeStartTest starts the app. */
@RunWith(RobolectricTestRunner::class)
class SignedInTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var home: Activity

    /** Runs the main thread and lets the server calls finish until [done] holds. */
    private fun until(done: () -> Boolean) = OnScreen.waitFor("it") { done().takeIf { it } }

    private fun texts(root: View = home.window.decorView) = OnScreen.texts(root)

    private fun tap(text: String, root: () -> View = { home.window.decorView }) {
        // runCatching turns an exception thrown while reading the texts into false, so the wait
        // goes on.
        until { runCatching { text in texts(root()) }.getOrDefault(false) }
        // Takes the last shown view whose text equals [text]. With several equal labels, the one
        // latest in tree order is tapped.
        val view = OnScreen.shown(root()).last { it is TextView && it.text.toString() == text }
        OnScreen.click(view)
    }

    private fun type(id: Int, text: String) {
        // Waits until the field is in the tree, because findViewById returns null until its screen
        // has opened.
        until { home.findViewById<View>(id) != null }
        home.findViewById<EditText>(id).setText(text)
    }

    private fun startHome() {
        home = OnScreen.launchToHome()
        // Home counts as ready once an empty star, a bookmark toggle, is on screen.
        until { "☆" in texts() }
    }

    /** Signs in (or, for an unknown email, signs up) on the login screen just opened. */
    private fun signIn(email: String) {
        type(R.id.etEmail, email)
        type(R.id.etPassword, "secret123")
        home.findViewById<View>(R.id.btnLogin).performClick()
        // The login button leaving the tree marks the login screen as closed.
        until { home.findViewById<View>(R.id.btnLogin) == null }
    }

    private fun profile() = home.findViewById<View>(R.id.profileView)

    /** Opens the profile and signs in there; a new email signs up. */
    private fun openProfile(email: String = "user${System.nanoTime()}@example.com") = email.also {
        tap("More")
        tap("Profile")
        tap("Login")
        signIn(email)
        until { email in texts(profile()) }
    }

    @Test
    fun bookmarkAddedOnThePostListShowsInTheBookmarksAndItsRemovalTakesItOut() {
        startHome()
        // For a guest the star opens the login screen. After signing in, the star is tapped again
        // to add the bookmark.
        tap("☆")
        signIn("user${System.nanoTime()}@example.com")
        tap("☆")
        until { "★" in texts() }
        tap("Bookmarks")
        until { "Posts: 1 " in texts() }
        tap("★")
        until { "No bookmarks yet" in texts() }
    }

    @Test
    fun bookmarkTheServerTurnsDownIsNeitherKeptNorShown() {
        startHome()
        tap("☆")
        signIn("user${System.nanoTime()}@example.com")
        // The session ends on the server, as when the user signs out on another phone.
        val login = APIData.getInstance().getLoginData(app)!!
        runBlocking { StandInApi.api.logoutUser(AuthRepository.buildHeaders("${login.token_type} ${login.access_token}", API.amsMasterToken)) }
        tap("☆")
        // The refused bookmark must leave the stored bookmark data, and no filled star may show.
        until { APIData.getInstance().getBookmarkData(app).isEmpty() }
        assertFalse("★" in texts())
    }

    @Test
    fun bookmarkChangedOfflineIsSentWhenTheConnectionReturns() {
        startHome()
        tap("☆")
        signIn("user${System.nanoTime()}@example.com")
        val manager = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        val info = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // Clears the active network and reports the loss to every registered callback, so the app
        // sees the connection drop.
        manager.setActiveNetworkInfo(null)
        manager.networkCallbacks.forEach { it.onLost(network) }
        tap("☆")
        until { "★" in texts() }
        // While offline, the change waits in the bookmark list.
        assertEquals(1, APIData.getInstance().getBookmarkList(app).size)
        manager.setActiveNetworkInfo(info)
        // Restores the network and fires onAvailable. The list must then empty, which shows the
        // queued change was sent.
        manager.networkCallbacks.forEach { it.onAvailable(network) }
        until { APIData.getInstance().getBookmarkList(app).isEmpty() }
        tap("Bookmarks")
        until { "Posts: 1 " in texts() }
    }

    @Test
    fun profileShowsTheSignedInUsersNameAndEmailAndChangePassword() {
        startHome()
        openProfile("jane@example.com")
        // Only the surname is checked, as the end of a profile text.
        assertTrue(texts(profile()).any { it.endsWith(" Doe") })
        assertTrue("Change password" in texts(profile()))
    }

    @Test
    fun editedNameShowsOnTheProfile() {
        startHome()
        // openProfile returns the email it used, so this taps the email row.
        tap(openProfile()) // a new user's name is empty; the email row opens the edit screen too
        type(R.id.etFirstName, "Ada")
        type(R.id.etLastName, "Lovelace")
        home.findViewById<View>(R.id.btnSave).performClick()
        until { "Ada Lovelace" in texts(profile()) }
    }

    @Test
    fun wrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        startHome()
        openProfile()
        tap("Change password")
        type(R.id.etCurrentPassword, "wrong-one")
        type(R.id.etNewPassword, "secret456")
        home.findViewById<View>(R.id.btnSave).performClick()
        // A wrong current password keeps the edit screen open and shows this toast.
        until { ShadowToast.getTextOfLatestToast() == "The current password is incorrect." }
        type(R.id.etCurrentPassword, "secret123")
        home.findViewById<View>(R.id.btnSave).performClick()
        // The right password closes the screen, so its field leaves the tree.
        until { home.findViewById<View>(R.id.etCurrentPassword) == null }
    }

    @Test
    fun logoutLeavesTheProfileWithoutTheBookmarksRow() {
        startHome()
        openProfile()
        assertTrue("Bookmarks" in texts(profile()))
        tap("Logout")
        val sheet = { (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BottomSheetCommonFragment>().single() }
        // The second Logout is the confirm button in the bottom sheet, searched in the sheet
        // dialog's own window.
        tap("Logout") { sheet().dialog!!.window!!.decorView }
        until { "Guest" in texts(profile()) }
        assertFalse("Bookmarks" in texts(profile()))
    }
}
