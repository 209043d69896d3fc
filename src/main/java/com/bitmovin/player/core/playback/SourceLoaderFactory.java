/*
 * Wires a SourceLoader for dependency injection. The constructor and create only keep the four
 * providers. Each get call asks every provider once and hands the results to newInstance, which
 * calls the SourceLoader constructor directly. Whether two loaders share a dependency depends only
 * on what each provider returns.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a source's SourceLoader from its source id, the source's event emitter, its store and the
 * playlist's source provider, in the order of its constructor.
 */
public final class SourceLoaderFactory implements Factory<SourceLoader> {
    /**
     * Typed as Provider<String> with no wildcard, unlike the other three; String cannot be
     * subclassed, so a wildcard would accept nothing more.
     */
    private final Provider<String> sourceIdProvider;
    private final Provider<? extends EventEmitter3> eventEmitterProvider;
    private final Provider<? extends ThumbnailComponent> storeProvider;
    private final Provider<? extends SourceProvider> sourceProviderProvider;

    public SourceLoaderFactory(Provider<String> sourceIdProvider, Provider<? extends EventEmitter3> eventEmitterProvider,
            Provider<? extends ThumbnailComponent> storeProvider, Provider<? extends SourceProvider> sourceProviderProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.storeProvider = storeProvider;
        this.sourceProviderProvider = sourceProviderProvider;
    }

    public static SourceLoaderFactory create(Provider<String> sourceIdProvider,
            Provider<? extends EventEmitter3> eventEmitterProvider, Provider<? extends ThumbnailComponent> storeProvider,
            Provider<? extends SourceProvider> sourceProviderProvider) {
        return new SourceLoaderFactory(sourceIdProvider, eventEmitterProvider, storeProvider, sourceProviderProvider);
    }

    public static SourceLoader newInstance(String sourceId, EventEmitter3 eventEmitter, ThumbnailComponent store,
            SourceProvider sourceProvider) {
        return new SourceLoader(sourceId, eventEmitter, store, sourceProvider);
    }

    @Override
    public SourceLoader get() {
        // Java evaluates these arguments left to right, so the source id is fetched first and the
        // source provider last. If one provider throws, the later ones are not asked and no loader
        // is built.
        return newInstance(sourceIdProvider.get(), eventEmitterProvider.get(), storeProvider.get(),
                sourceProviderProvider.get());
    }
}
