/*
 * Dagger factory that builds a new ClockSyncTimeSource from the ClockSync its provider returns, on
 * every get() call. create and newInstance are static entry points to the same two steps.
 */
package com.bitmovin.player.core.dash;

import com.bitmovin.player.core.timer.ClockSync;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashComponentProvider implements Factory<ClockSyncTimeSource> {
    private final Provider<ClockSync> networkClient;

    public DashComponentProvider(Provider<ClockSync> networkClient) {
        this.networkClient = networkClient;
    }

    @Override
    public ClockSyncTimeSource get() {
        return newInstance(this.networkClient.get());
    }

    public static DashComponentProvider create(Provider<ClockSync> networkClient) {
        return new DashComponentProvider(networkClient);
    }

    public static ClockSyncTimeSource newInstance(ClockSync networkClient) {
        return new ClockSyncTimeSource(networkClient);
    }
}
