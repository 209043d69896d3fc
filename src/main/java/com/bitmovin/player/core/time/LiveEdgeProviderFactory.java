/*
 * Builds LiveEdgeProvider objects from five providers: session store, player engine, time
 * provider, scope provider and player config. The constructor and create only keep the providers.
 * get resolves all five in field order, and newInstance forwards them to the LiveEdgeProvider
 * constructor. The other factories in this package that take a scope provider pass it first; here
 * it comes fourth, matching this constructor's parameter order.
 */
package com.bitmovin.player.core.time;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for LiveEdgeProvider; get builds a new instance on every call.
 */
public final class LiveEdgeProviderFactory implements Factory<com.bitmovin.player.core.playback2.LiveEdgeProvider> {
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;
    private final Provider<? extends com.bitmovin.player.core.media2.TimeProvider> timeProviderProvider;
    private final Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider;
    /**
     * The player config is supplied through a provider like the other dependencies, so it is read
     * from the graph at each get rather than fixed when the factory is made.
     */
    private final Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider;

    public LiveEdgeProviderFactory(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.media2.TimeProvider> timeProviderProvider, Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider) {
        this.storeProvider = storeProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.scopeProviderProvider = scopeProviderProvider;
        this.playerConfigProvider = playerConfigProvider;
    }

    /**
     * Forwards the values by position in this order: store, engine, time provider, scope provider,
     * config.
     */
    public static com.bitmovin.player.core.playback2.LiveEdgeProvider newInstance(com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer, com.bitmovin.player.core.media2.TimeProvider timeProvider, com.bitmovin.player.base.internal.util.ScopeProvider scopeProvider, com.bitmovin.player.api.PlayerConfig playerConfig) {
        return new com.bitmovin.player.core.playback2.LiveEdgeProvider(store, exoPlayer, timeProvider, scopeProvider, playerConfig);
    }

    public static LiveEdgeProviderFactory create(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.media2.TimeProvider> timeProviderProvider, Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider) {
        return new LiveEdgeProviderFactory(storeProvider, exoPlayerProvider, timeProviderProvider, scopeProviderProvider, playerConfigProvider);
    }

    @Override
    public com.bitmovin.player.core.playback2.LiveEdgeProvider get() {
        // Makes five provider calls, left to right. If one throws, the later providers are not
        // asked and no LiveEdgeProvider is built.
        return newInstance(storeProvider.get(), exoPlayerProvider.get(), timeProviderProvider.get(), scopeProviderProvider.get(), playerConfigProvider.get());
    }
}
