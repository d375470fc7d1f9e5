/*
 * Persists a copy of the bookmark map, then rereads the stored ids, removes all those found in
 * targetList and saves the rest, following the same steps as refreshBookmarks.
 */
package app.ui.fragments

import com.eldero.network.APIData

suspend fun pruneBookmarks(map: HashMap<String,Any?>, fragment: BlogListFragment, targetList: ArrayList<String>) {
    val queue = HashMap(map) as HashMap<String, Boolean>
    APIData.getInstance().saveBookmarkList(queue, fragment.requireContext())
    val current = APIData.getInstance().getBookmarkData(fragment.requireContext())
    // An empty targetList leaves the stored list unchanged.
    current.removeAll(targetList)
    APIData.getInstance().setBookmarkData(fragment.requireContext(), current)
}
