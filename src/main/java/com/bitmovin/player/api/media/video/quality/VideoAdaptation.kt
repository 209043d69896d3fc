package com.bitmovin.player.api.media.video.quality

/**
 * Lets the app take part in choosing the video quality during adaptive playback.
 */
interface VideoAdaptation {
    /** Gives the id of the quality to play instead of the suggested one (the suggested id keeps it). */
    fun chooseQualityId(data: VideoAdaptationData): String
}
