/*
 * Turns a Google sign-in into a Firebase credential. It clears the cached account, then requests
 * email and an ID token for the web client id. It runs GoogleSignIn.signIn through the fragment's
 * child manager and maps the outcome to a credential or an error.
 */
package com.galvovik.wienzufuss.social.google

import androidx.fragment.app.Fragment
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.exceptions.GoogleSignInException
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.GoogleAuthProvider

object GoogleAuth {

    suspend fun authenticateWithGoogle(fragment: Fragment): GoogleAuthHelper.AuthResult {
        GoogleSignInHolder.lastAccount = null // reset cached
        val fragmentManager = fragment.childFragmentManager
        // Default sign-in options, extended with an ID token request for the web client id
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(fragment.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // This when has no else branch, so it must cover every SignInResult case.
        return when (val signInResult = GoogleSignIn.signIn(fragmentManager, signInOptions)) {
            is GoogleSignInHolder.SignInResult.Error ->
                GoogleAuthHelper.AuthResult.Error(signInResult.throwable)

            is GoogleSignInHolder.SignInResult.Success -> {
                val idToken = signInResult.account.idToken

                // A credential cannot be built without an ID token, so a success that lacks one
                // becomes a TokenIsNull error.
                if (idToken != null) {
                    // The second argument is the access token, and only the ID token is passed.
                    GoogleAuthHelper.AuthResult.Success(GoogleAuthProvider.getCredential(idToken, null))
                } else {
                    GoogleAuthHelper.AuthResult.Error(GoogleSignInException.TokenIsNull)
                }
            }
        }
    }
}
