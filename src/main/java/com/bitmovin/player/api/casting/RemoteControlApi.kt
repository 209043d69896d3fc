package com.bitmovin.player.api.casting

/**
 * Starts and stops casting and tells whether it is available or running; the player is one.
 */
interface RemoteControlApi {
    /** Whether casting is available. */
    fun u(): Boolean

    /** Whether the player is casting. */
    fun K(): Boolean

    /** Starts casting. */
    fun r()

    /** Stops casting. */
    fun x()
}
