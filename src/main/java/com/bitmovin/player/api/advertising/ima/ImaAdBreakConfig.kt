package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdTag

/** An ad break that the IMA SDK loads from [tag], trying [fallbackTags] after it. */
interface ImaAdBreakConfig : AdConfig {
    val id: String
    val position: String
    val startTime: Double?
    val tag: AdTag
    val fallbackTags: Array<AdTag>
    val cuePoint: Double?
    val skippableAfter: Double?
        get() = null
}
