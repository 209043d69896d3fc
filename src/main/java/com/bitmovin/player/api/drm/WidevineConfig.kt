package com.bitmovin.player.api.drm

/**
 * Widevine DRM, with keys from the licence server at [licenseUrl].
 */
class WidevineConfig(licenseUrl: String?) : DrmConfig(licenseUrl)
