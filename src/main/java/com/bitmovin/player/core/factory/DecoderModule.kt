package com.bitmovin.player.core.factory

import com.bitmovin.player.core.cast.AdSchedulerStore
import com.bitmovin.player.core.cast.CastSessionObserver
import com.bitmovin.player.core.cast.RemoteVolumeProcessor

/**
 * The cast module of a player without cast: it observes no cast session, so its getters give
 * nothing (the graph's slots for them are nullable).
 */
internal class DecoderModule {
    fun provideCastSessionObserver(): CastSessionObserver? = null

    fun provideRemoteVolumeProcessor(): RemoteVolumeProcessor? = null

    fun provideAdSchedulerStore(): AdSchedulerStore? = null
}
