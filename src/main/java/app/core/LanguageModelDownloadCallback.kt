package app.core

import app.core2.AppUtils

/** Kind 5: the answer to HomeActivity's one-time download of the default language model. */
class LanguageModelDownloadCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(downloaded: Boolean) {
        // A failed download is only logged; nothing here retries it.
        AppUtils.logError("Default language model (kind $kind) downloaded: $downloaded")
    }
}
