// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: page and category lists, page detail.
package com.obvomex.baselibrary.custompages

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.tagsCat.AMSCategoryComposeListener
import com.obvomex.baselibrary.tagsCat.AMSCategoryValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSPagingAdapter
import com.obvomex.baselibrary.utils.AMSStateView
import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.baselibrary.utils.argb
import com.obvomex.baselibrary.utils.column
import com.obvomex.baselibrary.utils.drawable
import com.obvomex.baselibrary.utils.label
import com.obvomex.baselibrary.utils.row

/** A page or category with its children; stored by the app as JSON. */
class AMSPageListValue {
    var itemTitle: String? = null
    var itemId: String? = null
    var parentId: String? = null
    var pageSubList: List<AMSPageListValue>? = null
    var imageUrl: String = ""
}

class AMSPageUIValue {
    /** "1" list, "2" grid. */
    var uiLayout: String = "1"
    var backgroundColor: AMSColorModel? = null
    var textColor: AMSColorItem? = null
    var tileBackColor: AMSColorModel? = null
}

interface AMSPageListComposeListener {
    fun onTimeOutClicked()
    fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType)
    fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType)
    fun onRefreshButtonClick()
    fun onArrowClicked(positionItem: AMSPageListValue)
    fun onItemClick(positionItem: AMSPageListValue)
}

/** Rows of pages or categories: a tap on the title opens it, a tap on the arrow opens its children. */
abstract class AMSPageTreeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    internal val state = AMSStateView(context)
    internal val swipe = SwipeRefreshLayout(context)
    internal val list = RecyclerView(context)
    internal var textColor = Color.BLACK
    internal var tile: AMSColorModel? = null
    internal var arrows = true
    internal val pages = PageAdapter()

    inner class PageAdapter : RecyclerView.Adapter<PageAdapter.Row>() {
        inner class Row(val box: LinearLayout, val title: TextView, val arrow: TextView) : RecyclerView.ViewHolder(box)

        @SuppressLint("NotifyDataSetChanged")
        var items: List<AMSPageListValue> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
            val box = parent.context.row()
            box.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val title = box.label("")
            (title.layoutParams as LayoutParams).apply { width = 0; weight = 1f }
            return Row(box, title, box.label("›", 20f))
        }

        override fun onBindViewHolder(holder: Row, position: Int) {
            val item = items[position]
            holder.title.text = item.itemTitle ?: ""
            holder.title.setTextColor(textColor)
            holder.box.background = tile?.drawable(Color.TRANSPARENT)
            holder.title.setOnClickListener { onItem(item) }
            holder.arrow.visibility = if (arrows && !item.pageSubList.isNullOrEmpty()) VISIBLE else GONE
            holder.arrow.setOnClickListener { onArrow(item) }
        }
    }

    init {
        orientation = VERTICAL
        addView(state, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        swipe.addView(list)
        addView(swipe, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = pages
        swipe.setOnRefreshListener {
            swipe.isRefreshing = false
            onRefresh()
        }
        state.onRetry = { onRetry() }
    }

    internal fun show(items: List<AMSPageListValue>, columns: Int) {
        list.layoutManager = if (columns > 1) GridLayoutManager(context, columns) else LinearLayoutManager(context)
        pages.items = items
        state.hide()
    }

    internal abstract fun onItem(item: AMSPageListValue)
    internal abstract fun onArrow(item: AMSPageListValue)
    internal abstract fun onRetry()
    internal abstract fun onRefresh()

    fun hideProgressBar() = state.stopLoading()

    companion object {
        @SuppressLint("NotifyDataSetChanged")
        internal fun redraw(view: AMSPageTreeView) = view.pages.notifyDataSetChanged()
    }
}

/** The page list: its own title bar, ad slots and the page rows. */
class AMSCustomPageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AMSPageTreeView(context, attrs) {
    private var listener: AMSPageListComposeListener? = null
    private val titleBar = AMSTitleBar(context)
    private val topAd = context.column()
    private val bottomAd = context.column()

    init {
        addView(titleBar, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(topAd, 1)
        addView(bottomAd)
        titleBar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
                listener?.onLeftButtonClick(leftButton)
            }

            override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
                listener?.onRightButtonClick(rightButton)
            }
        })
    }

    fun getTopAdView(): LinearLayout = topAd

    fun getBottomAdView(): LinearLayout = bottomAd

    fun setTitleHeading(heading: String) = titleBar.setTitleBarHeading(heading)

    fun setLeftButton(type: AMSTitleBar.LeftButtonType) = titleBar.setLeftButton(type)

    fun setPageListener(pageListener: AMSPageListComposeListener) {
        listener = pageListener
    }

    private fun style(ui: AMSPageUIValue) {
        background = ui.backgroundColor.drawable(Color.TRANSPARENT)
        textColor = ui.textColor.argb(Color.BLACK)
        tile = ui.tileBackColor
    }

    /** Shows [pageList]; [refreshable] allows pull-to-refresh. */
    fun createPageList(pageList: MutableList<AMSPageListValue>, ui: AMSPageUIValue, refreshable: Boolean) {
        style(ui)
        swipe.isEnabled = refreshable
        show(pageList, if (ui.uiLayout == "2") 2 else 1)
    }

    fun showProgressBar(ui: AMSPageUIValue) {
        style(ui)
        state.loading()
    }

    fun showTimeOut(noInternet: Boolean) {
        state.show(false, if (noInternet) "No internet connection" else "Could not load the pages", true, null)
    }

    fun clearUI() {
        pages.items = emptyList()
    }

    override fun onItem(item: AMSPageListValue) {
        listener?.onItemClick(item)
    }

    override fun onArrow(item: AMSPageListValue) {
        listener?.onArrowClicked(item)
    }

    override fun onRetry() {
        listener?.onTimeOutClicked()
    }

    override fun onRefresh() {
        listener?.onRefreshButtonClick()
    }

    companion object {
        @JvmStatic
        fun refreshUI(view: AMSCustomPageListView) = redraw(view)
    }
}

