/*
 * Takes the app-open load result, stores it in the shared AdManager and lets the ad sequence
 * continue.
 */
package app.ads

import app.ui.fragments.AdShowSequence
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Date

class AppOpenLoadCallback(val manager: AdManager, val onLoaded: AdShowSequence) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        SentryLogcatAdapter.e("App Open Ad Load", loadAdError.message)
        // Both outcomes clear appOpenLoading and call onLoaded, so the sequence goes on even when
        // no ad arrives.
        manager.appOpenLoading = false
        onLoaded()
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        SentryLogcatAdapter.e("App Open Ad Load", "Ad was loaded.")
        manager.appOpenAd = ad
        manager.appOpenLoading = false
        // isAppOpenAdValid checks this time against its four-hour limit.
        manager.appOpenLoadTime = Date().time
        onLoaded()
    }
}
