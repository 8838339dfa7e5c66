/*
 * Navigation request from the splash screen to the welcome screen, passing the user name as the
 * "userName" Bundle string.
 */
package com.galvovik.wienzufuss.splash

import android.os.Bundle

import androidx.navigation.NavDirections

import com.galvovik.wienzufuss.R

data class ActionSplashScreenToWelcome(val userName: String) : NavDirections {
override fun getActionId() = R.id.action_splash_screen_to_welcome
override fun getArguments(): Bundle {
val result = Bundle()
result.putString("userName", this.userName)
return result
}
}
