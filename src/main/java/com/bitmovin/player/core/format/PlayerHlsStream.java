/*
 * Subclass of o6.q_2 that passes every constructor argument to the superclass unchanged and
 * changes only the result of t, for errors that ErrorUtils.isConnectionFailure accepts.
 */
package com.bitmovin.player.core.format;

import com.bitmovin.player.core.errors.ErrorUtils;

import com.google.android.exoplayer2.n1_2;

import g7.c0_2;
import g7.d0_2;

import i6.h0_2;

import j5.m_2;
import j5.u_2;
import j5.v_2;

import java.io.IOException;
import java.util.Map;

public class PlayerHlsStream extends o6.q_2 {
    public PlayerHlsStream(String id, int type, o6.q_2.b_2 callback, o6.f_2 chunkSource, Map<String, m_2> drmInitData, g7.b_2 allocator, long positionUs, n1_2 format, v_2 drmSessionManager, u_2.a_2 drmEventDispatcher, c0_2 loadErrorPolicy, h0_2.a_2 eventDispatcher, int metadataType) {
        super(id, type, callback, chunkSource, drmInitData, allocator, positionUs, format, drmSessionManager, drmEventDispatcher, loadErrorPolicy, eventDispatcher, metadataType);
    }

    // Connection failures get a fixed load error action instead of the default handling.
    @Override
    public d0_2.c_2 t(k6.f_2 loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        // For connection failures the constant d0_2.e is returned without looking at errorCount;
        // every other error goes to the superclass t with all five arguments unchanged.
        return ErrorUtils.isConnectionFailure(error) ? d0_2.e : super.t(loadable, elapsedMs, durationMs, error, errorCount);
    }
}
