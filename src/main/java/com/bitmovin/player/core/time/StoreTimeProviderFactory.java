/*
 * Builds StoreTimeProvider objects from three providers: the session store, a source provider and
 * the player engine. Nothing is resolved when the factory is built. get fetches one value from
 * each, left to right, and newInstance passes them to the StoreTimeProvider constructor in that
 * order.
 */
package com.bitmovin.player.core.time;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for StoreTimeProvider; get builds a new instance on every call.
 */
public final class StoreTimeProviderFactory implements Factory<com.bitmovin.player.core.playback2.StoreTimeProvider> {
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;

    /**
     * Only stores the references.
     */
    public StoreTimeProviderFactory(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        this.storeProvider = storeProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    public static com.bitmovin.player.core.playback2.StoreTimeProvider newInstance(com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.playback.SourceProvider sourceProvider, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer) {
        // Calls the constructor directly with the three values, so callers that already hold them
        // can skip the providers.
        return new com.bitmovin.player.core.playback2.StoreTimeProvider(store, sourceProvider, exoPlayer);
    }

    public static StoreTimeProviderFactory create(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        return new StoreTimeProviderFactory(storeProvider, sourceProviderProvider, exoPlayerProvider);
    }

    @Override
    public com.bitmovin.player.core.playback2.StoreTimeProvider get() {
        // If a provider throws, the call stops before the constructor runs and the later providers
        // are not asked.
        return newInstance(storeProvider.get(), sourceProviderProvider.get(), exoPlayerProvider.get());
    }
}
