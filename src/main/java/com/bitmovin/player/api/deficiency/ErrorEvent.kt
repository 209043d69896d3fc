package com.bitmovin.player.api.deficiency

/**
 * An error event as a listener of the offline API gets it: its message and what else is known.
 */
interface ErrorEvent {
    val message: String
    val data: Any?
}
