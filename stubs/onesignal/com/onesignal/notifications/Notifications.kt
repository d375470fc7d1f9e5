// Stand-in for OneSignal's notification click types, written from the app's calls.
package com.onesignal.notifications

import org.json.JSONObject

/**
 * The SDK's notification also carries title, body, id and more; here only additionalData.
 */
interface INotification {
    val additionalData: JSONObject?
}

interface INotificationClickEvent {
    val notification: INotification
}

interface INotificationClickListener {
    fun onClick(event: INotificationClickEvent)
}
