package com.bitmovin.player.api.network

/**
 * The app's hooks into the player's HTTP requests.
 */
data class NetworkConfig(
    val preprocessHttpRequestCallback: PreprocessHttpRequestCallback? = null,
    val preprocessHttpResponseCallback: PreprocessHttpResponseCallback? = null,
)
