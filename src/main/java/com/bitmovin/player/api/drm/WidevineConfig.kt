package com.bitmovin.player.api.drm

import com.google.android.exoplayer2.C

/**
 * Widevine DRM, with keys from the licence server at [licenseUrl].
 */
class WidevineConfig(licenseUrl: String?) : DrmConfig(licenseUrl, UUID) {
    /** The Widevine security level to ask the device for; null keeps its default. */
    var securityLevel: String? = null

    /** Prepares the key request before it is sent; null sends it as the device made it. */
    var prepareMessageCallback: PrepareMessageCallback? = null

    /** Prepares the licence response before the device reads it; null reads it as received. */
    var prepareLicenseCallback: PrepareLicenseCallback? = null

    /** Whether an offline licence is renewed in place; if not, it is released and fetched again. */
    var isLicenseRenewable: Boolean = true

    companion object {
        /** The Widevine scheme's UUID. */
        @JvmField
        val UUID: java.util.UUID = C.WIDEVINE_UUID
    }
}
