package com.bitmovin.player.core.thumbnail3

/**
 * Where a sprite sheet sits on the timeline (start and duration in seconds) and its url.
 */
internal data class ThumbnailPosition(val startTime: Double, val duration: Double, val url: String)
