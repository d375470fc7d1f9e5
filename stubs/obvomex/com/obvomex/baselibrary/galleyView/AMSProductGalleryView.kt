// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: product image gallery.
package com.obvomex.baselibrary.galleyView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** An image of a product gallery. */
class AMSProductGalleryValue

/** A product's images; reports a tap on one. */
class AMSProductGalleryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    internal var onImageClick: ((AMSProductGalleryValue) -> Unit)? = null

    companion object {
        /** The image [item] was tapped in [clicked], a view inside a gallery. */
        @JvmStatic
        fun handleClick(item: AMSProductGalleryValue, clicked: View) {
            generateSequence(clicked.parent) { it.parent }.filterIsInstance<AMSProductGalleryView>().firstOrNull()?.onImageClick?.invoke(item)
        }
    }
}
