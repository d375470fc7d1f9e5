// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the app builder's list of apps.
package com.obvomex.baselibrary.myapp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvomex.baselibrary.utils.AMSPagingAdapter
import com.obvomex.baselibrary.utils.label
import com.obvomex.baselibrary.utils.row

/** One app of the signed-in app builder. */
class AMSAllAppValue {
    var app_name: String? = null
    var client_id: String? = null
    var client_secret: String? = null
}

interface AMSMyAppListener {
    fun onSkipButtonClicked()
    fun onLogoutClicked()
    fun onCreateButtonClicked()
    fun showError(msg: String)
    fun loadApp(amsItem: AMSAllAppValue)
    fun setupGridView()
    fun setupListView()
    fun onCloseSearch()
    fun onSearchClicked(text: String)
}

/** The apps as rows. */
open class AllAppsAdapter(onItemClick: (Any) -> Unit) :
    AMSPagingAdapter({ (it as? AMSAllAppValue)?.let { app -> app.app_name ?: app.client_id } ?: it.toString() }, onItemClick) {
    override fun onClick(position: Int, view: View) = handleClick(this, position, view)

    companion object {
        @JvmStatic
        fun handleClick(adapter: AllAppsAdapter, position: Int, view: View) = adapter.click(position)
    }
}

/** The apps as grid tiles. */
class AllAppsGridAdapter(onItemClick: (Any) -> Unit) : AllAppsAdapter(onItemClick) {
    override fun onClick(position: Int, view: View) = handleClick(this, position, view)

    companion object {
        @JvmStatic
        fun handleClick(adapter: AllAppsGridAdapter, position: Int, view: View) = adapter.click(position)
    }
}

/** Search, list/grid switch, create / skip / logout buttons and the paged apps; a tap on an app loads it. */
class AMSMyAppsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: AMSMyAppListener? = null
    private val search = EditText(context)
    private val list = RecyclerView(context)
    private val pick: (Any) -> Unit = { item -> (item as? AMSAllAppValue)?.let { listener?.loadApp(it) } }
    private val rows = AllAppsAdapter(pick)
    private val tiles = AllAppsGridAdapter(pick)

    init {
        orientation = VERTICAL
        val top = context.row()
        addView(top)
        top.label("My apps", 20f).apply { (layoutParams as LayoutParams).apply { width = 0; weight = 1f } }
        top.label("Create") { listener?.onCreateButtonClicked() }
        top.label("Skip") { listener?.onSkipButtonClicked() }
        top.label("Logout") { listener?.onLogoutClicked() }
        val bar = context.row()
        addView(bar)
        search.hint = "Search apps"
        search.isSingleLine = true
        search.imeOptions = EditorInfo.IME_ACTION_SEARCH
        search.setOnEditorActionListener { _, _, _ -> searchNow(); true }
        bar.addView(search, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bar.label("Go") { searchNow() }
        bar.label("Close") {
            search.text.clear()
            listener?.onCloseSearch()
            onRefreshApps()
        }
        bar.label("List") { listener?.setupListView() }
        bar.label("Grid") { listener?.setupGridView() }
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        for (a in listOf(rows, tiles)) a.addLoadStateListener { states ->
            (states.refresh as? LoadState.Error)?.let { listener?.showError(it.error.message ?: it.error.toString()) }
        }
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = rows
    }

    private fun searchNow() {
        listener?.onSearchClicked(search.text.toString())
        onRefreshApps()
    }

    fun setListener(appListener: AMSMyAppListener) {
        listener = appListener
    }

    suspend fun updateGridView(pagingData: PagingData<Any>) {
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = tiles
        tiles.submitData(pagingData)
    }

    suspend fun updateListView(pagingData: PagingData<Any>) {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = rows
        rows.submitData(pagingData)
    }

    /** Loads the apps again (after a search, for one). */
    fun onRefreshApps() {
        (list.adapter as? AllAppsAdapter)?.refresh()
    }
}
