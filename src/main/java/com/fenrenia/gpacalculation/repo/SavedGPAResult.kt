/*
 * Holds one saved GPA calculation (its marks, optional hour counts and GPA figures, and a
 * timestamp) and writes it to an Android Parcel and reads it back. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, or later fields are read from the wrong
 * bytes. Each nullable number is preceded by an int flag: 1 when a value follows, 0 when it is
 * absent. CREATOR rebuilds instances through that constructor.
 */
package com.fenrenia.gpacalculation.repo

import android.os.Parcel
import android.os.Parcelable
import com.fenrenia.gpacalculation.ui.models.MarkItem

data class SavedGPAResult(
    val id: Long,
    val name: String,
    val marks: List<MarkItem>,
    val sGpaHours: Int?,
    val oldGpaHours: Int?,
    val oldGpa: Double?,
    val sGpa: Double?,
    val cGpa: Double?,
    val maxGpa: Double?,
    val date: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        ArrayList<MarkItem>().apply {
            // The mark count written before the items says how many MarkItem records to decode; a
            // count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                val markItem = MarkItem.CREATOR.createFromParcel(parcel)
                add(markItem)
            }
        },
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(marks.size)
        marks.forEach { it.writeToParcel(parcel, 0) }
        // Example: sGpaHours = 18 writes 1 then 18, while null writes only 0, so the reader checks
        // the flag before reading a value.
        if (sGpaHours != null)
            { parcel.writeInt(1); parcel.writeInt(sGpaHours) }
        else
            parcel.writeInt(0)
        if (oldGpaHours != null)
            { parcel.writeInt(1); parcel.writeInt(oldGpaHours) }
        else
            parcel.writeInt(0)
        if (oldGpa != null)
            { parcel.writeInt(1); parcel.writeDouble(oldGpa) }
        else
            parcel.writeInt(0)
        if (sGpa != null)
            { parcel.writeInt(1); parcel.writeDouble(sGpa) }
        else
            parcel.writeInt(0)
        if (cGpa != null)
            { parcel.writeInt(1); parcel.writeDouble(cGpa) }
        else
            parcel.writeInt(0)
        if (maxGpa != null)
            { parcel.writeInt(1); parcel.writeDouble(maxGpa) }
        else
            parcel.writeInt(0)
        parcel.writeLong(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedGPAResult> {
        override fun createFromParcel(parcel: Parcel): SavedGPAResult {
            return SavedGPAResult(parcel)
        }

        override fun newArray(size: Int): Array<SavedGPAResult?> {
            return arrayOfNulls(size)
        }
    }
}
