/*
 * Shows the post list while the view model reports a non-empty first page and hides it otherwise,
 * inverting the flag before each value is handled.
 */
package app.ui.fragments

import android.view.View
import kotlinx.coroutines.flow.map

suspend fun collectItemCount(fragment: BlogListFragment): Unit = fragment.run {
    viewModel.firstPageEmpty.map { !it }.collect { value ->

                if (value) {
                    binding.postView.visibility = View.VISIBLE
                } else {
                    binding.postView.visibility = View.GONE
                }

    }
}
