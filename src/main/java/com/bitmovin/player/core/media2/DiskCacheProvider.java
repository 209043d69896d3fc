/*
 * Dagger factory that builds a new DisplaySizeProvider from an injected Android Context on every
 * get(). The context provider is stored at construction and is read only inside get(), so the
 * Context is fetched again on each call.
 */
package com.bitmovin.player.core.media2;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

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
