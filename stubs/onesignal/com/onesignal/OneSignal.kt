// Stand-in for the OneSignal push SDK, written from the app's calls: no push service here. It keeps
// the app id, location sharing, the user's language and tags and the click listeners locally, logs
// them at the chosen level, answers permission requests with what the system has granted, and hands
// a tapped notification (the phone stand-in's `notify`) to the click listeners.
package com.onesignal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.onesignal.debug.LogLevel
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import org.json.JSONObject

object OneSignal {
    private var context: Context? = null
    var appId: String? = null
        private set

    fun initWithContext(context: Context, appId: String) {
        this.context = context.applicationContext
        this.appId = appId
        Debug.log("initialized for app $appId")
    }

    object Debug {
        var logLevel = LogLevel.NONE

        internal fun log(message: String) {
            if (logLevel == LogLevel.VERBOSE) Log.v("OneSignal", message)
        }
    }

    object Location {
        var isShared = false
            set(value) {
                field = value
                Debug.log("location shared: $value")
            }

        /**
         * Only reports the current grant; the SDK asks the user.
         */
        suspend fun requestPermission(): Boolean = context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    object User {
        val tags = LinkedHashMap<String, String>()
        var language: String? = null
            set(value) {
                field = value
                Debug.log("user language: $value")
            }

        fun addTag(key: String, value: String) {
            tags[key] = value
            Debug.log("user tag $key = $value")
        }
    }

    object Notifications {
        val clickListeners = mutableListOf<INotificationClickListener>()

        fun addClickListener(listener: INotificationClickListener) {
            clickListeners += listener
        }

        fun removeClickListener(listener: INotificationClickListener) {
            clickListeners -= listener
        }

        /** A tapped notification with [additionalData]: handed to every click listener; answers how many there were. */
        fun click(additionalData: JSONObject): Int {
            val event = object : INotificationClickEvent {
                override val notification = object : INotification {
                    override val additionalData = additionalData
                }
            }
            clickListeners.toList().forEach { it.onClick(event) }
            return clickListeners.size
        }

        /**
         * Only reports whether notifications are already enabled and ignores fallbackToSettings;
         * the SDK asks the user and can open settings.
         */
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean =
            context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false
    }
}
