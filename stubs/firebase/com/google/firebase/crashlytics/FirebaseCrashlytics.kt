// Stand-in for Firebase Crashlytics, written from the app's calls: no Firebase project exists here, so
// the collection switch and the custom keys are kept and logged locally; nothing is sent.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val customKeys = LinkedHashMap<String, String>()

    /**
     * Starts false here, unlike Firebase, where collection defaults on.
     */
    var isCrashlyticsCollectionEnabled = false
        set(value) {
            field = value
            Log.i(TAG, "collection enabled: $value")
        }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
        Log.i(TAG, "custom key $key = $value")
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
