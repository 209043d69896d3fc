package com.bitmovin.player.api.drm

import java.util.UUID

/**
 * How the player gets the keys for DRM-protected content: the licence server and the HTTP headers
 * sent to it.
 */
abstract class DrmConfig(val licenseUrl: String?, val uuid: UUID) {
    var httpHeaders: MutableMap<String, String>? = null

    /** Whether sources with an equal config share one DRM session manager that outlives them. */
    var shouldKeepDrmSessionsAlive: Boolean = false
}
