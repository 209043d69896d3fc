package com.bitmovin.player.core.audioquality

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality

/**
 * The audio selected for a period: the track, its selected quality (null while selection is
 * automatic) and the qualities it offers.
 */
data class AudioQualitySource(
    val audioTrack: AudioTrack,
    val audioQuality: AudioQuality?,
    val audioQualities: List<AudioQuality>?,
) {
    val isAutoQuality: Boolean get() = audioQuality == null

    /** The selected quality; only to be read when [isAutoQuality] is false. */
    val quality: AudioQuality get() = audioQuality!!
}
