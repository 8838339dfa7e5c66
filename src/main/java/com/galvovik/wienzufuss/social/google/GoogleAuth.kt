package com.galvovik.wienzufuss.social.google

import androidx.fragment.app.Fragment
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.exceptions.GoogleSignInException
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import z4.o_2
import java.util.ArrayList
import java.util.HashSet

object GoogleAuth {

    suspend fun authenticateWithGoogle(fragment: Fragment): SocialAuth.AuthResult {
        GoogleSignInHolder.lastAccount = null // reset cached
        val fragmentManager = fragment.childFragmentManager
        // Default sign-in options, extended with an ID token request for the web client id
        val signInOptions = with(GoogleSignInOptions.D) {
            o_2.i(this)
            val scopes = HashSet(b)
            val serverClientId = fragment.getString(R.string.default_web_client_id)
            o_2.f(serverClientId)
            o_2.b(y == null || y == serverClientId, "two different server client ids provided")

            scopes.add(GoogleSignInOptions.E)
            if (scopes.contains(GoogleSignInOptions.H)) {
                if (scopes.contains(GoogleSignInOptions.G)) {
                    scopes.remove(GoogleSignInOptions.G)
                }
            }
            if (c == null || scopes.isNotEmpty()) {
                scopes.add(GoogleSignInOptions.F)
            }

            GoogleSignInOptions(3, ArrayList(scopes), c,
                true, e, x, serverClientId,
                z, GoogleSignInOptions.y(A), B)
        }

        return when (val signInResult = GoogleSignIn.signIn(fragmentManager, signInOptions)) {
            is GoogleSignInHolder.SignInResult.Error ->
                SocialAuth.AuthResult.Error(signInResult.throwable)

            is GoogleSignInHolder.SignInResult.Success -> {
                val idToken = signInResult.account.c

                if (idToken != null) {
                    SocialAuth.AuthResult.Success(b8.h_2(idToken, null))
                } else {
                    SocialAuth.AuthResult.Error(GoogleSignInException.TokenIsNull)
                }
            }
        }
    }
}
