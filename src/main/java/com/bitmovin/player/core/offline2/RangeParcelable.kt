/*
 * Wraps an ExoPlayer StreamKey built from start, end and step together with a level, so the pair
 * can travel through Android parcels.
 */
package com.bitmovin.player.core.offline2

import android.os.Parcel
import android.os.Parcelable

import com.google.android.exoplayer2.offline.StreamKey

// The engine's StreamKey is final in 2.19.1, so the key holds one instead of extending it.
class RangeParcelable(start: Int, end: Int, step: Int, val level: Int) : Parcelable {

    val streamKey = StreamKey(start, end, step)

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is RangeParcelable) {
            return false
        }

        // Equality and hashCode use only streamKey, so two instances that differ just in level are
        // equal.
        return streamKey == other.streamKey
    }

    override fun hashCode(): Int = streamKey.hashCode()

    override fun describeContents(): Int = 0

    /**
     * Write order must match the Parcel constructor, which reads start, end, step, then level; the
     * first three come from StreamKey's own writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        streamKey.writeToParcel(parcel, flags)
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
