package com.bitmovin.player.core.seek

/**
 * Describes a pending seek; Unspecified carries no positions at all.
 */
sealed class SeekRequest {
    /**
     * True while no seek or time shift is pending, so a buffering player is the player's own stall
     * and not the wait for a requested position.
     */
    val isInternalSource: Boolean
        get() = this == Unspecified

    object Unspecified : SeekRequest()

    data class Seek(
        val from: SourceTimestamp,
        val to: SourceTimestamp,
        val origin: PlayheadVisibility,
    ) : SeekRequest()

    /**
     * Unlike Seek, the positions here are plain Doubles rather than source timestamps.
     */
    data class TimeShift(
        val from: Double,
        val to: Double,
        val origin: PlayheadVisibility,
    ) : SeekRequest()
}

