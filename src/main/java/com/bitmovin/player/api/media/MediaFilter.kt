package com.bitmovin.player.api.media

/**
 * How strictly tracks are filtered by the score their format support gives.
 */
enum class MediaFilter {
    Strict,
    Loose,
    None,
}
