/*
 * Holds the navigation arguments for the unauthenticated screen and rebuilds them from a Bundle.
 * fromBundle needs a non-null "mode" entry. It throws IllegalArgumentException when that entry is
 * missing or null. The value is read with an unchecked cast, which is allowed only when
 * AuthenticationMode implements Parcelable or Serializable; otherwise it throws
 * UnsupportedOperationException.
 */
package com.galvovik.wienzufuss.unauthenticated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvovik.wienzufuss.authenticate.AuthenticationMode
import java.io.Serializable

data class UnauthenticatedFragmentArgs(
    val mode: AuthenticationMode
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnauthenticatedFragmentArgs {
            // The class loader is set before reading so that a Parcelable value can be
            // unmarshalled with the app's classes.
            bundle.classLoader = UnauthenticatedFragmentArgs::class.java.classLoader
            val __mode : AuthenticationMode?
            if (bundle.containsKey("mode")) {
                // Kotlin enums implement java.io.Serializable, so an enum type passes this check.
                if (Parcelable::class.java.isAssignableFrom(AuthenticationMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthenticationMode::class.java)) {
                    __mode = bundle.get("mode") as AuthenticationMode?
                } else {
                    throw UnsupportedOperationException(AuthenticationMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, as is a missing key.
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return UnauthenticatedFragmentArgs(__mode)
        }
    }
}
