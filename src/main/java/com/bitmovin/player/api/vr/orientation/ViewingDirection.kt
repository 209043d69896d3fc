package com.bitmovin.player.api.vr.orientation

/** Where a VR view looks: angles in degrees. */
data class ViewingDirection @JvmOverloads constructor(
    val pitch: Double = 0.0,
    val roll: Double = 0.0,
    val yaw: Double = 0.0,
)
