package com.bitmovin.player.api.drm

/**
 * Widevine DRM, with keys from the licence server at [licenseUrl].
 */
class WidevineConfig(licenseUrl: String?) : DrmConfig(licenseUrl) {
    /** The Widevine security level to ask the device for; null keeps its default. */
    var securityLevel: String? = null
}
