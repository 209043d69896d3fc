package com.bitmovin.player.core.playback2;

import com.bitmovin.player.core.di.SessionComponent;

import kg.b_2;
import uh.a_2;

/**
 * Builds a new StoreSourceSwitcher on every get, taking the SessionComponent from the provider at
 * that moment.
 */
public final class TimelineFactory implements b_2<StoreSourceSwitcher> {
    private final a_2<SessionComponent> configProvider;

    public TimelineFactory(a_2<SessionComponent> provider) {
        this.configProvider = provider;
    }

    public static StoreSourceSwitcher createInstance(SessionComponent sessionComponent) {
        return new StoreSourceSwitcher(sessionComponent);
    }

    public static TimelineFactory fromProvider(a_2<SessionComponent> provider) {
        return new TimelineFactory(provider);
    }

    @Override
    public StoreSourceSwitcher get() {
        return createInstance(this.configProvider.get());
    }
}
