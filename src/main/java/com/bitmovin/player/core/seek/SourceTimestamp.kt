package com.bitmovin.player.core.seek

/**
 * A playhead position: a time in seconds within the source with this id.
 */
data class SourceTimestamp(
    val sourceId: String,
    val time: Double,
)
