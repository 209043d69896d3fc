package com.bitmovin.player.api.event.data

/** What an impression call reported. */
data class ImpressionData(
    val type: String,
    val version: String,
    val key: String,
    val platform: String,
)
