package com.bitmovin.player.api.media.thumbnail

import java.util.UUID

/**
 * A track of preview images (a WebVTT file at [url]); without an id of its own it gets a random
 * one.
 */
data class ThumbnailTrack @JvmOverloads constructor(
    val url: String,
    val id: String = UUID.randomUUID().toString(),
    val isDefault: Boolean = false,
)
