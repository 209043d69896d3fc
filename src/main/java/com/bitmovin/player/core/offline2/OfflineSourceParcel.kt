/*
 * Copies the fields of an OfflineSourceConfig into a Parcelable. writeToParcel writes the byte
 * array, two Serializable files, an int flag and the callback through ParcelableCodec.
 * OfflineSourceParcelCreator reads them back in exactly that order, so both must change together.
 */
package com.bitmovin.player.core.offline2

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.core.media2.ParcelableCodec
import java.io.File

/**
 * A parcelable holder for the values of an [OfflineSourceConfig].
 */
internal class OfflineSourceParcel(
    val data: ByteArray?,
    val cacheDirectory: File,
    val outputFile: File?,
    val segmented: Boolean,
    val resourceIdentifierCallback: ResourceIdentifierCallback?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeByteArray(data)
        out.writeSerializable(cacheDirectory)
        out.writeSerializable(outputFile)
        // Booleans go out as 1 or 0, and the creator treats any nonzero int as true.
        out.writeInt(if (segmented) 1 else 0)
        ParcelableCodec.writeParcelable(resourceIdentifierCallback, out, flags)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcel code looks up by that
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineSourceParcel> = OfflineSourceParcelCreator()

        /**
         * segmented is taken from isRestrictToOffline and outputFile from stateFile.
         */
        fun fromConfig(config: OfflineSourceConfig): OfflineSourceParcel =
            OfflineSourceParcel(
                config.drmKey,
                config.cacheDir,
                config.stateFile,
                config.isRestrictToOffline,
                config.resourceIdentifierCallback,
            )
    }

    class OfflineSourceParcelCreator : Parcelable.Creator<OfflineSourceParcel> {
        override fun createFromParcel(parcel: Parcel): OfflineSourceParcel =
            OfflineSourceParcel(
                parcel.createByteArray(),
                parcel.readSerializable() as File,
                parcel.readSerializable() as File?,
                parcel.readInt() != 0,
                ParcelableCodec.readParcelable(parcel) as ResourceIdentifierCallback?,
            )

        override fun newArray(size: Int): Array<OfflineSourceParcel?> = arrayOfNulls(size)
    }
}
