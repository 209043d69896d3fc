package com.bitmovin.player.core.exoplayer;

import android.content.Context;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapter;
import com.bitmovin.player.core.datasource.HttpBandwidthState;
import com.bitmovin.player.core.di.CastSessionStore;
import com.bitmovin.player.core.selection.EmsgTrackSelector;

/**
 * Builds a new DefaultPlayerEngine on each get, pulling every dependency fresh from its provider.
 */
public final class PlayerEngineFactory implements kg.b_2<DefaultPlayerEngine> {

    /**
     * Field names do not match their types (configProvider holds a CastSessionStore, for example),
     * so go by the type when wiring.
     */
    private final uh.a_2<Context> context;
    private final uh.a_2<CastSessionStore> configProvider;
    private final uh.a_2<ScopeProvider> scopeProvider;
    private final uh.a_2<EmsgTrackSelector> storeProvider;
    private final uh.a_2<AdaptiveLoadControl> sourceProvider;
    private final uh.a_2<ReadingPeriodTrackerAdapter> analyticsProvider;
    private final uh.a_2<HttpBandwidthState> trackProvider;
    private final uh.a_2<ExoPlayerConfig> sessionProvider;

    public PlayerEngineFactory(
            uh.a_2<Context> context,
            uh.a_2<CastSessionStore> configProvider,
            uh.a_2<ScopeProvider> scopeProvider,
            uh.a_2<EmsgTrackSelector> storeProvider,
            uh.a_2<AdaptiveLoadControl> sourceProvider,
            uh.a_2<ReadingPeriodTrackerAdapter> analyticsProvider,
            uh.a_2<HttpBandwidthState> trackProvider,
            uh.a_2<ExoPlayerConfig> sessionProvider
    ) {
        this.context = context;
        this.configProvider = configProvider;
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.sourceProvider = sourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackProvider = trackProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * The argument order must match the DefaultPlayerEngine constructor exactly; several types
     * could be swapped without a compile error only if they shared a type, so keep positions
     * aligned.
     */
    public static DefaultPlayerEngine newInstance(Context context, CastSessionStore configProvider,
                                                  ScopeProvider scopeProvider,
                                                  EmsgTrackSelector storeProvider,
                                                  AdaptiveLoadControl sourceProvider,
                                                  ReadingPeriodTrackerAdapter analyticsProvider,
                                                  HttpBandwidthState trackProvider,
                                                  ExoPlayerConfig sessionProvider) {
        return new DefaultPlayerEngine(context, configProvider, scopeProvider, storeProvider, sourceProvider, analyticsProvider, trackProvider, sessionProvider);
    }

    public static PlayerEngineFactory create(
            uh.a_2<Context> context,
            uh.a_2<CastSessionStore> configProvider,
            uh.a_2<ScopeProvider> scopeProvider,
            uh.a_2<EmsgTrackSelector> storeProvider,
            uh.a_2<AdaptiveLoadControl> sourceProvider,
            uh.a_2<ReadingPeriodTrackerAdapter> analyticsProvider,
            uh.a_2<HttpBandwidthState> trackProvider,
            uh.a_2<ExoPlayerConfig> sessionProvider) {
        return new PlayerEngineFactory(context, configProvider, scopeProvider, storeProvider, sourceProvider, analyticsProvider, trackProvider, sessionProvider);
    }

    /**
     * The providers are read only here, at get time, so whatever each one returns at that moment
     * is what the engine receives.
     */
    @Override
    public DefaultPlayerEngine get() {
        return newInstance(context.get(), configProvider.get(), scopeProvider.get(), storeProvider.get(),
                sourceProvider.get(), analyticsProvider.get(), trackProvider.get(), sessionProvider.get());
    }
}
