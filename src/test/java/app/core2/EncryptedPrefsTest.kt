/*
 * Checks that EncryptedPrefs keeps a value for a new instance, that the raw preferences file does
 * not hold it in readable form, and that after remove the default comes back.
 */
package app.core2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EncryptedPrefsTest {
    @Test
    fun tokenIsStoredEncryptedAndReadBackAfterARestart() {
        val context = RuntimeEnvironment.getApplication()
        EncryptedPrefs().init(context).putString("masterToken", "token-123")
        // A second instance stands for the app starting again: it must read what the first one
        // wrote.
        val restarted = EncryptedPrefs().init(context)
        val stored = context.getSharedPreferences("ENCRYPTED_SHARED_PREFERENCES", 0).getString("masterToken", null)!!

        assertEquals("token-123", restarted.getString("masterToken", ""))
        // The raw string stored under the key must not contain the value's text, so the value is
        // not kept in plain form.
        assertFalse(stored.contains("token"))
        restarted.remove("masterToken")
        assertEquals("", restarted.getString("masterToken", ""))
    }
}
