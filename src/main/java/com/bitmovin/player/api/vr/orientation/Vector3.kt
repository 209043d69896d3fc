package com.bitmovin.player.api.vr.orientation

import kotlinx.serialization.Serializable

/** A three-component vector, for example a rotation speed per axis. */
@Serializable
data class Vector3(
    val x: Double,
    val y: Double,
    val z: Double,
)
