package com.bitmovin.player.api.media

import com.bitmovin.player.api.media.video.quality.VideoAdaptation

/**
 * How the player adapts the quality: a first bandwidth estimate in bits per second (null: the
 * player's own), the highest video bitrate it may choose, whether it may let the buffer run dry
 * to keep a higher quality, whether it loads ahead before playback starts, and the app's
 * [videoAdaptation], if any.
 */
data class AdaptationConfig @JvmOverloads constructor(
    val initialBandwidthEstimateOverride: Long? = null,
    val maxSelectableVideoBitrate: Int = DEFAULT_MAX_SELECTABLE_BITRATE,
    val allowRebuffering: Boolean = true,
    val preload: Boolean = DEFAULT_PRELOAD,
) {
    var videoAdaptation: VideoAdaptation? = null

    companion object {
        /** No limit. */
        const val DEFAULT_MAX_SELECTABLE_BITRATE = Int.MAX_VALUE

        const val DEFAULT_PRELOAD = true
    }
}
