package com.bitmovin.player.core.internal

import com.bitmovin.player.api.event.Event
import kotlin.reflect.KClass

/**
 * Emits events of type [T] and lets player components listen to them by event class.
 */
interface InternalEventEmitter<T : Event> {
    fun <E : T> emit(event: E)

    fun <E : T> on(eventClass: KClass<E>, action: (E) -> Unit)

    fun <E : T> off(eventClass: KClass<E>, action: (E) -> Unit)

    /** Removes [action] from every event class it listens to. */
    fun <E : T> off(action: (E) -> Unit)
}

inline fun <reified E : Event> InternalEventEmitter<in E>.on(noinline action: (E) -> Unit) =
    on(E::class, action)

inline fun <reified E : Event> InternalEventEmitter<in E>.off(noinline action: (E) -> Unit) =
    off(E::class, action)
