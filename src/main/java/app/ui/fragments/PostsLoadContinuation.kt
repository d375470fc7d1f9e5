package app.ui.fragments

/**
 * The post list's load once the settings and login state are applied to it: the list asks for its
 * first page again (the query is rebuilt with the current filter, sorting and bookmarks).
 */
class PostsLoadContinuation(private val fragment: BlogListFragment) {
    suspend fun run() {
        // Reuses the refresh button's path, so this load matches a manual refresh.
        fragment.onRefreshButtonClick()
    }
}
