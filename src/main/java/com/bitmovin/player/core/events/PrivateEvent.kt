package com.bitmovin.player.core.events

/**
 * The sealed parent keeps every private event type in this package.
 */
internal sealed class PrivateEvent {
    /**
     * The time (epoch in milliseconds) at which the event was created.
     */
    private val timestamp: Long = System.currentTimeMillis()
}
