package app.gallery

import com.google.gson.Gson
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.eldero.network.models.NotificationHandler
import com.eldero.ui.activities.HomeActivity
import io.sentry.android.core.SentryLogcatAdapter

class NotificationClickHandler(private val activity: HomeActivity) : INotificationClickListener {
    override fun onClick(clickEvent: INotificationClickEvent) {
        // The notification's additionalData is converted to a JSON string and parsed into
        // NotificationHandler before the activity handles it; a push without data gives the empty
        // default, which opens nothing.
        val dataFromNotification = Gson().fromJson(clickEvent.notification.additionalData.toString(), NotificationHandler::class.java) ?: NotificationHandler()
        SentryLogcatAdapter.e("DataFromNotification", dataFromNotification.toString())
        activity.handleNotification(dataFromNotification)
    }
}
