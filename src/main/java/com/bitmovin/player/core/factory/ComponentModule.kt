package com.bitmovin.player.core.factory

import com.bitmovin.player.core.advertising.PlayerAdapter
import com.bitmovin.player.core.advertising.VolumeSynchronizer

/**
 * The ad component module `ComponentProviderFactory` and `AuxComponentFactory` read: it binds the
 * player adapter and the volume synchronizer it is made with. Written from its callers.
 */
internal class ComponentModule(
    private val playerAdapter: PlayerAdapter,
    private val volumeSynchronizer: VolumeSynchronizer,
) {
    fun providePlayerAdapter(): PlayerAdapter = playerAdapter

    fun provideVolumeSynchronizer(): VolumeSynchronizer = volumeSynchronizer
}
