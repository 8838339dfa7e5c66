/*
 * Makes the login/register mode Parcelable by writing only the constant's name and restoring it
 * through valueOf, so it can be passed in a Bundle.
 */
package com.galvovik.wienzufuss.authenticate

import android.os.Parcel
import android.os.Parcelable

enum class AuthenticationMode : Parcelable {
    LOGIN, REGISTER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<AuthenticationMode> {

        /**
         * A null string fails at !!, and a name that is not LOGIN or REGISTER makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<AuthenticationMode>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationMode> = ParcelCreator()
    }

}
