package screens

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Stops the pull-to-refresh indicator once a reload has been handed on; the loader of the screen
 * that takes over shows the progress from then on.
 */
class RefreshCallback : (SwipeRefreshLayout) -> Unit {
    /**
     * Only hides the spinner; it neither cancels nor starts a load.
     */
    override fun invoke(layout: SwipeRefreshLayout) {
        layout.isRefreshing = false
    }
}
