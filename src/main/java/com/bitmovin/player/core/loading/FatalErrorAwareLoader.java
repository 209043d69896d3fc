/*
 * A single-sample media period that gives up at once on connection failures instead of retrying
 * them. Every construction argument goes unchanged to the engine's SingleSampleMediaPeriod, and
 * only the decision taken after a load error is replaced.
 */
package com.bitmovin.player.core.loading;

import com.bitmovin.player.core.errors.ErrorUtils;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SingleSampleMediaPeriod;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public class FatalErrorAwareLoader extends SingleSampleMediaPeriod {
    public FatalErrorAwareLoader(
        DataSpec spec,
        DataSource.Factory sourceFactory,
        TransferListener listener,
        Format format,
        long durationUs,
        LoadErrorHandlingPolicy errorPolicy,
        MediaSourceEventListener.EventDispatcher dispatcher,
        boolean flag) {
        // Pure pass-through; this class adds no state of its own, so all inherited loading
        // behaviour, including the retry choice for errors that are not connection failures, comes
        // from errorPolicy as given here.
        super(spec, sourceFactory, listener, format, durationUs, errorPolicy, dispatcher, flag);
    }

    /**
     * Connection failures map straight to the fixed DONT_RETRY_FATAL result regardless of
     * errorCount; every other error keeps the inherited retry decision.
     */
    @Override
    public Loader.LoadErrorAction onLoadError(SingleSampleMediaPeriod.SourceLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        // ErrorUtils.isConnectionFailure is checked first, so a connection failure never reaches
        // the inherited policy.
        return ErrorUtils.isConnectionFailure(error) ? Loader.DONT_RETRY_FATAL : super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
    }
}
