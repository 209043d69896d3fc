/*
 * Turns an ExoPlayer Format into the player's AudioQuality and builds a MediaFiltered source
 * warning for a dropped format; the two public functions just delegate to private extensions.
 */
package com.bitmovin.player.core.audioquality2

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.media3.TrackLabeler
import com.google.android.exoplayer2.Format
import java.util.UUID

fun audioQualityOf(format: Format, config: SourceConfig): AudioQuality {
    return format.createAudioQuality(config)
}

fun reportFilteredAudioQuality(listener: SourceEventListener, format: Format) {
    listener.warnFilteredAudioQuality(format)
}

private fun Format.createAudioQuality(config: SourceConfig): AudioQuality {
    // A format without an ID gets a random UUID string, so the same format yields a different ID
    // on each call.
    val audioQuality = AudioQuality(id = id ?: "${UUID.randomUUID()}",
        label = "${bitrate / 1000}kbps",
        bitrate = bitrate,
        codec = codecs)

    // The bitrate label (128000 gives "128kbps") is provisional; the returned copy carries
    // whatever label TrackLabeler derives from the config and this quality.
    return audioQuality.copy(label = TrackLabeler.getLabel(config, audioQuality))
}

private fun SourceEventListener.warnFilteredAudioQuality(format: Format) {
    onWarning(SourceEvent.Warning(
        SourceWarningCode.MediaFiltered,
        "The audio quality with ID ${format.id}, language ${format.language}, codecs ${format.codecs} " +
            "and bitrate ${format.bitrate} was filtered out of the source"
    ))
}
