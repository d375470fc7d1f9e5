// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the post list and its adapters.
package com.obvomex.baselibrary.custompost

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.load
import com.obvomex.baselibrary.utils.AMSPagingAdapter
import com.obvomex.baselibrary.utils.AMSStateView
import com.obvomex.baselibrary.utils.AMSTextAdapter
import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.baselibrary.utils.column
import com.obvomex.baselibrary.utils.cornerRadius
import com.obvomex.baselibrary.utils.dp
import com.obvomex.baselibrary.utils.label
import com.obvomex.baselibrary.utils.row
import java.util.Collections
import java.util.WeakHashMap

/** An entry of the post list (the items of the PagingData given to the post list). */
interface InterfaceListBase

class AMSPostListValue : InterfaceListBase {
    var itemId: String? = null
    var itemTitle: String? = null
    var itemDescription: String? = null
    var imageUrl: String? = null
    var isCenterCrop: Boolean = false
    internal var shape = "soft_corner"
    internal var ratio = "1:1"

    fun setImageShape(imageShape: String) {
        shape = imageShape
    }

    fun setImageRatio(imageRatio: String) {
        ratio = imageRatio
    }
}

interface AMSPostListListener {
    fun onItemClickedPageDetail(itemId: AMSPostListValue)
    fun onBookmarkClicked(id: String, isAdd: Boolean, isSuccess: (Boolean) -> Unit)
    fun onFilterClicked()
    fun onSortingClicked()
    fun onLoginClicked()
    fun onRefreshButtonClick()

    /** The list was set up as a grid (true) or a list. */
    fun getAdapterType(isGrid: Boolean) {
        CommonUtils.showLogs("Post list as " + if (isGrid) "grid" else "list")
    }

    /** The list asks for its posts again. */
    fun getPostResponse() {
        CommonUtils.showLogs("Post list asks for posts")
    }
}

/** Paged posts with their bookmark marks; reports taps to its view's listener. */
class AMSPostListAdapter internal constructor(private val owner: AMSPostListComposeView) :
    PagingDataAdapter<Any, AMSPostListAdapter.Holder>(AMSPagingAdapter.DIFF) {
    class Holder(val box: LinearLayout, val image: ImageView, val text: TextView, val mark: TextView) : RecyclerView.ViewHolder(box)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val box = parent.context.column()
        box.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val image = ImageView(parent.context)
        image.setBackgroundColor(0xFFDDDDDD.toInt())
        box.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        val line = parent.context.row()
        box.addView(line)
        val text = line.label("")
        (text.layoutParams as LinearLayout.LayoutParams).apply { width = 0; weight = 1f }
        return Holder(box, image, text, line.label(""))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position) as? AMSPostListValue
        val id = item?.itemId
        val shown = item != null && id !in owner.removed
        holder.box.visibility = if (shown) View.VISIBLE else View.GONE
        holder.box.layoutParams.height = if (shown) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        if (item == null) return
        holder.text.text = listOfNotNull(item.itemTitle, item.itemDescription).joinToString("\n")
        holder.text.setOnClickListener { v -> a(this, item, v) }
        holder.mark.text = if (id != null && (owner.bookmarkMode || id in owner.bookmarks)) "★" else "☆"
        holder.mark.visibility = if (id == null) View.GONE else View.VISIBLE
        holder.mark.setOnClickListener { id?.let(owner::toggleBookmark) }
        val image = holder.image
        image.visibility = if (item.imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        image.scaleType = if (item.isCenterCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        image.load(item.imageUrl)
        val radius = cornerRadius(owner.shape)
        image.clipToOutline = true
        image.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val r = radius?.let { view.context.dp(it.toInt()).toFloat() } ?: (minOf(view.width, view.height) / 2f)
                outline.setRoundRect(0, 0, view.width, view.height, r)
            }
        }
        image.post {
            val parts = owner.ratio.split(":").mapNotNull { it.trim().toFloatOrNull() }
            val scale = if (parts.size == 2 && parts[0] > 0f) parts[1] / parts[0] else 1f
            image.layoutParams.height = (image.width * scale).toInt()
            image.requestLayout()
        }
    }

    companion object {
        /** The post [item] was tapped. */
        @JvmStatic
        fun a(adapter: AMSPostListAdapter, item: AMSPostListValue, view: View) {
            adapter.owner.listener?.onItemClickedPageDetail(item)
        }
    }
}

