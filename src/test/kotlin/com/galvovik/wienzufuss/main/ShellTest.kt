/*
 * Starts MainActivity under Robolectric and checks where the outer navHost graph and the nested
 * container graph end up. The cases are onboarding, the welcome greeting, splash routing by
 * account state, deep links, the guest path, the settings badge and consent. launch builds a fresh
 * activity and settles so the start-up routing is done before any assertion. Tests that pass the
 * welcome screen settle three more seconds to get past its wait. Two cases reach beyond the UI:
 * the upload worker pushing recorded Fit steps to the replacement server, and crash reports keyed
 * by the hashed e-mail after consent.
 */
package com.galvovik.wienzufuss.main

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.galvovik.wienzufuss.authenticate.AuthenticationMode
import com.galvovik.wienzufuss.core.local.LocalStorage
import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem
import com.galvovik.wienzufuss.core.repo.CouponRepository
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.utils.sha256Hash
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDateTime
import timber.log.Timber
import androidx.navigation.Navigation
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.FitDevice
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.worker.HealthUploadWorker
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** App start, splash routing, welcome, onboarding, deep links and the health upload. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {

    @get:Rule
    val app = AppRule()

    /**
     * Settling after setup lets the splash routing finish, so rootDestination reads the screen it
     * chose.
     */
    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { app.settle() }

    /**
     * Reads the outer graph; the tabs are in a separate controller on R.id.container.
     */
    private fun MainActivity.rootDestination() = Navigation.findNavController(this, R.id.navHost).currentDestination?.id

    @Test
    fun newUserGoesThroughOnboardingToChooseLogin() {
        val activity = launch()
        // After four Next taps the onboarding ends at the login choice.
        repeat(4) {
            activity.findViewById<View>(R.id.btnNext).performClick()
            app.settle()
        }

        assertEquals(R.id.choose_login, activity.rootDestination())
        assertTrue(AppRule.texts(activity).contains("Registrieren"))
    }

    @Test
    fun signedInUserIsGreetedByNameThenSeesTheMainScreen() {
        app.signIn("Anna")
        val activity = launch()
        assertTrue(AppRule.texts(activity).contains("Hallo Anna"))

        // Three seconds covers the welcome screen's wait, after which the main screen opens on the
        // ranking tab.
        app.settle(Duration.ofSeconds(3))
        assertEquals(R.id.main, activity.rootDestination())
        assertEquals(R.id.nav_ranking, Navigation.findNavController(activity, R.id.container).currentDestination?.id)
    }

    @Test
    fun leavingTheWelcomeScreenEarlyCancelsItsWayToTheMainScreen() {
        app.signIn("Anna")
        // The controller is kept so the activity can be taken down while the welcome screen's wait
        // is still pending.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { app.settle() }
        assertTrue(AppRule.texts(controller.get()).contains("Hallo Anna"))

        controller.pause().stop().destroy()
        // No assertion follows; the test passes as long as the end of the wait does not fail on
        // the destroyed activity.
        app.settle(Duration.ofSeconds(3))
    }

    @Test
    fun splashRoutesByTheUsersState() {
        // a verified account the server has no profile for goes to the profile form
        app.signIn(username = null)
        // Each launch builds a new activity, so the account state changed between launches decides
        // each route.
        assertEquals(R.id.register, launch().rootDestination())

        // an account whose e-mail is not verified yet goes to verify e-mail
        FirebaseAuth.getInstance().currentUser!!.isEmailVerified = false
        assertEquals(R.id.verify_email, launch().rootDestination())

        // a returning guest goes on to the main screen
        FirebaseAuth.getInstance().signOut()
        // After the Firebase sign-out no account is signed in, and the guest flag alone sends the
        // start to main.
        app.get<UserRepository>().setAnonymous(true)
        assertEquals(R.id.main, launch().rootDestination())
    }

    @Test
    fun voucherAndChallengeDeepLinksOpenTheirDetails() {
        app.signIn("Franz")
        // The link carries id=2. After the welcome wait, the nested graph must show the details,
        // and the repository must hold voucher 2 as the current one.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/voucher?id=2"))).setup()
        app.settle(Duration.ofSeconds(3))
        val main = Navigation.findNavController(controller.get(), R.id.container)
        assertEquals(R.id.nav_coupon_details, main.currentDestination?.id)
        assertEquals(2, app.get<CouponRepository>().voucher?.id)

        // a link that reaches the running app
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/challenges?id=1")))
        // newIntent hands the link to the already running activity, and its id must arrive as the
        // challengeID argument.
        app.settle()
        assertEquals(R.id.nav_challenges_detail, main.currentDestination?.id)
        assertEquals(1, main.currentBackStackEntry?.arguments?.getInt("challengeID"))
    }

    @Test
    fun healthWorkerUploadsTheDaysFitSteps() {
        // signIn returns the account's e-mail, which keys the recorded Fit data and finds the
        // server's user.
        val email = app.signIn("Carla")
        val today = LocalDate.now()
        FitDevice.record(email, mapOf(LocalDateTime.now().toLocalDate() to 4321))

        HealthUploadWorker.enqueue(RuntimeEnvironment.getApplication())
        val uid = app.server.users.values.single { it.email == email }.id
        // The upload finishes asynchronously, so the test settles up to 40 times and stops
        // settling once today's entry shows up.
        repeat(40) { if (app.server.health[uid]?.get(today) == null) app.settle() }

        assertEquals(4321, app.server.health[uid]?.get(today)?.steps)
    }

    @Test
    fun guestGoesOnWithoutAccountAndTheUnauthenticatedScreenLeadsToLogin() {
        val activity = launch()
        repeat(4) {
            activity.findViewById<View>(R.id.btnNext).performClick()
            app.settle()
        }
        // Picking the guest card must lead to the Google Fit authorisation and mark the user
        // anonymous.
        activity.findViewById<View>(R.id.cardAnonymous).performClick()
        app.settle()
        assertEquals(R.id.authorize_fit, activity.rootDestination())
        assertTrue(app.get<UserRepository>().isAnonymous())

        // The unauthenticated screen is opened directly on the outer graph in LOGIN mode. Back
        // must return to authorize_fit, and a second opening's login button must reach
        // choose_login.
        Navigation.findNavController(activity, R.id.navHost)
            .navigate(R.id.unauthenticated, bundleOf("mode" to AuthenticationMode.LOGIN))
        app.settle()
        activity.findViewById<View>(R.id.btnBack).performClick()
        app.settle()
        assertEquals(R.id.authorize_fit, activity.rootDestination())

        Navigation.findNavController(activity, R.id.navHost)
            .navigate(R.id.unauthenticated, bundleOf("mode" to AuthenticationMode.LOGIN))
        app.settle()
        activity.findViewById<View>(R.id.btnLogin).performClick()
        app.settle()
        assertEquals(R.id.choose_login, activity.rootDestination())
    }

    @Test
    fun unreadNotificationsShowAsBadgeOnTheSettingsTab() {
        app.signIn("Emil")
        val activity = launch()
        app.settle(Duration.ofSeconds(3))
        // An item added while the main screen is shown must raise the settings tab's badge to 1.
        app.get<NotificationRepository>().addHistoryItem(NotificationHistoryItem(LocalDateTime.now(), "Titel", "Text", false))
        app.settle()

        val bar = activity.findViewById<BottomNavigationView>(R.id.bnv)
        assertEquals(1, bar.getBadge(R.id.nav_settings)?.number)
    }

    @Test
    fun consentAskedOnSuccessesIsStoredAndLetsCrashReportsNameTheUser() {
        val email = app.signIn("Dora")
        val activity = launch()
        app.settle(Duration.ofSeconds(3))
        activity.findViewById<BottomNavigationView>(R.id.bnv).selectedItemId = R.id.nav_successes
        app.settle()

        // Opening the successes tab brings up the consent dialog; the latest shown dialog is the
        // one tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConsent).performClick()
        app.settle()
        val storage = app.get<LocalStorage>()
        assertTrue(storage.isConsentAnswered() && storage.isTrackingEnabled())
        // events pairs each logged event name with its parameters; a screen view named
        // SuccessesFragment shows that tracking runs after consent.
        assertTrue(FirebaseAnalytics.getInstance(activity).events.any {
            it.first == FirebaseAnalytics.Event.SCREEN_VIEW && it.second?.getString(FirebaseAnalytics.Param.SCREEN_NAME) == "SuccessesFragment"
        })

        // A warning is logged through Timber first; the Crashlytics user id must then equal the
        // SHA-256 hash of the account's e-mail rather than the address itself.
        Timber.w("probe")
        assertEquals(email.sha256Hash(), FirebaseCrashlytics.userId)
    }
}
