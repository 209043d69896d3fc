package com.bitmovin.player.core.exoplayer

import com.bitmovin.player.core.loading.FatalErrorAwareLoader
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * Subtitle source whose periods use a loader that is aware of fatal errors.
 */
internal class SubtitleMediaSource(
    /** The id of this subtitle media source. */
    id: String?,
    /** The subtitle to load. */
    subtitle: MediaItem.SubtitleConfiguration,
    /** The factory from which data sources are obtained. */
    dataSourceFactory: DataSource.Factory,
    /** The duration of the track in microseconds. */
    durationUs: Long,
    /** The handler for retries on failed subtitle loads. */
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    /** Whether load errors are treated as the end of the stream. */
    treatLoadErrorsAsEndOfStream: Boolean,
    /** Free-form extra tag to associate with outgoing media source events. */
    tag: Any?,
) : SingleSampleMediaSource(id, subtitle, dataSourceFactory, durationUs, loadErrorHandlingPolicy, treatLoadErrorsAsEndOfStream, tag) {

    /**
     * Builds subtitle sources from the base factory's id, policy, error flag and tag.
     */
    class Factory(dataSourceFactory: DataSource.Factory) :
        SingleSampleMediaSource.Factory(dataSourceFactory) {

        override fun createMediaSource(subtitle: MediaItem.SubtitleConfiguration, durationUs: Long): SubtitleMediaSource =
            SubtitleMediaSource(
                id = trackId,
                subtitle = subtitle,
                dataSourceFactory = dataSourceFactory,
                durationUs = durationUs,
                loadErrorHandlingPolicy = loadErrorHandlingPolicy,
                treatLoadErrorsAsEndOfStream = treatLoadErrorsAsEndOfStream,
                tag = tag,
            )
    }

    /**
     * The id and start position are passed to the base period helper, and the allocator is not
     * used.
     */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): FatalErrorAwareLoader {
        return FatalErrorAwareLoader(
            dataSpec,
            dataSourceFactory,
            transferListener,
            format,
            durationUs,
            loadErrorHandlingPolicy,
            createEventDispatcher(id),
            treatLoadErrorsAsEndOfStream
        )
    }

    /**
     * Format of the one subtitle this source loads.
     */
    val format: Format
        /** Returns the [Format] of the single subtitle to load (the engine's private format field). */
        get() = j
}