/** Header (count, filter, sort), paged posts with pull-to-refresh, state messages and two ad slots. */
class AMSPostListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    internal var listener: AMSPostListListener? = null
    internal val bookmarks = HashSet<String>()
    internal val removed = HashSet<String>()
    internal var shape = "soft_corner"
    internal var ratio = "1:1"
    internal var bookmarkMode = false

    @get:JvmName("topAdViewProperty")
    val topAdView = context.column()

    @get:JvmName("bottomAdViewProperty")
    val bottomAdView = context.column()

    private val header = context.row()
    private val count = header.label("")
    private val filter = header.label("Filter") { listener?.onFilterClicked() }
    private val sort = header.label("Sort") { listener?.onSortingClicked() }
    private val state = AMSStateView(context)
    private val list = RecyclerView(context)
    private val swipe = SwipeRefreshLayout(context)
    private val adapter = AMSPostListAdapter(this)

    init {
        orientation = VERTICAL
        (count.layoutParams as LayoutParams).apply { width = 0; weight = 1f }
        addView(topAdView)
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(state, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        swipe.addView(list)
        addView(swipe, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(bottomAdView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        swipe.setOnRefreshListener { listener?.onRefreshButtonClick() }
        state.onRetry = { listener?.onRefreshButtonClick() }
        state.onAction = { listener?.onLoginClicked() }
        adapter.addLoadStateListener { states ->
            when (val refresh = states.refresh) {
                is LoadState.Loading -> Unit
                is LoadState.Error -> {
                    swipe.isRefreshing = false
                    showTimeOut(false)
                }
                is LoadState.NotLoading -> {
                    swipe.isRefreshing = false
                    if (adapter.itemCount > 0) state.hide()
                    else if (refresh.endOfPaginationReached || states.append.endOfPaginationReached) showEmpty()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        live.add(this)
    }

    override fun onDetachedFromWindow() {
        live.remove(this)
        super.onDetachedFromWindow()
    }

    fun getTopAdView(): LinearLayout = topAdView

    fun getBottomAdView(): LinearLayout = bottomAdView

    fun setListener(postListener: AMSPostListListener) {
        listener = postListener
    }

    fun setImageRatio(imageRatio: String) {
        ratio = imageRatio
    }

    fun setImageShape(imageShape: String) {
        shape = imageShape
    }

    fun createPostList(isGrid: Boolean, showFilter: Boolean, showSort: Boolean, showCount: Boolean) {
        setGrid(isGrid)
        count.visibility = if (showCount) VISIBLE else INVISIBLE
        filter.visibility = if (showFilter) VISIBLE else GONE
        sort.visibility = if (showSort) VISIBLE else GONE
        header.visibility = VISIBLE
        listener?.getAdapterType(isGrid)
    }

    private fun setGrid(isGrid: Boolean) {
        list.layoutManager = if (isGrid) GridLayoutManager(context, 2) else LinearLayoutManager(context)
    }

    fun isBookmarkFragment() {
        bookmarkMode = true
    }

    fun disableHeader() {
        header.visibility = GONE
    }

    fun showTimeOut(noInternet: Boolean = false) {
        state.show(false, if (noInternet) "No internet connection" else "Could not load the posts", true, if (bookmarkMode) "Login" else null)
    }

    private fun showEmpty() {
        if (bookmarkMode) showEmptyBookmark() else state.show(false, "No posts found", true, null)
    }

    fun showEmptyBookmark() {
        state.show(false, "No bookmarks yet", false, "Login")
    }

    fun updatePostListCount(postCount: String) {
        count.text = "Posts:$postCount"
    }

    fun updateFilterIcon(active: Boolean) {
        filter.text = if (active) "Filter (on)" else "Filter"
    }

    fun updateSortIcon(active: Boolean) {
        sort.text = if (active) "Sort (on)" else "Sort"
    }

    /** Asks for the posts again; with [reload] the list goes back to the top and shows it is loading. */
    fun updateData(reload: Boolean) {
        if (reload) {
            list.scrollToPosition(0)
            state.loading()
        }
        listener?.getPostResponse()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapterDataString(newList: List<String>?) {
        bookmarks.clear()
        newList?.let(bookmarks::addAll)
        adapter.notifyDataSetChanged()
    }

    fun changeBookmarkIcon(id: String?, liked: Boolean?) {
        id ?: return
        if (liked == true) bookmarks.add(id) else bookmarks.remove(id)
        adapter.notifyDataSetChanged()
    }

    internal fun toggleBookmark(id: String) {
        val add = !bookmarkMode && id !in bookmarks
        listener?.onBookmarkClicked(id, add) { ok -> if (ok) changeBookmarkIcon(id, add) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateGridView(pagingData: PagingData<*>?) {
        setGrid(true)
        submit(pagingData as PagingData<Any>?)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateListView(pagingData: PagingData<*>?) {
        setGrid(false)
        submit(pagingData as PagingData<Any>?)
    }

    private suspend fun submit(pagingData: PagingData<Any>?) {
        removed.clear()
        adapter.submitData(pagingData ?: PagingData.empty())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItemById(id: String) {
        removed.add(id)
        adapter.notifyDataSetChanged()
    }

    fun refreshCountFromAdapter() {
        val n = adapter.snapshot().items.count { (it as? AMSPostListValue)?.itemId !in removed }
        updatePostListCount(" $n ")
    }

    companion object {
        private val live: MutableSet<AMSPostListComposeView> = Collections.newSetFromMap(WeakHashMap())

        /** Gives every shown post list the new bookmark ids. */
        fun triggerBookmarkUpdateString(bookmarkIds: List<String>?) {
            live.toList().forEach { it.refreshAdapterDataString(bookmarkIds) }
        }

        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        fun refreshUI(view: AMSPostListComposeView) {
            view.adapter.notifyDataSetChanged()
        }
    }
}

/** A plain list of posts. */
class AMSPostListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    companion object {
        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        fun refreshUI(view: AMSPostListView) {
            view.adapter?.notifyDataSetChanged()
        }
    }
}

/** Products as a list of names. */
class AMSProductListAdapter(items: List<AMSPostListValue>, onItemClick: (AMSPostListValue) -> Unit) :
    AMSTextAdapter<AMSPostListValue>(items, { it.itemTitle }, onItemClick) {
    class CustomViewHolder(view: TextView) : AMSTextAdapter.Holder(view)

    override fun holder(view: TextView) = CustomViewHolder(view)

    companion object {
        @JvmStatic
        fun c(adapter: AMSProductListAdapter, item: AMSPostListValue, view: View) = adapter.onItemClick(item)

        @JvmStatic
        fun handleClick(holder: CustomViewHolder, view: View) {
            (holder.bindingAdapter as? AMSProductListAdapter)?.click(holder.bindingAdapterPosition)
        }
    }
}

/** A list of products. */
class AMSProductListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    companion object {
        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        fun refreshUI(view: AMSProductListComposeView) {
            view.adapter?.notifyDataSetChanged()
        }
    }
}
