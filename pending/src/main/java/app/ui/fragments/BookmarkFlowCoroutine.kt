package app.ui.fragments

import app.splash.SplashViewModel

/**
 * Coroutine body: collects the bookmarks flow from SplashViewModel.
 */
suspend fun BookmarkFragment.collectBookmarks() {
    (getViewModel() as SplashViewModel).bookmarksFlow.collect(
        collector = PagingDataCollector(
            owner = this,
            kind = 0
        )
    )
}
