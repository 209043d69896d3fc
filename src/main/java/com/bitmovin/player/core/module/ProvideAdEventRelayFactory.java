package com.bitmovin.player.core.module;

import com.bitmovin.player.core.advertising.VolumeSynchronizer;
import dagger.internal.Factory;

/**
 * Returns the playlist module's ad volume synchronizer on each get() call; nothing is cached here.
 */
public final class ProvideAdEventRelayFactory implements Factory<VolumeSynchronizer> {
    private final PlaylistModule module;

    public ProvideAdEventRelayFactory(PlaylistModule module) {
        this.module = module;
    }

    @Override
    public VolumeSynchronizer get() {
        return provideAdEventRelay(this.module);
    }

    public static ProvideAdEventRelayFactory create(PlaylistModule module) {
        return new ProvideAdEventRelayFactory(module);
    }

    /**
     * Static form lets callers use the module directly without creating a factory.
     */
    public static VolumeSynchronizer provideAdEventRelay(PlaylistModule module) {
        return module.provideAdEventRelay();
    }
}
