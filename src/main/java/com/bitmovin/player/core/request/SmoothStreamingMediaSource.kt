package com.bitmovin.player.core.request

import com.bitmovin.player.core.errors.ExceptionUtil
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.b_2
import com.google.android.exoplayer2.v1_2
import g6.y_2
import g7.c0_2
import g7.d0_2
import g7.f0_2
import g7.g_2
import g7.m_2
import i6.a0
import i6.i_2
import j5.v_2
import s6.a_2
import java.io.IOException

/**
 * A SmoothStreaming media source whose media periods are [SmoothStreamingManifestSource]s.
 */
internal class SmoothStreamingMediaSource(
    mediaItem: v1_2,
    manifest: a_2?,
    dataSourceFactory: m_2.a_2?,
    manifestParserFactory: f0_2.a_2<out a_2>?,
    chunkSourceFactory: b_2.a_2,
    compositeSequenceableLoaderFactory: i_2,
    errorThrowerProvider: g_2?,
    drmSessionManager: v_2,
    loadErrorHandlingPolicy: c0_2,
    livePresentationDelayMs: Long,
) : SsMediaSource(
    mediaItem,
    manifest,
    dataSourceFactory,
    manifestParserFactory,
    chunkSourceFactory,
    compositeSequenceableLoaderFactory,
    errorThrowerProvider,
    drmSessionManager,
    loadErrorHandlingPolicy,
    livePresentationDelayMs,
) {
    /**
     * A factory for [SmoothStreamingMediaSource] objects.
     */
    class SmoothStreamingMediaSourceFactory(
        chunkSourceFactory: b_2.a_2,
        dataSourceFactory: m_2.a_2?,
    ) : SsMediaSource.Factory(chunkSourceFactory, dataSourceFactory) {

        /**
         * Returns a new [SmoothStreamingMediaSource] using the current parameters.
         *
         * @param mediaItem The [v1_2].
         * @return The new [SmoothStreamingMediaSource].
         *
         * @throws IllegalStateException if [v1_2.b] is null.
         */
        override fun a(mediaItem: v1_2): SsMediaSource {
            // A parser factory already set on the builder is used as is, and stream keys from the
            // media item are then not applied.
            var manifestParserFactory: f0_2.a_2<out a_2>? = j
            // The media item must carry local configuration; checkNotNull throws
            // IllegalStateException otherwise, as documented above.
            checkNotNull(mediaItem.b)
            val streamKeys = mediaItem.b!!.e
            if (manifestParserFactory == null) {
                manifestParserFactory = s6.b_2()
                if (streamKeys.isNotEmpty()) {
                    // The default parser is wrapped only when stream keys are present. An empty
                    // key list leaves the manifest unfiltered.
                    manifestParserFactory = y_2(manifestParserFactory, streamKeys)
                }
            }
            f?.a(mediaItem)
            // Passing a null manifest means it is always loaded over the network with the parser
            // chosen above.
            return SmoothStreamingMediaSource(
                mediaItem,
                null,
                d,
                manifestParserFactory,
                c,
                e,
                null,
                g.b(mediaItem),
                h,
                i,
            )
        }
    }

    override fun t(
        loadable: f0_2<a_2>,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int,
    ): d0_2.c_2 {
        // Connection failures return d0_2.e in place of the superclass's retry decision. All other
        // manifest load errors keep the default handling.
        return if (ExceptionUtil.isConnectionFailure(error)) {
            d0_2.e
        } else {
            super.t(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount)
        }
    }

    override fun c(
        id: a0.b_2,
        allocator: g7.b_2,
        startPositionUs: Long,
    ): SmoothStreamingManifestSource {
        // The period is built with the same fields the base class would use, but as a
        // SmoothStreamingManifestSource so that its chunk streams handle errors.
        val mediaPeriod = SmoothStreamingManifestSource(
            v4,
            m,
            t4,
            n,
            null,
            o,
            s(id),
            q,
            w(id),
            s4,
            allocator,
        )
        // The period is registered in y, the same list the base source tracks its media periods
        // in.
        y.add(mediaPeriod)
        return mediaPeriod
    }
}
