package com.bitmovin.player.core.dash;

import com.bitmovin.player.core.timer.ClockSync;

/**
 * Provider that builds a new clock sync time source on every get call.
 */
public final class DashComponentProvider implements kg.b_2<ClockSyncTimeSource> {
    private final uh.a_2<ClockSync> networkClient;

    public DashComponentProvider(uh.a_2<ClockSync> networkClient) {
        this.networkClient = networkClient;
    }

    @Override
    public ClockSyncTimeSource get() {
        return newInstance(this.networkClient.get());
    }

    public static DashComponentProvider create(uh.a_2<ClockSync> networkClient) {
        return new DashComponentProvider(networkClient);
    }

    public static ClockSyncTimeSource newInstance(ClockSync networkClient) {
        return new ClockSyncTimeSource(networkClient);
    }
}
