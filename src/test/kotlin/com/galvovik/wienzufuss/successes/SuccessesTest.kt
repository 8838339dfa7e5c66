/*
 * Robolectric tests drive MainActivity through the successes tab, against the AppRule's server and
 * the Google Fit steps held by FitDevice. Each test seeds its data first, with walkerWithRival or
 * FitDevice.record, and then calls start, because the activity field only exists after start.
 * Every interaction goes through tap or settleUntil, which let the app work until a given
 * condition holds. The shown helper finds the fragment on the inner container host.
 */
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
import com.galvovik.wienzufuss.FitDevice
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.health.HealthPost
import com.galvovik.wienzufuss.core.model.health.HealthPostItem
import com.galvovik.wienzufuss.core.repo.HealthRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.main.MainActivity
import com.galvovik.wienzufuss.ranking.detail.AreaArg
import com.galvovik.wienzufuss.successes.chart.SuccessesChart
import com.galvovik.wienzufuss.utils.SelectedTab
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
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

    /**
     * Only start assigns this, so a helper that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private val today = LocalDate.now()

    /** A signed-in walker whose Google Fit recorded [steps]; a rival in the same district walked 9000 today. */
    private fun walkerWithRival(steps: Map<LocalDate, Int>) {
        app.signIn("rival")
        // The rival posts 9000 steps for today. runBlocking waits for the suspending post, and
        // getOrThrow stops the test if the post failed.
        runBlocking { app.get<HealthRepository>().postHealth(HealthPost(listOf(HealthPostItem(9000, 6300.0, today)))).getOrThrow() }
        app.get<UserRepository>().clearUser()
        FitDevice.record(app.signIn("walker"), steps)
        grantActivityPermissions()
    }

    /**
     * These are granted on the application shadow, so the app asks for neither of them; the week
     * test relies on this when it expects POST_NOTIFICATIONS as the only request.
     */
    private fun grantActivityPermissions() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)

    /**
     * This reads the outer navHost controller, while shown and the ranking checks use the inner
     * container host.
     */
    private val rootDestination get() = Navigation.findNavController(activity, R.id.navHost).currentDestination?.id

    /** Starts the app and waits for the main screen, or for [ready]. */
    private fun start(intent: Intent? = null, ready: () -> Boolean = { activity.findViewById<View>(R.id.bnv) != null }) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        app.settleUntil(ready)
    }

    /** Taps [view], then lets the app work until [done]. */
    private fun tap(view: View, done: () -> Boolean = { true }) {
        view.performClick()
        app.settleUntil(done)
    }

    /** Opens the tab and waits for the steps. */
    private fun openSuccesses(): SuccessesFragment {
        // Waits until tvSteps has text, that is, until the tab's step figure has loaded.
        tap(activity.findViewById<View>(R.id.bnv).findViewById(R.id.nav_successes)) {
            shown<SuccessesFragment>().text(R.id.tvSteps).isNotEmpty()
        }
        return shown()
    }

    private inline fun <reified T : Fragment> shown(): T {
        val host = FragmentManager.findFragment<NavHostFragment>(activity.findViewById(R.id.container))
        // Because T is reified, the cast is checked, and any other fragment on screen gives a
        // ClassCastException.
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Position 1 is the week tab, as the deep-link test with interval=week shows.
     */
    private val tabs get() = activity.findViewById<TabLayout>(R.id.tabLayout)

    @Test
    fun weekTabShowsTheServersStepsAndRankAndTheChartDrawsTheWeek() {
        // The recorded 4000 + 3000 + 5000 steps give the 12000 that the server must hold below.
        walkerWithRival(mapOf(today to 4000, today.minusDays(8) to 3000, today.minusDays(15) to 5000))
        start()
        val successes = openSuccesses()
        // Android 13 asks for the notification permission here
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        val chart = successes.requireView().findViewById<SuccessesChart>(R.id.chart)
        // Only the day 15 days back has 5000 steps, so seeing that value means the week chart has
        // loaded.
        tap(tabs.getTabAt(1)!!.view) { 5000 in chart.values.values }

        // the Fit steps went up first; the week so far is today's 4000 steps, behind the rival's 9000
        val walker = app.server.users.values.single { it.username == "walker" }.id
        // The uploaded zero days add nothing, so the sum is exactly the three recorded days.
        assertEquals(12000, app.server.health[walker]!!.values.sumOf { it.steps })
        assertEquals("4.000", successes.text(R.id.tvSteps))
        // The walker is rank 2 in both the district and Vienna, because only the rival's 9000
        // steps are ahead.
        assertEquals("2.", successes.text(R.id.tvRankingDistrict))
        assertEquals("2.", successes.text(R.id.tvRankingVienna))
        // seven weeks, the days Google Fit recorded nothing on were uploaded as 0
        assertEquals(listOf(0, 0, 0, 0, 5000, 3000, 4000), chart.values.values.toList())

        // the arrows move the chart by seven weeks, but not past today
        val forward = successes.requireView().findViewById<View>(R.id.ivArrowForward)
        // One page back shows the seven weeks before the current ones, which hold no records, so
        // 5000 disappears.
        tap(successes.requireView().findViewById(R.id.ivArrowBack)) { 5000 !in chart.values.values }
        // Forward stays visible while the chart is not at today, and every value on the older page
        // is 0.
        assertTrue(forward.isVisible && chart.values.values.all { it == 0 })
        tap(forward) { 5000 in chart.values.values }
        assertTrue(forward.isInvisible)
        assertEquals(listOf(0, 0, 0, 0, 5000, 3000, 4000), chart.values.values.toList())
    }

    @Test
    fun deepLinkOpensSuccessesOnItsInterval() {
        walkerWithRival(mapOf(today to 4000))
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/successes?interval=week")))
        // The default ready check of start only waits for bnv, so this waits further until the
        // steps show.
        app.settleUntil { shown<SuccessesFragment>().text(R.id.tvSteps).isNotEmpty() }

        // nav_successes lives on the inner container host, not on the root navHost.
        assertEquals(R.id.nav_successes, Navigation.findNavController(activity, R.id.container).currentDestination?.id)
        assertEquals(1, tabs.selectedTabPosition)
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
        // The district area gives Ranked, and Vienna gives Unranked below. selectedTabArg carries
        // the tab selected on successes, which is still the default day.
        assertEquals(AreaArg.Ranked, args.getSerializable("areaArg"))
        assertEquals(SelectedTab.DAY, args.getSerializable("selectedTabArg"))

        // Returns through the bottom navigation, because the ranking detail has replaced the
        // successes fragment.
        openSuccesses().requireView().findViewById<View>(R.id.clickAreaVienna).let(::tap)
        assertEquals(AreaArg.Unranked, nav.currentBackStackEntry!!.arguments!!.getSerializable("areaArg"))
    }

    @Test
    fun shareSendsTheStepsWithADeepLinkToTheInterval() {
        walkerWithRival(mapOf(today to 4000))
        start()
        openSuccesses()

        tap(activity.findViewById(R.id.btnShare))

        // generateSequence drains the started activities until it reaches null, and single fails
        // unless exactly one of them is a chooser.
        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }.single { it.action == Intent.ACTION_CHOOSER }
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text also serves as the failure message. The link carries interval=day because the
        // day tab is still selected.
        assertTrue(text, text.contains("4.000") && text.endsWith("https://app.example/successes?interval=day"))
    }

    @Test
    fun guestsSeeTheirGoogleFitStepsAndALoginButton() {
        FitDevice.record("guest@example.org", mapOf(today to 2500, today.minusDays(3) to 1500))
        grantActivityPermissions()
        // A new guest does not reach bnv at first, so this waits only until the splash screen has
        // been left.
        start { rootDestination != R.id.splash_screen }
        // a guest: choose login -> without account -> connect Google Fit -> main
        Navigation.findNavController(activity, R.id.navHost).navigate(R.id.action_to_chooselogin)
        app.settle()
        tap(activity.findViewById(R.id.cardAnonymous))
        tap(activity.findViewById(R.id.btnConnect)) { activity.findViewById<View>(R.id.bnv) != null }
        val successes = openSuccesses()
        // Waits until the day figure of 2500 is replaced by the week's figure.
        tap(tabs.getTabAt(1)!!.view) { successes.text(R.id.tvSteps) != "2.500" }

        // The week shows 2500 + 1500 = 4000.
        assertEquals("4.000", successes.text(R.id.tvSteps))
        tap(successes.requireView().findViewById(R.id.btnLogin))
        assertEquals(R.id.choose_login, rootDestination)
    }
}
