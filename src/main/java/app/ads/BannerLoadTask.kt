package app.ads

import android.content.Context
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

/**
 * Starts the Mobile Ads SDK and, once it is ready, puts the banner in the container its position
 * names and loads it; mode is 0 when posted from an activity, 1 otherwise.
 */
class BannerLoadTask(
    private val context: Context,
    private val adView: AdView,
    private val adId: String,
    private val position: String,
    private val topContainer: LinearLayout?,
    private val bottomContainer: LinearLayout?,
    private val mode: Int
) : Runnable {
    override fun run() {
        // The banner is placed and loaded only inside the init listener, so no request is sent
        // before the SDK reports it is ready.
        MobileAds.initialize(context, PositionedBannerInitListener(adView, adId, position, topContainer, bottomContainer, mode))
    }
}
