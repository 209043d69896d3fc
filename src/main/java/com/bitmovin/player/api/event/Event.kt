package com.bitmovin.player.api.event

/**
 * Base of every public player, source and offline event. The dispatcher sets the timestamp again
 * just before each listener runs.
 */
abstract class Event {
    var timestamp: Long = System.currentTimeMillis()
}
