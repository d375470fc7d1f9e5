package app.ui.fragments

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.core2.AppUtils
import app.dispatch.TaskRunner
import com.eldero.network.APIData
import com.eldero.network.response.settingsResponse.AppMonetizationData
import com.eldero.ui.activities.HomeActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import transport.ListenerAdapter

/**
 * One step of the splash chain, posted to the main looper; kind picks the step:
 * 0 settings and language are done: check for an app update (or go on in Appetize builds),
 * 1 the update check is done: show the app-open ads, 2 the ads are done: open home,
 * 3 the language was applied: the splash views take the new layout direction,
 * 5 and 6 offline retries of the master-token and the settings fetch.
 */
class SplashStep(private val fragment: SplashFragment, private val kind: Int) : Runnable {

    override fun run() {
        // A step that arrives after the splash has gone does nothing, so a late post cannot navigate.
        if (!fragment.isAdded || fragment.activity == null || fragment.requireActivity().isFinishing) return
        val context = fragment.requireContext()
        when (kind) {
            0 -> {
                if (fragment.notAppetizeBuild) {
                    val updateManager = AppUpdateManagerFactory.create(context)
                    // No update offered, or the check failing, both go on to the ads through
                    // proceedToHomeDelayed; an offered update is started as an immediate flow.
                    updateManager.appUpdateInfo
                        .addOnSuccessListener(ListenerAdapter(AppUpdateCallback(updateManager, fragment, 1), 11))
                        .addOnFailureListener(ResultFailureListener(fragment))
                } else {
                    fragment.proceedToHomeDelayed()
                }
            }
            1 -> {
                val settings = APIData.instance.getSettingsData(context)
                val openAds = ArrayList<AppMonetizationData>()
                (APIData.instance.getAdvertisementsData(context) ?: settings?.getAppMonetizationData())?.forEach {
                    // Only active app_open units with an Android unit id count; any other entry is
                    // skipped.
                    if (it.adStatus == "active" && it.type == "app_open" && !it.androidAdUnitId.isNullOrEmpty()) openAds.add(it)
                }
                // Without settings or a connection the ads are skipped and the splash goes
                // straight on.
                if (openAds.isNotEmpty() && settings != null && AppUtils.isNetworkAvailable(context)) {
                    // AdOverlayFragment covers the splash while the ads run, so Back leaves the app instead.
                    Handler(Looper.getMainLooper()).post(TaskRunner(2, fragment, fragment.requireActivity().supportFragmentManager))
                    fragment.showOpenAd(0, openAds, settings)
                } else {
                    fragment.proceedIfAttached()
                }
            }
            2 -> {
                // With settings the home activity takes over; without them openHomeFragment's
                // empty screen offers a retry.
                if (APIData.instance.getSettingsData(context) != null) {
                    fragment.startActivity(Intent(context, HomeActivity::class.java))
                    // Finished so that Back from home does not return to the splash.
                    fragment.requireActivity().finish()
                } else {
                    fragment.openHomeFragment()
                }
            }
            3 -> fragment.view?.layoutDirection = fragment.requireActivity().window.decorView.layoutDirection
            5 -> {
                if (AppUtils.isNetworkAvailable(context)) {
                    fragment.viewModel.fetchMasterToken()
                } else {
                    // Polls every 3 s until a connection appears. Each retry posts a new step,
                    // which the guard above drops once the splash is gone.
                    Handler(Looper.getMainLooper()).postDelayed(SplashStep(fragment, 5), 3000)
                }
            }
            else -> {
                if (AppUtils.isNetworkAvailable(context)) {
                    // Uses the stored master token, which SplashCallback saves before its own
                    // settings fetch.
                    fragment.viewModel.fetchSettings(APIData.instance.getMasterToken(context))
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(SplashStep(fragment, 6), 3000)
                }
            }
        }
    }
}
