/*
 * Acts as one Function1 for two unrelated jobs, chosen by mode, and the meaning of the four
 * untyped slots depends on that mode. In mode 0 it is the LazyRow content: it adds one tile per
 * gallery image and launches a scroll to the selected tile. Any other mode takes a Boolean. When
 * that value is true, it removes each key in the first list from the map in the third slot, then
 * starts PruneBookmarksTask with that map, the fragment and the tag list.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.lifecycleScope
import app.ui.fragments.PruneBookmarksTask
import app.ui.fragments.BlogListFragment
import com.eldero.ui.activities.GalleryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class GalleryRowBuilder(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val scope = arg as LazyListScope
                val activity = first as GalleryActivity
                val scrollScope = second as CoroutineScope
                val shape = third as Shape
                val listState = fourth as LazyListState
                val count = activity.images.size
                // Passing images.size as the count keeps every index within the image list that
                // GalleryTileContent reads.
                scope.items(count) { index -> GalleryTileContent(shape, activity).run { Content(index) } }
                // A scroll is launched each time this content lambda runs, bringing the selected
                // index into view.
                scrollScope.launch { ScrollToItemCoroutine(listState, activity).run() }
            }
            else -> {
                val enabled = arg as Boolean
                // When the value is false, nothing is removed and no task starts.
                if (enabled) {
                    for (key in (first as ArrayList<*>)) {
                        val map = third as HashMap<String, Any?>
                        // Keys missing from the map are skipped by remove. The task receives this
                        // same map afterwards, so it sees the removals.
                        map.remove(key as String)
                    }
                    val fragment = second as BlogListFragment
                    // The view lifecycle scope cancels the task when the fragment's view is
                    // destroyed.
                    val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
                    val tags = fourth as ArrayList<*>
                    lifecycleScope.launch { PruneBookmarksTask(third as HashMap<String, Any?>, fragment, tags).run() }
                }
            }
        }
    }
}
