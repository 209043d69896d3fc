package com.bitmovin.player.api.advertising.ima

import kotlinx.serialization.Serializable

/** A part of the IMA SDK's own ad UI. */
@Serializable
enum class ImaUiElement {
    AdAttribution,
    Countdown,
}
