package com.bitmovin.player.core.di3;

import com.bitmovin.player.core.playback2.TimeShiftPlayback;

/**
 * Provider-factory that wraps a TimeShiftPlayback in a TimeServiceLowLatencyApi.
 */
public final class ConfigFactory implements kg.b_2<TimeServiceLowLatencyApi>
{
    private final uh.a_2<TimeShiftPlayback> provider;

    public ConfigFactory(final uh.a_2<TimeShiftPlayback> provider) {
        this.provider = provider;
    }

    public static TimeServiceLowLatencyApi newInstance(final TimeShiftPlayback timeShift) {
        return new TimeServiceLowLatencyApi(timeShift);
    }

    public static ConfigFactory create(final uh.a_2<TimeShiftPlayback> provider) {
        return new ConfigFactory(provider);
    }

    @Override
    public TimeServiceLowLatencyApi get() {
        // A new instance is built on every call from the provider's current playback.
        return newInstance(this.provider.get());
    }
}
