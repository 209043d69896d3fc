package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.data.LicenseData

/**
 * Events of the player itself (as opposed to those of one source).
 */
sealed class PlayerEvent : Event() {
    /** Playback was asked to start, at [time] seconds. */
    data class Play(val time: Double) : PlayerEvent()

    /** Playback was paused at [time] seconds. */
    data class Paused(val time: Double) : PlayerEvent()

    /** The pause came from a cast session; always emitted together with [Paused]. */
    class CastPaused : PlayerEvent()

    /** The licence call was answered as granted. */
    data class LicenseValidated(val data: LicenseData) : PlayerEvent()

    data class Error(
        val code: PlayerErrorCode,
        val message: String,
        val data: Any? = null,
    ) : PlayerEvent()

    data class Warning(
        val code: PlayerWarningCode,
        val message: String,
    ) : PlayerEvent()
}
