/*
 * Four period lengths that travel through Android Parcels by constant name: writeToParcel stores
 * name and the Creator restores it with valueOf.
 */
package com.galvovik.wienzufuss.core.model.shared

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

enum class Interval : Parcelable {
    DAY, WEEK, MONTH, YEAR;

    companion object {
        // Case-insensitive lookup; unknown or null input falls back to DAY.
        fun getByString(s: String?): Interval {
            val intervals = values()
            for (item in intervals) {
                if (item.name.lowercase(Locale.ROOT) == s?.lowercase(Locale.ROOT))
                    return item
            }
            return DAY
        }
        @JvmField
        val CREATOR: Parcelable.Creator<Interval> = Creator()
    }

    class Creator : Parcelable.Creator<Interval> {
        /**
         * Throws on a null string or on a name that isn't one of the constants, so renaming a
         * constant breaks reading parcels written before the rename.
         */
        override fun createFromParcel(parcel: Parcel): Interval = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<Interval?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
