package com.bitmovin.player.api.media

import kotlinx.serialization.Serializable

/**
 * How strictly audio and video tracks are filtered by their format support; [MediaFilter.None]
 * keeps every track.
 */
@Serializable
data class MediaFilterConfig @JvmOverloads constructor(
    val audio: MediaFilter = MediaFilter.None,
    val video: MediaFilter = MediaFilter.None,
)
