/*
 * Dagger factory for PageCache with one shared factory instance. Each get returns a new, empty
 * cache, so this factory itself shares no cache between callers.
 */
package com.bitmovin.player.core.cache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PageCacheProvider implements Factory<PageCache> {
    public static PageCacheProvider instance() {
        return SingletonHolder.INSTANCE;
    }

    public static PageCache createPageCache() {
        return new PageCache();
    }

    @Override // Provider
    public PageCache get() {
        return createPageCache();
    }

    private static final class SingletonHolder {
        private static final PageCacheProvider INSTANCE = new PageCacheProvider();
    }
}
