package com.bitmovin.player.api.media.video.quality

/**
 * Lets the app take part in choosing the video quality during adaptive playback.
 */
interface VideoAdaptation
