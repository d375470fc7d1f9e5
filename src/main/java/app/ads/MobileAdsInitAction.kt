package app.ads

import androidx.fragment.app.Fragment
import com.google.android.gms.ads.MobileAds
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Starts the Mobile Ads SDK before ads are asked for: kind 0 on the splash before its app-open ad
 * loads, kind 1 once a home screen's view is up, before its page ads load.
 */
class MobileAdsInitAction(private val target: Any, private val kind: Int) : Runnable {

    /**
     * A fragment given alone is always kind 1.
     */
    constructor(fragment: Fragment) : this(fragment, 1)

    override fun run() {
        when (kind) {
            // Kind 0 casts target to Activity and every other kind to Fragment. A fragment with a
            // null context is no longer attached, so it starts nothing.
            0 -> MobileAds.initialize(target as android.app.Activity) { SentryLogcatAdapter.e("Ads", "Mobile Ads ready for the app-open ad") }
            else -> (target as Fragment).context?.let { MobileAds.initialize(it) { SentryLogcatAdapter.e("Ads", "Mobile Ads ready for the page ads") } }
        }
    }
}
