package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.JavaEventEmitter
import com.bitmovin.player.core.internal.InternalEventEmitter
import kotlin.reflect.KClass

internal interface ListenableEventEmitter<T : Event> : InternalEventEmitter<T>, JavaEventEmitter {

    /**
     * Subscriptions are keyed by the exact class, so subclasses are not matched.
     */
    fun <E : T> addSubscription(eventType: KClass<E>, action: (E) -> Unit)

    /**
     * Allows to filter subscriptions based on the event type.
     * The provided filter function will be used when an event is about to be emitted.
     *
     * Note that filtered listeners will still remain registered.
     */
    fun addSubscriptionFilter(filter: (KClass<out Event>) -> Boolean)

    /**
     * Like [addSubscriptionFilter], but for the next emitted event only.
     */
    fun addOneTimeSubscriptionFilter(filter: (KClass<out Event>) -> Boolean)

    fun removeSubscriptionFilter(predicate: (KClass<out Event>) -> Boolean)
}
