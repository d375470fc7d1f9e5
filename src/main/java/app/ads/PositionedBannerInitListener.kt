/*
 * Once MobileAds initialization completes, sets the ad unit, makes the container named by position
 * visible, adds the AdView straight into it and sends the request; unlike BannerInitListener, no
 * FrameLayout wraps the view.
 */
package app.ads

import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class PositionedBannerInitListener(
    val adView: AdView,
    val adUnitId: String,
    val position: String,
    val topContainer: LinearLayout?,
    val bottomContainer: LinearLayout?,
    val kind: Int
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        adView.apply {
            setAdUnitId(this@PositionedBannerInitListener.adUnitId)
            val adRequest = AdRequest.Builder().build()
            // Any other position uses the bottom container; if that container is null the view is
            // not attached, but the request is still sent.
            if (position == "top") {
                topContainer?.visibility = View.VISIBLE
                topContainer?.addView(this)
            } else {
                bottomContainer?.visibility = View.VISIBLE
                bottomContainer?.addView(this)
            }
            loadAd(adRequest)
        }
    }
}
