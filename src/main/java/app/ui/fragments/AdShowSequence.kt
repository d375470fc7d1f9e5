/*
 * Steps through a list of app open ad attempts on the splash screen. A mode 0 step tries to show
 * the ad and hands a mode 1 step for the same index to FullScreenCallback, or runs it directly
 * when no ad is ready. The mode 1 step then calls showOpenAd for the next index or proceeds at the
 * last one.
 */
package app.ui.fragments

import app.ads.FullScreenCallback
import app.ads.AdManager
import com.eldero.network.response.settingsResponse.SettingsResponse
import io.sentry.android.core.SentryLogcatAdapter

// Mode 0 shows the app open ad before moving on; mode 1 moves on to the next item or finishes.
class AdShowSequence private constructor(
    private val mode: Int,
    private val index: Int,
    private val items: ArrayList<*>,
    private val fragment: SplashFragment,
    private val settings: SettingsResponse
) : Function0<Unit> {

    /**
     * The mode comes only from which constructor is used. This one, with the index first, builds a
     * mode 1 step.
     */
    constructor(
        index: Int,
        items: ArrayList<*>,
        fragment: SplashFragment,
        settings: SettingsResponse
    ) : this(1, index, items, fragment, settings)

    /**
     * With the fragment first, this constructor builds a mode 0 step.
     */
    constructor(
        fragment: SplashFragment,
        index: Int,
        items: ArrayList<*>,
        settings: SettingsResponse
    ) : this(0, index, items, fragment, settings)

    override fun invoke() {
        if (mode == 0) {
            val activity = fragment.requireActivity()
            val adManager: AdManager = fragment.adManager
            val retry = AdShowSequence(index, items, fragment, settings)
            when {
                // The mode 1 step does not run here, so this path neither advances nor proceeds.
                adManager.appOpenShowing ->
                    SentryLogcatAdapter.e("App Open Ad Show", "The app open ad is already showing.")
                !adManager.isAppOpenAdValid() -> {
                    SentryLogcatAdapter.e("App Open Ad Show", "The app open ad is not ready yet.")
                    // Without a valid ad, the sequence moves on at once.
                    retry()
                }
                else -> {
                    adManager.appOpenAd
                        ?.setFullScreenContentCallback(
                            FullScreenCallback(
                                adManager,
                                retry,
                                1
                            )
                        )
                    // The flag is set before show, so a second call made meanwhile takes the
                    // branch above.
                    adManager.appOpenShowing = true
                    adManager.appOpenAd?.show(activity)
                }
            }
        } else {
            // With three items, index 2 proceeds and index 0 calls showOpenAd with 1. An empty
            // list gives -1.
            val lastIndex = items.size - 1
            if (index == lastIndex) {
                fragment.proceedIfAttached()
            } else {
                fragment.showOpenAd(index + 1, items, settings)
            }
        }
    }
}
