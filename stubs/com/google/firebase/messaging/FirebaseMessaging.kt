// Plain stand-in for Firebase Cloud Messaging (not served here): topic subscriptions are kept in memory,
// and messages reach FirebaseMessagingService.onMessageReceived from whoever delivers them.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    private val topics = linkedSetOf<String>()

    val subscribedTopics: Set<String>
        get() = topics.toSet()

    fun subscribeToTopic(topic: String): Task<Void> {
        topics += topic
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        topics -= topic
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(val data: Map<String, String>)
