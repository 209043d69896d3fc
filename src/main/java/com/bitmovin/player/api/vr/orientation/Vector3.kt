package com.bitmovin.player.api.vr.orientation

/** A three-component vector, for example a rotation speed per axis. */
data class Vector3(
    val x: Double,
    val y: Double,
    val z: Double,
)
