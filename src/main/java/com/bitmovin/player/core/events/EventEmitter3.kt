package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.internal.InternalEventEmitter
import kotlin.reflect.KClass

/**
 * A source's emitter for its source events.
 */
interface EventEmitter3 : InternalEventEmitter<SourceEvent> {
    /** Like [on], but the action is removed after it has run once. */
    fun <E : SourceEvent> next(eventClass: KClass<E>, action: (E) -> Unit)
}
