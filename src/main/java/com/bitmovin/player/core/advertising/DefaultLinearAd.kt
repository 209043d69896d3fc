package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.LinearAd

/**
 * A linear ad as the player reports it; the progressive ad player knows only its id, media URL
 * and duration (seconds).
 */
internal data class DefaultLinearAd(
    override val width: Int = 0,
    override val height: Int = 0,
    override val isLinear: Boolean = true,
    override val id: String? = null,
    override val mediaFileUrl: String? = null,
    override val clickThroughUrl: String? = null,
    override val data: AdData? = null,
    override val duration: Double = 0.0,
    override val skippableAfter: Double? = null,
) : LinearAd
