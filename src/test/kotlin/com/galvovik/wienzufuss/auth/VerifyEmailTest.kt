/*
 * Drives the verify-e-mail screen end to end. An account created directly through FirebaseAuth
 * makes the app start on verify_email. The test then checks three things in order: the
 * not-verified message, a resend that the replacement server records as one VERIFY_EMAIL mail to
 * that address, and the move to the profile form once the flag is set.
 */
package com.galvovik.wienzufuss.auth

import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.MailKind
import stubs.server.SentMail

/** Verify e-mail: a signed-up user whose address is not verified yet comes back to the app. */
@RunWith(RobolectricTestRunner::class)
class VerifyEmailTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun checkTellsNotVerifiedResendsTheMailAndOnceVerifiedOpensTheProfileForm() {
        // A random address ties the recorded mail to this account alone, so the mail list can be
        // compared with exactly one entry.
        val email = "${UUID.randomUUID()}@example.org"
        val user = runBlocking { FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, AppRule.PASSWORD).await().user!! }
        val activity = app.start()
        app.assertScreen(activity, R.id.verify_email)

        app.click(activity, R.id.btnCheckVerification)
        assertTrue(activity.getString(R.string.verify_email_not_verified_message) in AppRule.texts(activity))

        app.click(activity, R.id.btnResend)
        // The resend finishes after the click returns, so the test settles until a mail shows up
        // rather than asserting at once.
        app.settleUntil { app.server.sentMails.isNotEmpty() }
        assertEquals(listOf(SentMail(MailKind.VERIFY_EMAIL, email)), app.server.sentMails)
        assertTrue(activity.getString(R.string.verify_email_sent_message) in AppRule.texts(activity))

        // Setting the flag on the created user object makes the next check succeed without any
        // further server call.
        user.isEmailVerified = true
        app.click(activity, R.id.btnCheckVerification)
        app.assertScreen(activity, R.id.register)
    }
}
