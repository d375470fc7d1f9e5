package com.eldero.services

import android.content.Context
import app.pusher.ChannelLogListener
import app.pusher.ConnectionStateListener
import app.pusher.WorkerTokenListener
import com.eldero.network.API
import com.pusher.client.connection.ConnectionState

/**
 * The admin sign-in listener without a service: it runs in the app's process for as long as the
 * app does, waiting on the sign-in page's Pusher channel (API.UDID) for the "admin-token" event.
 * WorkerTokenListener stores the token and reopens AuthActivity from [context].
 */
class WorkerClass(private val context: Context) {
    val applicationContext: Context = context.applicationContext

    fun doWork() {
        val pusher = LoginService.adminPusher()
        pusher.connect(ConnectionStateListener(pusher, 1), ConnectionState.ALL)
        pusher.subscribe(API.UDID, ChannelLogListener(1)).bind(LoginService.TOKEN_EVENT, WorkerTokenListener(pusher, this, context))
    }
}
