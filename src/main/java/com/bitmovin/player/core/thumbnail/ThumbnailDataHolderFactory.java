package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.core.thumbnail3.ThumbnailFactory;
import dagger.internal.Factory;

/**
 * Injection factory for the thumbnail maker that cuts a sprite sheet tile into a Thumbnail; get
 * builds a new one on every call.
 */
public final class ThumbnailDataHolderFactory implements Factory<ThumbnailFactory> {
    private static final class InstanceHolder {
        private static final ThumbnailDataHolderFactory INSTANCE = new ThumbnailDataHolderFactory();
    }

    public static ThumbnailDataHolderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ThumbnailFactory newInstance() {
        return new ThumbnailFactory();
    }

    @Override
    public ThumbnailFactory get() {
        return newInstance();
    }
}
