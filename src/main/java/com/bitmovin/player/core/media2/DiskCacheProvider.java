package com.bitmovin.player.core.media2;

import android.content.Context;

import kg.Factory;
import uh.Provider;

/**
 * Injection factory that builds a new DisplaySizeProvider on every get, using the context supplied
 * at that moment.
 */
public final class DiskCacheProvider implements Factory<DisplaySizeProvider> {
    private final Provider<Context> contextProvider;

    public DiskCacheProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static DisplaySizeProvider newInstance(Context context) {
        return new DisplaySizeProvider(context);
    }

    public static DiskCacheProvider create(Provider<Context> provider) {
        return new DiskCacheProvider(provider);
    }

    @Override
    public DisplaySizeProvider get() {
        return newInstance(this.contextProvider.get());
    }
}
