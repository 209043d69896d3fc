/*
 * Keeps an event type's internal and external subscriptions apart; both default to empty.
 */
package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event

internal data class SubscriptionHolder<E : Event>(
    val internal: List<Subscription<E>> = emptyList(),
    val external: List<Subscription<E>> = emptyList()
)
