package com.bitmovin.player.offline

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.offline2.OfflineContentCreator
import com.bitmovin.player.core.serializers.OfflineContentSerializer
import kotlinx.serialization.Serializable

/**
 * A source that is downloaded, or to be downloaded, into its own folder [contentID] under [rootFolder].
 */
@Serializable(with = OfflineContentSerializer::class)
class OfflineContent private constructor(
    val contentID: String,
    val rootFolder: String,
    val sourceConfig: SourceConfig,
    val resourceIdentifierCallback: ResourceIdentifierCallback?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        OfflineContentParcelHelper.writeToParcel(this, out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineContent> = OfflineContentCreator

        @JvmStatic
        @JvmOverloads
        fun create(
            contentId: String,
            rootFolder: String,
            sourceConfig: SourceConfig,
            resourceIdentifierCallback: ResourceIdentifierCallback? = null,
        ): OfflineContent = OfflineContent(contentId, rootFolder, sourceConfig, resourceIdentifierCallback)
    }
}
