package com.bitmovin.player.api.advertising

/**
 * One entry of the ad schedule: when it plays ([position]: "pre", "post", a time in seconds,
 * "hh:mm:ss" or a percentage) and its [sources], tried in order until one plays.
 */
class AdItem @JvmOverloads constructor(
    val position: String,
    vararg val sources: AdSource,
    val replaceContentDuration: Double? = null,
    val preloadOffset: Double = 0.0,
    val cuePoint: Double? = null,
)
