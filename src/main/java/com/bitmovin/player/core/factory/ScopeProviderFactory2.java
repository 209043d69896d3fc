package com.bitmovin.player.core.factory;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the scope provider; every get() call delegates to the static provide
 * method, so callers may share the single instance.
 */
public final class ScopeProviderFactory2 implements Factory<ScopeProvider> {
    @Override
    public ScopeProvider get() {
        return ScopeProviderFactory2.provideScopeProvider();
    }

    /**
     * The holder class defers creating the instance until first call, using JVM class
     * initialization for thread-safe lazy setup.
     */
    public static ScopeProviderFactory2 getInstance() {
        return ScopeProviderFactory2.InstanceHolder.INSTANCE;
    }

    public static ScopeProvider provideScopeProvider() {
        // The companion's instance is passed through Preconditions.c before being returned, so every path
        // gets the same checked result.
        return Preconditions.checkNotNullFromProvides(ScopeProviderFactory.Companion.createScopeProvider());
    }

    private static final class InstanceHolder {
        private static final ScopeProviderFactory2 INSTANCE = new ScopeProviderFactory2();
    }
}
