/*
 * Dagger factory for PlayerStateStore. get takes a ComponentRegistry and a PlayerStateStore2 from
 * their providers on every call and passes them to newInstance, which builds a new store. create
 * wraps the two providers in a new factory. Whether get returns shared dependencies depends on
 * what the providers return.
 */
package com.bitmovin.player.core.di;

public final class ConnectionFactory implements dagger.internal.Factory<PlayerStateStore> {
    private final javax.inject.Provider<ComponentRegistry> componentRegistryProvider;

    private final javax.inject.Provider<PlayerStateStore2> playerStateStore2Provider;

    public ConnectionFactory(javax.inject.Provider<ComponentRegistry> componentRegistryProvider,
            javax.inject.Provider<PlayerStateStore2> playerStateStore2Provider) {
        this.componentRegistryProvider = componentRegistryProvider;
        this.playerStateStore2Provider = playerStateStore2Provider;
    }

    @Override
    public PlayerStateStore get() {
        // The providers are queried on each call, never cached here.
        return newInstance(componentRegistryProvider.get(), playerStateStore2Provider.get());
    }

    public static PlayerStateStore newInstance(ComponentRegistry componentRegistry,
            PlayerStateStore2 playerStateStore2) {
        return new PlayerStateStore(componentRegistry, playerStateStore2);
    }

    public static ConnectionFactory create(javax.inject.Provider<ComponentRegistry> componentRegistryProvider,
            javax.inject.Provider<PlayerStateStore2> playerStateStore2Provider) {
        return new ConnectionFactory(componentRegistryProvider, playerStateStore2Provider);
    }
}
