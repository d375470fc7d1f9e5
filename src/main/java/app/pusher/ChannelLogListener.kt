/*
 * Logs every channel event through Sentry's logcat adapter and prints each channel name once its
 * subscription succeeds, with no other effect.
 */
package app.pusher

import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PusherEvent
import io.sentry.android.core.SentryLogcatAdapter

// All variants behave alike.
class  ChannelLogListener(val variant: Int): ChannelEventListener{
    override fun onEvent(event: PusherEvent?) {
        SentryLogcatAdapter.e("DataFromSocket",event.toString())
    }

    override fun onSubscriptionSucceeded(channelName: String) {
        println("Subscribed_to_channel: $channelName")
    }

}
