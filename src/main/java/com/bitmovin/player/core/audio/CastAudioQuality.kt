package com.bitmovin.player.core.audio

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.audioquality2.AudioQualitySelector

/**
 * The audio quality a source reports while casting: the receiver picks its own quality, so it is
 * the automatic one.
 */
internal val castAudioQuality: AudioQuality
    get() = AudioQualitySelector.AUTO_QUALITY
