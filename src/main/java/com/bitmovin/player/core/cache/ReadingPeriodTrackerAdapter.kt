package com.bitmovin.player.core.cache

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.util.Clock
import d5.q1_2

/**
 * An adapter for the [q1_2] interface that allows it to work as a [DefaultAnalyticsCollector].
 */
internal class ReadingPeriodTrackerAdapter(
    private val readingPeriodTracker: q1_2,
) : DefaultAnalyticsCollector(Clock.DEFAULT), q1_2 {

    override fun a(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) = readingPeriodTracker.a(windowIndex, mediaPeriodId)

    override fun l(windowIndex: Int) = readingPeriodTracker.l(windowIndex)

    /**
     * Returns null when no media period is tracked for the index or its period can't be resolved;
     * otherwise the window index of that period.
     */
    fun findWindowIndex(contentIndex: Int): Int? {
        val mediaPeriodId = readingPeriodTracker.l(contentIndex) ?: return null
        return d.f(mediaPeriodId)?.getPeriodByUid(mediaPeriodId.periodUid, Timeline.Period())?.windowIndex
    }
}
