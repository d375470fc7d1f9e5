/*
 * After a successful operation, deletes each listed key from the bookmark map and saves a copy of
 * the remaining entries through APIData. A failure leaves the map unsaved and unchanged. Both
 * modes run identical steps.
 */
package app.ui.fragments

import com.eldero.network.APIData

class BookmarkRemovalCallback(
    private val keys: ArrayList<String>,
    private val bookmarks: HashMap<String, Boolean>,
    private val fragment: SplashFragment,
    private val mode: Int
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (mode == 0) {
            if (success) {
                for (key in keys) bookmarks.remove(key)
                // The map passed on is a new HashMap built from the edited bookmarks.
                APIData.getInstance()
                    .saveBookmarkList(HashMap(bookmarks), fragment.requireContext())
            }
        } else {
            if (success) {
                for (key in keys) bookmarks.remove(key)
                APIData.getInstance()
                    .saveBookmarkList(HashMap(bookmarks), fragment.requireContext())
            }
        }
    }
}
