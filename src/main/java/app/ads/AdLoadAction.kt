package app.ads

import androidx.fragment.app.FragmentActivity
import app.ui.fragments.AdShowSequence
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/** Loads the app-open ad of the manager's unit (appOpenAdUnitId); AdShowSequence goes on either way. */
class AdLoadAction(
    private val activity: FragmentActivity,
    private val manager: AdManager,
    private val request: AdRequest,
    private val next: AdShowSequence
) : Runnable {
    override fun run() {
        // AppOpenAd.load returns at once; the result, loaded or failed, reaches
        // AppOpenLoadCallback later, and that callback carries next on.
        AppOpenAd.load(activity, manager.appOpenAdUnitId, request, AppOpenLoadCallback(manager, next))
    }
}
