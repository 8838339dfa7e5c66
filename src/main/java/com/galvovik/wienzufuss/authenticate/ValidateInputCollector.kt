package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.exceptions.InvalidSafeArgException
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.flow.FlowCollector

class ValidateInputCollector(private val downstream: FlowCollector<AuthenticationViewModel.Action.EmailAction?>,
                             private val fragment: AuthenticationFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val email = fragment.binding.idEmail.text.toString()
        val password = fragment.binding.idPassword.text.toString()
        val isEmailValid =  if (email.isEmpty() || !email.contains("@") || !email.contains(".")) {
            fragment.binding.emailInputLayout.isErrorEnabled = true
            fragment.binding.emailInputLayout.error = fragment.getString(R.string.error_no_mail)
            false
        } else {
            true
        }

        val isPasswordValid = if (password.isEmpty() || password.length < 4) {
            fragment.binding.passwordInputLayout.isErrorEnabled = true
            fragment.binding.passwordInputLayout.error = fragment.getString(R.string.error_invalid_password)
            false
        } else {
            true
        }

        val isAdditionalInputValid = fragment.isAdditionalInputValid()

        val emailAction = if (isEmailValid && isPasswordValid && isAdditionalInputValid) {
            when((fragment.viewModel.currentState() as AuthenticationViewModel.State).authenticationMode) {
                AuthenticationMode.LOGIN -> {
                    AuthenticationViewModel.Action.EmailAction.LoginAction(
                            email = fragment.binding.idEmail.text.toString(),
                            password = fragment.binding.idPassword.text.toString()
                    )
                }
                AuthenticationMode.REGISTER -> {
                    AuthenticationViewModel.Action.EmailAction.RegisterAction(
                            email = fragment.binding.idEmail.text.toString(),
                            password = fragment.binding.idPassword.text.toString(),
                            hasConsentedLocation = (fragment.binding.devicelocationTitle
                                    .locationSwitch as SwitchMaterial).isChecked,
                            hasConsentedPersonalizedMarketing = (fragment.binding.marketingLayout
                                    .marketingSwitch as SwitchMaterial).isChecked
                    )
                }
                else -> throw InvalidSafeArgException()
            }
        } else {
            null
        }
        downstream.emit(emailAction)
    }

}
