/*
 * On each emission from the source, reads the email and password fields and checks them. Any field
 * that fails is marked with error text. If every check passes, it builds a login or register
 * action from the field values; otherwise it builds null. The result goes to the downstream
 * collector. The mode is taken from the view model's current state at that moment.
 */
package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.exceptions.InvalidSafeArgException
import kotlinx.coroutines.flow.FlowCollector

class ValidateInputCollector(private val downstream: FlowCollector<AuthenticationViewModel.Action.EmailAction?>,
                             private val fragment: AuthenticationFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val email = fragment.binding.etEmail.text.toString()
        val password = fragment.binding.etPassword.text.toString()
        // Only the presence of '@' and '.' is checked, so "a.b@c" passes while "a@b" fails.
        val isEmailValid =  if (email.isEmpty() || !email.contains("@") || !email.contains(".")) {
            fragment.binding.tilEmail.isErrorEnabled = true
            fragment.binding.tilEmail.error = fragment.getString(R.string.error_no_mail)
            false
        } else {
            true
        }

        // Passwords of zero to three characters fail, and "abcd" passes.
        val isPasswordValid = if (password.isEmpty() || password.length < 4) {
            fragment.binding.tilPassword.isErrorEnabled = true
            fragment.binding.tilPassword.error = fragment.getString(R.string.error_invalid_password)
            false
        } else {
            true
        }

        // Both field checks have already run, so each field error is shown even when the
        // agreements also fail.
        val isAdditionalInputValid = fragment.areAgreementsChecked()

        val emailAction = if (isEmailValid && isPasswordValid && isAdditionalInputValid) {
            when(fragment.viewModel.currentState().authenticationMode) {
                AuthenticationMode.LOGIN -> {
                    AuthenticationViewModel.Action.EmailAction.OnLogin(
                            email = fragment.binding.etEmail.text.toString(),
                            password = fragment.binding.etPassword.text.toString()
                    )
                }
                AuthenticationMode.REGISTER -> {
                    AuthenticationViewModel.Action.EmailAction.OnRegister(
                            email = fragment.binding.etEmail.text.toString(),
                            password = fragment.binding.etPassword.text.toString(),
                            dataPrivacyChecked = fragment.binding.cbItemDataPrivacy
                                    .checkbox.isChecked,
                            conditionsChecked = fragment.binding.cbItemConditions
                                    .checkbox.isChecked
                    )
                }
                else -> throw InvalidSafeArgException()
            }
        } else {
            // Null is still emitted, so downstream receives one value for every input event,
            // including rejected ones.
            null
        }
        downstream.emit(emailAction)
    }

}
