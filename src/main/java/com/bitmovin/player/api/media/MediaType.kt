package com.bitmovin.player.api.media

/**
 * The kind of media a buffer or track holds.
 */
enum class MediaType {
    Audio,
    Video,
}
