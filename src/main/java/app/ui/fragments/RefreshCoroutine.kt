package app.ui.fragments

import kotlinx.coroutines.CoroutineScope

/**
 * Run when a login succeeds while the bookmark screen exists: the new login's token goes to the
 * view model, so the reload that follows asks for this user's bookmarks.
 */
class RefreshCoroutine(private val host: BookmarkFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Fits the suspend (CoroutineScope) -> Unit shape, so it can be handed over as a launch block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sendLoginToken(host)
    }
}
