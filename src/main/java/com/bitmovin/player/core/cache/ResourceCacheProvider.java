/*
 * Dagger factory that wraps a PageCache in a new ReadingPeriodTrackerAdapter. get takes the cache
 * from its provider, and wrap takes it directly.
 */
package com.bitmovin.player.core.cache;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ResourceCacheProvider implements Factory<ReadingPeriodTrackerAdapter> {
    private final Provider<PageCache> cacheProvider;

    public ResourceCacheProvider(Provider<PageCache> provider) {
        this.cacheProvider = provider;
    }

    /**
     * Whether adapters share one cache depends on the PageCache provider passed in;
     * PageCacheProvider alone yields a new cache each time.
     */
    public static ReadingPeriodTrackerAdapter wrap(PageCache mediaPeriodIdCache) {
        return new ReadingPeriodTrackerAdapter(mediaPeriodIdCache);
    }

    public static ResourceCacheProvider create(Provider<PageCache> provider) {
        return new ResourceCacheProvider(provider);
    }

    @Override // Provider
    public ReadingPeriodTrackerAdapter get() {
        return wrap(this.cacheProvider.get());
    }
}
