package com.bitmovin.player.core.factory

import com.bitmovin.player.core.advertising.AdViewGroupHolder

/**
 * The ad module of a player without cast: the ad view group holder starts empty; the player view
 * sets its view group later.
 */
internal class AdProvider {
    fun adViewGroupHolder(): AdViewGroupHolder = AdViewGroupHolder(null)
}
