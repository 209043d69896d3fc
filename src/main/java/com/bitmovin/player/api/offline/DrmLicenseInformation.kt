package com.bitmovin.player.api.offline

/**
 * The remaining durations, in seconds, of an offline content's DRM licence: how long it is valid
 * and how long it may be played (both 0 when there is no licence).
 */
data class DrmLicenseInformation(
    val licenseDuration: Long,
    val playbackDuration: Long,
)
