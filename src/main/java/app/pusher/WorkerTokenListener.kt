/*
 * Handles a Pusher token event for the background worker the same way the login-service listener
 * does, minus the log line and leaving the foreground. It parses the data, disconnects, stores the
 * token in API globals and preferences, then opens the auth screen.
 */
package app.pusher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.eldero.MainApplication
import com.eldero.network.API
import com.eldero.network.response.PusherResponse
import com.eldero.services.WorkerClass
import com.eldero.ui.activities.AuthActivity
import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener

class WorkerTokenListener(
    val pusher: Pusher,
    val worker: WorkerClass,
    val context: Context
): SubscriptionEventListener{
    override fun onEvent(event: PusherEvent) {
        val eventData = event.data.toString()
        try {
            // Gson yields null for empty data, which leaves the token empty and the type "Bearer"
            // below.
            val obj = Gson().fromJson(eventData, PusherResponse::class.java)
            pusher.disconnect()
            val mainIntent = Intent(
                worker.applicationContext,
                AuthActivity::class.java
            )
            val extra = Bundle()
            extra.putBoolean("FromStartUp", false)
            mainIntent.putExtras(extra)
            API.AMSAdminToken = if(obj?.token?.accessToken != null){
                obj.token.accessToken!!
            }else{
                ""
            }
            API.AMSAdminTokenType = if(obj?.token?.tokenType != null){
                obj.token.tokenType!!
            }else{
                "Bearer"
            }
            val safeSharedPreferences = (worker.applicationContext as MainApplication).encryptedSharedPrefs
            safeSharedPreferences.putString("admin_token", API.AMSAdminToken)
            // Preferences and the activity start use the passed context, while the intent and the
            // encrypted store use the worker's application context.
            val editor = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            editor.putString("admin_token_type", API.AMSAdminTokenType)
            editor.apply()
            mainIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(mainIntent)
            return

        } catch (e: java.lang.Exception) {
            // Failures are only printed, and any token fields already set stay set.
            e.printStackTrace()
        }
    }
}
