/*
 * Shows an interstitial as soon as it loads, and reports back to the caller through onFailed when
 * loading fails or, later, when the ad closes.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import app.core2.AdsRetryCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.sentry.android.core.SentryLogcatAdapter

class InterstitialLoadCallback(private val manager: AdManager, val onFailed : AdsRetryCallback, val activity: FragmentActivity) : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            SentryLogcatAdapter.e("AdMob", adError.toString())
            manager.interstitialAd = null
            // On a failure the caller's callback runs at once, so the sequence continues without
            // an ad.
            onFailed()
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            SentryLogcatAdapter.e("AdMob", "Loading successful of ad")
            manager.interstitialAd = interstitialAd
            interstitialAd.show(activity)
            // The callback is attached after show() is called, through the field just set; it
            // calls onFailed when the ad is dismissed or fails to show.
            manager.interstitialAd?.fullScreenContentCallback = FullScreenCallback(manager,onFailed,0)
        }
}
