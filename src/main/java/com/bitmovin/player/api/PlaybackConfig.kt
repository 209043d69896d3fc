package com.bitmovin.player.api

/** Playback settings. */
data class PlaybackConfig @JvmOverloads constructor(
    var isMuted: Boolean = false,
    var isTimeShiftEnabled: Boolean = true,
    /** Role flags (the engine's `C.RoleFlags`) preferred for audio tracks; 0 for none. */
    val roleConfig: Int = 0,
    var isAutoplayEnabled: Boolean = false,
    /** How seeks land on frames; null for the engine's default (exact). */
    val seekMode: SeekMode? = null,
)
