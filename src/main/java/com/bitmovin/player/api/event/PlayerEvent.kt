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

    class Error(
        val code: PlayerErrorCode,
        val message: String,
    ) : PlayerEvent() {
        private var extra: Any? = null

        /** What else is known about the error; not part of the serialized form. */
        val data: Any? get() = extra

        constructor(code: PlayerErrorCode, message: String, data: Any?) : this(code, message) {
            extra = data
        }
    }

    data class Warning(
        val code: PlayerWarningCode,
        val message: String,
    ) : PlayerEvent()
}
