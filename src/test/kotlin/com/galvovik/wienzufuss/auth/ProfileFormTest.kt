/*
 * Covers the profile form in its two modes. New is reached right after a first sign-in by a
 * verified Firebase account the server does not have yet. Update is opened from the profile
 * settings. Tests type a username, pick a district from an AlertDialog list, save, and check the
 * destination and the user stored on the replacement server. They also cover a taken username,
 * marked on its input field, and pressing back in a New form, which must delete the freshly
 * created Firebase account.
 */
package com.galvovik.wienzufuss.auth

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.FitDevice
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.ActionAuthenticateToRegister
import com.galvovik.wienzufuss.authenticate.AuthenticationMode
import com.galvovik.wienzufuss.authenticate.register.RegisterMode
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.settings.profile.ActionProfileSettingsToUserdata
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The profile form (RegisterFragment): New after a first sign-in, Update from the settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileFormTest {

    @get:Rule
    val app = AppRule()

    /** A verified Firebase account the server does not know yet, signed in. */
    private fun newAccount(): String = runBlocking {
        val email = "${UUID.randomUUID()}@example.org"
        // The address is marked verified; the tests then expect a fresh start to land on the
        // register form.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, AppRule.PASSWORD).await().user!!.isEmailVerified = true
        email
    }

    @Test
    fun newProfileSavesUsernameAndDistrictToTheServerAndOpensMain() {
        val email = newAccount()
        FitDevice.record(email, emptyMap())
        val activity = app.start()
        // No server profile exists for this account, so the app opens the form in New mode.
        app.assertScreen(activity, R.id.register)

        activity.type(R.id.etUsername, "strider")
        app.click(activity, R.id.etDistrict)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 6, 6L)
        app.settle()
        // List position 6 is the seventh entry. The field then shows district_7, and the server
        // stores territory "1070" for it, as asserted below.
        assertEquals(activity.getString(R.string.district_7), activity.findViewById<TextView>(R.id.etDistrict).text.toString())
        app.click(activity, R.id.btnSave)

        app.assertScreen(activity, R.id.main)
        // Filtered by address because other users may already exist on the server.
        val saved = app.server.users.values.single { it.email == email }
        assertEquals("strider" to "1070", saved.username to saved.territory)
    }

    @Test
    fun updateShowsTheServersProfileSavesTheChangeAndGoesBack() {
        // Territory "1020" must come back as district_2 in the form, the reverse of the mapping
        // the New test saves.
        app.signIn("walker", territory = "1020")
        val activity = app.start()
        // A longer settle gives the signed-in start time to load the profile and reach main.
        app.settle(Duration.ofSeconds(3))
        app.assertScreen(activity, R.id.main)
        activity.nav.navigate(ActionProfileSettingsToUserdata())
        app.settle()

        assertEquals("walker", activity.findViewById<TextView>(R.id.etUsername).text.toString())
        assertEquals(activity.getString(R.string.district_2), activity.findViewById<TextView>(R.id.etDistrict).text.toString())
        activity.type(R.id.etUsername, "strider")
        app.click(activity, R.id.btnSave)

        app.assertScreen(activity, R.id.main)
        // single() also proves the update changed the existing user instead of creating a second
        // one.
        assertEquals("strider" to "1020", app.server.users.values.single().let { it.username to it.territory })
    }

    @Test
    fun aTakenUsernameIsMarkedOnItsField() {
        app.signIn("walker")
        // walker stays registered on the server, so the name typed below is already taken when the
        // new account saves it.
        app.get<UserRepository>().clearUser()
        newAccount()
        val activity = app.start()
        app.assertScreen(activity, R.id.register)

        activity.type(R.id.etUsername, "walker")
        app.click(activity, R.id.etDistrict)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
        app.settle()
        app.click(activity, R.id.btnSave)

        val field = activity.findViewById<TextInputLayout>(R.id.tilUsername)
        // The field error is set asynchronously after the server answers, so the test settles
        // until it appears.
        app.settleUntil { field.error != null }
        assertEquals(activity.getString(R.string.authenticate_error_username_taken), field.error?.toString())
        assertEquals(R.id.register, activity.destination)
    }

    @Test
    fun backInANewProfileDeletesTheFreshFirebaseUser() {
        val email = newAccount()
        val activity = app.start()
        app.openAuthenticate(activity, AuthenticationMode.LOGIN)
        // Navigating from authenticate means back returns there, which the final assertion checks.
        activity.nav.navigate(ActionAuthenticateToRegister(RegisterMode.New))
        app.settle()

        activity.onBackPressed()
        app.settle()

        assertNull(FirebaseAuth.getInstance().currentUser)
        // Signing in with the same credentials must fail, showing the account was deleted and not
        // merely signed out.
        assertTrue(runCatching { runBlocking { FirebaseAuth.getInstance().signInWithEmailAndPassword(email, AppRule.PASSWORD).await() } }.isFailure)
        app.assertScreen(activity, R.id.authenticate)
    }
}
