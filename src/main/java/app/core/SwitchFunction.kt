package app.core

import app.core2.AppUtils

/**
 * A result callback that needs nothing but the outcome; [kind] says whose it is.
 * Kind 6: a bookmark toggled through BookmarkToggleHandler. The stored ids, the view model and the
 * list were already updated before the request, so only the outcome is logged.
 */
class SwitchFunction(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Kinds other than 6 do nothing.
        when (kind) {
            // A failed request is not undone, so the local toggle stays as it was set.
            6 -> AppUtils.logError("Bookmark request finished, success: $success")
        }
    }
}
