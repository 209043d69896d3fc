/*
 * Dagger factory for DelegatingBufferLevelProvider. It holds a ThumbnailComponent provider and a
 * LocalBufferLevelProvider provider, and each get resolves both and constructs a new delegating
 * provider through newInstance.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.di.ThumbnailComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BufferStateFactory implements Factory<DelegatingBufferLevelProvider> {
    private final Provider<ThumbnailComponent> thumbnailComponentProvider;
    /**
     * Supplies the LocalBufferLevelProvider that the built object receives together with the
     * ThumbnailComponent.
     */
    private final Provider<LocalBufferLevelProvider> localBufferLevelProvider;

    public BufferStateFactory(Provider<ThumbnailComponent> thumbnailComponentProvider,
                              Provider<LocalBufferLevelProvider> localBufferLevelProvider) {
        this.thumbnailComponentProvider = thumbnailComponentProvider;
        this.localBufferLevelProvider = localBufferLevelProvider;
    }

    public static DelegatingBufferLevelProvider newInstance(ThumbnailComponent thumbnailComponent,
                                                            LocalBufferLevelProvider localBufferLevelProvider) {
        return new DelegatingBufferLevelProvider(thumbnailComponent, localBufferLevelProvider);
    }

    public static BufferStateFactory create(Provider<ThumbnailComponent> thumbnailComponentProvider,
                                            Provider<LocalBufferLevelProvider> localBufferLevelProvider) {
        return new BufferStateFactory(thumbnailComponentProvider, localBufferLevelProvider);
    }

    @Override
    public DelegatingBufferLevelProvider get() {
        // The LocalBufferLevelProvider is resolved per call, so that provider's scope decides
        // whether each delegating provider gets its own.
        return newInstance(thumbnailComponentProvider.get(), localBufferLevelProvider.get());
    }
}
