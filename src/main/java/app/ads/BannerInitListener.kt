/*
 * Sends the banner request once MobileAds initialization completes. Before that it sets the ad
 * unit and puts the AdView inside the FrameLayout that BannerAdLoadListener later adds to the
 * screen.
 */
package app.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class BannerInitListener(val adView: AdView, val adUnitId: String, val container: FrameLayout) : OnInitializationCompleteListener {
    override fun onInitializationComplete(it: InitializationStatus) {
        adView.apply {
            setAdUnitId(this@BannerInitListener.adUnitId)
            val adRequest = AdRequest.Builder().build()
            container.addView(this)
            // The initialization status is not checked, so the request is sent whatever it
            // reports.
            loadAd(adRequest)
        }
    }
}
