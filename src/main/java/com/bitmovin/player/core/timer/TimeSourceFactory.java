/*
 * Stateless Dagger factory that returns a new TimerProvider on each get(). Its single instance
 * lives in a holder class, created the first time getInstance is called.
 */
package com.bitmovin.player.core.timer;

import dagger.internal.Factory;

public final class TimeSourceFactory
implements Factory<TimerProvider> {
    private static final class InstanceHolder {
        private static final TimeSourceFactory INSTANCE = new TimeSourceFactory();
    }

    public static TimeSourceFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TimerProvider newTimeSource() {
        return new TimerProvider();
    }

    @Override
    public TimerProvider get() {
        return TimeSourceFactory.newTimeSource();
    }
}
