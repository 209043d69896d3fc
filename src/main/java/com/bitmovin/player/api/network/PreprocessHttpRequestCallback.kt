package com.bitmovin.player.api.network

import java.util.concurrent.Future

/**
 * Lets the app rewrite a request before the player sends it; null keeps the request as it is.
 */
fun interface PreprocessHttpRequestCallback {
    fun preprocessHttpRequest(type: HttpRequestType, request: HttpRequest): Future<HttpRequest>?
}
