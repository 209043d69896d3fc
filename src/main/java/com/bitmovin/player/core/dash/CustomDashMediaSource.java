/*
 * Wraps the engine's DashMediaSource so that manifest loading, UTC timing and the first window's
 * default position can be adjusted. DashMediaSourceFactory builds each source and gives the engine
 * a UtcInjectingParser, whose parse step hands every parsed manifest to the owning source's
 * injectUtcTiming. When a callback is set, injectUtcTiming can swap the manifest's UTC timing for
 * a direct element built from the InjectionCallback offset. When the child source reports a
 * timeline carrying a DashManifest, onChildSourceInfoRefreshed wraps it in InjectedManifest, which
 * recomputes the default position from privately held engine values when injection is disabled.
 * BitmovinLoadErrorPolicy wraps every load error policy the factory receives, and reflection reads
 * and writes engine fields that have no public accessor.
 */
package com.bitmovin.player.core.dash;

import android.net.Uri;
import android.os.SystemClock;

import com.bitmovin.player.core.errors.ErrorUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.WrappingMediaSource;
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CustomDashMediaSource extends WrappingMediaSource {
    /**
     * Null until setInjectionCallback is called; while it is null, injectUtcTiming and
     * resolveUtcTiming return what they were given unchanged.
     */
    private InjectionCallback injectionCallback;
    /**
     * Fixed at construction and copied into the InjectedManifest's useLiveWindow flag on every
     * DASH timeline refresh, so false makes the window's default position come from w.
     */
    private boolean injectionEnabled;
    /** 2.19.1 has no stale presentation delay to hand this to; it is kept here. */
    private int stalePresentationDelayMs;

    /**
     * Consulted on each manifest parse: isUtcInjected decides whether the marker element is
     * inserted and whether any existing timing is resolved. getUtcOffset is added to
     * SystemClock.elapsedRealtime() in milliseconds to form the direct timing value.
     */
    public interface InjectionCallback {
        long getUtcOffset();

        boolean isUtcInjected();
    }

    /**
     * Forwards everything to the wrapped timeline except the window default position, using values
     * taken from window 0 once at construction and kept for the life of this wrapper.
     */
    protected class InjectedManifest extends ForwardingTimeline {
        /**
         * Starts true, which leaves the wrapped default position untouched;
         * onChildSourceInfoRefreshed overwrites it before the timeline is passed on.
         */
        private boolean useLiveWindow;
        // The engine's DashTimeline is final and keeps these private: k = window duration, l = the
        // window's default start position before live-window handling, m = the manifest.
        private final long k;
        private final long l;
        private final DashManifest m;

        /**
         * Requires at least one window whose manifest is a DashManifest, or the cast fails.
         * readField uses getDeclaredField on the timeline's runtime class, so that class itself
         * must declare windowDefaultStartPositionUs; otherwise an IllegalStateException is thrown.
         */
        public InjectedManifest(Timeline timeline) {
            super(timeline);
            Timeline.Window window = timeline.getWindow(0, new Timeline.Window());
            this.k = window.durationUs;
            this.l = (Long) readField(timeline, "windowDefaultStartPositionUs");
            this.m = (DashManifest) window.manifest;
            this.useLiveWindow = true;
        }

        @Override
        public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
            // The wrapped timeline fills in the whole window first; afterwards only
            // defaultPositionUs is replaced, and only when useLiveWindow is false.
            super.getWindow(windowIndex, window, defaultPositionProjectionUs);
            if (!this.useLiveWindow) {
                window.defaultPositionUs = w(defaultPositionProjectionUs);
            }
            return window;
        }

        /**
         * Ignores the window index and always works from window 0's captured values. With
         * useLiveWindow false, a static manifest or a non-positive projection gets l as is, and a
         * dynamic one gets l plus the projection unless that passes k. Example with l = 2,000,000
         * and k = 10,000,000: a projection of 3,000,000 gives 5,000,000, while 9,000,000 gives
         * 11,000,000 > k, so -9223372036854775807L is returned.
         */
        protected long w(long positionInFirstPeriodUs) {
            if (!this.useLiveWindow) {
                long defaultOffset = this.l;
                if ((!m.dynamic) || positionInFirstPeriodUs <= 0) {
                    return defaultOffset;
                }
                long shiftedOffset = defaultOffset + positionInFirstPeriodUs;
                if (shiftedOffset > k) {
                    return -9223372036854775807L;
                }
                return shiftedOffset;
            }
            // With useLiveWindow true, the wrapped timeline's own projected default position for
            // window 0 is returned.
            return timeline.getWindow(0, new Timeline.Window(), positionInFirstPeriodUs).defaultPositionUs;
        }

        public void setUseLiveWindow(boolean useLiveWindow) {
            this.useLiveWindow = useLiveWindow;
        }
    }

    /**
     * The engine's manifest callback is private; it gives up (Loader.DONT_RETRY_FATAL) when the
     * policy returns C.TIME_UNSET, so the manifest's connection failures get that here.
     */
    public static class BitmovinLoadErrorPolicy implements LoadErrorHandlingPolicy {
        /**
         * Receives every call except the retry delay for a manifest connection failure.
         */
        private final LoadErrorHandlingPolicy policy;

        public BitmovinLoadErrorPolicy(LoadErrorHandlingPolicy policy) {
            this.policy = policy;
        }

        @Override
        public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
            // Connection failures get the fixed DONT_RETRY_FATAL action, whatever the error count.
            if (loadErrorInfo.mediaLoadData.dataType == C.DATA_TYPE_MANIFEST && ErrorUtils.isConnectionFailure(loadErrorInfo.exception)) {
                return C.TIME_UNSET;
            }
            // Every other error, including connection failures while loading media chunks, keeps
            // the wrapped policy's delay.
            return policy.getRetryDelayMsFor(loadErrorInfo);
        }

        @Override
        public LoadErrorHandlingPolicy.FallbackSelection getFallbackSelectionFor(LoadErrorHandlingPolicy.FallbackOptions fallbackOptions, LoadErrorInfo loadErrorInfo) {
            return policy.getFallbackSelectionFor(fallbackOptions, loadErrorInfo);
        }

        @Override
        public int getMinimumLoadableRetryCount(int dataType) {
            // The retry count still comes from the wrapped policy, so only the delay answer
            // differs from it.
            return policy.getMinimumLoadableRetryCount(dataType);
        }
    }

    /** Parses through the given parser, then lets the source inject its UTC timing. */
    private static final class UtcInjectingParser implements ParsingLoadable.Parser<DashManifest> {
        private final ParsingLoadable.Parser<? extends DashManifest> parser;
        /**
         * Set once by createMediaSource; while it is null, parse returns the parsed manifest
         * unchanged.
         */
        private CustomDashMediaSource source;

        UtcInjectingParser(ParsingLoadable.Parser<? extends DashManifest> parser) {
            this.parser = parser;
        }

        @Override
        public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
            DashManifest manifest = parser.parse(uri, inputStream);
            // Otherwise the result of injectUtcTiming is returned, which may be a rebuilt
            // manifest.
            return source == null ? manifest : source.injectUtcTiming(manifest);
        }
    }

    /**
     * Builds CustomDashMediaSource instances on one shared DashMediaSource.Factory. The plain
     * fields below are read inside createMediaSource, so changing them affects only sources
     * created afterwards.
     */
    public static final class DashMediaSourceFactory implements MediaSource.Factory {
        private final DashMediaSource.Factory factory;
        /**
         * The custom parser; when it is null, each createMediaSource call makes a new
         * DashManifestParser.
         */
        private ParsingLoadable.Parser<? extends DashManifest> k;
        private CmcdConfiguration.Factory e;
        private InjectionCallback injectionCallback;
        /**
         * When set, it is written into the wrapped DashMediaSource of every source created
         * afterwards.
         */
        private BaseUrlExclusionList loadErrorPolicy;
        private boolean utcInjectionEnabled;
        /**
         * Defaults to 5000 and is handed to each new source's constructor.
         */
        private int livePresentationDelayMs = 5000;

        public DashMediaSourceFactory(DashChunkSource.Factory chunkSourceFactory, DataSource.Factory dataSourceFactory) {
            this.factory = new DashMediaSource.Factory(chunkSourceFactory, dataSourceFactory);
            // Even the default policy is wrapped, so manifest connection failures get C.TIME_UNSET
            // without any call to setLoadErrorHandlingPolicy.
            this.factory.setLoadErrorHandlingPolicy(new BitmovinLoadErrorPolicy(new DefaultLoadErrorHandlingPolicy()));
            this.utcInjectionEnabled = true;
        }

        @Override
        public CustomDashMediaSource createMediaSource(MediaItem mediaItem) {
            // Requires mediaItem.localConfiguration to be non-null.
            Assertions.checkNotNull(mediaItem.localConfiguration);
            ParsingLoadable.Parser<? extends DashManifest> manifestParser = this.k;
            if (manifestParser == null) {
                manifestParser = new DashManifestParser();
            }
            // The engine's factory wraps the parser with the media item's stream keys, so that the
            // manifest is filtered to those keys.
            UtcInjectingParser injectingParser = new UtcInjectingParser(manifestParser);
            CmcdConfiguration.Factory cmcdFactory = this.e;
            if (cmcdFactory != null) {
                cmcdFactory.createCmcdConfiguration(mediaItem);
            }
            // The engine's factory gets no CMCD factory, so the factory call above has no effect
            // on the source.
            CustomDashMediaSource customDashMediaSource = new CustomDashMediaSource(this.factory.setManifestParser(injectingParser).createMediaSource(mediaItem), this.livePresentationDelayMs, this.utcInjectionEnabled);
            // The parser had to be given to the engine factory before the source it points to
            // existed, so the back link is filled in only here.
            injectingParser.source = customDashMediaSource;
            // The callback is copied now; a later setInjectionCallback on the factory does not
            // reach this source.
            customDashMediaSource.setInjectionCallback(this.injectionCallback);
            BaseUrlExclusionList loadErrorPolicy = this.loadErrorPolicy;
            if (loadErrorPolicy != null) {
                // Looks up baseUrlExclusionList on the runtime class of the wrapped source and
                // replaces the list there. A missing field makes createMediaSource throw
                // IllegalStateException.
                writeField(customDashMediaSource.mediaSource, "baseUrlExclusionList", loadErrorPolicy);
            }
            return customDashMediaSource;
        }

        @Override
        public int[] getSupportedTypes() {
            return factory.getSupportedTypes();
        }

        @Override
        public DashMediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public DashMediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            // The given policy is wrapped as well, so the manifest connection-failure rule
            // survives any replacement.
            factory.setLoadErrorHandlingPolicy(new BitmovinLoadErrorPolicy(loadErrorHandlingPolicy));
            return this;
        }

        @Override
        public DashMediaSourceFactory setCmcdConfigurationFactory(CmcdConfiguration.Factory cmcdConfigurationFactory) {
            // Only used to call createCmcdConfiguration in createMediaSource.
            this.e = cmcdConfigurationFactory;
            return this;
        }

        public DashMediaSourceFactory setManifestParser(ParsingLoadable.Parser<? extends DashManifest> manifestParser) {
            this.k = manifestParser;
            return this;
        }

        public DashMediaSourceFactory setLoaderFactory(CompositeSequenceableLoaderFactory loaderFactory) {
            factory.setCompositeSequenceableLoaderFactory(loaderFactory);
            return this;
        }

        /**
         * These void setters, unlike the chainable ones above, only change values read by later
         * createMediaSource calls.
         */
        public void setLivePresentationDelayMs(int livePresentationDelayMs) {
            this.livePresentationDelayMs = livePresentationDelayMs;
        }

        public void setInjectionCallback(InjectionCallback injectionCallback) {
            this.injectionCallback = injectionCallback;
        }

        public void setLoadErrorPolicy(BaseUrlExclusionList loadErrorPolicy) {
            this.loadErrorPolicy = loadErrorPolicy;
        }

        public void setUtcInjectionEnabled(boolean utcInjectionEnabled) {
            // Defaults to true and becomes each new source's injectionEnabled.
            this.utcInjectionEnabled = utcInjectionEnabled;
        }
    }

    public CustomDashMediaSource(DashMediaSource mediaSource, int presentationDelayMs, boolean injectionEnabled) {
        super(mediaSource);
        this.injectionEnabled = injectionEnabled;
        // The delay is only stored.
        setStalePresentationDelay(presentationDelayMs);
    }

    /**
     * Runs for every manifest parsed through UtcInjectingParser. Example: with a callback whose
     * isUtcInjected is false, the marker element is inserted first. The final step then finds a
     * non-null utcTiming, and resolveUtcTiming matches the marker scheme and returns a direct
     * element, so the manifest is rebuilt twice.
     */
    private DashManifest injectUtcTiming(DashManifest dashManifest) {
        // The manifest is left unchanged when there is no callback; when UTC timing is already
        // injected, only its resolution below changes.
        if (this.injectionCallback == null) {
            return dashManifest;
        }
        if (!this.injectionCallback.isUtcInjected()) {
            // Replace the UTC timing element with a marker that is resolved through the injection callback
            // The empty value makes the marker scheme the only signal that resolveUtcTiming checks for.
            dashManifest = UtcTimingInjector.withUtcTiming(dashManifest, new UtcTimingElement("bitmovin:utc:injection", ""));
        }
        // A manifest without any UTC timing, which can only happen when isUtcInjected is true, is
        // returned as is. Otherwise the timing is resolved and the manifest is rebuilt around the
        // result.
        return dashManifest.utcTiming == null ? dashManifest : UtcTimingInjector.withUtcTiming(dashManifest, resolveUtcTiming(dashManifest.utcTiming));
    }

    @Override
    protected void onChildSourceInfoRefreshed(Timeline timeline) {
        // Timelines with no windows, or whose first window carries no DashManifest, are passed on
        // untouched.
        if (!(timeline.getWindowCount() > 0 && timeline.getWindow(0, new Timeline.Window()).manifest instanceof DashManifest)) {
            super.onChildSourceInfoRefreshed(timeline);
            return;
        }
        if (!(timeline instanceof InjectedManifest)) {
            timeline = new InjectedManifest(timeline);
        }
        ((InjectedManifest) timeline).setUseLiveWindow(this.injectionEnabled);
        super.onChildSourceInfoRefreshed(timeline);
    }

    /**
     * The engine resolves the UTC timing privately; the callback's offset reaches it as a direct
     * timing element (the engine takes it minus the manifest's load end time).
     */
    private UtcTimingElement resolveUtcTiming(UtcTimingElement utcTiming) {
        InjectionCallback injectionCallback = this.injectionCallback;
        // Only a set callback that either reports injection or sees the marker scheme leads to a
        // replacement; any other timing element is returned unchanged.
        if (injectionCallback == null || !(injectionCallback.isUtcInjected() || Util.areEqual("bitmovin:utc:injection", utcTiming.schemeIdUri))) {
            return utcTiming;
        } else {
            // Locale.US and the UTC zone keep the formatted text independent of device settings,
            // which keeps the literal Z suffix accurate.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Example: elapsedRealtime 10,000 ms plus an offset of 2,500 ms gives Date(12,500),
            // formatted with a seconds field of 12.500 followed by Z.
            return new UtcTimingElement("urn:mpeg:dash:utc:direct:2014", format.format(new Date(SystemClock.elapsedRealtime() + this.injectionCallback.getUtcOffset())));
        }
    }

    public void setStalePresentationDelay(int stalePresentationDelayMs) {
        // Only stored.
        this.stalePresentationDelayMs = stalePresentationDelayMs;
    }

    public void setInjectionCallback(InjectionCallback callback) {
        this.injectionCallback = callback;
    }

    /**
     * getDeclaredField searches the runtime class alone, not its superclasses, and setAccessible
     * allows reading private fields. Any ReflectiveOperationException is rethrown as
     * IllegalStateException.
     */
    private static Object readField(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Uses the same lookup rules as readField. A value of the wrong type makes Field.set throw
     * IllegalArgumentException, which is not a ReflectiveOperationException, so it propagates
     * unwrapped.
     */
    private static void writeField(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
