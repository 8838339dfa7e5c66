/*
 * A sealed set of Facebook sign-in failures: three shared singletons with fixed messages, and one
 * wrapper that carries the underlying exception and copies its message.
 */
package com.galvovik.wienzufuss.base.exceptions

sealed class FacebookSignInException(
    message: String
) : Exception(message) {

    object CallbackManagerIsNull : FacebookSignInException(
        "Deferrable is null and can't complete!"
    )

    object DeferrableIsNull : FacebookSignInException(
        "Deferrable is null and can't complete!"
    )

    object Cancelled : FacebookSignInException(
        "Cancelled"
    )

    data class Error(
        private val facebookException: Exception
    ) : FacebookSignInException("FacebookError: ${facebookException.message}")

}
