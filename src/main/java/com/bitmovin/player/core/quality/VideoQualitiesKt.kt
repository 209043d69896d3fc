/*
 * Converts an ExoPlayer Format into the player's VideoQuality. Formats that were filtered out of
 * playback are reported as MediaFiltered source warnings through a SourceEventListener.
 */
package com.bitmovin.player.core.quality

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.media3.TrackLabeler
import com.google.android.exoplayer2.Format
import java.util.UUID

/**
 * A Format without an ID gets a random UUID, so its ID differs on each call. The interim label
 * reads like "1280x720, 2500kbps" for a bitrate of 2500000, using integer division. TrackLabeler's
 * result, computed from the built quality, then replaces that label.
 */
internal fun Format.toVideoQuality(sourceConfig: SourceConfig): VideoQuality =
    VideoQuality(
        id ?: UUID.randomUUID().toString(),
        "${width}x${height}, ${bitrate / 1000}kbps",
        bitrate,
        codecs,
        frameRate,
        width,
        height,
    ).let { it.copy(label = TrackLabeler.getLabel(sourceConfig, it)) }

internal fun SourceEventListener.reportFilteredQuality(format: Format) {
    emitFilteredWarning(format)
}

private fun SourceEventListener.emitFilteredWarning(format: Format) =
    onWarning(
        SourceEvent.Warning(
            SourceWarningCode.MediaFiltered,
            "The video quality with ID ${format.id}, codecs ${format.codecs}, width ${format.width}, height ${format.height} and bitrate ${format.bitrate} was filtered out of the playback session"
        )
    )
