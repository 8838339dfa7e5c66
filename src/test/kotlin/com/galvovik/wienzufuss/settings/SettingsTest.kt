/*
 * Opens MainActivity with a signed-in walker, switches to the settings tab through the bottom
 * navigation and drives the preference screens by clicking their entries. Settings pages live in a
 * NavHostFragment around the container view, found by shown(). Login, registration and
 * choose_login belong to the outer navHost controller read by rootDestination. Each interaction is
 * followed by app.settle(), so navigation, dialogs and repository calls finish before asserting.
 * Server effects are checked on app.server; device state is checked on the repositories,
 * FirebaseAuth and FirebaseMessaging.
 */
package com.galvovik.wienzufuss.settings

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.consent.ConsentDialogFragment
import com.galvovik.wienzufuss.core.model.notification.NotificationHistoryItem
import com.galvovik.wienzufuss.core.model.notification.NotificationTopic
import com.galvovik.wienzufuss.core.repo.NotificationRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.main.MainActivity
import com.galvovik.wienzufuss.settings.faq.FaqFragment
import com.galvovik.wienzufuss.settings.notifications.NotificationHistoryAdapter
import com.galvovik.wienzufuss.settings.notifications.SettingsNotificationFragment
import com.galvovik.wienzufuss.settings.profile.SettingsProfileFragment
import com.galvovik.wienzufuss.settings.profile.login.SettingsProfileLoginFragment
import com.galvovik.wienzufuss.settings.pushtoggles.PushTogglesFragment
import com.galvovik.wienzufuss.settings.universalwebview.UniversalWebviewFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDateTime
import stubs.server.MailKind
import stubs.server.SentMail

