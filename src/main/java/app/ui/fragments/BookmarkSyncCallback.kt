package app.ui.fragments

import com.eldero.network.APIData

/**
 * BookmarkSyncCallback — (Boolean) -> Unit callback.
 * When confirmed, removes the given bookmarks from the map and saves it to APIData.
 * Constructor captures: bookmarkIds (ArrayList<String>), bookmarks (HashMap<String,String>), fragment.
 */
class BookmarkSyncCallback(
    private val bookmarkIds: ArrayList<String>,
    private val bookmarks: HashMap<String, Boolean>,
    private val fragment: BookmarkFragment,
    private val kind: Int
) : Function1<Boolean, Unit> {

    /**
     * Both kinds behave the same. When confirmed is false, nothing is removed or saved.
     */
    override fun invoke(confirmed: Boolean): Unit {
        when (kind) {
            0 -> {
                // Nothing happens unless confirmed. An empty bookmarkIds list still saves the map
                // unchanged.
                if (confirmed) {
                    // Removes from the captured map itself, so the caller's map changes too. Ids
                    // not in the map are ignored.
                    bookmarkIds.forEach { title -> bookmarks.remove(title) }
                    // Saves a copy of the trimmed map, so later edits to bookmarks don't alter
                    // what was passed.
                    APIData.getInstance().saveBookmarkList(
                        idList = HashMap(bookmarks),
                        context = fragment.requireContext()
                    )
                }
            }
            else -> {
                if (confirmed) {
                    // Same steps as kind 0: the caller's map is trimmed in place, then a copy is
                    // saved.
                    bookmarkIds.forEach { title -> bookmarks.remove(title) }
                    APIData.getInstance().saveBookmarkList(
                        idList = HashMap(bookmarks),
                        context = fragment.requireContext()
                    )
                }
            }
        }
    }
}
