package com.bitmovin.player.api.source

/** Kind of media a source URL points at. */
enum class SourceType {
    Dash,
    Hls,
    Smooth,
    Progressive,
}
