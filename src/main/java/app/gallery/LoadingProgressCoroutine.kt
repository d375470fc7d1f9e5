package app.gallery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Advances [progress] towards 0.9 in 100 steps, one per [delayMillis], and sets it to 1.0 as soon
 * as [isLoaded] turns true. If loading has not finished after the last step, progress stays at 0.9.
 */
class LoadingProgressCoroutine(
    val delayMillis: Long,
    val isLoaded: MutableState<Boolean>,
    val progress: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each step sets progress to 0.009 × step, e.g. step 50 gives 0.45, and waits before checking
     * isLoaded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for (step in 1..100) {
            progress.value = 0.9f / 100 * step
            delay(delayMillis)
            // Checked after the delay, so loading always takes at least one delayMillis.
            if (isLoaded.value) {
                progress.value = 1.0f
                break
            }
        }
        // Reaching step 100 already gives 0.9, so this only sets it again when loading has not
        // finished.
        if (!isLoaded.value) {
            progress.value = 0.9f
        }
    }
}
