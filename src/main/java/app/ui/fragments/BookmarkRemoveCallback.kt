/*
 * When called with true, removes each key in keys from the shared bookmarks map and saves the
 * remaining entries through APIData with the fragment's context; a false result changes nothing,
 * and every mode value behaves the same way.
 */
package app.ui.fragments

import com.eldero.network.APIData

class BookmarkRemoveCallback(private val keys: ArrayList<String>, private val bookmarks: HashMap<String, Boolean>, private val fragment: PageDetailFragment, private val mode: Int): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        when (mode) {
            0 -> {
                if (it) {
                    for (i in keys) {
                        bookmarks.remove(i)
                    }

                    // A new HashMap is built from bookmarks, so the saved map is separate from the
                    // one this callback keeps changing.
                    APIData.getInstance().saveBookmarkList(
                        HashMap(bookmarks), fragment.requireContext()
                    )
                }
            }

            else -> {
                if (it) {
                    for (i in keys) {
                        bookmarks.remove(i)
                    }

                    APIData.getInstance().saveBookmarkList(
                        HashMap(bookmarks), fragment.requireContext()
                    )
                }
            }
        }
    }
}