/** The settings tab and its screens, as a signed-in user reaches them. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val app = AppRule()

    private lateinit var activity: MainActivity

    private fun openSettings(): SettingsFragment {
        // activity is lateinit and set only here or in faqListTogglesAnswers; shown, back and
        // rootDestination read it, so they work only after one of those.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom navigation exists only once the app is past its greeting, so the clock
        // advances until it appears rather than by a fixed time.
        app.settleUntil { activity.findViewById<View>(R.id.bnv) != null }
        // Clicking the settings item's view inside the bottom navigation switches tabs.
        activity.findViewById<View>(R.id.bnv).findViewById<View>(R.id.nav_settings).performClick()
        app.settle()
        return shown()
    }

    private inline fun <reified T : Fragment> shown(): T {
        // The primary navigation fragment of the inner host is the settings page on top; with
        // reified T the cast is checked, so asking for the wrong page fails here with a
        // ClassCastException.
        val host = FragmentManager.findFragment<NavHostFragment>(activity.findViewById(R.id.container))
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /**
     * Preferences are looked up by the string resource that holds their key, and the !! fails the
     * test when this page has no such key.
     */
    private fun PreferenceFragmentCompat.pref(key: Int): Preference = findPreference(getString(key))!!

    private fun PreferenceFragmentCompat.tap(key: Int) {
        pref(key).performClick()
        app.settle()
    }

    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
    }

    private fun back() {
        activity.onBackPressed()
        app.settle()
    }

    private val rootDestination get() = Navigation.findNavController(activity, R.id.navHost).currentDestination?.id

    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // The refresh listener sits in the private mListener field, so it is read by reflection
        // and called directly instead of simulating a drag.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        app.settle()
    }

    /**
     * Each entry is dated now, with the title plus "!" as its message and false as its last value;
     * the first test expects such an entry to give the notifications preference an icon.
     */
    private fun addHistory(title: String) = app.get<NotificationRepository>()
        .addHistoryItem(NotificationHistoryItem(LocalDateTime.now(), title, "$title!", false))

    @Test
    fun settingsListShowsUnreadBadgeVersionAndRegisteredOnlyEntry() {
        app.signIn("walker")
        addHistory("Gut gemacht")
        val settings = openSettings()

        // The unread entry gives the notifications preference an icon, which the next test sees
        // removed once all entries are read.
        assertNotNull(settings.pref(R.string.pref_key_notifications).icon)
        assertEquals("v3.2.2-b3000038", settings.pref(R.string.pref_key_version).title)
        assertTrue(settings.pref(R.string.pref_key_login_data).isVisible)
    }

    @Test
    fun notificationHistoryListsEntriesAndMarksAllRead() {
        app.signIn("walker")
        repeat(22) { addHistory("Nachricht $it") } // the history keeps the latest 20
        val settings = openSettings()
        settings.tap(R.string.pref_key_notifications)

        val history = shown<SettingsNotificationFragment>()
        val list = history.requireView().findViewById<RecyclerView>(R.id.notificationRecyclerView)
        // Of 22 entries, only the latest 20 are listed, and the newest, Nachricht 21, is on
        // screen.
        assertEquals(20, list.adapter!!.itemCount)
        assertTrue(AppRule.texts(activity).contains("Nachricht 21"))
        // Opening the history marks every entry as read.
        assertTrue(app.get<NotificationRepository>().getHistory().all { it.isRead })

        addHistory("Neu")
        pullToRefresh(history.requireView().findViewById(R.id.swipeRefresh))
        // The refresh reloads the history with the newest entry first.
        assertEquals("Neu", (list.adapter as NotificationHistoryAdapter).currentList.first().title)
        back()
        // With every entry read, the notifications preference back on the settings list has no
        // icon.
        assertNull(shown<SettingsFragment>().pref(R.string.pref_key_notifications).icon)
    }

    @Test
    fun switchingRankingPushesOffUnsubscribesThatTopic() {
        app.signIn("walker")
        // The ranking topic is subscribed first, so the switch starts checked.
        runBlocking { app.get<NotificationRepository>().subscribeTopics(NotificationTopic.RANKING) }
        try {
            openSettings().tap(R.string.pref_key_push)
            val toggles = shown<PushTogglesFragment>()
            val ranking = toggles.findPreference<SwitchPreferenceCompat>(toggles.getString(R.string.pref_key_push_ranking))!!
            assertTrue(ranking.isChecked)

            // Turning the switch off must unsubscribe the topic both on FirebaseMessaging and in
            // the repository's topic list.
            ranking.performClick()
            app.settle()

            assertFalse(ranking.isChecked)
            assertFalse("ranking" in FirebaseMessaging.getInstance().subscribedTopics)
            assertFalse(NotificationTopic.RANKING in app.get<NotificationRepository>().getTopics())
        } finally {
            // Every subscribed topic is removed even when an assertion above fails.
            FirebaseMessaging.getInstance().subscribedTopics.forEach { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) }
        }
    }

    @Test
    fun profileOpensAddressAndUserDataAndLogoutClearsTheUser() {
        app.signIn("walker")
        openSettings().tap(R.string.pref_key_profile)
        val profile = shown<SettingsProfileFragment>()

        profile.tap(R.string.pref_key_address)
        // The address page is a destination of the inner settings graph, so the container's
        // controller is asked, not the root one.
        assertEquals(R.id.nav_event_address, Navigation.findNavController(activity, R.id.container).currentDestination?.id)
        back()

        // user data: the registration form in update mode, filled with the user's data
        profile.tap(R.string.pref_key_profile)
        // The user data entry opens the registration form on the root graph, filled with the
        // username.
        assertEquals(R.id.register, rootDestination)
        assertTrue(AppRule.texts(activity).toString(), AppRule.texts(activity).contains("walker"))
        back()

        shown<SettingsProfileFragment>().tap(R.string.pref_key_logout)
        // Logout asks for confirmation first; confirming signs out of FirebaseAuth, clears the
        // user and returns to choose_login.
        confirmLatestDialog()

        assertEquals(R.id.choose_login, rootDestination)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(app.get<UserRepository>().isLoggedIn())
    }

    private fun openLoginData(): SettingsProfileLoginFragment {
        openSettings().tap(R.string.pref_key_profile)
        shown<SettingsProfileFragment>().tap(R.string.pref_key_login_data)
        return shown()
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndOpensChooseLogin() {
        app.signIn("walker")
        val login = openLoginData()

        login.requireView().findViewById<View>(R.id.btnDeleteAccount).performClick()
        app.settle()
        // The delete button only opens a dialog, and the user stays on the server until it is
        // confirmed.
        assertEquals(1, app.server.users.size)
        confirmLatestDialog()

        assertTrue(app.server.users.isEmpty())
        assertEquals(R.id.choose_login, rootDestination)
    }

    @Test
    fun resetPasswordSendsTheMailForTheSignedInAddress() {
        val email = app.signIn("walker")
        val login = openLoginData()

        login.requireView().findViewById<View>(R.id.btnResetPassword).performClick()
        app.settle()
        confirmLatestDialog()

        // Exactly one mail is sent, a password reset to the signed-in address, and the user is
        // then taken to choose_login.
        assertEquals(listOf(SentMail(MailKind.RESET_PASSWORD, email)), app.server.sentMails)
        assertEquals(R.id.choose_login, rootDestination)
    }

    @Test
    fun infoEntriesOpenWebPagesLicencesAndConsent() {
        app.signIn("walker")
        val settings = openSettings()

        settings.tap(R.string.pref_key_faq)
        val web = shown<UniversalWebviewFragment>().requireView().findViewById<WebView>(R.id.webview)
        // The FAQ entry opens the shared web view page with the FAQ address from resources and the
        // FAQ label shown on screen.
        assertEquals(settings.getString(R.string.wzf_url_faq), shadowOf(web).lastLoadedUrl)
        assertTrue(AppRule.texts(activity).contains(settings.getString(R.string.lbl_faq)))
        back()

        settings.tap(R.string.pref_key_open_source)
        val libraries = shown<OpenSourceFragment>().requireView().findViewById<RecyclerView>(R.id.cardListView)
        assertTrue(AppRule.texts(activity).contains("AboutLibraries"))
        // the app's own libraries further down; a library's licence opens its page
        fun row(name: String) = libraries.children.firstOrNull { it.findViewById<TextView>(R.id.libraryName)?.text == name }
        // The list scrolls down one screen height at a time until the Retrofit row is laid out or
        // the end is reached; if the row never appears, the !! below fails.
        while (row("Retrofit") == null && libraries.canScrollVertically(1)) libraries.scrollBy(0, libraries.height)
        val retrofit = row("Retrofit")!!
        assertEquals("2.9.0", retrofit.findViewById<TextView>(R.id.libraryVersion).text.toString())
        retrofit.findViewById<View>(R.id.libraryLicense).performClick()
        // The licence click starts an activity with the licence page as its data.
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", shadowOf(activity).nextStartedActivity.dataString)
        back()

        settings.tap(R.string.pref_key_tracking)
        // The tracking entry shows the consent dialog as a child fragment of the settings page,
        // under the tag ConsentDialogFragment.
        assertTrue(settings.childFragmentManager.findFragmentByTag("ConsentDialogFragment") is ConsentDialogFragment)
    }

    @Test
    fun faqListTogglesAnswers() {
        // nothing in the app navigates to the FAQ list: it is shown in the activity's host
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment is created through the activity's fragment factory and replaces the navHost
        // with commitNow, so its view exists at once.
        val faq = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, FaqFragment::class.java.name)
        activity.supportFragmentManager.beginTransaction().replace(R.id.navHost, faq).commitNow()
        app.settle()
        val question = faq.getString(R.string.faq_steps_question_1)
        val answer = faq.getString(R.string.faq_steps_answer_1)
        assertTrue(AppRule.texts(activity).contains(question))
        assertFalse(AppRule.texts(activity).contains(answer))

        // Answers start hidden, and clicking the container of the row at adapter position 1 must
        // reveal faq_steps_answer_1.
        faq.requireView().findViewById<RecyclerView>(R.id.rvFaq).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.container).performClick()
        assertTrue(AppRule.texts(activity).contains(answer))
    }
}
