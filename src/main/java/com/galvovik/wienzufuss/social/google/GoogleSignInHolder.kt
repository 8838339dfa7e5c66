/*
 * Process-wide Google sign-in state: a mutable last account and a sealed result that is either a
 * success with an account or an error with a GoogleSignInException.
 */
package com.galvovik.wienzufuss.social.google

import com.galvovik.wienzufuss.base.exceptions.GoogleSignInException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

object GoogleSignInHolder {
    var lastAccount: GoogleSignInAccount? = null

    sealed class SignInResult {
        data class Success(val account: GoogleSignInAccount) : SignInResult()
        data class Error(val throwable: GoogleSignInException) : SignInResult()
    }
}
