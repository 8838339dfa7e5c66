/*
 * Exercises the e-mail paths of the authentication screen end to end against the replacement
 * server. It covers login of a registered user, a rejected password, a sign-up that needs both
 * agreement checkboxes, and a password reset for an unknown address. Each test starts the app
 * through AppRule, types into the form fields and clicks. It then checks the reached destination,
 * Firebase's current user, the mails the server recorded, and how many
 * SubscribeNotificationTopicsWorker jobs were queued.
 */
package com.galvovik.wienzufuss.auth

import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.FitDevice
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.AuthenticationMode
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.MailKind
import stubs.server.SentMail

/** E-mail login, sign-up and password reset on the authentication screen, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class EmailAuthTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun registeredUserLogsInWithEmailAndReachesMain() {
        // signIn returns the registered address. Signing out of Firebase right after makes the
        // started app meet a registered user who is not signed in.
        val email = app.signIn("walker")
        FirebaseAuth.getInstance().signOut()
        // Puts a Google account with the same address and no recorded steps on the device.
        FitDevice.record(email, emptyMap())
        val activity = app.start()
        // a new user on this device: onboarding, then the login card
        repeat(4) { app.click(activity, R.id.btnNext) }
        app.click(activity, R.id.cardLogin)

        activity.type(R.id.etEmail, email)
        activity.type(R.id.etPassword, AppRule.PASSWORD)
        // Read just before the click because queued work survives earlier tests, so only the
        // difference is asserted.
        val queued = subscribeWorkCount(activity)
        app.click(activity, R.id.btnAuthWithCredentials)

        app.assertScreen(activity, R.id.main)
        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)
        // A successful login must queue exactly one more subscription job.
        assertEquals(queued + 1, subscribeWorkCount(activity))
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val email = app.signIn("walker")
        FirebaseAuth.getInstance().signOut()
        val activity = app.start()
        app.openAuthenticate(activity, AuthenticationMode.LOGIN)

        activity.type(R.id.etEmail, email)
        activity.type(R.id.etPassword, "wrong-password")
        val queued = subscribeWorkCount(activity)
        app.click(activity, R.id.btnAuthWithCredentials)
        // The error dialog appears asynchronously, so the test settles until a showing dialog has
        // a message.
        app.settleUntil { latestDialogMessage() != null }

        // A wrong password surfaces as the generic error_unknown text. The screen stays on
        // authenticate, no user is signed in, and no subscription job is queued.
        assertEquals(activity.getString(R.string.error_unknown), latestDialogMessage())
        app.assertScreen(activity, R.id.authenticate)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(queued, subscribeWorkCount(activity))
    }

    @Test
    fun signUpNeedsBothAgreementsThenCreatesTheAccountAndOpensVerifyEmail() {
        // A random address, so it cannot match any user already known to the server.
        val email = "${UUID.randomUUID()}@example.org"
        val activity = app.start()
        app.openAuthenticate(activity, AuthenticationMode.REGISTER)
        activity.type(R.id.etEmail, email)
        activity.type(R.id.etPassword, AppRule.PASSWORD)
        val (privacy, conditions) = listOf(R.id.cbItemDataPrivacy, R.id.cbItemConditions).map {
            activity.findViewById<android.view.View>(it).findViewById<android.widget.CompoundButton>(R.id.checkbox)
        }

        // Only the privacy box is ticked: submitting must stay on authenticate without creating a
        // Firebase user.
        privacy.isChecked = true
        app.click(activity, R.id.btnAuthWithCredentials)
        app.assertScreen(activity, R.id.authenticate)
        assertNull(FirebaseAuth.getInstance().currentUser)

        // Ticking the second box as well turns the same click into an account creation that opens
        // verify_email.
        conditions.isChecked = true
        app.click(activity, R.id.btnAuthWithCredentials)
        app.assertScreen(activity, R.id.verify_email)
        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)
        // Exactly one mail is recorded, the verification mail to the new address.
        assertEquals(listOf(SentMail(MailKind.VERIFY_EMAIL, email)), app.server.sentMails)
    }

    @Test
    fun resetPasswordForAnUnknownAddressShowsItsError() {
        val activity = app.start()
        app.openAuthenticate(activity, AuthenticationMode.LOGIN)
        app.click(activity, R.id.btnForgotPassword)
        app.assertScreen(activity, R.id.reset_password)

        activity.type(R.id.etEmail, "nobody@example.org")
        app.click(activity, R.id.btnResetPassword)
        app.settleUntil { latestDialogMessage() != null }

        assertEquals(activity.getString(R.string.error_unknown), latestDialogMessage())
        app.assertScreen(activity, R.id.reset_password)
        // For an unknown address the server records no mail at all, besides showing the error.
        assertTrue(app.server.sentMails.isEmpty())
    }
}
