/*
 * Builds a DefaultSourceRegistry for the injection graph from three providers: an event emitter, a
 * SessionComponent store and the playlist config. Construction only stores the providers, and get
 * resolves each of them when it is called. get passes the resolved values to the static
 * newInstance, which calls the registry's constructor. create is a static form of the constructor,
 * and newInstance lets code build the registry from values it already holds, without any provider.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for DefaultSourceRegistry; get builds a new instance on every call.
 */
public final class DefaultSourceRegistryFactory implements Factory<com.bitmovin.player.core.playback.DefaultSourceRegistry> {
    /**
     * Held unresolved; nothing is read from these providers until get runs.
     */
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> playerEventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.api.playlist.PlaylistConfig> playlistConfigProvider;

    public DefaultSourceRegistryFactory(Provider<? extends com.bitmovin.player.core.events.EventEmitter2> playerEventEmitterProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.api.playlist.PlaylistConfig> playlistConfigProvider) {
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.storeProvider = storeProvider;
        this.playlistConfigProvider = playlistConfigProvider;
    }

    public static com.bitmovin.player.core.playback.DefaultSourceRegistry newInstance(com.bitmovin.player.core.events.EventEmitter2 playerEventEmitter, com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.api.playlist.PlaylistConfig playlistConfig) {
        return new com.bitmovin.player.core.playback.DefaultSourceRegistry(playerEventEmitter, store, playlistConfig);
    }

    public static DefaultSourceRegistryFactory create(Provider<? extends com.bitmovin.player.core.events.EventEmitter2> playerEventEmitterProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.api.playlist.PlaylistConfig> playlistConfigProvider) {
        return new DefaultSourceRegistryFactory(playerEventEmitterProvider, storeProvider, playlistConfigProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.DefaultSourceRegistry get() {
        // Java evaluates the arguments left to right, so the providers are resolved in constructor
        // order: emitter, then store, then config.
        return newInstance(playerEventEmitterProvider.get(), storeProvider.get(), playlistConfigProvider.get());
    }
}
