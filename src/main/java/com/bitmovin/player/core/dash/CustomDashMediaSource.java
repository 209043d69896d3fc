package com.bitmovin.player.core.dash;

import com.bitmovin.player.core.datasource.ValueHolder;
import com.bitmovin.player.core.errors.ErrorUtils;
import com.google.android.exoplayer2.a4_2;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.v1_2;

import g7.c0_2;
import g7.d0_2;
import g7.f0_2;
import g7.m_2;

import i6.a0;
import i6.h0_2;
import i6.y_2;

import i7.x0_2;

import j5.u_2;
import j5.v_2;

import java.io.IOException;
import java.util.List;

import m6.o_2;

/**
 * A DASH media source with optional UTC timing injection through a callback, a custom live offset
 * rule, and a load error policy that reacts to connection failures.
 */
public class CustomDashMediaSource extends DashMediaSource {
    private InjectionCallback injectionCallback;
    private boolean injectionEnabled;

    public interface InjectionCallback {
        long getUtcOffset();

        boolean isUtcInjected();
    }

    /**
     * A timeline wrapper whose live default position can bypass the live window handling of the
     * superclass.
     */
    protected class InjectedManifest extends DashMediaSource.b_2 {
        private boolean useLiveWindow;

        public InjectedManifest(long presentationStartTimeMs, long windowStartTimeMs, long windowDurationMs, int periodCount, long periodDurationMs, long defaultLiveOffsetMs, long liveEdgeOffsetMs, m6.c_2 manifest, v1_2 mediaItem) {
            super(presentationStartTimeMs, windowStartTimeMs, windowDurationMs, periodCount, periodDurationMs, defaultLiveOffsetMs, liveEdgeOffsetMs, manifest, mediaItem, manifest.d ? mediaItem.d : null);
            this.useLiveWindow = true;
        }

        public InjectedManifest(DashMediaSource.b_2 timeline) {
            this(timeline.f, timeline.g, timeline.h, timeline.i, timeline.j, timeline.k, timeline.l, timeline.m, timeline.n);
        }

        @Override
        protected long w(long positionInFirstPeriodUs) {
            if (!this.useLiveWindow) {
                long defaultOffset = this.l;
                if ((!m.d) || positionInFirstPeriodUs <= 0) {
                    return defaultOffset;
                }
                long shiftedOffset = defaultOffset + positionInFirstPeriodUs;
                if (shiftedOffset > k) {
                    return -9223372036854775807L;
                }
                return shiftedOffset;
            }
            return super.w(positionInFirstPeriodUs);
        }

        public void setUseLiveWindow(boolean useLiveWindow) {
            this.useLiveWindow = useLiveWindow;
        }
    }

    public class BitmovinLoadErrorPolicy extends DashMediaSource.e_2 {
        public BitmovinLoadErrorPolicy() {
            super();
        }

        @Override
        public d0_2.c_2 t(f0_2<m6.c_2> loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            // Connection failures get the fixed d0_2.e action, whatever the error count.
            if (ErrorUtils.isConnectionFailure(error)) {
                return d0_2.e;
            }
            return super.t(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
        }
    }

    public static final class Factory extends DashMediaSource.Factory {
        private InjectionCallback injectionCallback;
        private l6.b_2 loadErrorPolicy;
        private boolean utcInjectionEnabled;
        /**
         * Defaults to 5000 ms. It is passed to the source as its stale presentation delay.
         */
        private int livePresentationDelayMs = 5000;

        public Factory(com.google.android.exoplayer2.source.dash.a_2.a_3 chunkSourceFactory, m_2.a_2 dataSourceFactory) {
            super(chunkSourceFactory, dataSourceFactory);
            this.utcInjectionEnabled = true;
        }

        @Override
        public DashMediaSource a(v1_2 mediaItem) {
            // Requires mediaItem.b to be non-null.
            i7.a_2.e(mediaItem.b);
            f0_2.a_2 manifestParser = this.k;
            if (manifestParser == null) {
                manifestParser = new m6.d_2();
            }
            List streamKeys = mediaItem.b.e;
            // Non-empty stream keys wrap the parser so that the manifest is filtered to those
            // keys.
            if (!streamKeys.isEmpty()) {
                manifestParser = new g6.y_2(manifestParser, streamKeys);
            }
            g7.g_2.a_2 cmcdFactory = this.e;
            if (cmcdFactory != null) {
                cmcdFactory.a(mediaItem);
            }
            // The second null is the CMCD configuration, so the factory call above has no effect
            // on the source.
            CustomDashMediaSource customDashMediaSource = new CustomDashMediaSource(mediaItem, null, this.d, manifestParser, this.c, this.g, null, this.f.b(mediaItem), this.h, this.i, this.livePresentationDelayMs, this.utcInjectionEnabled, this.j);
            customDashMediaSource.setInjectionCallback(this.injectionCallback);
            l6.b_2 loadErrorPolicy = this.loadErrorPolicy;
            // A custom policy is only assigned when one was set, otherwise the default stays.
            if (loadErrorPolicy != null) {
                customDashMediaSource.q = loadErrorPolicy;
            }
            return customDashMediaSource;
        }

