package com.bitmovin.player.core.module;

import com.bitmovin.player.core.advertising.PlayerAdapter;
import dagger.internal.Factory;

/**
 * Returns the playlist module's ad adapter on each get() call; nothing is cached here.
 */
public final class ProvideAdSchedulerFactory implements Factory<PlayerAdapter> {
    private final PlaylistModule module;

    public ProvideAdSchedulerFactory(PlaylistModule module) {
        this.module = module;
    }

    @Override
    public PlayerAdapter get() {
        return provideAdScheduler(this.module);
    }

    public static ProvideAdSchedulerFactory create(PlaylistModule module) {
        return new ProvideAdSchedulerFactory(module);
    }

    /**
     * Static form lets callers use the module directly without creating a factory.
     */
    public static PlayerAdapter provideAdScheduler(PlaylistModule module) {
        return module.provideAdScheduler();
    }
}
