/*
 * Lists notification topics and a history whose unread count is exposed as a Flow alongside
 * addHistoryItem and markHistoryRead; subscribing and unsubscribing, by topic list or by challenge
 * id, suspend and return Result<Boolean>.
 */
package com.galvovik.wienzufuss.core.repo

import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    fun getTopics(): List<NotificationTopic>

    fun getHistory(): List<NotificationHistoryItem>

    val unreadCountFlow: Flow<Int>

    fun addHistoryItem(item: NotificationHistoryItem)

    suspend fun subscribeTopics(vararg topics: NotificationTopic): Result<Boolean>

    suspend fun unsubscribeTopics(vararg topics: NotificationTopic): Result<Boolean>

    suspend fun unsubscribeChallenge(challengeId: Int): Result<Boolean>

    suspend fun subscribeChallenge(challengeId: Int): Result<Boolean>

    fun markHistoryRead()
}
