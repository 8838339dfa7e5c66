/*
 * Closed set of Firebase failures: singletons with fixed messages for set cases, and data classes
 * where an underlying exception is carried.
 */
package com.galvovik.wienzufuss.exceptions

/**
 * Exceptions that can be occurred by calling Firebase Api
 */
sealed class FirebaseApiException(private val msg: String?) : Exception(msg) {

    object UserNotFoundException: FirebaseApiException("Firebase User not found!")
    object UserNullException: FirebaseApiException("Firebase User is null!")
    object UserReloadFailedButLoggedIn: FirebaseApiException("Firebase User reload failed but logged in!")
    data class PasswordResetMailNotSent protected constructor(
        private var error: Exception? = null
    ): FirebaseApiException(null)

    object EmailNotVerified : FirebaseApiException("Email not verified")
    object UserNotDeleted : FirebaseApiException("User not deleted")
    /**
     * The message comes from the wrapped error, so it is null when error or its message is null.
     */
    data class SignInFailed(val error: Exception?) : FirebaseApiException(error?.message)
}
