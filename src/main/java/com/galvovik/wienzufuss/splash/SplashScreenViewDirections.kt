/*
 * Builds the navigation directions used from the splash screen; only the route to main takes no
 * arguments, so it is a plain ActionOnlyNavDirections on its action id.
 */
package com.galvovik.wienzufuss.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.register.RegisterMode

object SplashScreenViewDirections {
    fun actionSplashScreenWithUserName(userName: String): NavDirections = ActionSplashScreenToWelcome(userName)

    fun actionSplashScreenToMain(): NavDirections = ActionOnlyNavDirections(R.id.action_splash_screen_to_main)

    fun actionSplashScreenToRegister(mode: RegisterMode): NavDirections = ActionSplashScreenToRegister(mode)
}
