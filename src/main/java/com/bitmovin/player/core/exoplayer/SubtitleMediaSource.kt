package com.bitmovin.player.core.exoplayer

import com.bitmovin.player.core.loading.FatalErrorAwareLoader
import com.google.android.exoplayer2.n1_2
import com.google.android.exoplayer2.v1_2
import g7.b_2
import g7.c0_2
import g7.m_2
import i6.a0
import i6.b1_2

/**
 * Subtitle source whose periods use a loader that is aware of fatal errors.
 */
internal class SubtitleMediaSource(
    /** The id of this subtitle media source. */
    id: String?,
    /** The subtitle to load. */
    subtitle: v1_2.k_2,
    /** The factory from which data sources are obtained. */
    dataSourceFactory: m_2.a_2,
    /** The duration of the track in microseconds. */
    durationUs: Long,
    /** The handler for retries on failed subtitle loads. */
    loadErrorHandlingPolicy: c0_2,
    /** Whether load errors are treated as the end of the stream. */
    treatLoadErrorsAsEndOfStream: Boolean,
    /** Free-form extra tag to associate with outgoing media source events. */
    tag: Any?,
) : b1_2(id, subtitle, dataSourceFactory, durationUs, loadErrorHandlingPolicy, treatLoadErrorsAsEndOfStream, tag) {

    /**
     * Builds subtitle sources from the base factory's id, policy, error flag and tag.
     */
    class Factory(dataSourceFactory: m_2.a_2) :
        b1_2.a_2(dataSourceFactory) {

        override fun a(subtitle: v1_2.k_2, durationUs: Long): SubtitleMediaSource =
            SubtitleMediaSource(
                id = e,
                subtitle = subtitle,
                dataSourceFactory = a,
                durationUs = durationUs,
                loadErrorHandlingPolicy = b,
                treatLoadErrorsAsEndOfStream = c,
                tag = d,
            )
    }

    /**
     * The id and start position are passed to the base period helper, and the allocator is not
     * used.
     */
    override fun c(id: a0.b_2, allocator: b_2, startPositionUs: Long): FatalErrorAwareLoader {
        return FatalErrorAwareLoader(
            h,
            i,
            q,
            j,
            k,
            l,
            w(id),
            m
        )
    }

    /**
     * Format of the one subtitle this source loads.
     */
    val format: n1_2
        /** Returns the [n1_2] of the single subtitle to load. */
        get() = j
}
