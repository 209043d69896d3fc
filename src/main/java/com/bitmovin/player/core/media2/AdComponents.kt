package com.bitmovin.player.core.media2

/**
 * Hands out the player's dependency creator, the [PlayerModule] (a new one on each call, as its
 * factory [SampleQueueProvider] does).
 */
internal object AdComponents {
    fun createDependencyCreator(): PlayerModule = SampleQueueProvider.create()
}
