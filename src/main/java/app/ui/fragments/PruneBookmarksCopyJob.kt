package app.ui.fragments

import com.eldero.network.APIData

suspend fun pruneBookmarks(map: HashMap<String,Any?>, fragmentRef: BlogListFragment, targetList: ArrayList<String>) {
    // The map is copied before saving; then every id in targetList is dropped from the stored
    // bookmarks.
    val capturedMap = HashMap(map) as HashMap<String, Boolean>
    APIData.getInstance().saveBookmarkList(capturedMap, fragmentRef.requireContext())
    val current = APIData.getInstance().getBookmarkData(fragmentRef.requireContext())
    current.removeAll(targetList)
    APIData.getInstance().setBookmarkData(fragmentRef.requireContext(), current)
}
