package app.callbacks

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Advances [progress] towards 0.9 in 100 steps, waiting [duration] between steps.
 * Jumps to 1 once [stopRequested] is set; otherwise ends at 0.9.
 */
suspend fun loadingProgressCoroutine(
    duration: Long,
    stopRequested: MutableState<Boolean>,
    progress: MutableState<Float>
) {
    for (i in 1..100) {
        // Step i sets 0.009 × i, so progress reaches 0.45 at step 50 and 0.9 at step 100.
        progress.value = 0.9f / 100 * i
        delay(duration)
        // The stop flag is checked only after each delay, so stopping can take up to one duration
        // to show.
        if (stopRequested.value) {
            progress.value = 1f
            break
        }
    }
    // Without a stop request the bar rests at 0.9, leaving the last tenth to show completion.
    if (!stopRequested.value) {
        progress.value = 0.9f
    }
}
