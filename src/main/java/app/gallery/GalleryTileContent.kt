/*
 * Draws one thumbnail tile of the gallery row: a clipped, clickable box holding an 80dp cropped
 * image that loads asynchronously from the activity's image list. The click handler is a TileClick
 * for this index, and the selected tile gets a 1dp gray border.
 */
package app.gallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.eldero.R
import com.eldero.ui.activities.GalleryActivity

class GalleryTileContent(
    private val shape: Shape,
    private val activity: GalleryActivity
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Keying remember on index and activity reuses one click object across recompositions and
        // creates a new one only when either key changes.
        remember(index, activity) { TileClick(activity, index) }.also { onClick ->
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(shape)
                    .clickable(onClick = onClick)
                    .border(
                        width = if (activity.selectedIndex == index) 1.dp else 0.dp,
                        color = Color.Gray,
                        shape = shape
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The logo drawable shows while the image loads and again if loading fails.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = activity.images[index],
                        placeholder = painterResource(id = R.drawable.ic_logo),
                        error = painterResource(id = R.drawable.ic_logo)
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(80.dp)
                        .clip(shape),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
