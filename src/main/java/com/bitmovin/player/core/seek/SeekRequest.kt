package com.bitmovin.player.core.seek

/**
 * Describes a pending seek; Unspecified carries no positions at all.
 */
sealed class SeekRequest {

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
