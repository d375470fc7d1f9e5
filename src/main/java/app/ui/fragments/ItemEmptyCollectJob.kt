/*
 * Shows the empty view while the view model's firstPageEmpty flag is true and removes it from the
 * layout when the flag is false, until cancelled.
 */
package app.ui.fragments

import android.view.View

suspend fun collectItemEmpty(fragment: BlogListFragment): Unit = fragment.run {
    viewModel.firstPageEmpty.collect { value ->
        if (value) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }
}
