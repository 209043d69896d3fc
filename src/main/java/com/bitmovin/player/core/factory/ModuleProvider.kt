package com.bitmovin.player.core.factory

import com.bitmovin.player.core.advertising.AdViewGroupHolder

/**
 * The ad module of the cast player's graph: the ad view group holder starts empty; the player view
 * sets its view group later.
 */
internal class ModuleProvider {
    fun provideAdViewGroupHolder(): AdViewGroupHolder? = AdViewGroupHolder(null)
}
