/*
 * Describes the navigation from the authenticate screen to the register screen, carrying one
 * RegisterMode under the "mode" key; getArguments decides at runtime how to store it.
 */
package com.galvovik.wienzufuss.authenticate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.register.RegisterMode

data class ActionAuthenticateToRegister(
  val mode: RegisterMode
) : NavDirections {
  override fun getActionId(): Int = R.id.action_authenticate_to_register

  override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(RegisterMode::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(RegisterMode::class.java)) {
        result.putSerializable("mode", this.mode as java.io.Serializable)
      } else {
        // Reached only when RegisterMode implements neither interface; enums are Serializable, so
        // they take the branch above.
        throw UnsupportedOperationException(RegisterMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
  }
}
