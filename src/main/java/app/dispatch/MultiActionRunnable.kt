/*
 * Points a SplashFragment's adManager at the app-open ad unit of the monetization entry at index.
 * It then posts ads initialization to the UI thread and, unless an ad is already loading or valid,
 * posts an ad load there too. Every kind takes this path, since the when has only an else branch.
 */
package app.dispatch

import app.ads.AdLoadAction
import app.ads.MobileAdsInitAction
import app.ui.fragments.AdShowSequence
import app.ui.fragments.SplashFragment

import android.net.ConnectivityManager

import com.google.android.gms.ads.AdRequest
import com.eldero.network.response.settingsResponse.AppMonetizationData
import com.eldero.network.response.settingsResponse.SettingsResponse

import errors.WrappedException

import io.sentry.android.core.SentryLogcatAdapter

import java.util.ArrayList

class MultiActionRunnable(
    val target: Any?,
    val items: Any?,
    val index: Int,
    val payload: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val fragment = target as SplashFragment
                val adManager = fragment.adManager
                val list = items as ArrayList<AppMonetizationData>
                val data = list[index]
                // Throws NullPointerException when the entry has no Android ad unit id, and an
                // index outside the list fails on the line above.
                adManager.appOpenAdUnitId = data.androidAdUnitId!!
                val activity = fragment.requireActivity()
                val gotoNext = AdShowSequence(fragment, index, list, payload as SettingsResponse)
                SentryLogcatAdapter.e("Ads Error", "Show open Ad")
                try {
                    activity.runOnUiThread(MobileAdsInitAction(activity, 0))
                } catch (c: Exception) {
                    // A failure to post the init action is only printed and does not stop the load
                    // below.
                    c.printStackTrace()
                }
                if (adManager.appOpenLoading || adManager.isAppOpenAdValid()) {
                    return
                }
                // Set before posting the load, so a second run arriving before the load completes
                // returns at the check above.
                adManager.appOpenLoading = true
                val request = AdRequest.Builder().build()
                activity.runOnUiThread(AdLoadAction(activity, adManager, request, gotoNext))
            }
        }
    }
}
