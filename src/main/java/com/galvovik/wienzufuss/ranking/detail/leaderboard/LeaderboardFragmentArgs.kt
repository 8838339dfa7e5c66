/*
 * Turns a Bundle back into the leaderboard screen's two navigation arguments. fromBundle sets the
 * bundle's class loader first, then handles each key in turn: it checks that the key is present
 * and casts the stored value to the property's type. Both properties are nullable, but a missing
 * key throws, so any caller must put both keys, even when a value is null.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.galvovik.wienzufuss.core.model.shared.Interval

import java.io.Serializable

data class LeaderboardFragmentArgs(
    val territoryArg: TerritoryArg?,
    val intervalArg: Interval?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LeaderboardFragmentArgs {
            // Without the class loader, the bundle could not rebuild TerritoryArg and Interval,
            // which are app classes, when it is unparcelled.
            bundle.classLoader = LeaderboardFragmentArgs::class.java.classLoader
            val territoryArg: TerritoryArg? = if (bundle.containsKey("territoryArg")) {
                // This checks the declared class, not the stored value, so a key holding null
                // still reaches the cast and yields null.
                if (Parcelable::class.java.isAssignableFrom(TerritoryArg::class.java) || Serializable::class.java.isAssignableFrom(
                        TerritoryArg::class.java
                    )
                ) {
                    bundle.get("territoryArg") as TerritoryArg?
                } else {
                    throw UnsupportedOperationException(
                        TerritoryArg::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key is rejected, unlike a key that is present with a null value,
                // because no default exists for this argument.
                throw IllegalArgumentException("Required argument \"territoryArg\" is missing and does not have an android:defaultValue")
            }
            val intervalArg: Interval? = if (bundle.containsKey("intervalArg")) {
                if (Parcelable::class.java.isAssignableFrom(Interval::class.java) || Serializable::class.java.isAssignableFrom(
                        Interval::class.java
                    )
                ) {
                    // If the value stored under this key has another type, the cast throws
                    // ClassCastException.
                    bundle.get("intervalArg") as Interval?
                } else {
                    throw UnsupportedOperationException(
                        Interval::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"intervalArg\" is missing and does not have an android:defaultValue")
            }
            return LeaderboardFragmentArgs(territoryArg, intervalArg)
        }
    }
}
