/*
 * A sealed hierarchy of Google sign-in failures that lets callers match every case exhaustively.
 * The two data classes keep their cause privately, but their messages are fixed text that does not
 * include it.
 */
package com.galvovik.wienzufuss.base.exceptions

sealed class GoogleSignInException(message: String) : Exception(message) {

    data class TaskException(private val exception: Exception) : GoogleSignInException(
        "Exception during task!"
    )

    /**
     * The cause is nullable, so a silent-login failure may carry no exception at all.
     */
    data class SilentLoginFailed(private val exception: Exception?) : GoogleSignInException(
        "Silent Login Failed!"
    )

    object TokenIsNull : GoogleSignInException("SignIn Token is null!")


    object AccountIsNull : GoogleSignInException("SignIn Account is null!")


    object InvalidResponseCode : GoogleSignInException("Invalid response code!")

    object DeferrableIsNull : GoogleSignInException("Deferrable is null and can't complete!")
}
