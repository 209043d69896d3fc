/*
 * Dependency-free Dagger factory that returns a new AdaptiveLoadControl on every get, while the
 * factory itself is one shared instance.
 */
package com.bitmovin.player.core.exoplayer;

import dagger.internal.Factory;

public final class PlayerEngineProvider implements Factory<AdaptiveLoadControl> {

    public static PlayerEngineProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AdaptiveLoadControl create() {
        return new AdaptiveLoadControl();
    }

    @Override
    public AdaptiveLoadControl get() {
        return create();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, not when the outer
     * class loads.
     */
    private static final class InstanceHolder {
        private static final PlayerEngineProvider INSTANCE = new PlayerEngineProvider();
    }
}
