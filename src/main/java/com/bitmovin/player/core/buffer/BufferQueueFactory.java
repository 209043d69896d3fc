package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.exoplayer.AdaptiveLoadControl;

/**
 * Injection factory for LocalBufferLevelProvider, which is built from a source id, the thumbnail
 * component and the adaptive load control.
 */
public final class BufferQueueFactory implements kg.b_2<LocalBufferLevelProvider> {

    private final uh.a_2<String> sourceIdProvider;
    private final uh.a_2<ThumbnailComponent> thumbnailComponentProvider;
    private final uh.a_2<AdaptiveLoadControl> adaptiveLoadControlProvider;

    public BufferQueueFactory(uh.a_2<String> sourceIdProvider,
                              uh.a_2<ThumbnailComponent> thumbnailComponentProvider,
                              uh.a_2<AdaptiveLoadControl> adaptiveLoadControlProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.thumbnailComponentProvider = thumbnailComponentProvider;
        this.adaptiveLoadControlProvider = adaptiveLoadControlProvider;
    }

    public static LocalBufferLevelProvider newInstance(String sourceId,
                                                       ThumbnailComponent thumbnailComponent,
                                                       AdaptiveLoadControl adaptiveLoadControl) {
        return new LocalBufferLevelProvider(sourceId, thumbnailComponent, adaptiveLoadControl);
    }

    public static BufferQueueFactory create(uh.a_2<String> sourceIdProvider,
                                            uh.a_2<ThumbnailComponent> thumbnailComponentProvider,
                                            uh.a_2<AdaptiveLoadControl> adaptiveLoadControlProvider) {
        return new BufferQueueFactory(sourceIdProvider, thumbnailComponentProvider, adaptiveLoadControlProvider);
    }

    @Override
    public LocalBufferLevelProvider get() {
        // Providers are resolved per call, so each call returns a new provider for the currently
        // bound source id.
        return newInstance(sourceIdProvider.get(), thumbnailComponentProvider.get(), adaptiveLoadControlProvider.get());
    }
}
