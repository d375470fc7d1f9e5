package app.ui.fragments

import app.splash.SplashViewModel

/**
 * Coroutine body: collects the pages flow from SplashViewModel and
 * submits each page to the list view.
 */
suspend fun PageDetailFragment.collectPages() {
    (getViewModel() as SplashViewModel).pagesFlow.collect(
        collector = PagingFlowCollector(
            owner = this,
            kind = 0
        )
    )
}
