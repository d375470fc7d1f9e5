/*
 * Holds the ad state that the load and show callbacks share, and starts banner, interstitial and
 * web-content ads. Each banner is an AdView. Its request is sent once MobileAds initialization
 * reports back through BannerInitListener, or, for loadBanner, from a BannerLoadTask posted to the
 * main thread. Listeners then place the banner or hide its container. Interstitial loading goes
 * through InterstitialLoadCallback, which stores the ad in interstitialAd, and FullScreenCallback
 * clears it later. AppOpenLoadCallback and FullScreenCallback write the app-open fields, and
 * isAppOpenAdValid reads them.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.core2.AdsRetryCallback
import app.core2.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Date

class AdManager {
    /**
     * InterstitialLoadCallback sets this when an ad arrives and sets it to null on a load failure;
     * FullScreenCallback sets it to null on dismissal or a failed show.
     */
    var interstitialAd: InterstitialAd? = null
    var appOpenAd: AppOpenAd? = null
    /**
     * AppOpenLoadCallback clears appOpenLoading on either outcome, and FullScreenCallback clears
     * appOpenShowing when an app-open ad is dismissed or fails to show.
     */
    var appOpenLoading = false
    var appOpenShowing = false
    /**
     * Wall-clock time in milliseconds of the last successful app-open load; it stays 0 until the
     * first one.
     */
    var appOpenLoadTime: Long = 0
    var appOpenAdUnitId = ""
    /**
     * Lets BannerAdLoadListener call onLoaded at most once per setupBanner call.
     */
    var bannerLoadDone = false

    /**
     * Makes both containers visible, builds an adaptive or standard banner and asks MobileAds to
     * initialize. BannerInitListener then puts the AdView into a new FrameLayout and loads it.
     * BannerAdLoadListener adds that FrameLayout to the chosen container and calls onLoaded once,
     * whether the load succeeds or fails.
     */
    fun setupBanner(
        activity: FragmentActivity,
        adId: String,
        position: String,
        topView: LinearLayout,
        bottomView: LinearLayout,
        isAdaptive: Boolean?,
        onLoaded: () -> Unit
    ) {
        try {
            val container = FrameLayout(activity.baseContext)
            topView.visibility = View.VISIBLE
            bottomView.visibility = View.VISIBLE
            AdView(activity.baseContext).apply {
                // isAdaptive must be non-null; with null the !! throws, the outer catch takes it
                // and no banner is requested.
                if (isAdaptive!!) {
                    adSize = adaptiveBannerSize(activity, topView)
                } else {
                    adSize = AdSize.BANNER
                }

                try {
                    // The container gets LinearLayout params because it ends up as a child of
                    // topView or bottomView.
                    container.layoutParams =
                        LinearLayout.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )

                    MobileAds.initialize(
                        activity.baseContext,
                        BannerInitListener(this, adId, container)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The flag is reset before the listener is attached, so the first result of this
                // banner is handled even if an earlier banner already set it.
                bannerLoadDone = false
                adListener = BannerAdLoadListener(this@AdManager, onLoaded, position, topView, container, bottomView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads an interstitial for [adUnitId] and shows it on [activity] as soon as it is there;
     * [onAdDone] goes on with the next ad when it is closed or could not be loaded or shown.
     */
    fun loadInterstitialAd(activity: FragmentActivity, adUnitId: String, onAdDone: AdsRetryCallback) {
        // The same onAdDone runs on a load failure and is passed on to the full-screen callback
        // once the ad is shown.
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback(this, onAdDone, activity))
    }

    fun isAppOpenAdValid(): Boolean {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is under 4 × 3,600,000 =
        // 14,400,000, so a non-null ad counts as valid; at 5 hours it does not.
        val dateDifference: Long = (Date()).time - appOpenLoadTime
        val numMilliSecondsPerHour: Long = 3600000
        return (appOpenAd != null
                && dateDifference < numMilliSecondsPerHour * 4)
    }

    companion object {

        /**
         * Builds a standard-size banner and posts its setup to the main thread: runOnUiThread with
         * task kind 0 when the context is an Activity, otherwise a main-looper Handler with kind
         * 1.
         */
        fun loadBanner(
            context: Context,
            adId: String,
            position: String,
            topContainer: LinearLayout,
            bottomContainer: LinearLayout
        ) {
            try {
                AdView(context).apply {
                    adSize = AdSize.BANNER

                    try {
                        if (context is Activity) {
                            context.runOnUiThread(BannerLoadTask(context, this, adId, position, topContainer, bottomContainer, 0))
                        } else {
                            Handler(Looper.getMainLooper()).post(BannerLoadTask(context, this, adId, position, topContainer, bottomContainer,1))
                        }
                    }
                    catch (e:Exception){
                        e.printStackTrace()
                    }

                    // On a failed load only the container named by position is hidden; any value
                    // other than "top" means the bottom one.
                    adListener = BannerHideListener(position,topContainer,bottomContainer)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * From API 30 on, returns an anchored adaptive size for the current orientation, with the
         * width in dp; older versions get SMART_BANNER.
         */
        fun adaptiveBannerSize(activity: FragmentActivity, adContainerView: LinearLayout): AdSize {
            val adWidth: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val bounds = windowMetrics.bounds
                var adWidthPixels = adContainerView.width.toFloat()
                // A container that has not been laid out yet reports width 0, so the whole window
                // width is used instead.
                if (adWidthPixels == 0f) {
                    adWidthPixels = bounds.width().toFloat()
                }
                val density = activity.resources.displayMetrics.density
                // Converts pixels to dp and truncates, e.g. 1080 px at density 2.75 gives 392.7,
                // stored as 392.
                adWidth = (adWidthPixels / density).toInt()
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            } else {
                return AdSize.SMART_BANNER
            }
        }

        /**
         * Sets up the WebView for ad content and registers it with MobileAds, then loads either a
         * URL or an HTML snippet laid out for the given pixel height.
         */
        fun loadWebContent(webView: WebView, url: String,height : Int) {
            AppUtils.logError("Url -- $url -- $height")
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            webView.isNestedScrollingEnabled = false
            webView.isEnabled = false
            MobileAds.registerWebView(webView)
            // Any string that begins with "http" takes this branch, and that includes every
            // "https" string.
            if(url.startsWith("http") || url.startsWith("https"))
                webView.loadUrl(url)
            else{
                // Content that is not a URL is treated as an HTML snippet and wrapped in a page
                val htmlData = """<html><head><meta name="viewport" content="width=device-width, initial-scale=1.0,shrink-to-fit=no">
                      <style>
                    .image-container {
                        width: 100%; /* Adjust width as needed */
                        max-height: 300px; /* Set a maximum height */
                        overflow-y: auto; /* Display vertical scroll bars when necessary */
                    }
                    .image-container img {
                        max-width: 100%; /* Ensure the image doesn't exceed the container width */
                        height: auto; /* Maintain aspect ratio */
                        display: block; /* Ensure the image behaves as a block element */
                    }
                      </style>
                </head><body style="margin:0;padding:0;background-color: transparent; width : 100%; height: ${height}px;">
                <div class="image-container" > $url </div></body></html> """.trimIndent()
                AppUtils.logError("Ads html - $htmlData")
                // The body takes its height from height, so 250 gives height: 250px. Images inside
                // the container are capped at 300px of container height and scroll beyond that.
                webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8",null)
                // Set only in the snippet branch: it returns true for every navigation, so links
                // inside the snippet never load in this WebView.
                webView.webViewClient = OverrideUrlWebViewClient()
            }
        }
    }
}
