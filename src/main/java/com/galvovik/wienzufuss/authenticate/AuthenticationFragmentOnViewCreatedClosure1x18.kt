package com.galvovik.wienzufuss.authenticate

// Typing clears the password error.
internal class AuthenticationFragmentOnViewCreatedClosure1x18(
    private val fragment: AuthenticationFragment
) : suspend (CharSequence) -> Unit {
    override suspend fun invoke(text: CharSequence) {
        fragment.binding.tilPassword.isErrorEnabled = false
    }
}
