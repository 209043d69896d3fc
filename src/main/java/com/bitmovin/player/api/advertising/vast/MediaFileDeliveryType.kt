package com.bitmovin.player.api.advertising.vast

import kotlinx.serialization.Serializable

/** How a VAST media file is delivered. */
@Serializable
enum class MediaFileDeliveryType {
    Progressive,
    Streaming,
}