        public void setLivePresentationDelayMs(int livePresentationDelayMs) {
            this.livePresentationDelayMs = livePresentationDelayMs;
        }

        public void setInjectionCallback(InjectionCallback injectionCallback) {
            this.injectionCallback = injectionCallback;
        }

        public void setLoadErrorPolicy(l6.b_2 loadErrorPolicy) {
            this.loadErrorPolicy = loadErrorPolicy;
        }

        public void setUtcInjectionEnabled(boolean utcInjectionEnabled) {
            this.utcInjectionEnabled = utcInjectionEnabled;
        }
    }

    public CustomDashMediaSource(v1_2 mediaItem, m6.c_2 manifest, m_2.a_2 dataSourceFactory, f0_2.a_2<? extends m6.c_2> manifestParser, com.google.android.exoplayer2.source.dash.a_2.a_3 chunkSourceFactory, i6.i_2 loaderFactory, g7.g_2 cmcdConfiguration, v_2 drmSessionManager, c0_2 loadErrorPolicy, long targetOffsetMs, int presentationDelayMs, boolean injectionEnabled, long minStartPositionUs) {
        super(mediaItem, manifest, dataSourceFactory, manifestParser, chunkSourceFactory, loaderFactory, cmcdConfiguration, drmSessionManager, loadErrorPolicy, targetOffsetMs, minStartPositionUs);
        this.injectionEnabled = injectionEnabled;
        setStalePresentationDelay(presentationDelayMs);
    }

    private f0_2<m6.c_2> injectUtcTiming(f0_2<m6.c_2> dashManifestLoadable) {
        // The loadable is left unchanged when there is no callback, when UTC timing is already
        // injected, or when the result is null.
        if (this.injectionCallback == null || this.injectionCallback.isUtcInjected() || dashManifestLoadable.d() == null) {
            return dashManifestLoadable;
        }
        // Replace the UTC timing element with a marker that is resolved through the injection callback
        ValueHolder injectedLoadable = new ValueHolder<>(dashManifestLoadable);
        // The empty value makes the marker scheme the only signal that b0 checks for.
        injectedLoadable.setValue(UtcTimingInjector.withUtcTiming((m6.c_2) injectedLoadable.d(), new o_2("bitmovin:utc:injection", "")));
        return injectedLoadable;
    }

    @Override
    protected void D(a4_2 timeline) {
        // Only DASH timelines are wrapped. Other timelines are passed through unchanged.
        if (!(timeline instanceof DashMediaSource.b_2)) {
            super.D(timeline);
            return;
        }
        if (!(timeline instanceof InjectedManifest)) {
            timeline = new InjectedManifest((DashMediaSource.b_2) timeline);
        }
        ((InjectedManifest) timeline).setUseLiveWindow(this.injectionEnabled);
        super.D(timeline);
    }

    @Override
    protected void U(f0_2<m6.c_2> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        super.U(injectUtcTiming(loadable), elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    protected void b0(o_2 utcTiming) {
        InjectionCallback injectionCallback = this.injectionCallback;
        // The callback's offset is used when UTC timing is already injected or when the marker
        // scheme is found. Otherwise the normal UTC resolution runs.
        if (injectionCallback == null || !(injectionCallback.isUtcInjected() || x0_2.c("bitmovin:utc:injection", utcTiming.a))) {
            super.b0(utcTiming);
        } else {
            Z(this.injectionCallback.getUtcOffset());
        }
    }

    @Override
    public y_2 c(a0.b_2 periodId, g7.b_2 allocator, long startPositionUs) {
        // Period ids are absolute. Subtracting M4 gives the index within the current manifest.
        int periodIndex = (((Integer) periodId.a).intValue() - this.M4);
        h0_2.a_2 periodEventDispatcher = x(periodId, this.F4.d(periodIndex).b);
        u_2.a_2 mediaSourceEventDispatcher = s(periodId);
        // The period index is given as periodIndex plus M4 again, to keep the absolute id.
        PreloadChunkSource preloadChunkSource = new PreloadChunkSource(periodIndex + this.M4, this.F4, this.q, periodIndex, this.l, this.z4, null, this.n, mediaSourceEventDispatcher, this.o, periodEventDispatcher, this.J4, this.w4, allocator, this.m, this.v4, A());
        this.s4.put(preloadChunkSource.a, preloadChunkSource);
        return preloadChunkSource;
    }

    @Override
    protected void g0() {
        // Replaces any other policy before loading starts, and keeps an existing instance on later
        // calls.
        if (!(this.q4 instanceof BitmovinLoadErrorPolicy)) {
            this.q4 = new BitmovinLoadErrorPolicy();
        }
        super.g0();
    }

    public void setStalePresentationDelay(int stalePresentationDelayMs) {
        this.h = stalePresentationDelayMs;
    }

    public void setInjectionCallback(InjectionCallback callback) {
        this.injectionCallback = callback;
    }
}
