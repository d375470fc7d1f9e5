package app.ui.fragments

import androidx.paging.PagingData

/** State shared across screens. */
object GlobalVariables {
    /** The bookmark list's latest page data, kept by collectRefreshedBookmarks as it shows it. */
    var bookmarkPagingData: PagingData<Any>? = null
}
