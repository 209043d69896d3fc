package com.bitmovin.player.core.drm2

/**
 * A source's DRM service: it lives as long as the source and is released with it.
 */
internal interface DrmService {
    fun release()
}
