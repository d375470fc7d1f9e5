package app.gallery

import com.eldero.ui.activities.GalleryActivity

/** A tap on thumbnail [index] shows that image in the pager. */
class TileClick(private val activity: GalleryActivity, private val index: Int) : () -> Unit {
    override fun invoke() {
        // The tile index and the pager position must line up.
        activity.pager.currentItem = index
    }
}
