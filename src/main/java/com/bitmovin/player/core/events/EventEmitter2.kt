package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.core.internal.InternalEventEmitter
import kotlin.reflect.KClass

/**
 * The player's emitter: player components send their public events here and listen to them.
 */
interface EventEmitter2 : InternalEventEmitter<Event> {
    /** Keeps events whose class the filter rejects from every subscription until it is removed. */
    fun addSubscriptionFilter(filter: (KClass<out Event>) -> Boolean)

    fun removeSubscriptionFilter(predicate: (KClass<out Event>) -> Boolean)
}
