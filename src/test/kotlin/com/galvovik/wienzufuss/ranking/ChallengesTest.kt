/*
 * Drives the challenge screens of the running app through Robolectric against the AppRule's stub
 * server. Each test signs walkers in with walker(), opens MainActivity and clicks through views,
 * then checks both the on-screen texts and the server's records. openChallenge and leaderboard are
 * shared steps that also assert the list layout and the title they pass through, so a change to
 * the order or header rows of the challenge list fails every test here. Each walker's uploaded
 * second value is its steps times 0.7, and the leaderboard shows it in kilometres with a decimal
 * comma.
 */
package com.galvovik.wienzufuss.ranking

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galvovik.wienzufuss.ranking.challenges.ChallengeAdapter
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.challenges.ChallengeParticipationIntent
import com.galvovik.wienzufuss.core.repo.ChallengeRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.main.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class ChallengesTest {

    @get:Rule
    val app = AppRule()

    /** From the overview's challenges card to the list, and on to the running challenge below its header. */
    private fun openChallenge() = app.openApp().also { activity ->
        activity.click(R.id.cardViewChallenges)
        app.settle()
        val list = activity.findViewById<RecyclerView>(R.id.rvChallenges)
        // header, running, upcoming; header, closed
        assertEquals(listOf(0, 1, 1, 0, 1), (0 until list.adapter!!.itemCount).map(list.adapter!!::getItemViewType))
        // Position 1 is the running challenge, challenge 1, which the tests below join, leave,
        // share and rank.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        app.settle()
    }

    /** The challenge leaderboard's rows, opened from the challenge's details: username and distance. */
    private fun leaderboard(activity: MainActivity): List<String> {
        // The leaderboard opens from the challenge's details, so the caller must be on that screen
        // and must press back to return to it before clicking there again.
        activity.click(R.id.tvGoToLeaderboard)
        app.settle()
        val list = activity.findViewById<RecyclerView>(R.id.rvLeaderboard)
        // The title sits in the list's parent rather than at the activity root, and checking it
        // confirms that this is the running challenge's leaderboard.
        assertEquals("Frühlingsspaziergang", (list.parent as View).findViewById<TextView>(R.id.tvTitle).text)
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // reading only works while every row is on screen.
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.tvUsername).text.toString() + " " + row.findViewById<TextView>(R.id.tvSteps).text
        }
    }

    @Test
    fun joiningMarksTheChallengeJoinedAndSubscribesItsTopicLeavingUndoesBoth() {
        // Carla stays signed in with 6000 steps today, uploaded with 4200 (6000 × 0.7) as the
        // second value, which the leaderboard shows as 4,2 km.
        val me = app.walker("carla", mapOf(LocalDate.now() to 6000), stay = true)
        // The instance is taken before joining so its subscribed topics can be checked after both
        // the join and the leave.
        val topics = FirebaseMessaging.getInstance()
        val activity = openChallenge()

        assertEquals("Frühlingsspaziergang", activity.text(R.id.tvChallengeTitle))
        assertEquals("Teilnehmen", activity.text(R.id.btnRegister))
        activity.click(R.id.btnRegister)
        app.settle()
        // The join is checked on the server: the participations of challenge 1 hold only carla's
        // id, which walker returned.
        assertEquals(setOf(me), app.server.participations[1])
        assertTrue(topics.subscribedTopics.toString(), "challenge_1" in topics.subscribedTopics)
        assertEquals("Challenge verlassen", activity.text(R.id.btnRegister))
        // As the only participant, carla is in first place.
        assertEquals("1.", activity.text(R.id.tvPersonalPlace))
        assertEquals(listOf("carla 4,2 km"), leaderboard(activity))
        activity.onBackPressed() // to the details
        app.settle()

        // The same button now leaves the challenge, and leaving needs confirmation; the latest
        // dialog's positive button gives it.
        activity.click(R.id.btnRegister)
        app.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
        assertEquals(emptySet<String>(), app.server.participations[1])
        assertFalse(topics.subscribedTopics.toString(), "challenge_1" in topics.subscribedTopics)
        assertEquals("Teilnehmen", activity.text(R.id.btnRegister))
        // After leaving, the leaderboard has no rows, not even carla's.
        assertEquals(emptyList<String>(), leaderboard(activity))
    }

    @Test
    fun aRowReusedForAChallengeWithAGoalShowsItsGoal() {
        app.walker("carla", mapOf(LocalDate.now() to 6000), stay = true)
        val activity = app.openApp()
        activity.click(R.id.cardViewChallenges)
        app.settle()
        val list = activity.findViewById<RecyclerView>(R.id.rvChallenges)
        val adapter = list.adapter as ChallengeAdapter

        // the row of the closed challenge, which has no distance goal, is reused for the running one
        val row = adapter.createViewHolder(list, 1)
        // Position 4 is the closed challenge; binding it first and then position 1 requires the
        // bind to show the goal detail again rather than keep the state the earlier challenge
        // left.
        adapter.bindViewHolder(row, 4)
        adapter.bindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.tvChallengeGoalDetail).visibility)
    }

    @Test
    fun sharedChallengeAndItsLeaderboardShowTheParticipants() {
        val today = LocalDate.now()
        // Anna (9000) and bert (3000) each sign in and join challenge 1 through the repository,
        // then are cleared before the next walker, so only they take part.
        for ((name, steps) in listOf("anna" to 9000, "bert" to 3000)) {
            app.walker(name, mapOf(today to steps), stay = true)
            runBlocking { app.get<ChallengeRepository>().participate(1, ChallengeParticipationIntent(true)).getOrThrow() }
            app.get<UserRepository>().clearUser()
        }
        // Carla signs in last and does not join, so she is absent from the leaderboard.
        app.walker("carla", mapOf(today to 6000), stay = true)
        val activity = openChallenge()

        activity.click(R.id.btnShare)
        app.settle()
        // The share button starts a chooser; the shared intent is its EXTRA_INTENT, whose text
        // carries the title and a link with the challenge id.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(
            "Mach mit bei der Challenge „Frühlingsspaziergang“ von Wien zu Fuß!\nhttps://app.example/challenges?id=1",
            shared.getStringExtra(Intent.EXTRA_TEXT),
        )

        // Rows are ordered by distance: 9000 × 0.7 = 6300 and 3000 × 0.7 = 2100, shown as 6,3 km
        // and 2,1 km.
        assertEquals(listOf("anna 6,3 km", "bert 2,1 km"), leaderboard(activity))
    }
}
