/*
 * Composes one of EmptyActivity's screens, chosen by kind, inside a centred white column with 24
 * dp padding. Nothing on screen changes kind: the retry tap sets the activity's compose view to a
 * new kind 1 instance. The download and its progress then begin again from their starting values.
 */
package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eldero.R
import com.eldero.ui.activities.EmptyActivity

/**
 * EmptyActivity's screens: 1 downloads the language model on entry and shows its progress, 0 says
 * the download failed and offers another try, 2 says there is no connection (the download starts
 * again once there is one).
 */
class EmptyActivityContent(private val activity: EmptyActivity, private val kind: Int) {
    @Composable
    fun Content() {
        Column(
            Modifier.fillMaxSize().background(Color.White).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (kind) {
                1 -> {
                    // Both values are remembered only while this branch is in the composition, so
                    // entering it again from the failure screen starts them at false and 0.
                    val loaded = remember { mutableStateOf(false) }
                    val progress = remember { mutableStateOf(0f) }
                    // Keyed on Unit, the effect starts once when this branch enters the
                    // composition and is cancelled when it leaves; recompositions caused by
                    // progress changes do not restart it.
                    LaunchedEffect(Unit) {
                        // The download is called first, and the progress coroutine runs in the
                        // effect's scope only after that call returns. Both are handed the same
                        // loaded and progress states.
                        TranslationModelDownloader(activity, loaded, progress).download()
                        LoadingProgressCoroutine(50, loaded, progress).invoke(this)
                    }
                    BasicText(stringResource(R.string.language_downloading))
                    BasicText(activity.languageTitle, Modifier.padding(top = 8.dp))
                    Box(Modifier.padding(top = 16.dp).fillMaxWidth().height(6.dp).background(Color.LightGray)) {
                        // fillMaxWidth takes a fraction that must lie between 0 and 1, so a
                        // progress of 0.5 fills half the 6 dp grey track. Reading progress.value
                        // here redraws the bar on each change.
                        Box(Modifier.fillMaxWidth(progress.value).fillMaxHeight().background(Color(0xFF3064F9)))
                    }
                }
                0 -> {
                    BasicText(stringResource(R.string.language_download_failed))
                    BasicText(
                        stringResource(R.string.retry),
                        Modifier.padding(top = 16.dp).clickable {
                            // Replaces the activity's whole compose content instead of changing
                            // state in this instance, so the retry runs as a fresh kind 1 screen
                            // whose effect starts the download again.
                            activity.cvMain.setContent { EmptyActivityContent(activity, 1).Content() }
                        }
                    )
                }
                else -> BasicText(stringResource(R.string.no_internet_connection))
            }
        }
    }
}
