/*
 * Empties the bookmark grid by giving it an empty PagingData; when postListView is null, nothing
 * happens.
 */
package app.ui.fragments

import androidx.paging.PagingData
import com.obvomex.baselibrary.custompost.InterfaceListBase

suspend fun clearGrid(fragment: BookmarkFragment): Unit = fragment.run {
    postListView?.updateGridView(PagingData.empty<InterfaceListBase>())
}
