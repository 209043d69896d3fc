/*
 * Dagger factory that builds a new StoreSourceSwitcher on every get(), fetching the
 * SessionComponent from its provider at call time; createInstance does the same from a component
 * already resolved.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.core.di.SessionComponent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimelineFactory implements Factory<StoreSourceSwitcher> {
    private final Provider<SessionComponent> configProvider;

    public TimelineFactory(Provider<SessionComponent> provider) {
        this.configProvider = provider;
    }

    public static StoreSourceSwitcher createInstance(SessionComponent sessionComponent) {
        return new StoreSourceSwitcher(sessionComponent);
    }

    public static TimelineFactory fromProvider(Provider<SessionComponent> provider) {
        return new TimelineFactory(provider);
    }

    @Override
    public StoreSourceSwitcher get() {
        return createInstance(this.configProvider.get());
    }
}
