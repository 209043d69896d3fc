package com.bitmovin.player.core.chunk

import com.bitmovin.player.core.errors.ExceptionUtil
import com.google.android.exoplayer2.Format
import g7.c0_2
import g7.b_2
import g7.d0_2
import i6.h0_2
import i6.x0_2
import j5.u_2
import j5.v_2
import java.io.IOException
import k6.f_2
import k6.i_2
import k6.j_2

internal class ErrorHandlingChunkStream<T : j_2>(
    trackType: Int,
    tracks: IntArray?,
    formats: Array<Format>?,
    chunkSource: T,
    callback: x0_2.a_2<i_2<T>>,
    allocator: b_2,
    positionUs: Long,
    drmSessionManager: v_2,
    drmEventDispatcher: u_2.a_2,
    loadErrorHandlingPolicy: c0_2,
    mediaSourceEventDispatcher: h0_2.a_2,
) : i_2<T>(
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
     * Load errors caused by a connection failure get the fixed d0_2.e action instead of the policy
     * decision from the superclass; every other IOException still goes through super.t with the
     * same arguments.
     */
    override fun t(
        loadable: f_2,
        loadPositionUs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int,
    ): d0_2.c_2 =
        if (ExceptionUtil.isCausedByConnectionFailure(error)) {
            // This result does not depend on errorCount, so repeated connection failures all get
            // the same action.
            d0_2.e
        } else {
            super.t(
                loadable,
                loadPositionUs,
                loadDurationMs,
                error,
                errorCount,
            )
        }
}
