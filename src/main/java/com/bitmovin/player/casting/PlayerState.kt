package com.bitmovin.player.casting

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * The state the remote (cast) player last reported; a new session starts from the default state.
 */
data class PlayerState(
    val currentTime: Double = 0.0,
    val duration: Double = 0.0,
    val timeShift: Double = 0.0,
    val maxTimeShift: Double = 0.0,
    val isPlaying: Boolean = false,
    val isPaused: Boolean = false,
    val isFinished: Boolean = false,
    val isLive: Boolean = false,
    val canTimeShift: Boolean = false,
    val droppedFrames: Int = 0,
    val audioTrack: AudioTrack? = null,
    val subtitleTrack: SubtitleTrack? = null,
    val audioQuality: AudioQuality? = null,
    val videoQuality: VideoQuality? = null,
)
