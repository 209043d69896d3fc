package com.bitmovin.player.core.quality

import com.bitmovin.player.api.media.video.quality.VideoQuality

/**
 * The video quality a source reports while casting: the receiver picks its own quality, so it is
 * the automatic one.
 */
internal val castVideoQuality: VideoQuality
    get() = VideoQualityTracker.AUTO_QUALITY
