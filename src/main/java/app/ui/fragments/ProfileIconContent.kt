/*
 * Draws a settings row for ActivityFragment in Compose: a full-width box whose only child is a
 * round, translucent settings icon pinned to its right edge. Tapping the icon builds ActionInvoker
 * with the fragment and 3, then invokes it.
 */
package app.ui.fragments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.eldero.R
import app.callbacks.ActionInvoker

class ProfileIconContent(
    private val fragment: ActivityFragment
) {
    @Composable
    operator fun invoke() {
        // The modifier order matters here. The 16dp side padding comes first, so fillMaxWidth
        // fills what is left (328dp of a 360dp parent), and the 12.3dp bottom padding then applies
        // inside that width.
        Box(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ).fillMaxWidth().padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 12.3.dp,
                )
        ){


            // The circle background is drawn before clip, so the 7dp rounded clip (14 / 2) only
            // shapes what follows, including the click ripple. The fill is white at 10% alpha.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .background(
                        AMSComposeViewUtils.getColor("#FFFFFF").copy(
                            alpha = 0.10f
                        ),
                        CircleShape
                    )
                    .clip(
                        RoundedCornerShape(
                            (14.00 / 2).dp
                        )
                    )
                    .clickable(
                        onClick = { ActionInvoker(fragment, 3)() }
                    )
            ) {
                // The image is 27 by 24 dp (54 / 2 by 48 / 2), and its 6dp top and bottom padding
                // leave 12dp of height for the drawable.
                Image(
                    painter = painterResource(
                        id = R.drawable.settings_new
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(
                            width = (54.00 / 2).dp,
                            height = (48.00 / 2).dp,
                        )
                        .padding(
                            start = 0.dp,
                            top = 6.dp,
                            end = 0.dp,
                            bottom = 6.dp,
                        )
                        .align(Alignment.TopEnd)
                )

            }
        }

    }
}
