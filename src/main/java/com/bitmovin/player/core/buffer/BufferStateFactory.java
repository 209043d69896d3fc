package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.di.ThumbnailComponent;

/**
 * Injection factory for DelegatingBufferLevelProvider, which wraps a local buffer level provider.
 */
public final class BufferStateFactory implements kg.b_2<DelegatingBufferLevelProvider> {
    private final uh.a_2<ThumbnailComponent> thumbnailComponentProvider;
    private final uh.a_2<LocalBufferLevelProvider> localBufferLevelProvider;

    public BufferStateFactory(uh.a_2<ThumbnailComponent> thumbnailComponentProvider,
                              uh.a_2<LocalBufferLevelProvider> localBufferLevelProvider) {
        this.thumbnailComponentProvider = thumbnailComponentProvider;
        this.localBufferLevelProvider = localBufferLevelProvider;
    }

    public static DelegatingBufferLevelProvider newInstance(ThumbnailComponent thumbnailComponent,
                                                            LocalBufferLevelProvider localBufferLevelProvider) {
        return new DelegatingBufferLevelProvider(thumbnailComponent, localBufferLevelProvider);
    }

    public static BufferStateFactory create(uh.a_2<ThumbnailComponent> thumbnailComponentProvider,
                                            uh.a_2<LocalBufferLevelProvider> localBufferLevelProvider) {
        return new BufferStateFactory(thumbnailComponentProvider, localBufferLevelProvider);
    }

    @Override
    public DelegatingBufferLevelProvider get() {
        // A new delegating provider, together with whatever the local provider binding yields, is
        // made on each call.
        return newInstance(thumbnailComponentProvider.get(), localBufferLevelProvider.get());
    }
}
