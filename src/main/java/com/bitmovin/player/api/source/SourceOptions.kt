package com.bitmovin.player.api.source

/**
 * Where playback of a source starts: [startOffset] seconds from the start or, when
 * [startOffsetTimelineReference] says so, from the end (live).
 */
data class SourceOptions @JvmOverloads constructor(
    val startOffset: Double? = null,
    val startOffsetTimelineReference: TimelineReferencePoint? = null,
)
