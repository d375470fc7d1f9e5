/*
 * Saves a copy of the given bookmark map, then rereads the stored bookmark ids, drops every id
 * found in removed and writes the rest back.
 */
package app.ui.fragments

import com.eldero.network.APIData

suspend fun refreshBookmarks(map: HashMap<String,Any?>, fragment: BlogListFragment, removed: ArrayList<String>) {
    val save = HashMap(map) as HashMap<String, Boolean>
    APIData.getInstance().saveBookmarkList(save, fragment.requireContext())
    val data = APIData.getInstance().getBookmarkData(fragment.requireContext())
    // removeAll drops every occurrence, so an id stored twice is removed both times.
    data.removeAll(removed)
    APIData.getInstance().setBookmarkData(fragment.requireContext(), data)
}
