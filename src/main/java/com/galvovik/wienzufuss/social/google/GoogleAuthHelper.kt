/*
 * Runs Google authentication for an AuthenticationFragment on the main thread and defines the
 * result type of that flow.
 */
package com.galvovik.wienzufuss.social.google

import com.galvovik.wienzufuss.authenticate.AuthenticationFragment
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GoogleAuthHelper {

    /**
     * Switches to Dispatchers.Main before delegating, so callers may use it from any dispatcher.
     */
    suspend fun authenticateWithGoogle(fragment: AuthenticationFragment) = withContext(Dispatchers.Main) {
        GoogleAuth.authenticateWithGoogle(fragment)
    }

    sealed class AuthResult {

        data class Error(val throwable: Throwable) : AuthResult()

        /**
         * Success compares, hashes and prints by its credential alone, as a data class would.
         */
        class Success(authCredential: AuthCredential) : AuthResult() {
            val authCredential: AuthCredential = authCredential

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Success) {
                    return false
                }
                return authCredential == other.authCredential
            }

            override fun hashCode(): Int = authCredential.hashCode()

            override fun toString(): String = "Success(authCredential=$authCredential)"
        }
    }

}
