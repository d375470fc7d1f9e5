/*
 * Animates the thumbnail list so that the activity's current selectedIndex scrolls into view; it
 * must run inside a coroutine.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyListState
import com.eldero.ui.activities.GalleryActivity

class ScrollToItemCoroutine(
    private val listState: LazyListState,
    private val activity: GalleryActivity
) {

    suspend fun run() {
        listState.animateScrollToItem(activity.selectedIndex)
    }
}
