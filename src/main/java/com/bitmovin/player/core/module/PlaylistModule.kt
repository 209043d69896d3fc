package com.bitmovin.player.core.module

import com.bitmovin.player.core.advertising.PlayerAdapter
import com.bitmovin.player.core.advertising.VolumeSynchronizer

/**
 * The playlist's ad module of the casting player's graph (`di2.PlayerComponents2`): that graph
 * makes no local ad player, so the ad adapter and the ad volume synchronizer give nothing (the
 * player facade's slots for them are nullable).
 */
internal class PlaylistModule {
    fun provideAdScheduler(): PlayerAdapter? = null

    fun provideAdEventRelay(): VolumeSynchronizer? = null
}
