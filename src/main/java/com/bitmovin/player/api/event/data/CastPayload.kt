package com.bitmovin.player.api.event.data

/**
 * What a cast event carries: the playback time and the receiver's name, if known.
 */
data class CastPayload(
    val currentTime: Double,
    val deviceName: String?,
)
