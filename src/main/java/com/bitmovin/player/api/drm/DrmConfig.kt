package com.bitmovin.player.api.drm

/**
 * How the player gets the keys for DRM-protected content: the licence server and the HTTP headers
 * sent to it.
 */
abstract class DrmConfig(val licenseUrl: String?) {
    var httpHeaders: MutableMap<String, String>? = null
}
