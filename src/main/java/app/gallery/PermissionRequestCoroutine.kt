package app.gallery

import com.onesignal.OneSignal

suspend fun requestPermissions() {
    // Location permission first, then notification permission.
    OneSignal.Location.requestPermission()

    // Called after the location request returns, so the two prompts appear one after the other.
    OneSignal.Notifications.requestPermission(true)
}
