package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new scheduler provider (the graph's HTTP client) on each get call.
 * Written for the graph, as the factories beside it are.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
    private final Provider<? extends ScopeProvider> scopeProvider;

    public SchedulerProviderFactory(Provider<? extends ScopeProvider> scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    @Override
    public SchedulerProvider get() {
        return newInstance(scopeProvider.get());
    }

    public static SchedulerProviderFactory create(Provider<? extends ScopeProvider> scopeProvider) {
        return new SchedulerProviderFactory(scopeProvider);
    }

    public static SchedulerProvider newInstance(ScopeProvider scopeProvider) {
        return new SchedulerProvider(scopeProvider);
    }
}
