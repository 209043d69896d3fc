package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.loading.CompositeLoaderFactory;

/**
 * Injection factory for ExoPlayerBufferCalculator, which is keyed by a source id string.
 */
public final class BufferKeyFactory implements kg.b_2<ExoPlayerBufferCalculator> {
    private final uh.a_2<String> sourceIdProvider;
    private final uh.a_2<ThumbnailComponent> thumbnailComponentProvider;
    private final uh.a_2<CompositeLoaderFactory> loaderFactoryProvider;

    public BufferKeyFactory(uh.a_2<String> sourceIdProvider,
                            uh.a_2<ThumbnailComponent> thumbnailComponentProvider,
                            uh.a_2<CompositeLoaderFactory> loaderFactoryProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.thumbnailComponentProvider = thumbnailComponentProvider;
        this.loaderFactoryProvider = loaderFactoryProvider;
    }

    public static ExoPlayerBufferCalculator newInstance(String sourceId,
                                                        ThumbnailComponent thumbnailComponent,
                                                        CompositeLoaderFactory loaderFactory) {
        return new ExoPlayerBufferCalculator(sourceId, thumbnailComponent, loaderFactory);
    }

    public static BufferKeyFactory create(uh.a_2<String> sourceIdProvider,
                                          uh.a_2<ThumbnailComponent> thumbnailComponentProvider,
                                          uh.a_2<CompositeLoaderFactory> loaderFactoryProvider) {
        return new BufferKeyFactory(sourceIdProvider, thumbnailComponentProvider, loaderFactoryProvider);
    }

    @Override
    public ExoPlayerBufferCalculator get() {
        // The source id is pulled from its provider at each call, so each calculator is tied to
        // the id bound at that moment.
        return newInstance(sourceIdProvider.get(), thumbnailComponentProvider.get(), loaderFactoryProvider.get());
    }
}
