package com.bitmovin.player.core.media2

/**
 * The wall clock that the player graph hands out as its [TimeProvider].
 */
internal class SegmentQueue : TimeProvider {
    override val currentTime: Long
        get() = System.currentTimeMillis()
}
