/*
 * Completes a setupBanner call. On the first load result it adds the banner's FrameLayout to the
 * chosen container if the load succeeded, and calls onLoaded on either outcome.
 */
package app.ads

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import io.sentry.android.core.SentryLogcatAdapter

class BannerAdLoadListener(
    private val manager: AdManager,
    private val onLoaded: () -> Unit,
    val position: String,
    val topContainer: LinearLayout,
    val bannerContainer: FrameLayout,
    val bottomContainer: LinearLayout
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        SentryLogcatAdapter.e("AdLoadFail", adError.toString())
        // The shared bannerLoadDone flag lets only the first result count; a failure adds nothing
        // and leaves both containers as setupBanner made them.
        if (!manager.bannerLoadDone) {
            manager.bannerLoadDone = true
            onLoaded()
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        if (!manager.bannerLoadDone) {
            // Any position other than "top" puts the banner in the bottom container.
            if (position == "top") {
                topContainer.addView(bannerContainer)
            } else {
                bottomContainer.addView(bannerContainer)
            }
            manager.bannerLoadDone = true
            onLoaded()
        }

    }
}
