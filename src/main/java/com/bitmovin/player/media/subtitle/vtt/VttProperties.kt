package com.bitmovin.player.media.subtitle.vtt

/** The WebVTT settings of one cue; size is in percent of the video. */
data class VttProperties(
    val vertical: VttVertical,
    val line: VttLine,
    val lineAlign: VttLineAlign,
    val snapToLine: Boolean,
    val size: Float,
    val align: VttAlign,
    val position: VttPosition,
    val positionAlign: VttPositionAlign,
)
