/*
 * Logs Pusher connection changes and errors to standard output and asks the same client to connect
 * again in two cases.
 */
package app.pusher

import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange

// All variants behave alike.
class ConnectionStateListener(
    val pusher: Pusher,
    val variant: Int,
) : ConnectionEventListener{
    override fun onConnectionStateChange(change: ConnectionStateChange) {
        println("State_changed_to ${change.currentState} from ${change.previousState}")
        // Calls connect as soon as the state becomes RECONNECTING.
        if (change.currentState == ConnectionState.RECONNECTING) {
            pusher.connect()
        }
    }

    override fun onError(message: String?, code: String?, e: Exception?) {
        println("There was a problem connecting! $message, $code")
        e?.printStackTrace()
        // A null code never reconnects; only code text containing 4009 does.
        if (code?.contains("4009") == true) {
            pusher.connect()
        }
    }

}
