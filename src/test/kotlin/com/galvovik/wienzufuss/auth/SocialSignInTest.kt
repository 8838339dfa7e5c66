/*
 * Checks that Google and Facebook sign-in of users the server does not know end with that user
 * signed in to Firebase and the register form open. For Google, the device account is set before
 * start, and the account picker is answered with its own request. For Facebook, both agreements
 * are ticked in register mode. The SDK's login activity is then answered with a result carrying an
 * access token built from its own request.
 */
package com.galvovik.wienzufuss.auth

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.AuthenticationMode
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Google and Facebook sign-in from the authentication screen, for users the server does not know yet. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun googleSignInOfAnAccountUnknownToTheServerOpensTheProfileForm() {
        // A random address, so the server has no user for it and the app must open the profile
        // form.
        val email = "${UUID.randomUUID()}@gmail.com"
        GoogleSignIn.deviceAccount = GoogleSignInAccount(idToken = email, email = email)
        val activity = app.start()
        app.openAuthenticate(activity, AuthenticationMode.LOGIN)

        app.click(activity, R.id.btnAuthWithGoogle)
        // nothing granted yet: the Google account picker is shown, the user picks the account
        app.answerStartedActivity(activity)

        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)
        app.assertScreen(activity, R.id.register)
    }

    @Test
    fun facebookLoginHandsItsAccessTokenToFirebaseAndOpensTheProfileForm() {
        val activity = app.start()
        app.openAuthenticate(activity, AuthenticationMode.REGISTER)
        // Both agreement boxes are ticked first, as the sign-up test shows register mode needs
        // them before it goes on.
        listOf(R.id.cbItemDataPrivacy, R.id.cbItemConditions).forEach {
            activity.findViewById<android.view.View>(it).findViewById<android.widget.CompoundButton>(R.id.checkbox).isChecked = true
        }

        app.click(activity, R.id.btnAuthWithFacebook)
        // the SDK's FacebookActivity answers with the access token of the user who logged in
        val email = "${UUID.randomUUID()}@facebook.example"
        // The token reuses the request's application id and permissions, and its token string is
        // the random address.
        app.answerStartedActivity(activity) { started ->
            val request = started.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
            val token = AccessToken(email, request.applicationId, "4711", request.permissions, null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
        }

        // Firebase must report the address used as the token string as the signed-in user's
        // e-mail.
        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)
        app.assertScreen(activity, R.id.register)
    }
}