/** The category (and tag) list, laid out as the [AMSCategoryValue] says. */
class AMSCustomCategoryListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AMSPageTreeView(context, attrs) {
    private var listener: AMSCategoryComposeListener? = null

    fun setPageListener(categoryListener: AMSCategoryComposeListener) {
        listener = categoryListener
    }

    private fun style(value: AMSCategoryValue) {
        background = value.backgroundColor.drawable(Color.TRANSPARENT)
        textColor = value.textColor.argb(Color.BLACK)
        tile = if (value.hasBackground) value.tileBackColor else null
        arrows = value.uiType == 0 && !value.inverted
        swipe.isEnabled = value.showRefresh
    }

    fun showProgressbar(value: AMSCategoryValue) {
        style(value)
        state.loading()
    }

    /** Shows the categories [list]; a grid of [AMSCategoryValue.colCount] columns for uiType 1. */
    fun openConsentScreen(list: List<AMSPageListValue>, value: AMSCategoryValue) {
        style(value)
        show(list, if (value.uiType == 1) value.colCount ?: 2 else 1)
    }

    fun showNoInternet() {
        state.show(false, "No internet connection", true, null)
    }

    fun showTimeOut() {
        state.show(false, "Could not load the list", true, null)
    }

    fun showNoTimeOut() {
        pages.items = emptyList()
        state.show(false, "No results found", false, null)
    }

    fun hideProgressBarTag(tag: String) {
        CommonUtils.showLogs("Category list loaded: $tag")
        state.stopLoading()
    }

    override fun onItem(item: AMSPageListValue) {
        listener?.onItemClick(item)
    }

    override fun onArrow(item: AMSPageListValue) {
        listener?.onArrowClick(item)
    }

    override fun onRetry() {
        listener?.onTimeOutClicked()
    }

    override fun onRefresh() {
        listener?.onRefreshButtonClick()
    }

    companion object {
        @JvmStatic
        fun refreshUI(view: AMSCustomCategoryListView) = redraw(view)
    }
}

/** The content of one page, paged. */
class AMSPageDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val adapter = AMSPagingAdapter({ item ->
        (item as? AMSPostListValue)?.let { listOfNotNull(it.itemTitle, it.itemDescription).joinToString("\n") } ?: item.toString()
    }, null)
    private val retry = label("Retry") { handleClick(this, it) }

    init {
        orientation = VERTICAL
        retry.visibility = GONE
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        adapter.addLoadStateListener { retry.visibility = if (it.refresh is androidx.paging.LoadState.Error) VISIBLE else GONE }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateListView(pagingData: PagingData<*>) = adapter.submitData(pagingData as PagingData<Any>)

    /** Draws the content again with the fonts now loaded. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshFonts() = adapter.notifyDataSetChanged()

    companion object {
        /** The retry button: loads the content again. */
        @JvmStatic
        fun handleClick(view: AMSPageDetailView, clicked: View) = view.adapter.retry()

        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        fun refreshUI(view: AMSPageDetailView) = view.adapter.notifyDataSetChanged()
    }
}

/** An entry of a custom page. */
class AMSCustomPagesValue

/** A custom page: its entries, reporting taps. */
class AMSCustomPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    internal var onItemClick: ((AMSCustomPagesValue) -> Unit)? = null

    companion object {
        /** The entry [item] was tapped. */
        @JvmStatic
        fun b(view: AMSCustomPageView, item: AMSCustomPagesValue, clicked: View) {
            view.onItemClick?.invoke(item)
        }

        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        fun refreshUI(view: AMSCustomPageView) {
            view.adapter?.notifyDataSetChanged()
        }
    }
}
