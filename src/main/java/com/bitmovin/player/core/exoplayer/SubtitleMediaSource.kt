package com.bitmovin.player.core.exoplayer

import com.bitmovin.player.core.errors.ErrorUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.WrappingMediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * Subtitle source whose periods use a loader that is aware of fatal errors.
 *
 * 2.19.1's SingleSampleMediaSource is final (private constructor) and its period package-private, so
 * this source holds one built by the engine's factory and forwards to it; the rule of
 * FatalErrorAwareLoader (no retry on a connection failure) rides in the load error handling policy.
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
) : WrappingMediaSource(
    SingleSampleMediaSource.Factory(dataSourceFactory)
        .setTrackId(id)
        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy.fatalErrorAware())
        .setTreatLoadErrorsAsEndOfStream(treatLoadErrorsAsEndOfStream)
        .setTag(tag)
        .createMediaSource(subtitle, durationUs)
) {

    /**
     * Builds subtitle sources from the base factory's id, policy, error flag and tag.
     */
    class Factory(private val dataSourceFactory: DataSource.Factory) {
        // The engine factory's defaults (SingleSampleMediaSource.Factory is final and keeps them private).
        private var trackId: String? = null
        private val loadErrorHandlingPolicy: LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        private val treatLoadErrorsAsEndOfStream = false
        private val tag: Any? = null

        fun setTrackId(trackId: String?) = apply { this.trackId = trackId }

        fun createMediaSource(subtitle: MediaItem.SubtitleConfiguration, durationUs: Long): SubtitleMediaSource =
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
     * The id and start position are passed to the held engine source, whose period ignores the
     * allocator.
     */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod {
        return mediaSource.createPeriod(id, allocator, startPositionUs)
    }

    /**
     * Format of the one subtitle this source loads.
     */
    val format: Format
        /**
         * Returns the [Format] of the single subtitle to load (the engine's private format field, read
         * as the one track of a period made and released at once).
         */
        get() = mediaSource.createPeriod(MediaSource.MediaPeriodId(Any()), DefaultAllocator(true, 1), 0).let { period ->
            period.trackGroups[0].getFormat(0).also { mediaSource.releasePeriod(period) }
        }
}

/** Connection failures are not retried (FatalErrorAwareLoader's rule); all else keeps this policy's decision. */
private fun LoadErrorHandlingPolicy.fatalErrorAware(): LoadErrorHandlingPolicy = object : LoadErrorHandlingPolicy by this {
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long =
        if (ErrorUtils.isConnectionFailure(loadErrorInfo.exception)) C.TIME_UNSET
        else this@fatalErrorAware.getRetryDelayMsFor(loadErrorInfo)
}
