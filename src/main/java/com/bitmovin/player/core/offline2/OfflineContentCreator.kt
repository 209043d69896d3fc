/*
 * Recreates OfflineContent from a parcel for the Parcelable machinery and hands out arrays of
 * nulls for newArray.
 */
package com.bitmovin.player.core.offline2

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline.OfflineContentParcelHelper

internal object OfflineContentCreator : Parcelable.Creator<OfflineContent> {
    override fun createFromParcel(input: Parcel): OfflineContent? {
        val startPosition = input.dataPosition()
        return try {
            // On failure, rewind and read again with the flag set
            OfflineContentParcelHelper.readFromParcel(input, false)
        } catch (e: Exception) {
            // The failed read may have moved the position partway, so it is reset before retrying;
            // an exception in the second read reaches the caller.
            input.setDataPosition(startPosition)
            OfflineContentParcelHelper.readFromParcel(input, true)
        }
    }

    override fun newArray(size: Int): Array<OfflineContent?> {
        return arrayOfNulls(size)
    }
}
