/*
 * Handles the end of a shown interstitial or app-open ad by clearing the shared AdManager fields
 * and then running the caller's callback; other events are only logged. The manager and callback
 * are stored as Any and cast back for each kind. So the callback must work as an AdsRetryCallback
 * for kind 0 and as an AdShowSequence for kind 1, or the cast throws.
 */
package app.ads

import app.core2.AdsRetryCallback
import app.ui.fragments.AdShowSequence
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import io.sentry.android.core.SentryLogcatAdapter

// kind 0: interstitial ad, 1: app open ad
class FullScreenCallback private constructor(private val owner: Any, private val callback: Any, private val kind: Int) : FullScreenContentCallback() {

    /**
     * The only public constructor; it widens the typed arguments to Any for the private one.
     */
    constructor(manager: AdManager, callback: () -> Unit, kind: Int) : this(manager as Any, callback as Any, kind)

    override fun onAdClicked() {
        when (kind) {
            0 -> SentryLogcatAdapter.e("AdMob", "Ad was clicked.")
            else -> super.onAdClicked()
        }
    }

    /**
     * Clearing the reference keeps a dismissed ad from being shown again; a kind other than 0 or 1
     * does nothing here.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                SentryLogcatAdapter.e("AdMob", "Ad dismissed fullscreen content.")
                (owner as AdManager).interstitialAd = null
                (callback as AdsRetryCallback)()
            }
            1 -> {
                SentryLogcatAdapter.e("App Open Ad Show", "Ad dismissed fullscreen content.")
                (owner as AdManager).appOpenAd = null
                (owner as AdManager).appOpenShowing = false
                (callback as AdShowSequence)()
            }
        }
    }

    /**
     * Kinds 0 and 1 are handled like a dismissal so the sequence still moves on; any other kind
     * falls back to the base class.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                SentryLogcatAdapter.e("AdMob", "Ad failed to show fullscreen content.")
                (owner as AdManager).interstitialAd = null
                (callback as AdsRetryCallback)()
            }
            1 -> {
                SentryLogcatAdapter.e("App Open Ad Show", adError.message)
                (owner as AdManager).appOpenAd = null
                (owner as AdManager).appOpenShowing = false
                (callback as AdShowSequence)()
            }
            else -> super.onAdFailedToShowFullScreenContent(adError)
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> SentryLogcatAdapter.e("AdMob", "Ad recorded an impression.")
            else -> super.onAdImpression()
        }
    }

    /**
     * Kinds 0 and 1 only log the open event.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> SentryLogcatAdapter.e("AdMob", "Ad showed fullscreen content.")
            1 -> SentryLogcatAdapter.e("App Open Ad Show", "Ad showed fullscreen content.")
        }
    }
}
