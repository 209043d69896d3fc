package com.bitmovin.player.offline

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.core.media2.ParcelableCodec
import com.bitmovin.player.core.offlinepersistence.WidevineCallbacks

/**
 * The app's callbacks of an [OfflineContent], parceled to be stored beside it: the Widevine
 * callbacks of its DRM config and its resource identifier callback.
 */
internal class OfflineContentCallbacks(
    val widevineCallbacksCreator: WidevineCallbacksCreator?,
    val resourceIdentifierCallback: ResourceIdentifierCallback?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        ParcelableCodec.writeParcelable(widevineCallbacksCreator?.create(), out, flags)
        ParcelableCodec.writeParcelable(resourceIdentifierCallback, out, flags)
    }

    /** Gives the Widevine callbacks to put back into a restored DRM config. */
    fun interface WidevineCallbacksCreator {
        fun create(): WidevineCallbacks
    }

    internal class Creator : Parcelable.Creator<OfflineContentCallbacks> {
        override fun createFromParcel(parcel: Parcel): OfflineContentCallbacks {
            val widevineCallbacks = ParcelableCodec.readParcelable(parcel) as WidevineCallbacks?
            return OfflineContentCallbacks(
                widevineCallbacks?.let { WidevineCallbacksCreator { it } },
                ParcelableCodec.readParcelable(parcel) as ResourceIdentifierCallback?,
            )
        }

        override fun newArray(size: Int): Array<OfflineContentCallbacks?> = arrayOfNulls(size)
    }
}
