package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Bookmark changes shared by the screens of one activity, so each list follows the others. */
class BookmarkViewModel : ViewModel() {

    /** Marks changed on a list and not yet shown on the others: post id to bookmarked. */
    val pendingBookmarks: MutableMap<String, Boolean> = HashMap()

    /** Fired when the bookmarks changed; the bookmarks screen loads its list again. */
    val mutableBookmarkChanged = MutableLiveData<Unit>()

    val bookmarkChanged: LiveData<Unit> = mutableBookmarkChanged

    private val changes = MutableLiveData<Pair<String, Boolean>>()

    /** One changed mark at a time: the post id and whether it is now bookmarked. */
    val bookmarkChanges: LiveData<Pair<String, Boolean>> = changes

    /** Hands every pending mark to the lists. */
    fun refreshBookmarks() {
        // Each assignment notifies active observers at once, so every pending mark is delivered,
        // not just the last. Must run on the main thread; the marks stay pending.
        for ((id, bookmarked) in pendingBookmarks) changes.value = id to bookmarked
    }

    fun reset() {
        // Clears only the pending marks; those already delivered stay as they are.
        pendingBookmarks.clear()
    }
}
