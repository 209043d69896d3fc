/*
 * Dagger factory that builds a TimeServiceLowLatencyApi around a TimeShiftPlayback taken from the
 * injected provider. create wraps a provider, and get asks that provider for a playback on every
 * call and hands it to newInstance, so each get returns a new object.
 */
package com.bitmovin.player.core.di3;

import com.bitmovin.player.core.playback2.TimeShiftPlayback;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<TimeServiceLowLatencyApi>
{
    private final Provider<TimeShiftPlayback> provider;

    public ConfigFactory(final Provider<TimeShiftPlayback> provider) {
        this.provider = provider;
    }

    public static TimeServiceLowLatencyApi newInstance(final TimeShiftPlayback timeShift) {
        return new TimeServiceLowLatencyApi(timeShift);
    }

    public static ConfigFactory create(final Provider<TimeShiftPlayback> provider) {
        return new ConfigFactory(provider);
    }

    @Override
    public TimeServiceLowLatencyApi get() {
        return newInstance(this.provider.get());
    }
}
