package com.bitmovin.player.core.events

/**
 * The parent of every private event type (the cast events live in their own package).
 */
internal abstract class PrivateEvent {
    /**
     * The time (epoch in milliseconds) at which the event was created.
     */
    private val timestamp: Long = System.currentTimeMillis()
}
