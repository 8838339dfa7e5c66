package com.galvovik.wienzufuss.core.repo

import com.galvovik.wienzufuss.core.local.LocalStorage
import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic
import com.galvovik.wienzufuss.core.remote.AccountRemoteSource
import kotlinx.coroutines.flow.Flow

class NotificationRepoImpl(
    private val database: LocalStorage,
    private val firebaseApi: AccountRemoteSource,
) : NotificationRepository {

    /**
     * Never returns a failure; errors fold into false. Empty input gives true, and a failed topic
     * doesn't stop later ones.
     */
    override suspend fun subscribeTopics(vararg topics: NotificationTopic): Result<Boolean> {
        var allSubscribed = true
        for (topic in topics) {
            val result = firebaseApi.subscribeToTopic(topic.id)

            if (result.isSuccess) {
                // Set whenever the call succeeded, even when it reported false, so stored topics
                // can disagree with the returned value.
                database.setTopicSubscribed(topic, true)
                val subbed = result.getOrThrow()
                allSubscribed = allSubscribed && subbed
            }

            // A failed call leaves the stored flag as it was.
            if (result.exceptionOrNull() != null) {
                allSubscribed = false
            }
        }
        return Result.success(allSubscribed)
    }

    override fun getTopics(): List<NotificationTopic> {
        return database.getSubscribedTopics()
    }


    override fun getHistory(): List<NotificationHistoryItem> {
        return database.getNotificationHistory()
    }

    override val unreadCountFlow: Flow<Int>
        get() = database.observeUnreadCount()

    // unsubscribes the challenge's push topic
    override suspend fun unsubscribeChallenge(challengeId: Int): Result<Boolean> {
        var success = true
        // Must match the "challenge_" topic name in subscribeChallenge; challenge topics are never
        // stored locally.
        val result = firebaseApi.unsubscribeFromTopic("challenge_$challengeId")
        if (result.isSuccess) {
            success = success && result.getOrThrow()
        } else if (result.exceptionOrNull() != null) {
            success = false
        }
        return Result.success(success)
    }

    override fun markHistoryRead() {
        database.markNotificationHistoryRead()
    }

    override fun addHistoryItem(item: NotificationHistoryItem) {
        database.addNotificationHistoryItem(item)
    }

    /**
     * Same rules as subscribeTopics: always a success Result, true on empty input, and the flag is
     * cleared only after a successful call.
     */
    override suspend fun unsubscribeTopics(vararg topics: NotificationTopic): Result<Boolean> {
        var allUnsubscribed = true
        for (topic in topics) {
            val result = firebaseApi.unsubscribeFromTopic(topic.id)

            if (result.isSuccess) {
                database.setTopicSubscribed(topic, false)
                val success = result.getOrThrow()
                allUnsubscribed = allUnsubscribed && success
            } else if (result.exceptionOrNull() != null) {
                allUnsubscribed = false
            }
        }
        return Result.success(allUnsubscribed)
    }

    // subscribes the challenge's push topic
    override suspend fun subscribeChallenge(challengeId: Int): Result<Boolean> {
        var success = true
        val result = firebaseApi.subscribeToTopic("challenge_$challengeId")
        if (result.isSuccess) {
            success = success && result.getOrThrow()
        }
        if (result.exceptionOrNull() != null) {
            success = false
        }
        return Result.success(success)
    }

}
