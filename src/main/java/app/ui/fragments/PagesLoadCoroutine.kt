package app.ui.fragments

/**
 * Coroutine body: collects the pages flow from SplashViewModel and
 * submits each page to the list view.
 */
suspend fun PageDetailFragment.collectPages() {
    viewModel.pagesFlow.collect(
        collector = PagingFlowCollector(
            owner = this,
            kind = 0
        )
    )
}
