package com.bitmovin.player.api.vr

/**
 * The part of a VR scene the viewer may turn to, in degrees.
 */
data class VrViewingWindowConfig(
    val maxPitch: Double = 90.0,
    val maxYaw: Double = 360.0,
    val minPitch: Double = -90.0,
    val minYaw: Double = 0.0,
)
