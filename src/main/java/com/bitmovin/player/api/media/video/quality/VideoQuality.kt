package com.bitmovin.player.api.media.video.quality

import com.bitmovin.player.api.media.Quality

/** One video quality; bitrate in bits per second, -1 where unknown. */
data class VideoQuality(
    override val id: String,
    override val label: String?,
    val bitrate: Int,
    val codec: String?,
    val frameRate: Float,
    val width: Int,
    val height: Int,
) : Quality
