package com.bitmovin.player.api.vr

import kotlinx.serialization.Serializable

/**
 * The kind of VR content a source holds; None for ordinary video.
 */
@Serializable
enum class VrContentType {
    None,
}
