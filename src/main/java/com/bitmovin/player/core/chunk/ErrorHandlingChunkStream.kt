/*
 * Wraps ExoPlayer's ChunkSampleStream so that chunk loads failing with a connection failure stop
 * at once instead of being retried under the load error handling policy. Every constructor
 * argument goes to the superclass unchanged, so only onLoadError behaves differently. A fatal
 * action makes the loader give up on the chunk and surface the error rather than schedule another
 * attempt.
 */
package com.bitmovin.player.core.chunk

import com.bitmovin.player.core.errors.ErrorUtils
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.SequenceableLoader
import com.google.android.exoplayer2.source.chunk.Chunk
import com.google.android.exoplayer2.source.chunk.ChunkSampleStream
import com.google.android.exoplayer2.source.chunk.ChunkSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.Loader
import java.io.IOException

/**
 * T is the chunk source type and is passed through as is; tracks and formats may be null and are
 * handed to the superclass without checks.
 */
internal class ErrorHandlingChunkStream<T : ChunkSource>(
    trackType: Int,
    tracks: IntArray?,
    formats: Array<Format>?,
    chunkSource: T,
    callback: SequenceableLoader.Callback<ChunkSampleStream<T>>,
    allocator: Allocator,
    positionUs: Long,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    mediaSourceEventDispatcher: MediaSourceEventListener.EventDispatcher,
) : ChunkSampleStream<T>(
    trackType,
    tracks,
    formats,
    chunkSource,
    callback,
    allocator,
    positionUs,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    mediaSourceEventDispatcher,
) {
    /**
     * Load errors caused by a connection failure get the fixed Loader.DONT_RETRY_FATAL action instead of the policy
     * decision from the superclass; every other IOException still goes through super.onLoadError with the
     * same arguments.
     */
    override fun onLoadError(
        loadable: Chunk,
        loadPositionUs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int,
    ): Loader.LoadErrorAction =
        if (ErrorUtils.isConnectionFailure(error)) {
            // Returned whatever errorCount is, so even the first connection failure ends retries
            // for this stream.
            Loader.DONT_RETRY_FATAL
        } else {
            // Passing errorCount on lets the policy decide retry count and delay for all other
            // errors.
            super.onLoadError(
                loadable,
                loadPositionUs,
                loadDurationMs,
                error,
                errorCount,
            )
        }
}
