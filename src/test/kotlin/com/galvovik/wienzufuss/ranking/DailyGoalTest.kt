/*
 * Checks the daily-goal editor reached from the overview's card. For a signed-in user the saved
 * goal reaches the server's user record; for a guest it stays in UserRepository on the device and
 * the server keeps no user. Both tests start from the default 10.000 goal and end back on the
 * overview, which shows the goal and today's share of it.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.repo.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class DailyGoalTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun raisingTheGoalBy1000AndSavingReachesTheServer() {
        val id = app.walker("dora", mapOf(LocalDate.now() to 5500), stay = true)
        val activity = app.openApp()

        activity.click(R.id.cardViewDailyGoal)
        app.settle()
        assertEquals("10.000", activity.text(R.id.tvSteps))
        // The plus button raises the goal by 1000, from 10.000 to 11.000.
        activity.click(R.id.ivPlus)
        app.settle()
        assertEquals("11.000", activity.text(R.id.tvSteps))
        activity.click(R.id.btnSave)
        app.settle()

        assertEquals(11000, app.server.users.getValue(id).dailyTarget)
        val texts = AppRule.texts(activity) // back on the overview
        // 5500 of 11000 steps is 50%.
        assertTrue(texts.toString(), texts.containsAll(listOf("Ziel: 11.000 Schritte", "50%")))
    }

    @Test
    fun guestsGoalIsKeptOnTheDevice() {
        val activity = app.openAsGuest(stepsToday = 4500)

        activity.click(R.id.cardViewDailyGoal)
        app.settle()
        // Minus lowers the default 10.000 by 1000 to 9000, and the guest's 4500 steps are 50% of
        // that.
        activity.click(R.id.ivMinus)
        app.settle()
        activity.click(R.id.btnSave)
        app.settle()

        assertEquals(9000, app.get<UserRepository>().defaultDailyTarget)
        assertTrue(app.server.users.isEmpty())
        val texts = AppRule.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ziel: 9.000 Schritte", "50%")))
    }
}
