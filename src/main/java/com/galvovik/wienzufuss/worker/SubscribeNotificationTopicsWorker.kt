/*
 * Subscribes to every NotificationTopic through the notification repository as a background job
 * and reports success once subscribeTopics returns.
 */
package com.galvovik.wienzufuss.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SubscribeNotificationTopicsWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    private val topicRepository: NotificationRepository by inject( )

    override suspend fun doWork(): Result {
        // The spread operator passes all enum constants as one vararg call.
        topicRepository.subscribeTopics(*NotificationTopic.values())
        return Result.success()
    }
}
