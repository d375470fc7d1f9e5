/*
 * Toggles zoom on each double tap by flipping isZoomed and setting zoomScale to 2.0 or 1.0 on both
 * axes of zoomTarget(); returning true marks the tap as handled.
 */
package app.gallery

import android.view.GestureDetector
import android.view.MotionEvent
import com.eldero.ui.activities.GalleryActivity

class GalleryDoubleTapListener(private val activity: GalleryActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        activity.isZoomed = !activity.isZoomed

        activity.zoomScale = if (activity.isZoomed) 2.0f else 1.0f
        activity.zoomTarget().scaleX = activity.zoomScale
        activity.zoomTarget().scaleY = activity.zoomScale
        return true
    }
}
