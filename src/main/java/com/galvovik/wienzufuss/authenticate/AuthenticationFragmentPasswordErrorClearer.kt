/*
 * Ignores the received text and disables the error state of tilPassword, so any earlier message
 * disappears.
 */
package com.galvovik.wienzufuss.authenticate

// Typing clears the password error.
internal class AuthenticationFragmentPasswordErrorClearer(
    private val fragment: AuthenticationFragment
) : suspend (CharSequence) -> Unit {
    override suspend fun invoke(text: CharSequence) {
        fragment.binding.tilPassword.isErrorEnabled = false
    }
}
