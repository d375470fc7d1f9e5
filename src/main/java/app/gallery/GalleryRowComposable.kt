/*
 * Builds the gallery's horizontal thumbnail strip. It picks the tile shape from the activity's
 * shape name and passes the list state and a remembered coroutine scope to GalleryRowBuilder in
 * mode 0.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.eldero.ui.activities.GalleryActivity

class GalleryRowComposable(
    private val activity: GalleryActivity
) {
    @Composable
    fun Content() {
        // An empty shape name falls back to 10dp rounded corners; any other name goes to the
        // library with a factor of 1.0.
        val shape = if (activity.shapeName.length > 0) {
            AMSViewUtils.imageShape(activity.shapeName, 1.0f)
        } else {
            RoundedCornerShape(10.dp)
        }
        // The state and scope are remembered across recompositions, so the builder's scroll acts
        // on the list that is displayed.
        val state = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        LazyRow(
            state = state,
            reverseLayout = false,
            content = GalleryRowBuilder(activity, coroutineScope, shape, state, 0)
        )
    }
}
