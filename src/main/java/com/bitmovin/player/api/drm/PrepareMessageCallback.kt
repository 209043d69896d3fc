package com.bitmovin.player.api.drm

/**
 * Changes a DRM licence request's bytes before they are sent.
 */
fun interface PrepareMessageCallback {
    fun prepareMessage(data: ByteArray): ByteArray
}
