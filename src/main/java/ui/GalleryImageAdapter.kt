/*
 * Gives the gallery pager one ImageView per address in images. Each view is sized to fill the page
 * and loaded with Coil when it is bound. The list is read by position and never copied, so a
 * change to it needs a notify call before the pager sees it.
 */
package ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.eldero.R
import com.eldero.ui.interfaces.GalleryInterface

/** The gallery's pages: one image per address, fitted to the screen. */
class GalleryImageAdapter(
    private val images: ArrayList<String>,
    gallery: GalleryInterface,
) : RecyclerView.Adapter<GalleryImageAdapter.ImageHolder>() {

    /**
     * The image is the holder's root view, so no layout is inflated.
     */
    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val image = ImageView(parent.context)
        // ViewPager2 needs every page to fill it.
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * FIT_CENTER scales the whole image into the page and keeps its aspect ratio, so nothing
         * is cropped.
         */
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageHolder(image)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // Screen readers announce the address itself.
        holder.image.contentDescription = images[position]
        holder.image.load(images[position]) {
            // The logo shows while the image loads and stays when the load fails.
            placeholder(R.drawable.ic_logo)
            error(R.drawable.ic_logo)
        }
    }

    override fun getItemCount(): Int = images.size
}
