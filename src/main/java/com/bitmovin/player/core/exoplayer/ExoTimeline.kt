package com.bitmovin.player.core.exoplayer

import com.bitmovin.player.core.media2.parseSeconds
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Timeline.Period
import com.google.android.exoplayer2.Timeline.Window
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import java.util.NoSuchElementException

/**
 * Allocates a fresh Window per call, so the result is not shared with other lookups.
 */
private fun Timeline.getWindow(windowIndex: Int): Window {
    val window = Window()

    this.getWindow(windowIndex, window)

    return window
}

/**
 * Returns the manifest of the [Window] at id [sourceId] if it is a [DashManifest].
 *
 * @return The manifest or null if no window or no such manifest is found
 */
internal fun Timeline.getWindowManifest(sourceId: String): DashManifest? {
    // Returns null both when no window has this source id and when its manifest is of another
    // type.
    return this.findWindow(sourceId)?.manifest as? DashManifest
}

/**
 * Returns the [Window.source] of the player's [Timeline] [Window] at id [sourceId].
 *
 * @return The [Window.source] or null if the manifest is not of that type. Throws if no window corresponds.
 */
internal fun Timeline.getWindowSource(sourceId: String) = this.requireWindow(sourceId).source

/**
 * Returns the [Window] from the player's [Timeline] at id [sourceId] or throws if no window corresponds.
 *
 * @return The [Window] at id [sourceId] or throws if no window corresponds.
 */
internal fun Timeline.requireWindow(sourceId: String): Window {
    return this.findWindow(sourceId)
        ?: throw NoSuchElementException("No ExoPlayer window found for source with ID $sourceId")
}

/**
 * Returns the [Window] at id [source] from the current [Timeline].
 *
 * @return The [Window] at id [source] or null if no window is found
 */
internal fun Timeline.findWindow(source: String) = this.findWindowWithIndex(source)?.second

/**
 * Returns the index of an [Window] at id [source] from the current [Timeline].
 *
 * @return The index of the corresponding [Window] or null if no window is found
 */
internal fun Timeline.findWindowIndex(source: String) = this.findWindowWithIndex(source)?.first

/**
 * Linear scan over all windows; the first window whose media item carries the source id wins, so
 * duplicate ids resolve to the lowest index.
 */
private fun Timeline.findWindowWithIndex(sourceId: String): Pair<Int, Window>? {
    val window = Window()
    for (i in 0 until this.windowCount) {
        // The same Window instance is refilled on each pass, which is only sound because the loop
        // returns as soon as it matches.
        this.getWindow(i, window)
        if (window.mediaItem.sourceId == sourceId) {
            return Pair(i, window)
        }
    }

    return null
}

/**
 * Returns the [Window] at [windowIndex] from the current [Timeline] if the index is within bounds
 *
 * @return The [Window] at [windowIndex] or null if the index is not in bounds
 */
internal fun Timeline.getWindowAt(windowIndex: Int): Window? {
    // Bounds check keeps getWindow from being called with an out-of-range index, which would
    // otherwise throw.
    return if (windowIndex >= 0 && windowIndex < this.windowCount) {
        this.getWindow(windowIndex)
    } else {
        null
    }
}

/**
 * Returns the index of the [Period] that includes the given position [positionSeconds] within
 * the [Window] at id [sourceId], counted from the window's first period.
 *
 * @return The period index containing the position or null if the window is a placeholder
 * or the position is not in the window
 */
internal fun Timeline.getPeriodIndexForPosition(
    positionSeconds: Double,
    sourceId: String,
): Int? {
    val window = this.requireWindow(sourceId)
    // A placeholder window has no real period layout yet, so no index can be given.
    if (window.isPlaceholder) {
        return null
    }
    var periodIndex = 0
    val period = Period()
    // An unset default position counts as zero offset, so positions are taken as is.
    val windowOffsetUs = window.defaultPositionUs.takeIf { it != C.TIME_UNSET } ?: 0L
    for (i in window.firstPeriodIndex..window.lastPeriodIndex) {
        this.getPeriod(i, period)
        // Example: a position of 10 s with a 2 s default position is checked as 8,000,000 us
        // against each period's window range.
        if (isPositionInPeriod(period, parseSeconds(positionSeconds) * 1000 - windowOffsetUs)) {
            return periodIndex
        }
        // Counts from the window's first period, not from the timeline's period index.
        periodIndex++
    }
    return null
}

private fun isPositionInPeriod(
    period: Period,
    positionUs: Long,
): Boolean {
    val offsetInPeriodUs = positionUs
    // An unset duration means the period is open-ended, so any position after its start matches;
    // both ends are inclusive, so a boundary position falls in the earlier period.
    return period.positionInWindowUs <= offsetInPeriodUs &&
        (
            period.durationUs == C.TIME_UNSET ||
                period.positionInWindowUs + period.durationUs >= offsetInPeriodUs
            )
}

/**
 * Returns the sourceId that the given media period is a period of, or
 * null if it could not be found.
 *
 * @param mediaPeriodId the media period to find the sourceId for
 *
 * @return the sourceId for the given period.
 */
internal fun Timeline.getSourceIdForMediaPeriod(
    mediaPeriodId: MediaPeriodId,
): String? {
    // Throws if the period uid is not in this timeline; an out-of-range window index yields null
    // instead.
    val period = this.getPeriodByUid(mediaPeriodId.periodUid, Period())
    val window = this.getWindowAt(period.windowIndex)
    return window?.mediaItem?.sourceId
}
