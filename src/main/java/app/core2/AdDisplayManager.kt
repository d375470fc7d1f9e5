/*
 * Picks the monetization entries that are active, not of type "app_open", and have a location for
 * the given page, then shows them strictly one after another. loadAds stores the page, both
 * containers and the content item in fields, filters the entries and passes the list to
 * showAdsFrom. showAdsFrom walks the entries, and showAd walks each entry's locations; showAd
 * invokes its callback once the locations run out, which moves showAdsFrom to the next entry.
 * Interstitials and banners continue the chain from their own completion callbacks, while custom
 * web ads continue at once.
 */
package app.core2

import android.content.res.Resources
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import com.google.android.gms.ads.MobileAds
import com.eldero.network.APIData
import com.eldero.network.response.settingsResponse.AppMonetizationData
import com.eldero.network.response.settingsResponse.Location
import com.eldero.network.response.settingsResponse.SettingsResponse
import io.sentry.android.core.SentryLogcatAdapter

/**
 * State is kept per instance. loadAds must run before showAdsFrom or showAd, because those read
 * the lateinit fields adsPage, adTopView and adBottomView and would throw
 * UninitializedPropertyAccessException otherwise.
 */
class AdDisplayManager(private val activity: FragmentActivity) {
    
    /**
     * Filled on the first getSettingsResponse call and reused after that; loadAds also reads it
     * directly as its fallback data source.
     */
    private var settingsResponse: SettingsResponse? = null
    private lateinit var adTopView: LinearLayout
    private lateinit var adBottomView: LinearLayout
    private lateinit var adsPage: String
    private var fitBannerEnabled = false
    /**
     * Detail pages match a location's item against this value; it stays empty until loadAds sets
     * it.
     */
    private var contentItem = ""

