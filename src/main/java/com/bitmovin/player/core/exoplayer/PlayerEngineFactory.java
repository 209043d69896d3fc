/*
 * Dagger factory that assembles a DefaultBitmovinExoPlayer from eight injected dependencies. It
 * holds one javax.inject Provider per dependency. get resolves all eight and hands the results to
 * the static newInstance, which calls the player constructor. create is a static alternative to
 * the public constructor. The factory keeps no player between calls, so any scoping or reuse has
 * to come from the component that calls it.
 */
package com.bitmovin.player.core.exoplayer;

import android.content.Context;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapter;
import com.bitmovin.player.core.datasource.HttpBandwidthState;
import com.bitmovin.player.core.di.CastSessionStore;
import com.bitmovin.player.core.selection.EmsgTrackSelector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DefaultBitmovinExoPlayer on each get, pulling every dependency fresh from its provider.
 */
public final class PlayerEngineFactory implements Factory<DefaultBitmovinExoPlayer> {

    /**
     * Providers are stored unresolved; nothing is fetched until get runs, so building the factory
     * cannot fail on a dependency that is not yet available.
     */
    private final Provider<Context> context;
    private final Provider<CastSessionStore> configProvider;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<EmsgTrackSelector> storeProvider;
    private final Provider<AdaptiveLoadControl> sourceProvider;
    private final Provider<ReadingPeriodTrackerAdapter> analyticsProvider;
    private final Provider<HttpBandwidthState> trackProvider;
    private final Provider<ExoPlayerConfig> sessionProvider;

    public PlayerEngineFactory(
            Provider<Context> context,
            Provider<CastSessionStore> configProvider,
            Provider<ScopeProvider> scopeProvider,
            Provider<EmsgTrackSelector> storeProvider,
            Provider<AdaptiveLoadControl> sourceProvider,
            Provider<ReadingPeriodTrackerAdapter> analyticsProvider,
            Provider<HttpBandwidthState> trackProvider,
            Provider<ExoPlayerConfig> sessionProvider
    ) {
        // These are plain assignments with no null checks; a null provider only surfaces later as
        // a NullPointerException inside get.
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
     * The argument order must match the DefaultBitmovinExoPlayer constructor exactly; several types
     * could be swapped without a compile error only if they shared a type, so keep positions
     * aligned.
     */
    public static DefaultBitmovinExoPlayer newInstance(Context context, CastSessionStore configProvider,
                                                  ScopeProvider scopeProvider,
                                                  EmsgTrackSelector storeProvider,
                                                  AdaptiveLoadControl sourceProvider,
                                                  ReadingPeriodTrackerAdapter analyticsProvider,
                                                  HttpBandwidthState trackProvider,
                                                  ExoPlayerConfig sessionProvider) {
        return new DefaultBitmovinExoPlayer(context, configProvider, scopeProvider, storeProvider, sourceProvider, analyticsProvider, trackProvider, sessionProvider);
    }

    /**
     * Takes the same eight providers in the same order as the constructor and only forwards them,
     * so either route yields an equivalent factory.
     */
    public static PlayerEngineFactory create(
            Provider<Context> context,
            Provider<CastSessionStore> configProvider,
            Provider<ScopeProvider> scopeProvider,
            Provider<EmsgTrackSelector> storeProvider,
            Provider<AdaptiveLoadControl> sourceProvider,
            Provider<ReadingPeriodTrackerAdapter> analyticsProvider,
            Provider<HttpBandwidthState> trackProvider,
            Provider<ExoPlayerConfig> sessionProvider) {
        return new PlayerEngineFactory(context, configProvider, scopeProvider, storeProvider, sourceProvider, analyticsProvider, trackProvider, sessionProvider);
    }

    /**
     * Resolves the providers left to right, context first and sessionProvider last. If one
     * provider throws, the providers after it are never called and no player is built.
     */
    @Override
    public DefaultBitmovinExoPlayer get() {
        return newInstance(context.get(), configProvider.get(), scopeProvider.get(), storeProvider.get(),
                sourceProvider.get(), analyticsProvider.get(), trackProvider.get(), sessionProvider.get());
    }
}
