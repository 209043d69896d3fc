package com.bitmovin.player.api

/** Playback settings. */
data class PlaybackConfig @JvmOverloads constructor(
    val isMuted: Boolean = false,
    val isTimeShiftEnabled: Boolean = true,
    /** Role flags (the engine's `C.RoleFlags`) preferred for audio tracks; 0 for none. */
    val roleConfig: Int = 0,
)
