package com.galvovik.wienzufuss.successes

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.health.HealthPost
import com.galvovik.wienzufuss.core.model.health.HealthPostItem
import com.galvovik.wienzufuss.core.repo.HealthRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.main.MainActivity
import com.galvovik.wienzufuss.ranking.detail.AreaArg
import com.galvovik.wienzufuss.social.google.GoogleSignInHolder
import com.galvovik.wienzufuss.successes.chart.SuccessesChart
import com.galvovik.wienzufuss.utils.SelectedTab
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

/** The successes tab, as a signed-in user or a guest reaches it. */
@RunWith(RobolectricTestRunner::class)
class SuccessesTest {

    @get:Rule
    val app = AppRule()

    private lateinit var activity: MainActivity
    private val today = LocalDate.now()

    @After
    fun resetGoogle() {
        FitDevice.reset()
        GoogleSignInHolder.lastAccount = null
    }

    /** A signed-in walker whose Google Fit recorded [steps]; a rival in the same district walked 9000 today. */
    private fun walkerWithRival(steps: Map<LocalDate, Int>) {
        app.signIn("rival")
        runBlocking { app.get<HealthRepository>().postHealth(HealthPost(listOf(HealthPostItem(9000, 6300.0, today)))).getOrThrow() }
        app.get<UserRepository>().clearUser()
        FitDevice.record(app.signIn("walker"), steps)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
    }

    private fun start(intent: Intent? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        app.settle(Duration.ofSeconds(3))
    }

    private fun tap(view: View, time: Duration = Duration.ofSeconds(2)) {
        view.performClick()
        app.settle(time)
    }

    private fun openSuccesses(): SuccessesFragment {
        tap(activity.findViewById<View>(R.id.bnv).findViewById(R.id.nav_successes), Duration.ofSeconds(3))
        return shown()
    }

    private inline fun <reified T : Fragment> shown(): T {
        val host = FragmentManager.findFragment<NavHostFragment>(activity.findViewById<ViewGroup>(R.id.container).getChildAt(0))
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private val tabs get() = activity.findViewById<TabLayout>(R.id.tabLayout)

    @Test
    fun weekTabShowsTheServersStepsAndRankAndTheChartDrawsTheWeek() {
        walkerWithRival(mapOf(today to 4000, today.minusDays(8) to 3000, today.minusDays(15) to 5000))
        start()
        val successes = openSuccesses()
        // Android 13 asks for the notification permission here
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        tap(tabs.getTabAt(1)!!.view, Duration.ofSeconds(3))

        // the Fit steps went up first; the week so far is today's 4000 steps, behind the rival's 9000
        val walker = app.server.users.values.single { it.username == "walker" }.id
        assertEquals(12000, app.server.health[walker]!!.values.sumOf { it.steps })
        assertEquals("4.000", successes.text(R.id.tvSteps))
        assertEquals("2.", successes.text(R.id.tvRankingDistrict))
        assertEquals("2.", successes.text(R.id.tvRankingVienna))
        val chart = successes.requireView().findViewById<SuccessesChart>(R.id.chart)
        // seven weeks, the days Google Fit recorded nothing on were uploaded as 0
        assertEquals(listOf(0, 0, 0, 0, 5000, 3000, 4000), chart.values.values.toList())

        // the arrows move the chart by seven weeks, but not past today
        val forward = successes.requireView().findViewById<View>(R.id.ivArrowForward)
        tap(successes.requireView().findViewById(R.id.ivArrowBack), Duration.ofSeconds(3))
        assertTrue(forward.isVisible && chart.values.values.all { it == 0 })
        tap(forward, Duration.ofSeconds(3))
        assertTrue(forward.isInvisible)
        assertEquals(listOf(0, 0, 0, 0, 5000, 3000, 4000), chart.values.values.toList())
    }

    @Test
    fun deepLinkOpensSuccessesOnItsInterval() {
        walkerWithRival(mapOf(today to 4000))
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/successes?interval=week")))

        assertEquals(R.id.nav_successes, Navigation.findNavController(activity, R.id.container).currentDestination?.id)
        assertEquals(1, tabs.selectedTabPosition)
        app.settle(Duration.ofSeconds(3))
        assertEquals("4.000", shown<SuccessesFragment>().text(R.id.tvSteps))
    }

    @Test
    fun districtAndViennaTapsOpenTheRankingOnTheSelectedTab() {
        walkerWithRival(mapOf(today to 4000))
        start()
        val successes = openSuccesses()

        tap(successes.requireView().findViewById(R.id.clickAreaDistrict))
        val nav = Navigation.findNavController(activity, R.id.container)
        assertEquals(R.id.nav_ranking_detail, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(AreaArg.Ranked, args.getSerializable("areaArg"))
        assertEquals(SelectedTab.DAY, args.getSerializable("selectedTabArg"))

        tap(activity.findViewById<View>(R.id.bnv).findViewById(R.id.nav_successes), Duration.ofSeconds(3))
        tap(shown<SuccessesFragment>().requireView().findViewById(R.id.clickAreaVienna))
        assertEquals(AreaArg.Unranked, nav.currentBackStackEntry!!.arguments!!.getSerializable("areaArg"))
    }

    @Test
    fun shareSendsTheStepsWithADeepLinkToTheInterval() {
        walkerWithRival(mapOf(today to 4000))
        start()
        openSuccesses()

        tap(activity.findViewById(R.id.btnShare))

        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }.single { it.action == Intent.ACTION_CHOOSER }
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("4.000") && text.endsWith("https://app.example/successes?interval=day"))
    }

    @Test
    fun guestsSeeTheirGoogleFitStepsAndALoginButton() {
        FitDevice.record("guest@example.org", mapOf(today to 2500, today.minusDays(3) to 1500))
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        start()
        // a guest: choose login -> without account -> connect Google Fit -> main
        Navigation.findNavController(activity, R.id.navHost).navigate(R.id.action_to_chooselogin)
        app.settle()
        tap(activity.findViewById(R.id.cardAnonymous))
        tap(activity.findViewById(R.id.btnConnect), Duration.ofSeconds(3))
        val successes = openSuccesses()
        tap(tabs.getTabAt(1)!!.view, Duration.ofSeconds(3))

        assertEquals("4.000", successes.text(R.id.tvSteps))
        tap(successes.requireView().findViewById(R.id.btnLogin))
        assertEquals(R.id.choose_login, Navigation.findNavController(activity, R.id.navHost).currentDestination?.id)
    }
}
