/*
 * Provides extension helpers that build a new ViewingDirection from an existing one; each
 * constructs a fresh instance and leaves the receiver unchanged.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection

internal fun ViewingDirection.copy(): ViewingDirection = ViewingDirection(pitch, roll, yaw)

/**
 * dx is added to pitch, dy to roll and dz to yaw.
 */
internal fun ViewingDirection.offsetBy(dx: Double, dy: Double, dz: Double): ViewingDirection =
    ViewingDirection(pitch + dx, roll + dy, yaw + dz)

/**
 * The axes are remapped: z goes to pitch, x to roll, y to yaw. With x=1, y=2, z=3 and scale 0.5,
 * pitch rises by 1.5, roll by 0.5 and yaw by 1.0.
 */
internal fun ViewingDirection.addScaledVector(other: Vector3, scale: Double): ViewingDirection =
    ViewingDirection(
        pitch + other.z * scale,
        roll + other.x * scale,
        yaw + other.y * scale,
    )

internal operator fun ViewingDirection.plus(other: ViewingDirection): ViewingDirection =
    ViewingDirection(
        pitch + other.pitch,
        roll + other.roll,
        yaw + other.yaw,
    )
