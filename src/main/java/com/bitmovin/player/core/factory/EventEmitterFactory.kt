/*
 * Creates a fresh EventQueue, and wires a source-level listener registry so that it forwards into
 * a player emitter.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.events.ListenerRegistry
import eventqueue.EventQueue

internal abstract class EventEmitterFactory {

    companion object {
        fun createEventEmitter(): EventQueue = EventQueue()

        fun connectEventEmitters(
            sourceEventEmitter: ListenerRegistry,
            playerEventEmitter: EventEmitter2,
        ): EventEmitter3 {
            // The player emitter is registered as a listener before the same registry is returned
            // as EventEmitter3.
            sourceEventEmitter.addListener(playerEventEmitter)
            return sourceEventEmitter
        }
    }
}
