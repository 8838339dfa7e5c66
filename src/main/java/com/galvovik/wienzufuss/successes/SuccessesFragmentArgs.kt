/*
 * Rebuilds the successes screen's navigation arguments from a Bundle, reading an optional Interval
 * under the key "interval" and leaving it null when the key is absent.
 */
package com.galvovik.wienzufuss.successes

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.galvovik.wienzufuss.core.model.shared.Interval

import java.io.Serializable

data class SuccessesFragmentArgs(
    val interval: Interval? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): SuccessesFragmentArgs {
            // Sets the class loader so Parcelable values stored in the bundle can be rebuilt with
            // this app's classes.
            bundle.classLoader = SuccessesFragmentArgs::class.java.classLoader
            val __interval: Interval?
            if (bundle.containsKey("interval")) {
                // This check is on the Interval type, not on the stored value.
                if (Parcelable::class.java.isAssignableFrom(Interval::class.java) ||
                    Serializable::class.java.isAssignableFrom(Interval::class.java)
                ) {
                    __interval = bundle.get("interval") as Interval?
                } else {
                    throw UnsupportedOperationException(
                        Interval::class.java.name + " must implement Parcelable " +
                                "or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key gives null, the same as the constructor default.
                __interval = null
            }
            return SuccessesFragmentArgs(__interval)
        }
    }
}
