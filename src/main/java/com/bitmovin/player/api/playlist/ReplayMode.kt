package com.bitmovin.player.api.playlist

/** Where a playlist starts again when it is played once more. */
enum class ReplayMode {
    /** From its last source. */
    LastSource,
}
