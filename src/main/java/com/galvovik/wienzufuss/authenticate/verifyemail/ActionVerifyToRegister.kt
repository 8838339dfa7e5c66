/*
 * Describes a navigation action to the register destination that carries one RegisterMode
 * argument. getArguments packs that mode into a Bundle under the key "mode", and equality, hashing
 * and text output all depend on the mode alone.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.register.RegisterMode
import java.io.Serializable

public class ActionVerifyToRegister(
  public val mode: RegisterMode
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_verify_to_register

  @SuppressWarnings("CheckResult")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The test is made on the declared class, not the instance, so every action takes the same
      // branch; an enum type would fail it and fall to the Serializable branch, because Kotlin
      // enums are Serializable.
      if (Parcelable::class.java.isAssignableFrom(RegisterMode::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RegisterMode::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        // Reached only when RegisterMode implements neither interface; then no Bundle is returned
        // and the call itself fails.
        throw UnsupportedOperationException(RegisterMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
        return true
    }
    // Comparing exact classes instead of using an is-check keeps equality symmetric if a subclass
    // ever appears.
    if (other == null || this::class != other::class) {
      return false
    }

    other as ActionVerifyToRegister

    if (mode != other.mode) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return mode.hashCode()
  }

  public override fun toString(): String {
    return "ActionVerifyToRegister(mode=$mode)"
  }
}
