package com.bitmovin.player.api.media.audio.quality

/** One quality of an audio track; bitrate in bits per second. */
data class AudioQuality(
    val id: String,
    val label: String?,
    val bitrate: Int,
    val codec: String?,
)
