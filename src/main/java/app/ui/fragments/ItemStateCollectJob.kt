/*
 * Hides the post list while firstPageEmpty is true and shows it when false, which is the same
 * result collectItemCount reaches without inverting the flag.
 */
package app.ui.fragments

import android.view.View

suspend fun collectItemState(fragment: BlogListFragment): Unit = fragment.run {
    viewModel.firstPageEmpty.collect { value ->

                if (value) {
                    binding.postView.visibility = View.GONE
                } else {
                    binding.postView.visibility = View.VISIBLE
                }

    }
}
