/*
 * Prepares an ExoPlayer MediaItem builder for a source. It sets the URL and MIME type, an optional
 * live target offset taken from the player's live config, and stream keys when they are given.
 */
package com.bitmovin.player.core.media2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceConfig
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.StreamKey

internal fun createMediaItemBuilder(
    sourceConfig: SourceConfig,
    streamKeys: List<StreamKey>?,
    playerConfig: PlayerConfig,
): MediaItem.Builder {
    return MediaItem.Builder()
        .applyStartPosition(sourceConfig, playerConfig)
        .apply {
            streamKeys?.let { setStreamKeys(it) }
        }
}

private fun MediaItem.Builder.applyStartPosition(source: SourceConfig, playerConfig: PlayerConfig): MediaItem.Builder {
    val startOffset = when {
        // A low-latency config takes precedence and forces a zero target offset; otherwise a
        // liveEdgeOffset of 2.5 s becomes 2500 ms.
        playerConfig.liveConfig.lowLatencyConfig != null -> 0L
        // Negative live edge offsets are ignored
        playerConfig.liveConfig.liveEdgeOffset >= 0.0 -> MediaUtils.toMillis(playerConfig.liveConfig.liveEdgeOffset)
        else -> null
    }

    // When no offset is chosen, no live configuration is set and the builder's default stays.
    startOffset?.let {
        setLiveConfiguration(MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(it).build())
    }
    setUri(source.url)
    setMimeType(source.getMimeType())

    return this
}
