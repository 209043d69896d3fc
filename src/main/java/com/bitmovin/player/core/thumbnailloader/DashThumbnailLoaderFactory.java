/*
 * Builds DashThumbnailLoader objects from one dependency. create wraps a ThumbnailFactory provider
 * in a new factory. get reads that provider and passes the value to newInstance, which calls the
 * loader's constructor.
 */
package com.bitmovin.player.core.thumbnailloader;

import com.bitmovin.player.core.thumbnail3.ThumbnailFactory;
import com.bitmovin.player.core.thumbnail4.DashThumbnailLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for DashThumbnailLoader; get builds a new loader on every call, with the
 * thumbnail maker read from its provider.
 */
public final class DashThumbnailLoaderFactory implements Factory<DashThumbnailLoader> {
    /**
     * Stored unread; the provider is first read when get is called.
     */
    private final Provider<? extends ThumbnailFactory> thumbnailFactoryProvider;

    public DashThumbnailLoaderFactory(Provider<? extends ThumbnailFactory> thumbnailFactoryProvider) {
        this.thumbnailFactoryProvider = thumbnailFactoryProvider;
    }

    public static DashThumbnailLoader newInstance(ThumbnailFactory thumbnailFactory) {
        return new DashThumbnailLoader(thumbnailFactory);
    }

    public static DashThumbnailLoaderFactory create(Provider<? extends ThumbnailFactory> thumbnailFactoryProvider) {
        return new DashThumbnailLoaderFactory(thumbnailFactoryProvider);
    }

    @Override
    public DashThumbnailLoader get() {
        // The provider is read on every call. Whether separate loaders share one ThumbnailFactory
        // depends on the provider given to create.
        return newInstance(thumbnailFactoryProvider.get());
    }
}
