package com.bitmovin.player.api.media.audio.quality

import com.bitmovin.player.api.media.Quality

/** One quality of an audio track; bitrate in bits per second. */
data class AudioQuality(
    override val id: String,
    override val label: String?,
    val bitrate: Int,
    val codec: String?,
) : Quality
