// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: merged-apps switcher.
package com.obvomex.baselibrary.mergeapp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obvomex.baselibrary.utils.AMSTextAdapter

/** The button that opens the list of merged apps. */
class AMSMergeAppView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    internal var onClick: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun handleClick(view: AMSMergeAppView, clicked: View) {
            view.onClick?.invoke()
        }
    }
}

/** The merged apps by name. */
class AMSMergeAppsAdapter(items: List<String>, onItemClick: (String) -> Unit) : AMSTextAdapter<String>(items, { it }, onItemClick) {
    class CustomViewHolder(view: TextView) : AMSTextAdapter.Holder(view)

    override fun holder(view: TextView) = CustomViewHolder(view)

    companion object {
        @JvmStatic
        fun handleClick(holder: CustomViewHolder, clicked: View) {
            (holder.bindingAdapter as? AMSMergeAppsAdapter)?.click(holder.bindingAdapterPosition)
        }
    }
}
