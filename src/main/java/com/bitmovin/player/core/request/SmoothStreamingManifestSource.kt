/*
 * Builds the chunk streams of a SmoothStreaming period as ErrorHandlingChunkStreams. Every
 * constructor argument goes unchanged to c_2. The override a builds one stream per track
 * selection. It first creates a chunk source for the selection's element, then wraps it with the
 * period's inherited fields.
 */
package com.bitmovin.player.core.request

import com.bitmovin.player.core.chunk.ErrorHandlingChunkStream
import com.google.android.exoplayer2.source.smoothstreaming.b_2
import com.google.android.exoplayer2.source.smoothstreaming.c_2
import e7.s_2
import g7.c0_2
import g7.e0_2
import g7.g_2
import g7.p0_2
import i6.h0_2
import i6.i_2
import j5.u_2
import j5.v_2
import s6.a_2

/**
 * A SmoothStreaming media period whose chunk sample streams are [ErrorHandlingChunkStream]s.
 */
internal class SmoothStreamingManifestSource(
    manifest: a_2,
    chunkSourceFactory: b_2.a_2,
    transferListener: p0_2?,
    compositeSequenceableLoaderFactory: i_2,
    streamKeyProvider: g_2?,
    drmSessionManager: v_2,
    drmEventDispatcher: u_2.a_2,
    loadErrorHandlingPolicy: c0_2,
    mediaSourceEventDispatcher: h0_2.a_2,
    manifestLoaderErrorThrower: e0_2,
    allocator: g7.b_2,
) : c_2(
    manifest,
    chunkSourceFactory,
    transferListener,
    compositeSequenceableLoaderFactory,
    streamKeyProvider,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    mediaSourceEventDispatcher,
    manifestLoaderErrorThrower,
    allocator,
) {

    override fun a(
        selection: s_2,
        positionUs: Long
    ): k6.i_2<b_2> {
        // The index computed from the selection is used twice below, for the chunk source and for
        // the l.f entry given to the stream, so both refer to the same element.
        val streamElementIndex: Int = i.c(selection.e())
        val chunkSource = a.a(
            c,
            l,
            streamElementIndex,
            selection,
            b,
            null
        )

        // positionUs is passed through unchanged as the stream's start position.
        return ErrorHandlingChunkStream(
            l.f[streamElementIndex].a,
            null, null,
            chunkSource,
            this, // Callback
            h,
            positionUs,
            d,
            e,
            f,
            g
        )
    }
}
