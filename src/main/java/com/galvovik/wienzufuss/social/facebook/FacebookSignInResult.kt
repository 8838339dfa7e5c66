/*
 * Outcome of a Facebook sign-in: the SDK LoginResult or the caught exception.
 */
package com.galvovik.wienzufuss.social.facebook

import com.facebook.login.LoginResult

sealed class FacebookSignInResult {
    data class Success(val loginResult: LoginResult) : FacebookSignInResult()
    data class Error(val throwable: Exception) : FacebookSignInResult()
}
