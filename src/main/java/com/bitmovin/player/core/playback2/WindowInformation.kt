package com.bitmovin.player.core.playback2

/**
 * What is known about a source's time window (times in milliseconds): a video-on-demand window, or
 * a live window that also carries its offsets from the live edge.
 */
sealed class WindowInformation {
    abstract val endTime: Long
    abstract val startTime: Long
    abstract val defaultPosition: Long
    abstract val isDynamic: Boolean
    abstract val duration: Long
    abstract val manifestTimestamp: Long?
}

data class BandwidthValue(
    override val endTime: Long,
    override val startTime: Long,
    override val defaultPosition: Long,
    override val isDynamic: Boolean,
    override val duration: Long,
    override val manifestTimestamp: Long?,
) : WindowInformation()

data class LiveWindowInformation(
    override val endTime: Long,
    override val startTime: Long,
    override val defaultPosition: Long,
    override val isDynamic: Boolean,
    override val duration: Long,
    override val manifestTimestamp: Long?,
    val liveStartOffset: Long,
    val liveEndOffset: Long,
) : WindowInformation()
