package com.bitmovin.player.api.drm

import kotlinx.serialization.Serializable

/**
 * DRM data found in the content, and what kind it is.
 */
class DrmData(val data: ByteArray, val type: Type) {
    @Serializable
    enum class Type {
        PsshBox,
    }
}
