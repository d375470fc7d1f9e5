// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: product detail view.
package com.obvomex.baselibrary.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A product shown in detail. */
class AMSProductDetailValue

/** A product detail; reports a tap on the product. */
class AMSProductDetailsComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    internal var onItemClick: ((AMSProductDetailValue) -> Unit)? = null

    companion object {
        /** The product [item] was tapped. */
        @JvmStatic
        fun e(view: AMSProductDetailsComposeView, item: AMSProductDetailValue, clicked: View) {
            view.onItemClick?.invoke(item)
        }

        @JvmStatic
        fun refreshUI(view: AMSProductDetailsComposeView) {
            view.requestLayout()
            view.invalidate()
        }
    }
}
