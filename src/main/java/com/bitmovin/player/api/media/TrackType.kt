package com.bitmovin.player.api.media

/**
 * The kind of content a side-loaded track carries.
 */
enum class TrackType {
    Text,
}
