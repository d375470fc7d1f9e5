// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: side menu lists.
package com.obvomex.baselibrary.sidemenu

import android.view.View
import com.obvomex.baselibrary.model.AMSSideMenuItem
import com.obvomex.baselibrary.utils.AMSTextAdapter

/** The side menu's entries. */
class AMSSideMenuRecycleViewAdapter(items: List<AMSSideMenuItem>, onItemClick: (AMSSideMenuItem) -> Unit) :
    AMSTextAdapter<AMSSideMenuItem>(items, { it.itemTitle }, onItemClick) {
    companion object {
        @JvmStatic
        fun b(adapter: AMSSideMenuRecycleViewAdapter, item: AMSSideMenuItem, view: View) = adapter.onItemClick(item)
    }
}

/** The entries under one side menu entry. */
class AMSSideMenuSubRecyclerAdapter(items: List<AMSSideMenuItem>, onItemClick: (AMSSideMenuItem) -> Unit) :
    AMSTextAdapter<AMSSideMenuItem>(items, { it.itemTitle }, onItemClick) {
    companion object {
        @JvmStatic
        fun b(adapter: AMSSideMenuSubRecyclerAdapter, item: AMSSideMenuItem, view: View) = adapter.onItemClick(item)
    }
}
