/*
 * Handles a Pusher event that carries an admin token for the login service. The JSON is parsed and
 * the socket is closed. The token and its type are stored in API globals and preferences, and the
 * auth screen is opened in a new task before the service leaves the foreground.
 */
package app.pusher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.eldero.MainApplication
import com.eldero.network.API
import com.eldero.network.response.PusherResponse
import com.eldero.services.LoginService
import com.eldero.ui.activities.AuthActivity
import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import io.sentry.android.core.SentryLogcatAdapter

class AdminTokenListener (
    val pusher: Pusher,
    val loginService: LoginService,
): SubscriptionEventListener{
    override fun onEvent(event: PusherEvent) {
        val eventData = event.data.toString()
        try {
            val obj = Gson().fromJson(eventData, PusherResponse::class.java)
            // Used only for the log line, so the token itself is not written to the log.
            val newToken = obj?.token?.accessToken ?: ""

            SentryLogcatAdapter.e(
                "Pusher Response ----- ",
                if (newToken.isEmpty()) "no access token" else "access token received"
            )
            pusher.disconnect()
            val mainIntent = Intent(
                loginService.applicationContext,
                AuthActivity::class.java
            )
            val extra = Bundle()
            extra.putBoolean("FromStartUp", false)
            mainIntent.putExtras(extra)
            // A null response, such as Gson returns for empty data, leaves the token empty and the
            // type "Bearer".
            API.AMSAdminToken = if(obj?.token?.accessToken != null){
                obj.token.accessToken
            }else{
                ""
            }
            API.AMSAdminTokenType = if(obj?.token?.tokenType != null){
                obj.token.tokenType
            }else{
                "Bearer"
            }
            val safeSharedPreferences = (loginService.applicationContext as MainApplication).encryptedSharedPrefs
            safeSharedPreferences.putString("admin_token", API.AMSAdminToken)
            val editor = loginService.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            editor.putString("admin_token_type", API.AMSAdminTokenType)
            editor.apply()
            // NEW_TASK is needed because a service, not an activity, starts the screen.
            mainIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            loginService.startActivity(mainIntent)
            loginService.stopForeground(true)
            return

        } catch (e: java.lang.Exception) {
            // Any failure is only printed: steps already done stay done, and no screen is opened.
            e.printStackTrace()
        }


    }

}
