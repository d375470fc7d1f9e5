/*
 * Handles a bookmark toggle for an item id, where the Boolean says whether the item is now
 * bookmarked. Kind 0 only forwards to PageDetailFragment. Any other kind casts the owner to
 * BlogListFragment, so an owner that does not match its kind throws ClassCastException.
 */
package app.ui.fragments

import app.core.BaseFragment
import app.core.SwitchFunction
import com.eldero.network.APIData

/**
 * Lambda wrapper: (String, Boolean) -> Unit for bookmark toggle.
 * - kind=0: PageDetailFragment.onBookmarkClicked(id, condition, SwitchFunction)
 * - else:   BlogListFragment bookmark toggle handler
 *
 * Captures the owner fragment.
 */
class BookmarkToggleHandler(
    private val owner: BaseFragment<*, *, *>,
    private val kind: Int
) : Function2<String, Boolean, Unit> {

    override fun invoke(id: String, condition: Boolean): Unit {
        when (kind) {
            0 -> {
                (owner as PageDetailFragment).onBookmarkClicked(id, condition, SwitchFunction(6))
            }
            else -> {
                (owner as BlogListFragment).let { frag ->
                    val storedIds = APIData.getInstance().getBookmarkData(frag.requireContext())
                    // Works on a copy of the stored ids, and adding only when the id is absent
                    // keeps out duplicates: toggling id "7" on twice leaves one entry.
                    val newList = ArrayList(storedIds)
                    if (condition) {
                        if (!newList.contains(id)) {
                            newList.add(id)
                        }
                    } else if (newList.contains(id)) {
                        newList.remove(id)
                    }
                    // The updated list is saved first, then set on the view model and the adapter,
                    // before the fragment's own click handler runs.
                    APIData.getInstance().setBookmarkData(frag.requireContext(), newList)
                    frag.viewModel.bookmarkIds = newList

                    frag.binding
                        .postView.refreshAdapterDataString(newList = newList)

                    frag.onBookmarkClicked(id, condition, SwitchFunction(6))
                }
            }
        }
    }
}
