package com.bitmovin.player.api

/**
 * Where a seek lands: on the exact time or on a nearby sync frame.
 */
enum class SeekMode {
    Exact,
    ClosestSync,
    PreviousSync,
    NextSync,
}
