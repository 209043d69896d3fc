/*
 * Caches the current time carried by each player state event from the cast receiver and returns
 * that cached value from getCurrentTime, so reading the time needs no round trip to the receiver.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.core.cast.CastPlayerApi
import com.bitmovin.player.event.PrivateCastEvent

internal class CastPlaybackTime(
    private val castMessagingService: CastPlayerApi,
) : CurrentTimeProvider {

    /**
     * Reads 0.0 until the first player state event arrives.
     */
    private var currentTime = 0.0

    init {
        castMessagingService.subscribeTo(PrivateCastEvent.PlayerState::class, ::onPlayerState)
    }

    private fun onPlayerState(state: PrivateCastEvent.PlayerState) {
        this.currentTime = state.playerState.currentTime
    }

    override fun getCurrentTime(): Double {
        return currentTime
    }

    /**
     * Removes the handler from the receiver's state events.
     */
    override fun dispose() {
        castMessagingService.subscribeIf(::onPlayerState)
    }
}
