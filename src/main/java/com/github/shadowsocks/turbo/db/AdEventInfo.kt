/*
 * Holds ten integer click and show counters, all defaulting to zero, and makes them Parcelable so
 * they can be passed through an Android Parcel.
 */
package com.github.shadowsocks.turbo.db

import android.os.Parcel
import android.os.Parcelable

data class AdEventInfo(var click: Int = 0,var show: Int = 0,
                       var lClick: Int = 0,var lShow: Int = 0,
                       var mClick: Int = 0,var mShow: Int = 0,
                       var cClick: Int = 0,var cShow: Int = 0,
                       var rClick: Int = 0,var rShow: Int = 0) :Parcelable{

    /**
     * Reads the ten ints by position, so this order must match writeToParcel exactly, or counters
     * are silently swapped.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()){}

    /**
     * Android looks up this companion by the CREATOR name to rebuild instances, and newArray
     * returns null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<AdEventInfo> {
        override fun createFromParcel(parcel: Parcel): AdEventInfo {
            return AdEventInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdEventInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them, and flags go unused
     * because only primitive ints are written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(click)
        parcel.writeInt(show)
        parcel.writeInt(lClick)
        parcel.writeInt(lShow)
        parcel.writeInt(mClick)
        parcel.writeInt(mShow)
        parcel.writeInt(cClick)
        parcel.writeInt(cShow)
        parcel.writeInt(rClick)
        parcel.writeInt(rShow)


    }
}
