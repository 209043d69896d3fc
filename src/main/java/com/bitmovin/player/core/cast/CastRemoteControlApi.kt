package com.bitmovin.player.core.cast

/**
 * The cast controls the player hands on when cast is configured; named as the player API names
 * them. Written from its caller (`PlayerImpl`).
 */
internal interface CastRemoteControlApi {
    /** Whether casting is available. */
    fun u(): Boolean

    /** Whether the player is casting. */
    fun K(): Boolean

    /** Starts casting. */
    fun r()

    /** Stops casting. */
    fun x()
}
