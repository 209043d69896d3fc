package com.bitmovin.player.core.cache

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.util.Clock

/**
 * An adapter for the [PageCache] reading-period tracker that allows it to work as a [DefaultAnalyticsCollector].
 */
internal class ReadingPeriodTrackerAdapter(
    private val readingPeriodTracker: PageCache,
) : DefaultAnalyticsCollector(Clock.DEFAULT) {

    fun a(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) = readingPeriodTracker.a(windowIndex, mediaPeriodId)

    fun l(windowIndex: Int): MediaSource.MediaPeriodId? = readingPeriodTracker.l(windowIndex)

    /**
     * Returns null when no media period is tracked for the index or its period can't be resolved;
     * otherwise the window index of that period.
     */
    fun findWindowIndex(contentIndex: Int): Int? {
        val mediaPeriodId = readingPeriodTracker.l(contentIndex) ?: return null
        return periodTimeline(mediaPeriodId)?.getPeriodByUid(mediaPeriodId.periodUid, Timeline.Period())?.windowIndex
    }

    // 2.19.1 keeps the collector's period queue tracker private; its timeline lookup is reached by name.
    private fun periodTimeline(mediaPeriodId: MediaSource.MediaPeriodId): Timeline? {
        val tracker = DefaultAnalyticsCollector::class.java.getDeclaredField("mediaPeriodQueueTracker")
            .apply { isAccessible = true }.get(this)
        return tracker.javaClass.getDeclaredMethod("getMediaPeriodIdTimeline", MediaSource.MediaPeriodId::class.java)
            .apply { isAccessible = true }.invoke(tracker, mediaPeriodId) as Timeline?
    }
}
