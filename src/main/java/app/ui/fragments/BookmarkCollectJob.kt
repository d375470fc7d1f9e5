/*
 * Collects the view model's posts flow until cancelled, storing each paging snapshot in
 * GlobalVariables and then pushing it into the bookmark grid.
 */
package app.ui.fragments

import com.obvomex.baselibrary.custompost.InterfaceListBase

suspend fun collectRefreshedBookmarks(fragment: BookmarkFragment): Unit = fragment.run {
    viewModel.postsFlow.collect { value ->

            GlobalVariables.bookmarkPagingData = value as androidx.paging.PagingData<Any>?
            binding.postView.updateGridView(value as androidx.paging.PagingData<out InterfaceListBase>?)

    }
}
