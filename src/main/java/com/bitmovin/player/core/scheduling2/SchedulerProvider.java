/*
 * Singleton that exposes primary, io and computation objects, typed as Json. Each method returns
 * whatever the matching SchedulerFactory method gives on that call.
 */
package com.bitmovin.player.core.scheduling2;

import kotlinx.serialization.json.Json;

public final class SchedulerProvider {
    public static final SchedulerProvider instance = new SchedulerProvider();

    private SchedulerProvider() {
    }

    public Json primaryScheduler() {
        return SchedulerFactory.primary();
    }

    public Json ioScheduler() {
        return SchedulerFactory.io();
    }

    public Json computationScheduler() {
        return SchedulerFactory.computation();
    }
}
