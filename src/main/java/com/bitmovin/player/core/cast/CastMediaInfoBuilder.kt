/*
 * Builds the Google Cast MediaInfo for one SourceConfig and checks whether a remote content ID
 * belongs to it. Metadata options come from the optional configureMediaInfoCallback, or from a
 * default GoogleCastMediaInfoConfig when there is no callback or it returns null. CastMediaUtil
 * derives the content ID for both methods, so they agree on it.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.GoogleCastMediaInfoConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.media2.getMimeType
import com.google.android.gms.cast.MediaInfo

internal class CastMediaInfoBuilder(
  private val sourceConfig: SourceConfig,
  private val remoteControlConfig: RemoteControlConfig
) {

  fun buildMediaInfo(): MediaInfo {
    val customMediaInfoConfig =
      (remoteControlConfig.configureMediaInfoCallback?.configure(sourceConfig)
        ?: GoogleCastMediaInfoConfig())

    val metadata =
      CastMediaUtil.buildMetadata(sourceConfig, customMediaInfoConfig.metadataOptions)
    val mediaInfoBuilder = MediaInfo.Builder(CastMediaUtil.contentId(sourceConfig))
    mediaInfoBuilder.setContentUrl(sourceConfig.url)
    mediaInfoBuilder.setStreamType(MediaInfo.STREAM_TYPE_NONE)
    mediaInfoBuilder.setContentType(sourceConfig.getMimeType())
    mediaInfoBuilder.setMetadata(metadata)
    // Custom data is attached only when the JSON conversion yields a non-null object.
    CastMediaUtil.toJsonObject(CastMediaUtil.customData(sourceConfig, remoteControlConfig))
      ?.let { mediaInfoBuilder.setCustomData(it) }
    mediaInfoBuilder.setMediaTracks(sourceConfig.subtitleTracks.toMediaTracks())
    return mediaInfoBuilder.build()
  }

  fun matchesContentId(id: String?): Boolean = CastMediaUtil.contentId(sourceConfig) == id
}
