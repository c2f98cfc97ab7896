/*
 * Parcelable mark pairing a number and hours with two optional Grade values, grade and isAgain.
 * Each optional grade is written as a 1 or 0 presence flag followed, only when 1, by the Grade's
 * own fields, and the parcel constructor reads that same sequence back.
 */
package com.fenrenia.gpacalculation.models

import android.os.Parcel
import android.os.Parcelable

data class Mark(
    val id: Long,
    val number: Int,
    val grade: Grade?,
    val isAgain: Grade?,
    val hours: Int

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
       if(parcel.readInt()==0)null else Grade.createFromParcel(parcel) ,
        if(parcel.readInt()==0)null else Grade.createFromParcel(parcel),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(number)
        if (grade!=null) {
            parcel.writeInt(1)
            grade.writeToParcel(parcel, 0)
        }
       else parcel.writeInt(0)
        if (isAgain!=null){
            parcel.writeInt(1)
            isAgain.writeToParcel(parcel, 0)}
       else parcel.writeInt(0)
        parcel.writeInt(hours)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Mark> {
        override fun createFromParcel(parcel: Parcel): Mark {
            return Mark(parcel)
        }

        override fun newArray(size: Int): Array<Mark?> {
            return arrayOfNulls(size)
        }
    }


}
