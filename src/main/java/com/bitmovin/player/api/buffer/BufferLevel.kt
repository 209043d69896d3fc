package com.bitmovin.player.api.buffer

import com.bitmovin.player.api.media.MediaType

/**
 * How much media of one type is buffered on one side of the playhead, and the level the player
 * aims for, in seconds.
 */
data class BufferLevel(
    val level: Double = 0.0,
    val targetLevel: Double = 0.0,
    val media: MediaType,
    val type: BufferType,
)
