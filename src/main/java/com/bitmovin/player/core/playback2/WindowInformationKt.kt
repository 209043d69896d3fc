/*
 * Extension helpers that convert and offset times on a WindowInformation and rebuild windows with
 * changed fields. Offsets stay in the window's Long units, while toPlayerTime works in seconds and
 * shifts only non-HLS times by the window start. copyWindow keeps the concrete subtype, so live
 * windows keep their live start and end offsets, and withDefaultPosition builds on it. The JvmName
 * annotation sets the Java class name for these top-level functions.
 */
@file:JvmName("WindowInformationExtensionsKt")

package com.bitmovin.player.core.playback2

import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.media2.millisToSeconds

/**
 * Adds the window's start time in seconds to [time].
 */
private fun WindowInformation.toSourceTime(time: Double): Double {
    // startTime is converted to seconds before the addition; for example, startTime 5000 with time
    // 2.5 gives 7.5.
    return startTime.millisToSeconds() + time
}

/**
 * The length of the window, i.e. its end time minus its start time.
 */
internal fun WindowInformation.getWindowDuration(): Long {
    return endTime - startTime
}

internal fun WindowInformation.getEndOffset(defaultDuration: Long): Long {
    // Offset past the absolute end of the window: endTime 60000 with defaultDuration 2000 gives
    // 62000.
    return endTime + defaultDuration
}

internal fun WindowInformation.getEndOffsetForSource(defaultDuration: Long, sourceType: SourceType): Long {
    return when (sourceType) {
        // For HLS the offset is measured from the window length rather than its absolute end. For
        // example, start 10000, end 60000 and default 2000 give 52000 for HLS and 62000 otherwise.
        SourceType.Hls -> getDurationOffset(defaultDuration)
        else -> getEndOffset(defaultDuration)
    }
}

internal fun WindowInformation.getDurationOffset(defaultDuration: Long): Long {
    return getWindowDuration() + defaultDuration
}

internal fun WindowInformation.getStartOffset(defaultDuration: Long): Long {
    return getDurationOffset(defaultDuration)
}

internal fun WindowInformation.toPlayerTime(time: Double, sourceType: SourceType): Double {
    return when (sourceType) {
        // HLS times pass through unchanged; other source types are shifted by the window start.
        SourceType.Hls -> time
        else -> toSourceTime(time)
    }
}

/**
 * Whether times are measured from the window's start: the window has no start time of its own,
 * which the timeline stores as [WindowInformation.isDynamic].
 */
internal fun WindowInformation.usesStartOffset(): Boolean = isDynamic

/**
 * Decided by the runtime subtype, so a window rebuilt by copyWindow gives the same answer as the
 * window it came from.
 */
internal val WindowInformation.isLive: Boolean
    get() = this is LiveWindowInformation

internal val WindowInformation.isVod: Boolean
    get() = this is BandwidthValue

/**
 * Returns a copy with [start] as start time and the given [defaultPosition].
 * For dynamic windows the end time is moved by [start] minus the previous default position.
 */
internal fun WindowInformation.withDefaultPosition(start: Long, defaultPosition: Long): WindowInformation {
    return this.copyWindow(
        endTime = if (isDynamic) {
            // The end moves by the same amount the new start differs from the old default
            // position. For example, endTime 60000, defaultPosition 10000 and start 15000 give
            // endTime 65000.
            endTime + start - this.defaultPosition
        } else {
            endTime
        },
        startTime = start,
        defaultPosition = defaultPosition,
    )
}

internal fun WindowInformation.copyWindow(
    endTime: Long = this.endTime,
    startTime: Long = this.startTime,
    defaultPosition: Long = this.defaultPosition,
    isDynamic: Boolean = this.isDynamic,
    duration: Long = this.duration,
    manifestTimestamp: Long? = this.manifestTimestamp,
): WindowInformation {
    // Used as an expression, this when must list each WindowInformation subtype, so a new subtype
    // needs its own branch here.
    return when (this) {
        is LiveWindowInformation -> createLiveInformation(
            endTime,
            startTime,
            defaultPosition,
            isDynamic,
            duration,
            manifestTimestamp,
            liveStartOffset,
            liveEndOffset,
        )

        is BandwidthValue -> createVodInformation(
            endTime,
            startTime,
            defaultPosition,
            isDynamic,
            duration,
            manifestTimestamp,
        )
    }
}

internal fun BandwidthValue.createVodInformation(
    endTime: Long,
    startTime: Long,
    defaultPosition: Long,
    isDynamic: Boolean,
    duration: Long,
    manifestTimestamp: Long?,
) = BandwidthValue(
    endTime = endTime,
    startTime = startTime,
    defaultPosition = defaultPosition,
    isDynamic = isDynamic,
    duration = duration,
    manifestTimestamp = manifestTimestamp,
)

internal fun LiveWindowInformation.createLiveInformation(
    endTime: Long,
    startTime: Long,
    defaultPosition: Long,
    isDynamic: Boolean,
    duration: Long,
    manifestTimestamp: Long?,
    liveStartOffset: Long,
    liveEndOffset: Long,
) = LiveWindowInformation(
    endTime = endTime,
    startTime = startTime,
    defaultPosition = defaultPosition,
    isDynamic = isDynamic,
    duration = duration,
    manifestTimestamp = manifestTimestamp,
    liveStartOffset = liveStartOffset,
    liveEndOffset = liveEndOffset,
)
