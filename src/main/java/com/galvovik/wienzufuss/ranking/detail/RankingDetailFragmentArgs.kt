/*
 * Reads the navigation arguments of the ranking detail screen from a Bundle: areaArg is required
 * and must not be null, while selectedTabArg is optional and null when absent.
 */
package com.galvovik.wienzufuss.ranking.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galvovik.wienzufuss.utils.SelectedTab

data class RankingDetailFragmentArgs(
    val areaArg: AreaArg,
    val selectedTabArg: SelectedTab?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RankingDetailFragmentArgs {
            // Set before any get, so that enum values stored in the bundle are resolved with this
            // app's classes.
            bundle.classLoader = RankingDetailFragmentArgs::class.java.classLoader
            val areaArg: AreaArg = if (bundle.containsKey("areaArg")) {
                // A key that is present but holds null and a key that is absent both throw
                // IllegalArgumentException, each with its own message.
                bundle.get("areaArg") as AreaArg?
                    ?: throw IllegalArgumentException("Argument \"areaArg\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"areaArg\" is missing and does not have an android:defaultValue")
            }
            val selectedTabArg: SelectedTab? = if (bundle.containsKey("selectedTabArg")) {
                bundle.get("selectedTabArg") as SelectedTab?
            } else {
                null
            }
            return RankingDetailFragmentArgs(areaArg, selectedTabArg)
        }
    }
}
