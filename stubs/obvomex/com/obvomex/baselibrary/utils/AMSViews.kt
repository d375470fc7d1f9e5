// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: view helpers shared by its views.
package com.obvomex.baselibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

internal fun Context.dp(v: Int) = (v * resources.displayMetrics.density).toInt()

internal fun Context.column() = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }

internal fun Context.row() = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }

/** A padded text, added to this group (full width in a vertical column); clickable when [onClick] is given. */
internal fun ViewGroup.label(text: CharSequence?, sizeSp: Float = 16f, onClick: ((View) -> Unit)? = null): TextView {
    val tv = TextView(context)
    tv.text = text ?: ""
    tv.textSize = sizeSp
    val p = context.dp(12)
    tv.setPadding(p, p / 2, p, p / 2)
    if (onClick != null) tv.setOnClickListener(onClick)
    val full = this is LinearLayout && orientation == LinearLayout.VERTICAL
    addView(tv, ViewGroup.LayoutParams(if (full) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return tv
}

/** Loading, message and retry states shown in place of a list. */
internal class AMSStateView(context: Context) : LinearLayout(context) {
    var onRetry: (() -> Unit)? = null
    var onAction: (() -> Unit)? = null
    private val progress = ProgressBar(context)
    private val message: TextView
    private val retry: TextView
    private val action: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        message = label("").apply { gravity = Gravity.CENTER }
        retry = label("Retry") { onRetry?.invoke() }.apply { gravity = Gravity.CENTER }
        action = label("") { onAction?.invoke() }.apply { gravity = Gravity.CENTER }
        visibility = GONE
    }

    fun loading() = show(true, null, false, null)

    /** Shows [text]; a retry button when [retryable]; an extra button labelled [actionText]. */
    fun show(loading: Boolean, text: String?, retryable: Boolean, actionText: String?) {
        progress.visibility = if (loading) VISIBLE else GONE
        message.text = text ?: ""
        message.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        retry.visibility = if (retryable) VISIBLE else GONE
        action.text = actionText ?: ""
        action.visibility = if (actionText == null) GONE else VISIBLE
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /** Ends the loading state, keeping a message that is shown. */
    fun stopLoading() {
        progress.visibility = GONE
        if (message.visibility == GONE && retry.visibility == GONE && action.visibility == GONE) visibility = GONE
    }
}

/** A list of one text per item that reports taps. */
open class AMSTextAdapter<T>(items: List<T>, private val text: (T) -> CharSequence?, val onItemClick: (T) -> Unit) :
    RecyclerView.Adapter<AMSTextAdapter.Holder>() {
    open class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    @SuppressLint("NotifyDataSetChanged")
    var items: List<T> = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    protected open fun holder(view: TextView) = Holder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = holder(rowText(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = text(items[position])
        holder.text.setOnClickListener { click(holder.bindingAdapterPosition) }
    }

    fun click(position: Int) {
        if (position in items.indices) onItemClick(items[position])
    }

    companion object {
        internal fun rowText(context: Context) = TextView(context).apply {
            textSize = 16f
            val p = context.dp(12)
            setPadding(p, p, p, p)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

/** Shows paged items as texts and reports taps. */
open class AMSPagingAdapter(private val text: (Any) -> CharSequence?, val onItemClick: ((Any) -> Unit)?) :
    PagingDataAdapter<Any, AMSTextAdapter.Holder>(DIFF) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AMSTextAdapter.Holder(AMSTextAdapter.rowText(parent.context))

    override fun onBindViewHolder(holder: AMSTextAdapter.Holder, position: Int) {
        holder.text.text = getItem(position)?.let(text) ?: ""
        holder.text.setOnClickListener { v -> onClick(holder.bindingAdapterPosition, v) }
    }

    protected open fun onClick(position: Int, view: View) = click(position)

    fun click(position: Int) {
        if (position in 0 until itemCount) peek(position)?.let { onItemClick?.invoke(it) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem || oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
