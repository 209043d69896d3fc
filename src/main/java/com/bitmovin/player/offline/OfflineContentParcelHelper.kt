package com.bitmovin.player.offline

import android.os.Parcel
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.media2.ParcelableCodec

/**
 * Writes an [OfflineContent] to a parcel and reads it back: the content id, the root folder, the
 * source's URL, type and poster, then the resource identifier callback. The legacy layout ends
 * before the callback.
 */
internal object OfflineContentParcelHelper {
    fun writeToParcel(content: OfflineContent, out: Parcel, flags: Int) {
        out.writeString(content.contentID)
        out.writeString(content.rootFolder)
        out.writeString(content.sourceConfig.url)
        out.writeString(content.sourceConfig.type.name)
        out.writeString(content.sourceConfig.posterSource)
        out.writeInt(if (content.sourceConfig.isPosterPersistent) 1 else 0)
        ParcelableCodec.writeParcelable(content.resourceIdentifierCallback, out, flags)
    }

    fun readFromParcel(input: Parcel, legacy: Boolean): OfflineContent {
        val contentId = requireNotNull(input.readString())
        val rootFolder = requireNotNull(input.readString())
        val sourceConfig = SourceConfig(requireNotNull(input.readString()), SourceType.valueOf(requireNotNull(input.readString())))
        sourceConfig.u(input.readString(), input.readInt() != 0)
        val callback = if (legacy) null else ParcelableCodec.readParcelable(input) as ResourceIdentifierCallback?
        return OfflineContent.create(contentId, rootFolder, sourceConfig, callback)
    }
}
