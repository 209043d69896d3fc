package com.bitmovin.player.api.vr.orientation

/**
 * Tells a VR view where to look, for example from the device's sensors or from user input.
 */
interface OrientationProvider {
    val viewingDirection: ViewingDirection

    val isEnabled: Boolean

    fun enable()

    fun disable()
}
