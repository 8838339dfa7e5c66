/*
 * Reads the two required string arguments, label and url, out of a navigation Bundle and wraps
 * them in an immutable args object. fromBundle throws IllegalArgumentException rather than return
 * partial values, so a caller either gets both strings or none.
 */
package com.galvovik.wienzufuss.settings.universalwebview

import android.os.Bundle
import androidx.navigation.NavArgs

data class UniversalWebviewFragmentArgs(
    val label: String,
    val url: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UniversalWebviewFragmentArgs {
            // Sets the class loader first, so any values read from the bundle are unparcelled with
            // this class's loader.
            bundle.classLoader = UniversalWebviewFragmentArgs::class.java.classLoader
            val __label : String
            if (bundle.containsKey("label")) {
                __label = bundle.getString("label") ?: throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            val __url : String
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return UniversalWebviewFragmentArgs(__label, __url)
        }
    }
}
