/*
 * Parcelable UI row that pairs a Mark with a selected flag; its computed properties read straight
 * through to the mark, and name prefixes the number with "#" (number 3 gives "#3"). Writing puts
 * the mark first and then the flag; the Creator reads them back in that same order.
 */
package com.fenrenia.gpacalculation.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.fenrenia.gpacalculation.models.Grade
import com.fenrenia.gpacalculation.models.Mark

data class MarkItem(val mark: Mark, val selected: Boolean) : Parcelable {
    val id: Long
        get() = mark.id

    val name: String
        get() = "#${mark.number}"

    val grade: Grade?
        get() = mark.grade

    val hours: Int
        get() = mark.hours

    val isAgain: Grade?
        get() = mark.isAgain

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        mark.writeToParcel(parcel, 0)
        // The Boolean is stored as an int and read back as readInt() != 0, so any nonzero value
        // counts as selected.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Reads the fields back in the order writeToParcel wrote them
    class Creator : Parcelable.Creator<MarkItem> {
        override fun createFromParcel(parcel: Parcel): MarkItem {
            return MarkItem(Mark.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MarkItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkItem> = Creator()
    }
}
