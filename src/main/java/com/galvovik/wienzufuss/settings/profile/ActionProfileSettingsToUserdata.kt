/*
 * Navigation action to the userdata screen that always carries RegisterMode.Update as its "mode"
 * argument. getArguments writes that mode into a new Bundle on each call. Equality and hash use
 * only the mode, and the mode is fixed, so any two instances compare equal.
 */
package com.galvovik.wienzufuss.settings.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.register.RegisterMode
import java.io.Serializable

class ActionProfileSettingsToUserdata : NavDirections {
   val mode: RegisterMode = RegisterMode.Update

   override fun getActionId(): Int = R.id.action_profile_settings_to_userdata

   override fun getArguments(): Bundle {
      val result = Bundle()
      // The way the value is stored depends on the runtime type of RegisterMode, and Parcelable is
      // checked first. Enum classes implement Serializable, so an enum goes through the second
      // branch.
      if (Parcelable::class.java.isAssignableFrom(RegisterMode::class.java)) {
         result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RegisterMode::class.java)) {
         result.putSerializable("mode", this.mode as Serializable)
      } else {
         // This is thrown on every call when neither check passes.
         throw UnsupportedOperationException(RegisterMode::class.java.name +
             " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionProfileSettingsToUserdata) return false
      return mode == other.mode
   }

   /**
    * This matches equals, which compares only mode.
    */
   override fun hashCode(): Int = mode.hashCode()

   override fun toString(): String = "ActionProfileSettingsToUserdata(mode=$mode)"
}
