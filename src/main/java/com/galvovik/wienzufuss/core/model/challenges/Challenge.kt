/*
 * Carries one challenge with its goals, progress, dates and rankings, and moves it through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle fields in exactly the same
 * order. Each nullable field is preceded by a presence int, and the ranking list by its size. Any
 * added or reordered field needs matching changes on both sides.
 */
package com.galvovik.wienzufuss.core.model.challenges

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class Challenge(
    val id: Int,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val totalSteps: Int?,
    val totalDistance: Double?,
    val stepGoal: Int?,
    val distanceGoal: Double?,
    val challengeIsLocked: Boolean?,
    val hasJoined: Boolean?,
    val title: String,
    val description: String,
    val from: LocalDate,
    val to: LocalDate,
    val imageUrl: String,
    val userRank: UserRank?,
    val ranking: List<UserRank>
) : Parcelable {
    companion object {
        /**
         * Android looks up this JvmField CREATOR by name; it rebuilds the object through the
         * Parcel constructor below.
         */
        @JvmField val CREATOR: Parcelable.Creator<Challenge> = object : Parcelable.Creator<Challenge> {
            override fun createFromParcel(source: Parcel): Challenge = Challenge(source)
            override fun newArray(size: Int): Array<Challenge?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads values back in the order writeToParcel wrote them; a presence int of 0 yields null and
     * reads no value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as LocalDateTime,
        parcel.readSerializable() as LocalDateTime,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // A present challengeIsLocked written as true arrives as 1 then 1, so this yields
            // true.
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as LocalDate,
        parcel.readSerializable() as LocalDate,
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // A nonzero flag means a rank follows, which UserRank's creator decodes from the
            // current position.
            UserRank.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        mutableListOf<UserRank>().apply {
            // The leading count sets how many ranking entries are decoded; a count of 0 leaves the
            // list empty.
            repeat(parcel.readInt()) {
                add(UserRank.CREATOR.createFromParcel(parcel))
            }
        }) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeSerializable(createdAt)
        writeSerializable(updatedAt)
        // Null writes only the 0 marker; a value writes 1 and then the value, so totalSteps 5000
        // gives 1, 5000.
        if (totalSteps == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(totalSteps)
        }
        if (totalDistance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(totalDistance)
        }
        if (stepGoal == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(stepGoal)
        }
        if (distanceGoal == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(distanceGoal)
        }
        if (challengeIsLocked == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (challengeIsLocked) 1 else 0))
        }
        if (hasJoined == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (hasJoined) 1 else 0))
        }
        writeString(title)
        writeString(description)
        writeSerializable(from)
        writeSerializable(to)
        writeString(imageUrl)
        if (userRank == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested rank writes its own fields inline, so the reader must decode it at this
            // same position.
            userRank.writeToParcel(this, flags)
        }
        writeInt(ranking.size)
        ranking.forEach { rank ->
            rank.writeToParcel(this, flags)
        }
        // Makes the with block, and so writeToParcel, return Unit.
        Unit
    }

    override fun describeContents() = 0
}
