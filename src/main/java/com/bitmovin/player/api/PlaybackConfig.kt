package com.bitmovin.player.api

/** Playback settings. */
data class PlaybackConfig @JvmOverloads constructor(
    val isMuted: Boolean = false,
    val isTimeShiftEnabled: Boolean = true,
)
