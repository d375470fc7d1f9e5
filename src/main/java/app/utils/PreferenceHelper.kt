/*
 * Keeps string values in one private SharedPreferences file behind get, set and remove calls. The
 * other save and remove names, and the extension functions, all forward to setPref, removePref or
 * getPref, so they behave the same. Every write uses apply.
 */
package app.utils

import android.content.Context

/**
 * The app's preference helper: every value lives in the CMS_SHARED_PREFERENCES file, and a key
 * that is not stored reads as "0".
 */
object PreferenceHelper {
    private fun prefs(context: Context) = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    /**
     * A missing key reads as "0", and the elvis also turns a null result into "0".
     */
    fun getPref(key: String, context: Context): String = prefs(context).getString(key, "0") ?: "0"

    /**
     * apply updates the in-memory values at once and writes to disk in the background; no result
     * is returned.
     */
    fun setPref(value: String?, key: String, context: Context) = prefs(context).edit().putString(key, value).apply()

    fun saveValue(value: String, key: String, context: Context) = setPref(value, key, context)

    fun saveString(value: String, key: String, context: Context) = setPref(value, key, context)

    fun removePref(key: String, context: Context) = prefs(context).edit().remove(key).apply()

    fun removeValue(key: String, context: Context) = removePref(key, context)

    fun removePreference(context: Context, key: String) = removePref(key, context)

    fun removeKey(context: Context, key: String) = removePref(key, context)

    /** Runs [block] only when [list] has items. */
    fun checkNotEmpty(list: List<*>?, block: () -> Unit) {
        // Both a null list and an empty list skip the block.
        if (!list.isNullOrEmpty()) block()
    }
}

/**
 * The receiver string is the key: "name".getPrefValue(context) reads "name".
 */
fun String.getPrefValue(context: Context): String = PreferenceHelper.getPref(this, context)

fun String.removePref(context: Context) = PreferenceHelper.removePref(this, context)

fun Context.removeSharedPreference(key: String) = PreferenceHelper.removePref(key, this)

fun Context.removePreference(key: String) = PreferenceHelper.removePref(key, this)
