/*
 * Holds pitch, roll and yaw as doubles in a form that kotlinx.serialization can encode.
 */
package com.bitmovin.player.core.serializers

import kotlinx.serialization.Serializable

@Serializable
internal data class ViewingDirectionSurrogate(
    val pitch: Double,
    val roll: Double,
    val yaw: Double,
)
