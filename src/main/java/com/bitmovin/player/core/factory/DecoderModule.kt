package com.bitmovin.player.core.factory

import com.bitmovin.player.core.cast.CastSessionObserver

/**
 * The cast module of a player without cast: it observes no cast session, so its getters give
 * nothing (the graph's slots for them are nullable).
 */
internal class DecoderModule {
    fun provideCastSessionObserver(): CastSessionObserver? = null
}
