/*
 * Converts a SourceConfig into an ExoPlayer MediaItem through the shared builder, and maps each
 * SourceType to its mime type string.
 */
package com.bitmovin.player.core.media2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.StreamKey

internal fun SourceConfig.toMediaItem(streamKeys: List<StreamKey>?, playerConfig: PlayerConfig): MediaItem =
    createMediaItemBuilder(this, streamKeys, playerConfig).build()

/**
 * Get the supported mime type of the source.
 */
internal fun SourceConfig.getMimeType() =
    when (type) {
        // The when is an expression, so it must cover every SourceType; progressive sources are
        // always reported as MP4.
        SourceType.Hls -> MimeType.Hls.mimeType
        SourceType.Smooth -> MimeType.SmoothStreaming.mimeType
        SourceType.Dash -> MimeType.Dash.mimeType
        SourceType.Progressive -> MimeType.VideoMimeType.Mp4.mimeType
    }
