/*
 * Carries the two Widevine DRM callbacks through a Parcel. writeToParcel writes the message
 * callback and then the license callback, and the creator reads them back in that same order, so
 * both sides must stay in step. Either callback may be null.
 */
package com.bitmovin.player.core.offlinepersistence

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.drm.PrepareLicenseCallback
import com.bitmovin.player.api.drm.PrepareMessageCallback
import com.bitmovin.player.core.media2.ParcelableCodec

/**
 * Parcelable holder of the Widevine DRM callbacks of an offline content.
 */
internal data class WidevineCallbacks(
    val prepareMessageCallback: PrepareMessageCallback?,
    val prepareLicenseCallback: PrepareLicenseCallback?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        ParcelableCodec.writeParcelable(prepareMessageCallback, out, flags)
        ParcelableCodec.writeParcelable(prepareLicenseCallback, out, flags)
    }

    /**
     * Private, so callers reach it only through CREATOR. The casts rely on the parcel having been
     * written by writeToParcel in the same order.
     */
    private class WidevineCallbacksCreator : Parcelable.Creator<WidevineCallbacks> {
        override fun createFromParcel(parcel: Parcel): WidevineCallbacks =
            WidevineCallbacks(
                ParcelableCodec.readParcelable(parcel) as PrepareMessageCallback?,
                ParcelableCodec.readParcelable(parcel) as PrepareLicenseCallback?,
            )

        override fun newArray(size: Int): Array<out WidevineCallbacks?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidevineCallbacks> = WidevineCallbacksCreator()
    }
}
