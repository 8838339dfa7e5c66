/*
 * Handles incoming Firebase data messages by mapping each message's type field to a topic.
 * Depending on the topic, it either posts a notification at once or enqueues a health upload and
 * passes a follow-up check on user, health or ranking data to a flow handler. Every notification
 * shown goes through showNotification, which does four things in order: it records the
 * notification in the history, creates the topic's channel, builds a notification that opens the
 * main screen when tapped, and posts it only if the notification permission is granted. Follow-up
 * work runs in a main-dispatcher scope backed by a supervisor job, so one failing collection does
 * not cancel the others.
 */
package com.galvovik.wienzufuss.settings.notifications.service

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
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
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import timber.log.Timber

class NotificationService : FirebaseMessagingService() {

    /**
     * Each repository is created on first use by the lookup object passed as the lazy initializer.
     * SYNCHRONIZED keeps it to a single instance even when two threads touch it first at the same
     * time, such as the thread calling onMessageReceived and coroutines on the main dispatcher.
     */
    private val userRepository: UserRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NotificationServiceUserRepositoryLookup(this)
    )
    private val rankingRepository: RankingRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NotificationServiceRankingRepositoryLookup(this)
    )
    private val healthRepository: HealthRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NotificationServiceHealthRepositoryLookup(this)
    )
    private val notificationHistoryRepository: NotificationRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NotificationServiceNotificationRepositoryLookup(this)
    )

    // Not cancelled in onDestroy: the follow-up work must outlive the service
    private val job = SupervisorJob()

    /**
     * The SupervisorJob isolates failures, so an exception in one launched collection leaves the
     * other launched collections running.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Only the data payload is read; what is shown and which repositories are queried depend
     * entirely on the type entry and, for free-text topics, on the title and message entries.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // An empty payload is only logged, and nothing is stored or shown.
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
                        // fetchUser yields a Result. A notification is shown only when the user
                        // has a latest health record and its steps reach the daily target: steps
                        // 8000 with a target of 8000 shows it, 7999 shows nothing. A failure is
                        // only logged.
                        userRepository.fetchUser().fold(
                            onSuccess = { user ->
                                user.latestHealth?.let {
                                    // Checks if the daily target was already achieved
                                    if (it.steps >= user.dailyTarget) {
                                        // The step count is inserted into the title string as
                                        // text.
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
                                Timber.e(error)
                            }
                        )
                    }

                // Second day target
                NotificationTopic.SECOND_DAY_TARGET ->
                    uploadHealthDataAndDo {
                        // Records are requested from yesterday through today with a WEEK interval,
                        // so the summed steps cover whatever records the repository returns for
                        // that range.
                        val today = LocalDate.now()
                        val lastWeek = today.minusDays(1)
                        healthRepository.getHealthRecords(lastWeek, today, Interval.WEEK).fold(
                            onSuccess = { healthData ->
                                if (healthData.isNotEmpty()) {
                                    // If the list is empty, no notification is posted. Otherwise
                                    // the steps are summed: for example, 9000 + 7000 = 16000 takes
                                    // the first branch.
                                    val stepsCount = healthData.sumOf { it.steps }
                                    // Checks if the 15k goal was already achieved
                                    when {
                                        // The comparison is strict, so a total of exactly 15000
                                        // falls to the less-than message.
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
                                Timber.e(error)
                            }
                        )
                    }

                // Ranking
                NotificationTopic.RANKING ->
                    uploadHealthDataAndDo {
                        // The monthly ranking supplies the territory rank, which is inserted into
                        // the message. A failed fetch is only logged, and no notification appears.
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
                                Timber.e(error)
                            }
                        )
                    }

                // Community
                NotificationTopic.COMMUNITY -> {
                    // Community text comes straight from the payload and is not looked up in
                    // resources.
                    val title = data["title"]
                    val message = data["message"]

                    // If either entry is missing, the message is dropped without a log line.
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
                    // Same rule as community: both title and message must be present, or nothing
                    // is shown.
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
                    // Any topic not matched above ends here and only produces a warning, with no
                    // history entry.
                    Timber.w("Unkown notification type: $type")
                }
            }
        } else {
            // no data is in notification
            Timber.w("Notification has no data!")
        }
    }

    // Logs the new Firebase messaging token
    override fun onNewToken(token: String) {
        // The token is only logged here and is not stored or sent anywhere in this class.
        Timber.tag("NotificationService").d("FirebaseMessagingToken: $token")
    }
    // Stores the notification in the history and shows it
    fun showNotification(notification: Notification) {
        // The history entry is written before the permission check, so it is kept as unread even
        // when the notification itself is never posted.
        notificationHistoryRepository.addHistoryItem(
            NotificationHistoryItem(
                date = LocalDateTime.now(),
                title = notification.title,
                message = notification.message,
                isRead = false
            )
        )
        // Intent
        val intent = Intent(applicationContext, MainActivity::class.java)
        // NEW_TASK is needed when starting an activity from a service context; CLEAR_TASK makes a
        // tap open MainActivity in a fresh task, dropping the activities already in it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val updatedNotification = notification.copy(intent = intent)
        // Builds the channel for the notification
        val notificationChannel = updatedNotification.topic.channel
        // The channel id and display name are derived from the topic's channel, so every topic
        // that shares a channel shares its user-facing settings.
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
        // Calling this on every notification is harmless for an existing id, because the system
        // keeps the existing channel and may only update its name.
        systemNotificationManager.createNotificationChannel(channel)

        // The builder must use the same channel id that was just registered, or the notification
        // has no valid channel.
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            updatedNotification.topic.channel.id
        )

        notificationBuilder.setSmallIcon(R.drawable.notification_icon)
        notificationBuilder.setContentTitle(updatedNotification.title)
        notificationBuilder.setContentText(updatedNotification.message)

        // BigTextStyle lets long payload messages expand instead of being cut off at one line.
        val style = NotificationCompat.BigTextStyle()
        style.bigText(updatedNotification.message)
        notificationBuilder.setStyle(style)

        updatedNotification.intent?.let {
            // The request code is always 0, and the intent is the same every time, so the system
            // matches and reuses the same PendingIntent for every notification. FLAG_IMMUTABLE
            // keeps receivers from altering it.
            notificationBuilder.setContentIntent(PendingIntent.getActivity(
                applicationContext, 0,
                it,
                PendingIntent.FLAG_IMMUTABLE
            ))
        }

        // Auto-cancel removes the notification once the user taps it.
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSilent(updatedNotification.isSilent)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // toInt keeps only the low 32 bits of the millisecond clock. Posts made in different
        // milliseconds normally get different ids, so a new notification does not replace an
        // earlier one.
        val id = System.currentTimeMillis().toInt()

        // Without the POST_NOTIFICATIONS grant, the built notification is discarded silently.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)
            val notification = notificationBuilder.build()
            notificationManagerCompat.notify(id, notification)
        }
    }

    /**
     * The block is not run directly. The flow built from the enqueued upload is given a handler
     * that wraps the block, and every emitted value passes through that handler in the service
     * scope. SYNC passes an empty block, so only the upload matters.
     */
    fun uploadHealthDataAndDo(block: suspend () -> Unit) {
        NotificationServiceFinishedWorkFlow(
            HealthUploadWorker.enqueue(applicationContext)
        ).onEach(
            NotificationServiceUploadFinishedHandler(block)
        ).launchIn(scope)
    }
}
