/*
 * Builds navigation directions out of the authentication screen, one factory per action id; only
 * the register direction carries an argument.
 */
package com.galvovik.wienzufuss.authenticate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.register.RegisterMode

/**
 * The private constructor leaves the companion factories as the only way to get a direction.
 */
class AuthenticationFragmentDirections private constructor() {
  companion object {
    /**
     * The RegisterMode travels with this direction; the other four are ActionOnlyNavDirections
     * holding just an action id and no arguments.
     */
    fun actionAuthenticateToRegister(mode: RegisterMode): NavDirections = ActionAuthenticateToRegister(mode)

    fun actionAuthenticateToVerifyEmail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authenticate_to_verify_email)

    fun actionAuthenticateToMain(): NavDirections = ActionOnlyNavDirections(R.id.action_authenticate_to_main)

    fun actionAuthenticateToAuthorizeFit(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authenticate_to_authorize_fit)

    fun actionAuthenticateToResetPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authenticate_to_reset_password)
  }
}
