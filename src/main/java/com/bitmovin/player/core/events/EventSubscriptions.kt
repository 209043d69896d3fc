/*
 * Helper extensions query subscription maps keyed by exact event class, where public events map to
 * a holder of internal and external lists and private events map to a plain list.
 * getSubscriptionsFor picks an event's recipients from its runtime class and the active filters.
 */
package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event
import kotlin.reflect.KClass

/**
 * Returns null when the exact class is absent; the generic cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <E : Event> Map<KClass<out Event>, SubscriptionHolder<out Event>>.findHolder(
    eventType: KClass<E>
): SubscriptionHolder<E>? =
    (get(eventType) as? SubscriptionHolder<E>)

/**
 * Keeps entries whose internal or external list holds an action equal to the given one.
 */
@Suppress("UNCHECKED_CAST")
internal fun <E : Event> Map<KClass<out Event>, SubscriptionHolder<out Event>>.findEntries(
    action: (E) -> Unit
): List<Pair<KClass<E>, SubscriptionHolder<E>>> = entries.filter { (_, holder) ->
    holder.internal.any { it.action == action } || holder.external.any { it.action == action }
}.map { (key, holder) -> Pair(key as KClass<E>, holder as SubscriptionHolder<E>) }

private fun <T> List<T>.copyList(): List<T> = toList()

@Suppress("UNCHECKED_CAST")
internal fun <E : PrivateEvent> Map<KClass<out PrivateEvent>, List<PrivateSubscription<out PrivateEvent>>>.getPrivateSubscriptions(
    eventType: KClass<E>
): List<PrivateSubscription<E>> = (get(eventType) as? List<PrivateSubscription<E>>) ?: emptyList()

@Suppress("UNCHECKED_CAST")
internal fun <E : PrivateEvent> Map<KClass<out PrivateEvent>, List<PrivateSubscription<out PrivateEvent>>>.findPrivateEntries(
    action: (E) -> Unit
): List<Pair<KClass<E>, List<PrivateSubscription<E>>>> =
    entries.filter { (_, value) ->
        value.any { it.action == action }
    }.map { (key, value) -> Pair(key as KClass<E>, value as List<PrivateSubscription<E>>) }

/**
 * Uses the runtime class, so subclass events key under their own class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <E : Event> E.getClassKey(): KClass<E>  =
    this::class as KClass<E>

internal fun <E : Event> Map<KClass<out Event>, SubscriptionHolder<out Event>>.getSubscriptionsFor(
    event: E,
    filters: List<(KClass<out Event>) -> Boolean>
): List<Subscription<E>> {
    val holder = findHolder(event.getClassKey()) ?: return emptyList()

    // Internal subscriptions are only included when every filter accepts the event type
    return if (filters.all { it(event.getClassKey()) }) {
        // Internal subscribers come first; with an empty filter list, all() is true, so both lists
        // are returned.
        holder.internal + holder.external
    } else {
        holder.external.copyList()
    }
}
