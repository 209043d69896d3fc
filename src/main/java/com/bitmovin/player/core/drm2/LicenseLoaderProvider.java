/*
 * Stateless Dagger factory that returns a new DrmSessionManagerCache from every get(). The shared
 * factory instance is created lazily by the holder class on the first call to getInstance().
 */
package com.bitmovin.player.core.drm2;

import dagger.internal.Factory;

public final class LicenseLoaderProvider
        implements
            Factory<DrmSessionManagerCache> {

    private static final class Holder {
        private static final LicenseLoaderProvider instance = new LicenseLoaderProvider();
    }

    public static LicenseLoaderProvider getInstance() {
        return Holder.instance;
    }

    public static DrmSessionManagerCache create() {
        return new DrmSessionManagerCache();
    }

    @Override
    public DrmSessionManagerCache get() {
        return create();
    }
}
