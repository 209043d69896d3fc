package com.bitmovin.player.core.offline2

import android.os.Parcel
import android.os.Parcelable

import g6.c0_2

class RangeParcelable(start: Int, end: Int, step: Int, val level: Int) : c0_2(start, end, step) {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is c0_2) {
            return false
        }

        return a == other.a && b == other.b && c == other.c
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(level)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RangeParcelable> {
            override fun createFromParcel(parcel: Parcel): RangeParcelable {
                return RangeParcelable(parcel)
            }

            override fun newArray(size: Int): Array<RangeParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
