/*
 * Applies pinch zoom to the activity's pager by multiplying each gesture's scale factor into
 * zoomScale.
 */
package app.gallery

import android.view.ScaleGestureDetector
import com.eldero.ui.activities.GalleryActivity

class GalleryScaleListener(
    private val activity: GalleryActivity
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
        activity.zoomScale *= scaleGestureDetector.scaleFactor
        // Clamps zoom to the range 1 to 10. For example, 8.0 × 1.5 = 12.0 is stored as 10.0, and
        // 1.0 × 0.9 is stored as 1.0.
        activity.zoomScale = Math.max(1.0f, Math.min(activity.zoomScale, 10.0f))
        activity.pager.scaleX = activity.zoomScale
        activity.pager.scaleY = activity.zoomScale
        // Returning true consumes the event, so the next scale factor is relative to this one.
        return true
    }
}
