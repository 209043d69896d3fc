package com.bitmovin.player.core.advertising;

import dagger.internal.Factory;

/**
 * A factory that supplies new {@link AdStateProvider} instances.
 */
public final class AdStateProviderFactory implements Factory<AdStateProvider>{

    /**
     * Holder class so the shared factory is created lazily, on first use of getInstance, and the
     * JVM class initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final AdStateProviderFactory instance = new AdStateProviderFactory();
    }

    /**
     * Returns the shared instance of this factory.
     */
    public static AdStateProviderFactory getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Constructs the object for this factory.
     */
    public static AdStateProvider create() {
        // Each call returns a new provider, so nothing is shared between callers.
        return new AdStateProvider();
    }

    @Override public AdStateProvider get() {
        return create();
    }
}
