package app.ui.fragments

/**
 * After the queued offline bookmarks were sent: saves the remaining queue [map] and drops the ids
 * of [targetList] from the stored bookmarks (see pruneBookmarks).
 */
class PruneBookmarksTask(
    private val map: HashMap<String, Any?>,
    private val fragment: BlogListFragment,
    private val targetList: ArrayList<*>
) {
    suspend fun run() {
        // The cast is erased, so nothing is checked here; a non-String element fails only when
        // pruneBookmarks reads it.
        @Suppress("UNCHECKED_CAST")
        pruneBookmarks(map, fragment, targetList as ArrayList<String>)
    }
}
