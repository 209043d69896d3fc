package com.bitmovin.player.api.network

/**
 * An HTTP request of the player, as the request and response callbacks see it.
 */
open class HttpRequest(
    val url: String,
    val headers: Map<String, String>?,
    val body: ByteArray?,
    val method: String,
)
