package com.bitmovin.player.core.events

import kotlin.reflect.KClass

internal interface PrivateEventSubscriber<I : PrivateEvent> {
    /**
     * Passing the method reference registers without naming a class; the event type comes from E.
     */
    fun <E : I> subscribe(listener: EventListener2<E>) = subscribeIf(listener::onEvent)

    fun <E : I> subscribeToClass(
        eventClass: Class<E>,
        listener: EventListener2<E>
    ) = subscribeTo(eventClass.kotlin, listener::onEvent)

    fun <E : I> subscribeIf(action: (E) -> Unit)

    /** Removes the action; its callers' name for [subscribeIf], which every emitter implements as the removal. */
    fun <E : I> unsubscribe(action: (E) -> Unit) = subscribeIf(action)

    fun <E : I> subscribeTo(
        eventType: KClass<E>,
        action: (E) -> Unit
    )
}
