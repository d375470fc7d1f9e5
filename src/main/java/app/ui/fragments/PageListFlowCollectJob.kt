/*
 * Suspends while collecting the view model's posts flow into a PagingDataCollector.
 */
package app.ui.fragments

internal suspend fun BookmarkFragment.collectPageListFlow() {
    viewModel.postsFlow.collect(PagingDataCollector(this@collectPageListFlow, 1))
}
