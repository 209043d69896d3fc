package com.bitmovin.player.core.playback2

/**
 * The last known duration of a source in seconds (-1.0 while unknown) and whether it was live.
 */
internal data class DurationState(
    val duration: Double,
    val isLive: Boolean,
)
