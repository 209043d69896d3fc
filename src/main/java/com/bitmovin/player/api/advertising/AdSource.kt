package com.bitmovin.player.api.advertising

/**
 * Where one ad comes from: its client [type], the ad [tag] (a URL) and how long loading the VAST
 * document may take, in seconds.
 */
data class AdSource @JvmOverloads constructor(
    val type: AdSourceType,
    val tag: String,
    val vastLoadTimeout: Double = 8.0,
)
