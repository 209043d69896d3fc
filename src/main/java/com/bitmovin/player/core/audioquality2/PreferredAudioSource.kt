package com.bitmovin.player.core.audioquality2

import com.bitmovin.player.api.media.audio.quality.AudioQuality

/**
 * The audio a period would play for the preferred audio quality: the engine's track group that
 * holds it ([groupIndex]), the quality and whether the engine can select it.
 */
data class PreferredAudioSource(
    val groupIndex: Int,
    val audioQuality: AudioQuality,
    val isSelectable: Boolean,
)
