package com.bitmovin.player.core.cache

import com.google.android.exoplayer2.a4_2
import d5.k1_2
import d5.q1_2
import i6.a0
import i7.e_2

/**
 * An adapter for the [q1_2] interface that allows it to work as a [k1_2].
 */
internal class ReadingPeriodTrackerAdapter(
    private val readingPeriodTracker: q1_2,
) : k1_2(e_2.a), q1_2 {

    override fun a(windowIndex: Int, mediaPeriodId: a0.b_2) = readingPeriodTracker.a(windowIndex, mediaPeriodId)

    override fun l(windowIndex: Int) = readingPeriodTracker.l(windowIndex)

    /**
     * Returns null when no media period is tracked for the index or its period can't be resolved;
     * otherwise the window index of that period.
     */
    fun findWindowIndex(contentIndex: Int): Int? {
        val mediaPeriodId = readingPeriodTracker.l(contentIndex) ?: return null
        return d.f(mediaPeriodId)?.l(mediaPeriodId.a, a4_2.b_2())?.c
    }
}
