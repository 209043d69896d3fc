/*
 * Forwards player-state messages from the receiver into the store as a cast state action. Each
 * action carries the current source id and the reported duration. The listener subscribes on
 * construction, and dispose passes the same listener to subscribeIf.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.event.PrivateCastEvent

internal class CastStateObserver(
    private val store: SessionComponent,
    private val castMessagingService: CastPlayerApi
) : Disposable {

    /**
     * Stored in a field so the same instance is used for both calls; sourceId is read when each
     * message arrives, so the action names the source active at that moment.
     */
    private val playerStateListener = { playerState: PrivateCastEvent.PlayerState ->
        store.dispatch(SourceAction.SendCastStateAction(
            store.playbackState.sourceId.value as String,
            playerState.playerState.duration
        ))
    }

    init {
        castMessagingService.subscribeTo(PrivateCastEvent.PlayerState::class, playerStateListener)
    }

    override fun dispose() {
        castMessagingService.subscribeIf(playerStateListener)
    }
}
