package com.galvovik.wienzufuss.settings.notifications.service

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import c0.r_2
import c0.s_2
import c0.y_2
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.notification.Notification
import com.galvovik.wienzufuss.core.model.notification.NotificationChannel
import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.core.repo.HealthRepository
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import com.galvovik.wienzufuss.core.repo.RankingRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.main.MainActivity
import com.galvovik.wienzufuss.worker.HealthUploadWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowKt_TransformOnEachInlinedUnsafeTransformClosure
import kotlinx.coroutines.flow.launchIn
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import y5.c7_2

class NotificationService : FirebaseMessagingService() {

    private val userRepository: UserRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NotificationServiceSpecialInlinedInjectDefaultClosure(this)
    )
    private val rankingRepository: RankingRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NotificationServiceSpecialInlinedInjectDefaultClosure2(this)
    )
    private val healthRepository: HealthRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NotificationServiceSpecialInlinedInjectDefaultClosure3(this)
    )
    private val notificationHistoryRepository: NotificationRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NotificationServiceSpecialInlinedInjectDefaultClosure4(this)
    )

    // Cancelled in onDestroy
    private val job = c7_2.b()

    private val scope: CoroutineScope = c7_2.a(Dispatchers.Main + job)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        if (data.isNotEmpty()) {
            // Check the type of the notification
            when (val type = NotificationTopic.getById(data["type"])) {
                // Welcome
                NotificationTopic.WELCOME ->
                    showNotification(
                        Notification(
                            title = applicationContext.getString(R.string.notification_welcome_title),
                            message = applicationContext.getString(R.string.notification_welcome_message),
                            topic = NotificationTopic.WELCOME
                        )
                    )

                // Daily target
                NotificationTopic.DAILY_TARGET ->
                    uploadHealthDataAndDo {
                        userRepository.fetchUser().fold(
                            onSuccess = { user ->
                                user.latestHealth?.let {
                                    // Checks if the daily target was already achieved
                                    if (it.steps >= user.dailyTarget) {
                                        showNotification(
                                            Notification(
                                                title = applicationContext.getString(
                                                    R.string.notification_daily_goal_title,
                                                    it.steps.toString()
                                                ),
                                                message = applicationContext.getString(R.string.notification_daily_goal_message),
                                                topic = NotificationTopic.DAILY_TARGET
                                            )
                                        )
                                    }
                                }
                            },
                            onFailure = { error ->
                                yd.a_2.a(error)
                            }
                        )
                    }

                // Second day target
                NotificationTopic.SECOND_DAY_TARGET ->
                    uploadHealthDataAndDo {
                        val today = LocalDate.now()
                        val lastWeek = today.M(1)
                        healthRepository.getHealthRecords(lastWeek, today, Interval.WEEK).fold(
                            onSuccess = { healthData ->
                                if (healthData.isNotEmpty()) {
                                    val stepsCount = healthData.sumOf { it.steps }
                                    // Checks if the 15k goal was already achieved
                                    when {
                                        stepsCount > 15000 -> {
                                            showNotification(
                                                Notification(
                                                    title = applicationContext.getString(R.string.notification_more_than_15k_steps_title),
                                                    message = applicationContext.getString(R.string.notification_more_than_15k_steps_message),
                                                    topic = NotificationTopic.SECOND_DAY_TARGET
                                                )
                                            )
                                        }
                                        else -> {
                                            showNotification(
                                                Notification(
                                                    title = applicationContext.getString(R.string.notification_less_than_15k_steps_title),
                                                    message = applicationContext.getString(R.string.notification_less_than_15k_steps_message),
                                                    topic = NotificationTopic.SECOND_DAY_TARGET
                                                )
                                            )
                                        }
                                    }
                                }
                            },
                            onFailure = { error ->
                                yd.a_2.a(error)
                            }
                        )
                    }

                // Ranking
                NotificationTopic.RANKING ->
                    uploadHealthDataAndDo {
                        rankingRepository.getRanking(Interval.MONTH).fold(
                            onSuccess = { ranking ->
                                showNotification(
                                    Notification(
                                        title = applicationContext.getString(R.string.notification_ranking_title),
                                        message = applicationContext.getString(
                                            R.string.notification_ranking_message,
                                            ranking.territory.rank.toString()
                                        ),
                                        topic = NotificationTopic.RANKING
                                    )
                                )
                            },
                            onFailure = { error ->
                                yd.a_2.a(error)
                            }
                        )
                    }

                // Community
                NotificationTopic.COMMUNITY -> {
                    val title = data["title"]
                    val message = data["message"]

                    if (title != null && message != null) {
                        showNotification(
                            Notification(
                                title = title,
                                message = message,
                                topic = NotificationTopic.COMMUNITY
                            )
                        )
                    }
                }

                // Sync: only uploads the health data
                NotificationTopic.SYNC ->
                    uploadHealthDataAndDo { }

                // Challenges
                NotificationTopic.CHALLENGES -> {
                    val title = data["title"]
                    val message = data["message"]

                    if (title != null && message != null) {
                        showNotification(
                            Notification(
                                title = title,
                                message = message,
                                topic = NotificationTopic.CHALLENGES
                            )
                        )
                    }
                }

                // handle no type or type does not exists
                else -> {
                    yd.a_2.c.b("Unkown notification type: $type")
                }
            }
        } else {
            // no data is in notification
            yd.a_2.c.b("Notification has no data!")
        }
    }

    // Logs the new Firebase messaging token
    override fun onNewToken(token: String) {
        yd.a_2.b("NotificationService").a("FirebaseMessagingToken: $token")
    }
    // Stores the notification in the history and shows it
    fun showNotification(notification: Notification) {
        notificationHistoryRepository.addHistoryItem(
            NotificationHistoryItem(
                timestamp = LocalDateTime.now(),
                title = notification.title,
                message = notification.message,
                isRead = false
            )
        )
        // Intent
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val updatedNotification = notification.copy(intent = intent)
        // Builds the channel for the notification
        val notificationChannel = updatedNotification.topic.channel
        val channel = android.app.NotificationChannel(
            notificationChannel.id,
            when (notificationChannel) {
                NotificationChannel.GENERAL -> applicationContext.getString(R.string.push_allow_general)
                NotificationChannel.DAILY -> applicationContext.getString(R.string.push_allow_daily_target_notifs)
                NotificationChannel.RANKING -> applicationContext.getString(R.string.push_allow_ranking_notifs)
                NotificationChannel.NEWS -> applicationContext.getString(R.string.push_allow_news_notifs)
                NotificationChannel.CHALLENGES -> applicationContext.getString(R.string.push_allow_challenges_notifs)
                NotificationChannel.HIDDEN -> ""
            },
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creates channel on system
        val systemNotificationManager =
            applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        systemNotificationManager.createNotificationChannel(channel)

        val notificationBuilder = s_2(
            applicationContext,
            updatedNotification.topic.channel.id
        )

        notificationBuilder.s.icon = R.drawable.notification_icon
        notificationBuilder.e = s_2.b(updatedNotification.title)
        notificationBuilder.f = s_2.b(updatedNotification.message)

        val style = r_2()
        style.b = s_2.b(updatedNotification.message)
        notificationBuilder.e(style)

        updatedNotification.intent?.let {
            notificationBuilder.g = PendingIntent.getActivity(
                applicationContext, 0,
                it,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

        notificationBuilder.c(true)
        notificationBuilder.t = updatedNotification.isSilent
        notificationBuilder.j = DEFAULT_VALUE

        val id = System.currentTimeMillis().toInt()

        if (d0.a_2.a(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val notificationManagerCompat = y_2(applicationContext)
            val notification = notificationBuilder.a()
            val extras = notification.extras
            // Notifications using the side channel are posted through the side channel manager
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                val task = y_2.a_2(applicationContext.packageName, id, notification)
                synchronized(y_2.e) {
                    if (y_2.f == null) {
                        y_2.f = y_2.c_2(applicationContext.applicationContext)
                    }
                    y_2.f.b_4.obtainMessage(DEFAULT_VALUE, task).sendToTarget()
                }
                notificationManagerCompat.a.cancel(null, id)
            } else {
                notificationManagerCompat.a.notify(null, id, notification)
            }
        }
    }

    fun uploadHealthDataAndDo(block: suspend () -> Unit) {
        FlowKt_TransformOnEachInlinedUnsafeTransformClosure(
            NotificationServiceUploadHealthDataAndDoClosure2(block),
            NotificationServiceUploadHealthDataAndDoInlinedFilterClosure(
                HealthUploadWorker.enqueue(applicationContext)
            )
        ).launchIn(scope)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
    }
}
