/*
 * Supplies ThumbnailTimelineStore objects, which need no dependencies. create always returns one
 * shared factory, and get delegates to newInstance, so each call yields a separate store.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.core.thumbnail3.ThumbnailTimelineStore;
import dagger.internal.Factory;

/**
 * Injection factory for ThumbnailTimelineStore; get builds a new, empty store on every call.
 */
public final class ThumbnailTimelineStoreFactory implements Factory<ThumbnailTimelineStore> {
    /**
     * The holder class is initialised on the first create call, so the JVM's class initialisation
     * builds the shared factory lazily and exactly once.
     */
    private static final class InstanceHolder {
        private static final ThumbnailTimelineStoreFactory INSTANCE = new ThumbnailTimelineStoreFactory();
    }

    public static ThumbnailTimelineStoreFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ThumbnailTimelineStore newInstance() {
        return new ThumbnailTimelineStore();
    }

    @Override
    public ThumbnailTimelineStore get() {
        return newInstance();
    }
}
