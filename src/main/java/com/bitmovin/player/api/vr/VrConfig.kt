package com.bitmovin.player.api.vr

/**
 * How a source's VR content is shown: content type, stereo mode, start yaw, how often and from
 * which angle viewing direction changes are reported, and the viewing window.
 */
data class VrConfig(
    val contentType: VrContentType? = VrContentType.None,
    val stereo: Boolean = false,
    val startPosition: Double = 0.0,
    val viewingDirectionChangeEventInterval: Double = 1.0 / 4.0,
    val viewingDirectionChangeThreshold: Double = 5.0,
    val viewingWindow: VrViewingWindowConfig = VrViewingWindowConfig(),
)
