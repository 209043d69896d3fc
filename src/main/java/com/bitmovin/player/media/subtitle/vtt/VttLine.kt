package com.bitmovin.player.media.subtitle.vtt

import kotlinx.serialization.Serializable

/** WebVTT cue setting: the line the cue box sits on, or auto. */
@Serializable
sealed class VttLine {
    @Serializable
    object Auto : VttLine()

    @Serializable
    data class LineValue(val value: Double) : VttLine()
}
