/*
 * Dagger factory that builds a VolumeController from a scope provider, a cast session store, an
 * event emitter and the player engine. The constructor or create() stores the four providers, and
 * only get() resolves them, passing them through newInstance to the VolumeController constructor.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.CastSessionStore;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<VolumeController> {
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<CastSessionStore> castSessionStore;
    private final Provider<EventEmitter2> eventEmitter;
    private final Provider<PlayerEngine> playerEngine;

    /**
     * Holds the providers without calling them, so building the factory constructs no dependency.
     */
    public ProviderFactory(final Provider<ScopeProvider> scopeProvider, final Provider<CastSessionStore> castSessionStore,
                           final Provider<EventEmitter2> eventEmitter, final Provider<PlayerEngine> playerEngine) {
        this.scopeProvider = scopeProvider;
        this.castSessionStore = castSessionStore;
        this.eventEmitter = eventEmitter;
        this.playerEngine = playerEngine;
    }

    /**
     * Direct construction from resolved values; the parameter order of scope, cast store, emitter,
     * engine must match the constructor.
     */
    public static VolumeController newInstance(ScopeProvider scopeProvider, CastSessionStore castSessionStore,
                                               EventEmitter2 eventEmitter, PlayerEngine playerEngine) {
        return new VolumeController(scopeProvider, castSessionStore, eventEmitter, playerEngine);
    }

    public static ProviderFactory create(final Provider<ScopeProvider> scopeProvider, final Provider<CastSessionStore> castSessionStore,
                                         final Provider<EventEmitter2> eventEmitter, final Provider<PlayerEngine> playerEngine) {
        return new ProviderFactory(scopeProvider, castSessionStore, eventEmitter, playerEngine);
    }

    @Override
    public VolumeController get() {
        // Each call resolves all four providers and returns a new controller.
        return newInstance(scopeProvider.get(), castSessionStore.get(), eventEmitter.get(), playerEngine.get());
    }
}
