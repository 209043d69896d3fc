package com.bitmovin.player.media.subtitle.vtt

import kotlinx.serialization.Serializable

/** WebVTT cue setting: the cue box's position along its line, in percent, or auto. */
@Serializable
sealed class VttPosition {
    @Serializable
    object Auto : VttPosition()

    @Serializable
    data class PositionValue(val position: Double) : VttPosition()
}
