/*
 * Holds one user's leaderboard entry and makes it Parcelable so Android can pass it between
 * components.
 */
package com.galvovik.wienzufuss.core.model.challenges

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserRank(
    @field:SerializedName("_id")
    val id: String,
    val username: String?,
    val picture: String?,
    val position: Int,
    val steps: Int,
    val distance: Double,
    val userId: String?,
) : Parcelable {

    /**
     * Parcel reads values back by position, so this write order must match the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(username)
        parcel.writeString(picture)
        parcel.writeInt(position)
        parcel.writeInt(steps)
        parcel.writeDouble(distance)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UserRank> {
        /**
         * The !! makes a null id read from the parcel throw instead of building a UserRank.
         */
        override fun createFromParcel(parcel: Parcel): UserRank = UserRank(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<UserRank?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRank> = Creator()
    }
}
