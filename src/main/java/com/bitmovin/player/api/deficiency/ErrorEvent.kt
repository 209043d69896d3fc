package com.bitmovin.player.api.deficiency

/**
 * An error event (player, source or offline): its code, its message and what else is known.
 */
interface ErrorEvent {
    val code: ErrorCode
    val message: String
    val data: Any?
}
