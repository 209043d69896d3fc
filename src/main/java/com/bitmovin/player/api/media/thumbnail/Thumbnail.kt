package com.bitmovin.player.api.media.thumbnail

import android.net.Uri

/**
 * A preview image for the time from [start] to [end] (seconds): the part of the image at [url]
 * at ([x], [y]) of [width] x [height] pixels (-1 where the whole image is meant), and the cue text
 * it was read from.
 */
data class Thumbnail(
    val start: Double,
    val end: Double,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val url: Uri,
    val text: String,
)
