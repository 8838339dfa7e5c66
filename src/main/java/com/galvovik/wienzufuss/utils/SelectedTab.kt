/*
 * Enum of four tabs with positions 0 to 3. It is made Parcelable by writing the constant's name
 * and reading it back with valueOf.
 */
package com.galvovik.wienzufuss.utils

import android.os.Parcel
import android.os.Parcelable

enum class SelectedTab(val position: Int) : Parcelable {
    DAY(0),

    WEEK(1),

    MONTH(2),

    YEAR(3);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class SelectedTabCreator : Parcelable.Creator<SelectedTab> {
        override fun createFromParcel(parcel: Parcel): SelectedTab {
            // A null string throws on !!, and a name that matches no constant makes valueOf throw
            // IllegalArgumentException.
            return SelectedTab.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectedTab?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedTab> = SelectedTabCreator()
    }
}
