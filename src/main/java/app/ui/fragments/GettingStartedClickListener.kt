package app.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.core2.AppUtils
import com.eldero.MainActivity
import com.eldero.network.API
import com.eldero.services.LoginService

/**
 * Index 0 (continue) starts the admin sign-in: LoginService waits on the Pusher channel of this
 * device while the sign-in page for that channel opens in a custom tab; the token it receives
 * reopens AuthActivity on the apps list. Index 1 (skip) goes to the app with the stored client,
 * or the default one when none is stored.
 */
class GettingStartedClickListener(
    private val fragment: GettingStartedFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.requireContext()
        when (index) {
            0 -> {
                // The service starts before the page opens, so it is waiting on the channel before
                // the token can arrive. As a foreground service, it has to promote itself soon
                // after starting.
                ContextCompat.startForegroundService(context, Intent(context, LoginService::class.java))
                CustomTabsIntent.Builder().build()
                    .launchUrl(context, Uri.parse(API.CLIENT_PORTAL_URL + "login?channel=" + API.UDID))
            }
            else -> {
                val prefs = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                // The default client is stored only when neither the id nor the secret is stored,
                // that is, when both read as the fallback "0".
                if (prefs.getString("client_id", "0") == "0" && prefs.getString("client_secret", "0") == "0") {
                    AppUtils.initialize(context, API.AMS_CLIENT_ID, API.AMS_CLIENT_SECRET)
                }
                // FromSkip lets the splash use the stored client without an admin token.
                fragment.startActivity(Intent(context, MainActivity::class.java).putExtra("FromSkip", true))
                // This activity is finished, so Back from the app does not return here.
                fragment.requireActivity().finish()
            }
        }
    }
}
