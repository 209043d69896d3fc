package com.bitmovin.player.core.audioquality

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.audioquality2.AudioQualitySelector

/**
 * Returns this [AudioQualitySource] as an [AudioQuality]. Automatic quality
 * selection is represented by [AudioQualitySelector.AUTO_QUALITY].
 */
internal fun AudioQualitySource.toAudioQuality(): AudioQuality = if (isAutoQuality) {
    // Auto selection returns the shared AUTO_QUALITY constant and ignores whatever quality
    // currently holds.
    AudioQualitySelector.AUTO_QUALITY
} else {
    quality
}
