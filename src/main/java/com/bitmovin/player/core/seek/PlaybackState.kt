package com.bitmovin.player.core.seek

/**
 * Phase of playback; the allowed moves between phases are in core/di/PlaybackState.kt.
 */
enum class PlaybackState {
    Initial,
    Play,
    Paused,
    Playing,
    Stalled,
    Finished,
}

/** The same phase under the name that core/di/PlaybackState.kt uses. */
typealias PlaybackPhase = PlaybackState
