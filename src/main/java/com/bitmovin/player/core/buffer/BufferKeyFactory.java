/*
 * Dagger factory for ExoPlayerBufferCalculator, fed by a source id, a ThumbnailComponent and a
 * CompositeLoaderFactory. create stores the three providers. Each get resolves them in that order
 * and passes the results to newInstance, which constructs a new calculator. The wildcard provider
 * types accept providers of subtypes of ThumbnailComponent and CompositeLoaderFactory.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.loading.CompositeLoaderFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BufferKeyFactory implements Factory<ExoPlayerBufferCalculator> {
    /**
     * Supplies the String source id, which is read again on every get.
     */
    private final Provider<String> sourceIdProvider;
    private final Provider<? extends ThumbnailComponent> thumbnailComponentProvider;
    private final Provider<? extends CompositeLoaderFactory> loaderFactoryProvider;

    public BufferKeyFactory(Provider<String> sourceIdProvider,
                            Provider<? extends ThumbnailComponent> thumbnailComponentProvider,
                            Provider<? extends CompositeLoaderFactory> loaderFactoryProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.thumbnailComponentProvider = thumbnailComponentProvider;
        this.loaderFactoryProvider = loaderFactoryProvider;
    }

    public static ExoPlayerBufferCalculator newInstance(String sourceId,
                                                        ThumbnailComponent thumbnailComponent,
                                                        CompositeLoaderFactory loaderFactory) {
        return new ExoPlayerBufferCalculator(sourceId, thumbnailComponent, loaderFactory);
    }

    public static BufferKeyFactory create(Provider<String> sourceIdProvider,
                                          Provider<? extends ThumbnailComponent> thumbnailComponentProvider,
                                          Provider<? extends CompositeLoaderFactory> loaderFactoryProvider) {
        return new BufferKeyFactory(sourceIdProvider, thumbnailComponentProvider, loaderFactoryProvider);
    }

    @Override
    public ExoPlayerBufferCalculator get() {
        // Argument order must match the ExoPlayerBufferCalculator constructor: source id,
        // thumbnail component, then loader factory.
        return newInstance(sourceIdProvider.get(), thumbnailComponentProvider.get(), loaderFactoryProvider.get());
    }
}
