/*
 * Wraps a territory string so it can travel as a Parcelable navigation argument.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.os.Parcel
import android.os.Parcelable

data class TerritoryArg(
    val territory: String
): Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(territory)
    }

    /**
     * Android's Parcelable machinery looks up this companion by the name CREATOR.
     */
    companion object CREATOR: Parcelable.Creator<TerritoryArg> {
        /**
         * It reads the one string that writeToParcel wrote and asserts that it is non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
            TerritoryArg(parcel.readString()!!)
        override fun newArray(size: Int) =
            arrayOfNulls<TerritoryArg>(size)
    }
}
