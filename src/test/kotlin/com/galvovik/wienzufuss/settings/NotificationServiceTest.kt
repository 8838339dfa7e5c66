/*
 * Feeds data-only messages straight into NotificationService, then checks both the notification
 * history in NotificationRepository and the notifications posted to the shadow
 * NotificationManager. Each delivery creates a new service and then advances the app's clock two
 * seconds, so the work the service starts finishes before the asserts. That work includes
 * uploading Fit steps to the server. History titles are compared in delivery order, while shown
 * notifications are compared as title and channel pairs.
 */
package com.galvovik.wienzufuss.settings

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import com.galvovik.wienzufuss.settings.notifications.service.NotificationService
import com.galvovik.wienzufuss.FitDevice
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

/** Push messages as Firebase Messaging delivers them to the app's service. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {

    @get:Rule
    val app = AppRule()

    private val context get() = RuntimeEnvironment.getApplication()

    private fun deliver(vararg data: Pair<String, String>) {
        // Each message goes to a newly created service instance that is never bound or started.
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf(*data)))
        app.settle(Duration.ofSeconds(2))
    }

    /** Title and channel of each notification shown. */
    private fun shown(): List<Pair<String?, String>> =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString(Notification.EXTRA_TITLE) to it.channelId }

    /**
     * getHistory lists the newest entry first, as the first test's ranking entry shows; reversing
     * gives delivery order.
     */
    private fun historyTitles() = app.get<NotificationRepository>().getHistory().map { it.title }.reversed()

    @Test
    fun eachKindOfMessageLandsInTheHistoryAndOnItsChannel() {
        val email = app.signIn("walker")
        FitDevice.record(email, mapOf(LocalDate.now() to 8000, LocalDate.now().minusDays(1) to 9000))
        // The permission is granted before delivering so the posted notifications can be read
        // back.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // Welcome, secondDayTarget and ranking carry only a type, so their titles come from the
        // app's string resources; community and challengeClosed bring their own title and message.
        deliver("type" to "welcome")
        deliver("type" to "community", "title" to "Stadtwanderung", "message" to "Am Sonntag geht's los")
        deliver("type" to "challengeClosed", "title" to "Challenge vorbei", "message" to "Schau dir dein Ergebnis an")
        deliver("type" to "secondDayTarget")
        deliver("type" to "ranking")

        val expected = listOf(
            context.getString(R.string.notification_welcome_title) to "general",
            "Stadtwanderung" to "news",
            "Challenge vorbei" to "challenges",
            context.getString(R.string.notification_more_than_15k_steps_title) to "daily",
            context.getString(R.string.notification_ranking_title) to "ranking",
        )
        assertEquals(expected.map { it.first }, historyTitles())
        // Compared as sets, so only which title went to which channel counts, not the posting
        // order.
        assertEquals(expected.toSet(), shown().toSet())
        // the ranking message tells the district rank after the upload
        assertEquals(context.getString(R.string.notification_ranking_message, "1"), app.get<NotificationRepository>().getHistory().first().message)
    }

    @Test
    fun dailyTargetMessageShowsTheGoalNotificationOnceTheUploadedStepsReachTheGoal() {
        val email = app.signIn("walker")
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        FitDevice.record(email, mapOf(LocalDate.now() to 9000))
        // 9000 steps today do not trigger the goal message, so this first delivery adds no history
        // and posts nothing.
        deliver("type" to "dailyTarget")
        assertEquals(emptyList<String>(), historyTitles())

        FitDevice.record(email, mapOf(LocalDate.now() to 3000))
        deliver("type" to "dailyTarget")

        // After the second recording the server holds 12000 steps for today, 9000 plus 3000; the
        // server's map is read with java.time's LocalDate, not the threeten one the app uses.
        assertEquals(12000, app.server.health.values.single()[java.time.LocalDate.now()]?.steps)
        val title = context.getString(R.string.notification_daily_goal_title, "12000")
        assertEquals(listOf(title), historyTitles())
        assertEquals(listOf(title to "daily"), shown())
    }
}
