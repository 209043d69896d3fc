package com.bitmovin.player.api.drm

/**
 * Changes a DRM licence response's bytes before the player uses them.
 */
fun interface PrepareLicenseCallback {
    fun prepareLicense(data: ByteArray): ByteArray
}
