/*
 * Dagger factory for LocalBufferLevelProvider, built from a source id, a ThumbnailComponent and an
 * AdaptiveLoadControl. Each get resolves the three stored providers and passes their values to
 * newInstance, so every call constructs a new LocalBufferLevelProvider. Whether the dependencies
 * themselves are shared depends on the scope of the providers.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.exoplayer.AdaptiveLoadControl;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BufferQueueFactory implements Factory<LocalBufferLevelProvider> {

    /**
     * Provides the source id string that each new LocalBufferLevelProvider is constructed with.
     */
    private final Provider<String> sourceIdProvider;
    private final Provider<ThumbnailComponent> thumbnailComponentProvider;
    private final Provider<AdaptiveLoadControl> adaptiveLoadControlProvider;

    public BufferQueueFactory(Provider<String> sourceIdProvider,
                              Provider<ThumbnailComponent> thumbnailComponentProvider,
                              Provider<AdaptiveLoadControl> adaptiveLoadControlProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.thumbnailComponentProvider = thumbnailComponentProvider;
        this.adaptiveLoadControlProvider = adaptiveLoadControlProvider;
    }

    public static LocalBufferLevelProvider newInstance(String sourceId,
                                                       ThumbnailComponent thumbnailComponent,
                                                       AdaptiveLoadControl adaptiveLoadControl) {
        return new LocalBufferLevelProvider(sourceId, thumbnailComponent, adaptiveLoadControl);
    }

    public static BufferQueueFactory create(Provider<String> sourceIdProvider,
                                            Provider<ThumbnailComponent> thumbnailComponentProvider,
                                            Provider<AdaptiveLoadControl> adaptiveLoadControlProvider) {
        return new BufferQueueFactory(sourceIdProvider, thumbnailComponentProvider, adaptiveLoadControlProvider);
    }

    @Override
    public LocalBufferLevelProvider get() {
        // Providers are resolved in constructor parameter order on every call.
        return newInstance(sourceIdProvider.get(), thumbnailComponentProvider.get(), adaptiveLoadControlProvider.get());
    }
}
