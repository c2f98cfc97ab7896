/*
 * Parcelable grade holding an id, a display name and a point value. The parcel constructor reads
 * the fields in the order writeToParcel writes them (long, string, double), so the two must change
 * together.
 */
package com.fenrenia.gpacalculation.models

import android.os.Parcel
import android.os.Parcelable

data class Grade(
    val id: Long,
    val gradeName: String,
    val gradePoints: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(gradeName)
        parcel.writeDouble(gradePoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Grade> {
        override fun createFromParcel(parcel: Parcel): Grade {
            return Grade(parcel)
        }

        override fun newArray(size: Int): Array<Grade?> {
            return arrayOfNulls(size)
        }
    }
}
