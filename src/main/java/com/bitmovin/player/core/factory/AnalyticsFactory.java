/*
 * Hands an AnalyticsCollector to the Dagger graph: the constructor or create stores an
 * AnalyticsModule, and each get call goes through the static provide method, which asks that
 * module again because this factory keeps no cached instance.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.impression.AnalyticsCollector;
import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<AnalyticsCollector> {
    private final AnalyticsModule module;

    public AnalyticsFactory(AnalyticsModule module) {
        this.module = module;
    }

    @Override
    public AnalyticsCollector get() {
        return provideAnalyticsCollector(this.module);
    }

    public static AnalyticsFactory create(AnalyticsModule module) {
        return new AnalyticsFactory(module);
    }

    public static AnalyticsCollector provideAnalyticsCollector(AnalyticsModule module) {
        return module.provideAnalyticsCollector();
    }
}
