package com.bitmovin.player.core.scheduling2;

/**
 * Stateless holder; every call delegates to SchedulerFactory, so callers get whatever that factory
 * hands out.
 */
public final class SchedulerProvider {
    public static final SchedulerProvider instance = new SchedulerProvider();

    private SchedulerProvider() {
    }

    public ij.a_2 primaryScheduler() {
        return SchedulerFactory.primary();
    }

    public ij.a_2 ioScheduler() {
        return SchedulerFactory.io();
    }

    public ij.a_2 computationScheduler() {
        return SchedulerFactory.computation();
    }
}
