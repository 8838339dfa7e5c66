/*
 * Applies one loading flag to the screen. While loading is true, the main app bar shows progress
 * and both text fields, the three sign-in buttons and both consent checkboxes are disabled. They
 * are re-enabled when it turns false.
 */
package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.main.findMainAppBar

internal class AuthenticationFragmentLoadingRenderer(
    private val fragment: AuthenticationFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLoading: Boolean) {
        // If findMainAppBar returns null, only the form controls below are updated.
        fragment.findMainAppBar()?.setLoading(isLoading)

        with(fragment.binding) {
            etEmail.isEnabled = !isLoading
            btnAuthWithGoogle.isEnabled = !isLoading
            btnAuthWithCredentials.isEnabled = !isLoading
            btnAuthWithFacebook.isEnabled = !isLoading
            etPassword.isEnabled = !isLoading
            cbItemDataPrivacy.checkbox.isEnabled = !isLoading
            cbItemConditions.checkbox.isEnabled = !isLoading
        }
    }
}
