// Stand-in for Firebase Cloud Messaging, written from the app's calls: no push service here, so topic
// subscriptions are kept and logged locally and the task completes at once.
package com.google.firebase.messaging

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val topics = LinkedHashSet<String>()

    fun subscribeToTopic(topic: String): Task<Void> {
        synchronized(topics) { topics += topic }
        Log.i("FirebaseMessaging", "subscribed to topic $topic")
        return Tasks.forResult<Void>(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
