package app.ui.fragments

/**
 * Coroutine body: collects the bookmarks flow from SplashViewModel.
 */
suspend fun BookmarkFragment.collectBookmarks() {
    viewModel.postsFlow.collect(
        collector = PagingDataCollector(
            this,
            0
        )
    )
}
