package com.bitmovin.player.api.buffer

/**
 * Which side of the playhead a buffer level measures.
 */
enum class BufferType {
    /** The buffered media ahead of the playhead. */
    ForwardDuration,

    /** The buffered media behind the playhead. */
    BackwardDuration,
}
