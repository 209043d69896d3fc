/*
 * Dispatches source events to this emitter's own subscribers and forwards them to the player
 * emitter while the source is active. setSource must run before any emit, and addListener before
 * any emit from an active source, because reading an unset lateinit field throws.
 */
package com.bitmovin.player.core.events

import android.os.Handler
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.playback.InternalSource

internal class SourceEventEmitter(
    mainHandler: Handler
) : EventDispatcher<SourceEvent, PrivateEvent>(mainHandler), ListenerRegistry {
    private lateinit var source: InternalSource
    private lateinit var playerEventEmitter: EventEmitter2

    override fun addListener(playerEventEmitter: EventEmitter2) {
        this.playerEventEmitter = playerEventEmitter
    }

    override fun <E : SourceEvent> emit(event: E) {
        dispatch(event)

        if (source.isActiveSource) {
            playerEventEmitter.emit(event)
        }
    }

    fun setSource(source: InternalSource) {
        this.source = source
    }
}
