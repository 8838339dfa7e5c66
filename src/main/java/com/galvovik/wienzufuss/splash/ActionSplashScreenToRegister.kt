/*
 * Builds the navigation request from the splash screen to registration, putting the chosen
 * RegisterMode into the Bundle under the key "mode" so the destination can read it back.
 */
package com.galvovik.wienzufuss.splash

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.register.RegisterMode

import java.io.Serializable

data class ActionSplashScreenToRegister(val mode: RegisterMode) : NavDirections {
override fun getActionId() = R.id.action_splash_screen_to_register
override fun getArguments(): Bundle {
val result = Bundle()
// The branch depends only on the RegisterMode type, so every instance takes the same one; an enum
// type goes through the Serializable branch.
if (Parcelable::class.java.isAssignableFrom(RegisterMode::class.java)) {
result.putParcelable("mode", this.mode as Parcelable)
} else if (Serializable::class.java.isAssignableFrom(RegisterMode::class.java)) {
result.putSerializable("mode", this.mode as Serializable)
} else {
throw UnsupportedOperationException(RegisterMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
}

return result
}
}
