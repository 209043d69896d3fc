/*
 * Builds StoreSourceSwitcher objects from a single provider of the session store. get asks that
 * provider once per call, and newInstance passes the value straight to the constructor.
 */
package com.bitmovin.player.core.time;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for StoreSourceSwitcher; get builds a new instance on every call.
 */
public final class StoreSourceSwitcherFactory implements Factory<com.bitmovin.player.core.playback2.StoreSourceSwitcher> {
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;

    public StoreSourceSwitcherFactory(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static com.bitmovin.player.core.playback2.StoreSourceSwitcher newInstance(com.bitmovin.player.core.di.SessionComponent store) {
        // The store is passed through with no check, so whatever the provider returns reaches the
        // switcher.
        return new com.bitmovin.player.core.playback2.StoreSourceSwitcher(store);
    }

    public static StoreSourceSwitcherFactory create(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider) {
        return new StoreSourceSwitcherFactory(storeProvider);
    }

    @Override
    public com.bitmovin.player.core.playback2.StoreSourceSwitcher get() {
        // Whether each switcher wraps a shared store depends only on the store provider.
        return newInstance(storeProvider.get());
    }
}
