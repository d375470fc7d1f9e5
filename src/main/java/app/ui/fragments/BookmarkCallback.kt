/*
 * Handles results for a BlogListFragment. Kind 0 treats its input as a yes/no confirmation and
 * wipes the stored bookmarks, and any other kind reloads the stored bookmarks into the view model
 * and the list; both return Unit.
 */
package app.ui.fragments

import com.eldero.network.APIData

class BookmarkCallback(private val fragment: BlogListFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? = when (kind) {
        // Clears all bookmarks once the user confirms
        0 -> {
            // A null or false result leaves storage, the view model and the list untouched.
            val confirmed = result as Boolean?
            if (confirmed == true) {
                // Storage is cleared first, then the view model and the adapter, so all three end
                // up empty together.
                APIData.getInstance()
                    .setBookmarkData(fragment.requireContext(), ArrayList<String>())
                fragment.viewModel.bookmarkIds = ArrayList()
                fragment.binding.postView.refreshAdapterDataString(
                    emptyList<String>()
                )
            }
            Unit
        }
        // Reloads the stored bookmarks into the list
        else -> {
            // The input here must be Unit, because any other value makes this cast throw.
            val value = result as Unit
            val data = APIData.getInstance()
                .getBookmarkData(fragment.requireContext())
            // The same list read from storage feeds both the view model and the adapter, which
            // keeps them in step.
            fragment.viewModel.updateBookmarks(data)
            fragment.binding.postView.refreshAdapterDataString(
                data
            )
            Unit
        }
    }
}
