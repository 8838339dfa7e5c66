package com.galvovik.wienzufuss.authenticate

import extensions.findMainAppBar

internal class AuthenticationFragmentOnViewCreatedClosure1x26(
    private val fragment: AuthenticationFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLoading: Boolean) {
        fragment.findMainAppBar()?.setLoading(isLoading)

        with(fragment.binding) {
            emailField.isEnabled = !isLoading
            googleButton.isEnabled = !isLoading
            submitButton.isEnabled = !isLoading
            confirmPasswordField.isEnabled = !isLoading
            passwordField.isEnabled = !isLoading
            cbItemDataPrivacy.switchView.isEnabled = !isLoading
            cbItemConditions.switchView.isEnabled = !isLoading
        }
    }
}
