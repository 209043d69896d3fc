package com.bitmovin.player.core.buffer

/** A buffered time range in seconds; both ends are null while nothing is buffered. */
data class BufferedRange(
    val start: Double?,
    val end: Double?,
)
