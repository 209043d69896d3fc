package com.bitmovin.player.core.events

/**
 * Receives the player's private events of one type.
 */
internal fun interface EventListener2<E : PrivateEvent> {
    fun onEvent(event: E)
}
