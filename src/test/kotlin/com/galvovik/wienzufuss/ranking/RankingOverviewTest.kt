/*
 * Checks the ranking overview, the screen the app opens on, for a signed-in user and for a guest.
 * The signed-in user's ranks come from steps uploaded to the stub server. The guest's numbers come
 * from today's steps on the Fit device and the locally kept goal, and the guest gets a login
 * button instead of the district card.
 */
package com.galvovik.wienzufuss.ranking

import androidx.navigation.Navigation
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.challenges.ChallengeParticipationIntent
import com.galvovik.wienzufuss.core.repo.ChallengeRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class RankingOverviewTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun signedInUserSeesTheRanksTheServerComputesHerGoalAndHerChallenges() {
        val today = LocalDate.now()
        app.walker("anna", mapOf(today to 9000))
        app.walker("bert", mapOf(today to 12000), territory = "1010")
        app.walker("carla", mapOf(today to 6000), stay = true)
        // Carla, still signed in, joins challenge 1, so its title appears on the overview instead
        // of the text for no challenge.
        runBlocking { app.get<ChallengeRepository>().participate(1, ChallengeParticipationIntent(true)).getOrThrow() }

        val activity = app.openApp()

        // Neubau: anna 9000, carla 6000; Vienna: bert 12000, anna, carla
        assertEquals("2.", activity.text(R.id.tvDistrictPlace))
        assertEquals("3.", activity.text(R.id.tvCityPlace))
        val texts = AppRule.texts(activity)
        // Worked numbers: anna's 9000 minus carla's 6000 leaves 3000 to first place in Neubau.
        // Bert's 12000 minus 6000 leaves 6000 in Vienna. 6000 of the 10.000 default goal is 60%,
        // with 4000 left.
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Neubau", "Noch 3.000 Schritte bis Platz 1 im Bezirk", "Noch 6.000 Schritte bis Platz 1 in Wien",
            "60%", "Ziel: 10.000 Schritte", "Noch 4.000 Schritte bis zum Tagesziel", "Frühlingsspaziergang",
        )))
        assertFalse(texts.toString(), "Du nimmst derzeit an keiner Challenge teil." in texts)
    }

    @Test
    fun guestSeesTheLocalGoalAndTodaysFitStepsAndCanLogIn() {
        val activity = app.openAsGuest(stepsToday = 4200)

        val texts = AppRule.texts(activity)
        // 4200 of 10.000 is 42% and leaves 5800.
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Ziel: 10.000 Schritte", "Noch 5.800 Schritte bis zum Tagesziel", "42%",
        )))
        assertFalse(activity.findViewById<android.view.View>(R.id.cardViewDistrict).isShown)

        activity.click(R.id.btnLogin)
        app.settle()
        // The login button leaves the main screen for the choose_login destination on the outer
        // navHost.
        assertEquals(R.id.choose_login, Navigation.findNavController(activity, R.id.navHost).currentDestination?.id)
    }
}
