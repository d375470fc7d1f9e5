package app.core2

import android.app.Activity
import android.widget.Toast

/** Tells the user that something failed ([title] then [message], e.g. "Error - Please try again later!") and logs it. */
fun Activity.errorLog(title: String, message: String) {
    // Title and message are joined with no separator, so the title brings its own, as in the
    // example.
    AppUtils.logError(title + message)
    Toast.makeText(this, title + message, Toast.LENGTH_LONG).show()
}
