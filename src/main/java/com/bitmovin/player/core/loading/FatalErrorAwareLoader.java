package com.bitmovin.player.core.loading;

import com.bitmovin.player.core.errors.ErrorUtils;
import com.google.android.exoplayer2.n1_2;

import g7.d0_2;
import g7.p0_2;

import i6.a1_2;
import i6.h0_2;

import java.io.IOException;

/**
 * Loader that stops retrying once a failure is recognised as a connection failure.
 */
public class FatalErrorAwareLoader extends a1_2 {
    public FatalErrorAwareLoader(
        g7.q_2 spec,
        g7.m_2.a_2 sourceFactory,
        p0_2 listener,
        n1_2 format,
        long durationUs,
        g7.c0_2 errorPolicy,
        h0_2.a_2 dispatcher,
        boolean flag) {
        super(spec, sourceFactory, listener, format, durationUs, errorPolicy, dispatcher, flag);
    }

    /**
     * Connection failures map straight to the fixed d0_2.e result regardless of errorCount; every
     * other error keeps the inherited retry decision.
     */
    @Override
    public d0_2.c_2 t(a1_2.c_2 loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        return ErrorUtils.isConnectionFailure(error) ? d0_2.e : super.t(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
    }
}
