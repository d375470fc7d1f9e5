/*
 * Drives the login screens through HomeActivity against the test server. Covers a wrong password,
 * a sign-in and logout, sign-up by a new email, account deletion followed by signing up again, and
 * the lost-password form for known and unknown emails.
 */
package com.eldero.ui.activities

import com.eldero.R
import com.eldero.ui.activities.OnScreen.byId
import com.eldero.ui.activities.OnScreen.launchToHome
import com.eldero.ui.activities.OnScreen.see
import com.eldero.ui.activities.OnScreen.seeToast
import com.eldero.ui.activities.OnScreen.tap
import com.eldero.ui.activities.OnScreen.texts
import com.eldero.ui.activities.OnScreen.type
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Every test reaches the login form through More, Profile and Login.
     */
    private fun openLogin(): HomeActivity =
        launchToHome().also { home -> listOf("More", "Profile", "Login").forEach { tap(home, it) } }

    private fun signIn(home: HomeActivity, email: String, password: String) {
        type(home, R.id.etEmail, email)
        type(home, R.id.etPassword, password)
        // The button is clicked directly once both fields are typed.
        byId(home, R.id.btnLogin).performClick()
    }

    @Test
    fun signInRefusesAWrongPasswordThenSignsInAndLogsOut() {
        val home = openLogin()
        seeToast("The email address or password is incorrect.") { signIn(home, "jane@example.com", "wrong") }
        signIn(home, "jane@example.com", "secret123")
        see(home, "Delete account")
        tap(home, "Logout")
        // Logout is tapped a second time before the guest state shows.
        tap(home, "Logout")
        see(home, "Guest")
    }

    @Test
    fun aNewEmailSignsUpAndOnceItsAccountIsDeletedSignsUpAgain() {
        val home = openLogin()
        // An email the server does not know signs up and is signed in.
        signIn(home, "fresh@example.com", "green-thumb")
        tap(home, "Delete account")
        tap(home, "Delete")
        see(home, "Guest")
        // Once signed out, the screen no longer offers Bookmarks.
        assertFalse("Bookmarks" in texts(home.window.decorView))
        tap(home, "Login")
        // The deleted account's email can sign up again.
        signIn(home, "fresh@example.com", "green-thumb")
        see(home, "Delete account")
    }

    private fun ask(home: HomeActivity, email: String) {
        type(home, R.id.etEmail, email)
        byId(home, R.id.btnSubmit).performClick()
    }

    @Test
    fun lostPasswordRefusesAnUnknownEmailAndAnswersAKnownOne() {
        val home = openLogin()
        tap(home, "Forgot password")
        seeToast("No user with this email address.") { ask(home, "nobody@example.com") }
        seeToast("A password reset link has been sent to your email address.") { ask(home, "jane@example.com") }
        // The login form's button must still be present after the reset answer.
        byId(home, R.id.btnLogin)
    }
}
