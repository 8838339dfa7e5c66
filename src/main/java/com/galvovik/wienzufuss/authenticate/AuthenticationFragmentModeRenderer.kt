/*
 * Switches the form between login and register layouts for each AuthenticationMode. Each mode sets
 * the app bar title when the bar is found, the credentials button's text and the forgot-password
 * link's visibility.
 */
package com.galvovik.wienzufuss.authenticate

import androidx.core.view.isVisible
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.setHtmlText
import com.galvovik.wienzufuss.main.findMainAppBar

internal class AuthenticationFragmentModeRenderer(
    private val fragment: AuthenticationFragment
) : suspend (AuthenticationMode) -> Unit {


    override suspend fun invoke(mode: AuthenticationMode) {

        when (mode) {
            AuthenticationMode.LOGIN -> {
                fragment.findMainAppBar()?.setTitle(fragment.getString(R.string.authenticate_login_toolbar_title))
                with(fragment.binding) {
                    btnAuthWithCredentials.setText(R.string.login)
                    groupRegisterCheckboxes.isVisible = false
                    btnForgotPassword.isVisible = true
                }
            }

            // Register mode hides the forgot-password link and renders both consent labels from
            // HTML string resources through setHtmlText.
            AuthenticationMode.REGISTER -> {
                fragment.findMainAppBar()?.setTitle(fragment.getString(R.string.authenticate_register_toolbar_title))
                with(fragment.binding) {
                    btnForgotPassword.isVisible = false

                    cbItemDataPrivacy.label.setHtmlText(R.string.confirm_data_privacy)
                    cbItemConditions.label.setHtmlText(R.string.confirm_conditions)
                    btnAuthWithCredentials.setText(R.string.signup)
                }
            }
        }
    }
}
