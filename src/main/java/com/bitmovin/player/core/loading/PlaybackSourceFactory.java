/*
 * Dagger factory that builds a DisposableSessionHandler from three injected dependencies. get()
 * reads each Provider at call time and hands the values to newInstance, so every call yields a new
 * handler; create only wraps the providers, and newInstance serves callers that already hold plain
 * values.
 */
package com.bitmovin.player.core.loading;

import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class PlaybackSourceFactory implements Factory<DisposableSessionHandler> {
    private final Provider<SessionComponent> dataStore;
    private final Provider<SourceProvider> requestFactory;
    private final Provider<PlayerEngine> sourceCache;

    public PlaybackSourceFactory(
        Provider<SessionComponent> dataStore,
        Provider<SourceProvider> requestFactory,
        Provider<PlayerEngine> sourceCache
    ) {
        this.dataStore = dataStore;
        this.requestFactory = requestFactory;
        this.sourceCache = sourceCache;
    }

    @Override
    public DisposableSessionHandler get() {
        // Providers are resolved here rather than in the constructor, so whether handlers share a
        // dependency depends on what each Provider returns on repeated calls.
        return newInstance(
            this.dataStore.get(),
            this.requestFactory.get(),
            this.sourceCache.get()
        );
    }

    public static PlaybackSourceFactory create(
        Provider<SessionComponent> dataStore,
        Provider<SourceProvider> requestFactory,
        Provider<PlayerEngine> sourceCache
    ) {
        return new PlaybackSourceFactory(
            dataStore,
            requestFactory,
            sourceCache
        );
    }

    public static DisposableSessionHandler newInstance(
        SessionComponent dataStore,
        SourceProvider requestFactory,
        PlayerEngine sourceCache
    ) {
        return new DisposableSessionHandler(
            dataStore,
            requestFactory,
            sourceCache
        );
    }
}
