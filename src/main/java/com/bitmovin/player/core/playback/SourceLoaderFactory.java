package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for SourceLoader, one source's loading lifecycle; get builds a new instance on
 * every call.
 */
public final class SourceLoaderFactory implements Factory<com.bitmovin.player.core.playback.SourceLoader> {
    private final Provider<String> sourceIdProvider;
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter3> eventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.di.ThumbnailComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider;

    public SourceLoaderFactory(Provider<String> sourceIdProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter3> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.di.ThumbnailComponent> storeProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.storeProvider = storeProvider;
        this.sourceProviderProvider = sourceProviderProvider;
    }

    public static com.bitmovin.player.core.playback.SourceLoader newInstance(String sourceId, com.bitmovin.player.core.events.EventEmitter3 eventEmitter, com.bitmovin.player.core.di.ThumbnailComponent store, com.bitmovin.player.core.playback.SourceProvider sourceProvider) {
        return new com.bitmovin.player.core.playback.SourceLoader(sourceId, eventEmitter, store, sourceProvider);
    }

    public static SourceLoaderFactory create(Provider<String> sourceIdProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter3> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.di.ThumbnailComponent> storeProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider) {
        return new SourceLoaderFactory(sourceIdProvider, eventEmitterProvider, storeProvider, sourceProviderProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.SourceLoader get() {
        return newInstance(sourceIdProvider.get(), eventEmitterProvider.get(), storeProvider.get(), sourceProviderProvider.get());
    }
}
