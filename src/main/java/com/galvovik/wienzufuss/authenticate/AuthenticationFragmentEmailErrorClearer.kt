/*
 * Ignores the received text and sets isErrorEnabled to false on tilEmail, hiding any e-mail error
 * shown before.
 */
package com.galvovik.wienzufuss.authenticate

// Typing clears the e-mail error.
internal class AuthenticationFragmentEmailErrorClearer(
    private val fragment: AuthenticationFragment
) : suspend (CharSequence) -> Unit {
    override suspend fun invoke(text: CharSequence) {
        fragment.binding.tilEmail.isErrorEnabled = false
    }
}
