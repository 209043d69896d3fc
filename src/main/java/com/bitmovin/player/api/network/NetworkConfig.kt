package com.bitmovin.player.api.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The app's hooks into the player's HTTP requests.
 */
@Serializable
data class NetworkConfig(
    @Transient val preprocessHttpRequestCallback: PreprocessHttpRequestCallback? = null,
    @Transient val preprocessHttpResponseCallback: PreprocessHttpResponseCallback? = null,
)
