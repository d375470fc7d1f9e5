package app.core2

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Shared preferences for secrets (the admin and master tokens): each value is stored AES-GCM
 * encrypted, bound to its key name, under a 256-bit key kept in the app's private files.
 */
class EncryptedPrefs {
    private lateinit var prefs: SharedPreferences
    private lateinit var secret: SecretKey

    fun init(context: Context): EncryptedPrefs {
        prefs = context.getSharedPreferences("ENCRYPTED_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val keyFile = File(context.filesDir, "encrypted_prefs.key")
        // An existing key file is reused as it is. If it changes, decrypting old values fails GCM
        // authentication and getString throws.
        secret = if (keyFile.exists()) SecretKeySpec(keyFile.readBytes(), "AES")
        else KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also { keyFile.writeBytes(it.encoded) }
        return this
    }

    /** The stored value of [key], or [default] when there is none. */
    fun getString(key: String, default: String): String? {
        val stored = Base64.decode(prefs.getString(key, null) ?: return default, Base64.NO_WRAP)
        // The first IV_SIZE bytes are the nonce that putString put in front.
        val cipher = cipher(Cipher.DECRYPT_MODE, key, stored.copyOf(IV_SIZE))
        // doFinal checks the GCM tag. A value copied under another key name fails, because that
        // name is the AAD.
        return String(cipher.doFinal(stored, IV_SIZE, stored.size - IV_SIZE), Charsets.UTF_8)
    }

    fun putString(key: String, value: String) {
        // Every write gets a fresh random nonce; GCM needs each nonce used only once with a given
        // key.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val sealed = iv + cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(value.toByteArray(Charsets.UTF_8))
        prefs.edit().putString(key, Base64.encodeToString(sealed, Base64.NO_WRAP)).apply()
    }

    fun remove(key: String) = prefs.edit().remove(key).apply()

    private fun cipher(mode: Int, key: String, iv: ByteArray) = Cipher.getInstance("AES/GCM/NoPadding").apply {
        // With a 128-bit tag, a 5-byte value stores 12 + 5 + 16 = 33 bytes before Base64. The AAD
        // must be added before doFinal.
        init(mode, secret, GCMParameterSpec(128, iv))
        updateAAD(key.toByteArray(Charsets.UTF_8))
    }

    private companion object {
        const val IV_SIZE = 12
    }
}
