package com.bitmovin.player.api.advertising

import kotlinx.serialization.Serializable

/** Which ad client plays an ad source: the IMA SDK or the player itself (a progressive file). */
@Serializable
enum class AdSourceType {
    Ima,
    Progressive,
    Unknown,
}