    fun loadAds(page: String, topView: LinearLayout, bottomView: LinearLayout, contentItem: String) {
        try {
            this.contentItem = contentItem
            adsPage = page
            adTopView = topView
            adBottomView = bottomView
            
            // Calling getSettingsResponse here also fills the settingsResponse cache, which the
            // fallback in the next statement reads; without this call that fallback would see null
            // on a first load.
            fitBannerEnabled = getSettingsResponse().getAppMonetizationSettings()?.fitBannerAdInFullScreen == 1
            
            val dataToShow = ArrayList<AppMonetizationData>()
            // Stored advertisements data takes priority, and the monetization entries from
            // settings are used only when it is null.
            val data = APIData.getInstance().getAdvertisementsData(activity.baseContext) 
                ?: settingsResponse?.getAppMonetizationData()
            
            // Matching here ignores case, but showAd later compares location names exactly. The
            // break adds an entry only once, even when several of its locations match.
            data?.forEach { item ->
                if (item.adStatus == "active" && item.type != "app_open") {
                    for (m in item.location) {
                        if (m.moduleName.equals(page, ignoreCase = true)) {
                            dataToShow.add(item)
                            break
                        }
                    }
                }
            }
            
            // When nothing matches, no callback runs and no view is touched.
            if (dataToShow.isNotEmpty()) {
                showAdsFrom(dataToShow, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads settings once and caches them. If the lookup yields null, the !! throws
     * NullPointerException, which loadAds catches.
     */
    fun getSettingsResponse(): SettingsResponse {
        if (settingsResponse == null)
            settingsResponse = APIData.getInstance().getSettingsData(activity)
        return settingsResponse!!
    }

    /**
     * True for any implementation version other than "1", e.g. "2"; a missing version counts as
     * false.
     */
    val isNewImplementationVersion: Boolean
        get() {
            val version = getSettingsResponse().implementationVersion
            return version != null && version != "1"
        }

    /**
     * The chain ends when index reaches data.size. Each following entry starts only from the
     * callback of the previous entry's showAd.
     */
    fun showAdsFrom(data: ArrayList<AppMonetizationData>, index: Int) {
        if (index == data.size) return
        
        val item = data[index]
        logError("-----------------Ads------------------")
        showAd(item, item.location, 0) {
            showAdsFrom(data, index + 1)
        }
    }

    /**
     * Visits locations from index upward and skips those that do not apply. Once every location
     * has been visited it invokes callback, which hands control back to showAdsFrom.
     */
    fun showAd(
        item: AppMonetizationData,
        locations: ArrayList<Location>,
        index: Int,
        callback: () -> Unit
    ) {
        logError("-----------------Show Ads------------------")
        if (index == locations.size) {
            callback()
            return
        }

        val location = locations[index]
        // This is an exact, case-sensitive comparison with the page stored by loadAds.
        if (location.moduleName != adsPage) {
            showAd(item, locations, index + 1, callback)
            return
        }

        // On detail pages a location applies only to the current content item or to "all"; e.g.
        // with contentItem "42", item "42" or "all" is shown and item "17" is skipped.
        if ((adsPage == "page_details" || adsPage == "post_details")
            && location.item != contentItem && location.item != "all"
        ) {
            showAd(item, locations, index + 1, callback)
            return
        }

        when (item.type) {
            "interstitial" -> {
                val adManager = AdManager()
                val androidAdUnitId = item.androidAdUnitId ?: ""
                // The handler receives the entry, locations, index and chain callback it needs to
                // resume. The same handler goes either to loadInterstitialAd or is invoked
                // directly below.
                val onAdDone = AdsRetryCallback(this, item, locations, index, callback, 0)

                SentryLogcatAdapter.e("ADMOB", "inside interstitial function")
                // A finishing or destroyed activity cannot host the ad, so the handler is invoked
                // at once instead of loading one.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread {
                        adManager.loadInterstitialAd(activity, androidAdUnitId, onAdDone)
                    }
                } else {
                    onAdDone()
                }
            }
            "banner" -> {
                val adPosition = location.adPosition
                val adManager = AdManager()
                val androidAdUnitId = item.androidAdUnitId ?: ""
                // A missing position defaults to "top". The trailing lambda moves on to the next
                // location when setupBanner calls it.
                val position = adPosition ?: "top"

                adManager.setupBanner(
                    activity,
                    androidAdUnitId,
                    position,
                    adTopView,
                    adBottomView,
                    fitBannerEnabled
                ) {
                    showAd(item, locations, index + 1, callback)
                }
            }
            "custom" -> {
                val container = LinearLayout(activity.baseContext)
                val displayMetrics = activity.resources.displayMetrics
                val deviceWidth = displayMetrics.widthPixels.toFloat()
                // Scale the ad's height to the screen width, keeping its aspect ratio
                val height = ((item.custom_ad_height ?: "60").toFloat() * deviceWidth) / (item.custom_ad_width ?: "320").toFloat()
                // Example: a 320×60 custom size on a 1080-pixel-wide screen gives 60 × 1080 / 320
                // = 202.5, truncated to 202 pixels. Missing values default to 60 and 320, and
                // non-numeric ones throw NumberFormatException.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    height.toInt()
                )
                container.layoutParams = layoutParams

                val adView = WebView(activity.baseContext)
                val customHeight = (item.custom_ad_height ?: "60").toInt()
                val heightPx = (customHeight * Resources.getSystem().displayMetrics.density).toInt()
                logError("-- Ads -- $heightPx --- ${pxToDp(customHeight)}")
                container.addView(adView)

                // Only an exact "top" goes to the top container. A null or any other position
                // lands in the bottom one, whereas banners treat null as top.
                if (location.adPosition == "top") {
                    adTopView.visibility = View.VISIBLE
                    adTopView.addView(container)
                } else {
                    adBottomView.visibility = View.VISIBLE
                    adBottomView.addView(container)
                }

                val url = item.androidAdCustomScript ?: ""
                // This is the iframe height in dp: with the 202-pixel example and density 2.625,
                // 202 / 2.625 = 76.95, truncated to 76.
                val scriptHeight = pxToDp(height.toInt())
                logError("Url -- $url -- $scriptHeight")
                val webSettings = adView.settings
                CookieManager.getInstance().setAcceptThirdPartyCookies(adView, true)
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                webSettings.mediaPlaybackRequiresUserGesture = false
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                MobileAds.registerWebView(adView)

                // Any script text beginning with "http" is loaded as a URL; anything else is
                // treated as markup.
                if (url.startsWith("http") || url.startsWith("https")) {
                    adView.loadUrl(url)
                } else {
                    // Markup without "<iframe" is wrapped in an iframe whose srcdoc holds it, with
                    // double quotes escaped as &quot; and the height set to scriptHeight. Markup
                    // that already contains an iframe is inserted as is.
                    val html = (
                        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0," +
                        "shrink-to-fit=no\"></head><body style=\"background-color: transparent;" +
                        "margin:0;padding:0;\"><div>  " +
                        (if (!url.contains("<iframe")) {
                            "<iframe style=\"width: 100% ; height: $scriptHeight" +
                            "px; border: none;\"srcdoc=\"" +
                            url.replace("\"", "&quot;") +
                            "\"></iframe>"
                        } else url) +
                        "</div></body></html>"
                    )
                    // With a null base URL the page's base becomes about:blank.
                    adView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }

                // The chain moves on right away, without waiting for the page to finish loading.
                showAd(item, locations, index + 1, callback)
            }
            // A type this app cannot show lets the chain go on.
            else -> callback()
        }
    }

    companion object {
        /**
         * Divides by the system density and truncates toward zero; e.g. 100 px at density 3.0
         * gives 33 dp.
         */
        @JvmStatic fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()
    }
}
