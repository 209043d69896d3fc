package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.ima.ImaAdBreak

// the parent constructor requires a non-null item, so this constructor always throws
internal class ImaAdBreakImpl protected constructor() :
    ImaAdBreakConfigImpl(null!!, null), ImaAdBreak {
    /**
     * Fixed placeholder values; no real instance can be built because the constructor always
     * throws.
     */
    override val scheduleTime: Double = 0.0
    override val currentFallbackIndex: Int? = null
    override val ads: List<Ad>? = null

    companion object
}
