/*
 * Opens the district and Vienna ranking details from the overview's cards and checks ranks,
 * podium, sharing and paging of the full leaderboard. Other walkers are created first and logged
 * out again, so only carla, created last with stay, is signed in when the app starts. A walker's
 * territory decides its district; without one it is 1070, shown as Neubau.
 */
package com.galvovik.wienzufuss.ranking

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class RankingDetailTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun weekTabLoadsTheWeeksRankAndPodiumAndSharesIt() {
        val today = LocalDate.now()
        // This is the Monday of the current week, or Tuesday when today is Monday, so otherDay is
        // always a different day of the same week and counts only on the week tab.
        val otherDay = today.with(DayOfWeek.MONDAY).let { if (it == today) today.plusDays(1) else it }
        app.walker("anna", mapOf(today to 4000, otherDay to 9000))
        app.walker("bert", mapOf(today to 2000, otherDay to 3000))
        // Zoe's 50000 steps are in district 1010, so they do not count in carla's district.
        app.walker("zoe", mapOf(today to 50000), territory = "1010")
        app.walker("carla", mapOf(today to 6000), stay = true)
        val activity = app.openApp()

        activity.click(R.id.cardViewDistrict)
        app.settle()
        // The day tab counts only today: carla 6000, anna 4000, bert 2000, so carla is first.
        assertEquals("Platz 1", activity.text(R.id.tvPersonalPlace))

        // Tab 1 is the week tab, and clicking its view selects it and loads the week's ranking.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.performClick()
        app.settle()
        // this week in Neubau: anna 13000, carla 6000, bert 5000 (zoe walks in another district)
        assertEquals("Platz 2", activity.text(R.id.tvPersonalPlace))
        assertEquals("6.000", activity.text(R.id.tvPersonalStepsValue))
        assertEquals(
            listOf("anna", "13.000 Schritte", "carla", "6.000 Schritte", "bert", "5.000 Schritte"),
            listOf(R.id.firstPlaceName, R.id.firstPlaceSteps, R.id.secondPlaceName, R.id.secondPlaceSteps,
                R.id.thirdPlaceName, R.id.thirdPlaceSteps).map(activity::text),
        )

        activity.click(R.id.btnShare)
        app.settle()
        // The share button starts a chooser whose EXTRA_INTENT carries the shared text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(
            "Ich bin im Bezirk Neubau auf Platz 2! https://app.example/ranking?interval=week",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT),
        )
    }

    @Test
    fun viennaLeaderboardPagesPast20Entries() {
        val today = LocalDate.now()
        // Walker i walks i × 100 steps, with even walkers in 1070 and odd ones in 1010, so
        // walker64 leads Vienna with 6400 and carla's 50 steps put her last at place 65.
        for (i in 1..64) app.walker("walker$i", mapOf(today to i * 100), territory = if (i % 2 == 0) "1070" else "1010")
        app.walker("carla", mapOf(today to 50), stay = true)
        val activity = app.openApp()

        activity.click(R.id.cardViewCity)
        app.settle()
        assertEquals(listOf("Platz 65", "walker64"), listOf(R.id.tvPersonalPlace, R.id.firstPlaceName).map(activity::text))
        activity.click(R.id.btnGoToLeaderboard)
        app.settle()

        assertTrue(AppRule.texts(activity).toString(), "Rangliste Wien" in AppRule.texts(activity))
        val list = activity.findViewById<RecyclerView>(R.id.rvLeaderboard)
        assertEquals(60, list.adapter!!.itemCount) // the first load asks for three pages of 20
        assertEquals("walker64", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvUsername).text)
        // Scrolling to the last of the 60 loaded rows loads the next page, which holds the
        // remaining five entries for 65 in all.
        list.scrollToPosition(59)
        app.settle()
        assertEquals(65, list.adapter!!.itemCount)
    }
}
