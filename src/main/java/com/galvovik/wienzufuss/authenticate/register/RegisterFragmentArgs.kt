/*
 * Carries the single navigation argument for the register screen and rebuilds it from a Bundle.
 * fromBundle requires a non-null "mode" entry whose type is Parcelable or Serializable, and throws
 * otherwise.
 */
package com.galvovik.wienzufuss.authenticate.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RegisterFragmentArgs(
    val mode: RegisterMode
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            // The class loader is set before reading so the stored RegisterMode can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(RegisterFragmentArgs::class.java.classLoader)
            val __mode : RegisterMode?
            if (bundle.containsKey("mode")) {
                // This check looks at the RegisterMode class, not the stored value, so it gives
                // the same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(RegisterMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(RegisterMode::class.java)) {
                    __mode = bundle.get("mode") as RegisterMode?
                } else {
                    throw UnsupportedOperationException(
                        RegisterMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A "mode" key that is present but holds null still fails, because mode is
                // non-null.
                if (__mode == null) {
                    throw IllegalArgumentException(
                        "Argument \"mode\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing "
                        + "and does not have an android:defaultValue")
            }
            return RegisterFragmentArgs(__mode)
        }
    }
}
