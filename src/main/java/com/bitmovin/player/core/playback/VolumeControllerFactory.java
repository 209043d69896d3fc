/*
 * Builds VolumeController objects for dependency injection from four providers: a scope provider,
 * a cast session store, an event emitter and the player engine. The constructor and create only
 * store the providers. get asks each provider once per call and hands the values to newInstance,
 * which calls the VolumeController constructor with the arguments in that same order. Whether two
 * controllers share a dependency depends on what the providers return.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for VolumeController; get builds a new instance on every call.
 */
public final class VolumeControllerFactory implements Factory<com.bitmovin.player.core.playback.VolumeController> {
    private final Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.di.CastSessionStore> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;

    public VolumeControllerFactory(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.CastSessionStore> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    /**
     * Usable without providers, with values already in hand; get builds through this same call, so
     * both paths construct alike.
     */
    public static com.bitmovin.player.core.playback.VolumeController newInstance(com.bitmovin.player.base.internal.util.ScopeProvider scopeProvider, com.bitmovin.player.core.di.CastSessionStore store, com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer) {
        return new com.bitmovin.player.core.playback.VolumeController(scopeProvider, store, eventEmitter, exoPlayer);
    }

    /**
     * The static form of the constructor; it only stores the providers and calls none of them.
     */
    public static VolumeControllerFactory create(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.CastSessionStore> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        return new VolumeControllerFactory(scopeProviderProvider, storeProvider, eventEmitterProvider, exoPlayerProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.VolumeController get() {
        // The providers are asked left to right, the scope provider first and the player engine
        // last. A throw from one leaves the later ones unasked, and nothing is built.
        return newInstance(scopeProviderProvider.get(), storeProvider.get(), eventEmitterProvider.get(), exoPlayerProvider.get());
    }
}
