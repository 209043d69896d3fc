package com.bitmovin.player.api.drm

/**
 * Widevine DRM, with keys from the licence server at [licenseUrl].
 */
class WidevineConfig(licenseUrl: String?) : DrmConfig(licenseUrl) {
    /** The Widevine security level to ask the device for; null keeps its default. */
    var securityLevel: String? = null

    /** Prepares the key request before it is sent; null sends it as the device made it. */
    var prepareMessageCallback: PrepareMessageCallback? = null

    /** Prepares the licence response before the device reads it; null reads it as received. */
    var prepareLicenseCallback: PrepareLicenseCallback? = null
}
