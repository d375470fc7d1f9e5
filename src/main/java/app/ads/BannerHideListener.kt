/*
 * Hides the top or bottom container when a banner started by loadBanner fails to load; a
 * successful load is left to the base listener.
 */
package app.ads

import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import io.sentry.android.core.SentryLogcatAdapter

class BannerHideListener(val position: String, val topView: LinearLayout?, val bottomView: LinearLayout?) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        SentryLogcatAdapter.e("AdLoadFail", adError.toString())
        // Any position other than "top" hides the bottom view, and a null view is skipped.
        if (position == "top") {
            topView?.visibility = View.GONE
        } else {
            bottomView?.visibility = View.GONE
        }
    }
}
