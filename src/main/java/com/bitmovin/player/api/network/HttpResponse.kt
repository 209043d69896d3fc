package com.bitmovin.player.api.network

/**
 * The answer to an [HttpRequest], with its whole body.
 */
class HttpResponse(
    val request: HttpRequest,
    val url: String,
    val status: Int,
    val headers: Map<String, String>,
    val blob: ByteArray,
)
