/*
 * Removes one post from the bookmark list, then shows the empty state if data is empty and
 * refreshes the count.
 */
package app.ui.fragments

suspend fun removeBookmark(fragment: BookmarkFragment, id: String, data: ArrayList<String>): Unit = fragment.run {
    try {
        binding.postView.removeItemById(id)
    } catch (exception: Exception) {
        // If the removal throws, the empty check and the count refresh are both skipped.
        return
    }

    // Errors here are swallowed, so a failure while showing the empty state also skips the count
    // refresh.
    try {
        if (data.isEmpty()) {
            binding.postView.showEmptyBookmark()
        }

        binding.postView.refreshCountFromAdapter()
    } catch (_: Exception) {
    }
}
