/*
 * Keeps the gallery's page indicator in step with the pager. Each selection records the page, then
 * either resets every dot and marks the selected one active, or in compose mode re-renders
 * GalleryRowComposable.
 */
package app.gallery

import android.widget.ImageView
import androidx.compose.ui.graphics.toArgb
import androidx.viewpager2.widget.ViewPager2
import com.eldero.R
import com.eldero.ui.activities.GalleryActivity

class GalleryPageChangeListener(private val activity: GalleryActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.currentPage = position
        if (!activity.isComposeMode) {
            // ivArrayDotsPager needs at least items.size entries, including one at position, or
            // the indexing throws.
            for (i in 0 until activity.items.size) {
                activity.ivArrayDotsPager[i].setImageResource(R.drawable.app_dot)
                activity.ivArrayDotsPager[i].setColorFilter(activity.dotColor.toArgb())
            }
            activity.ivArrayDotsPager[position].setImageResource(R.drawable.app_dot_active)
            activity.ivArrayDotsPager[position].setColorFilter(activity.dotColor.toArgb())
        } else {
            activity.composeView!!.setContent { GalleryRowComposable(activity).Content() }
        }
    }
}
