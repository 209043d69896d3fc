package com.bitmovin.player.core.di;

/**
 * Provider that builds a new PlayerStateStore on each get() from the registry and the second
 * store, each fetched from its provider per call.
 */
public final class ConnectionFactory implements kg.b_2<PlayerStateStore> {
    private final uh.a_2<ComponentRegistry> componentRegistryProvider;

    private final uh.a_2<PlayerStateStore2> playerStateStore2Provider;

    public ConnectionFactory(uh.a_2<ComponentRegistry> componentRegistryProvider,
            uh.a_2<PlayerStateStore2> playerStateStore2Provider) {
        this.componentRegistryProvider = componentRegistryProvider;
        this.playerStateStore2Provider = playerStateStore2Provider;
    }

    @Override
    public PlayerStateStore get() {
        return newInstance(componentRegistryProvider.get(), playerStateStore2Provider.get());
    }

    /**
     * Builds the store directly from already resolved instances.
     */
    public static PlayerStateStore newInstance(ComponentRegistry componentRegistry,
            PlayerStateStore2 playerStateStore2) {
        return new PlayerStateStore(componentRegistry, playerStateStore2);
    }

    public static ConnectionFactory create(uh.a_2<ComponentRegistry> componentRegistryProvider,
            uh.a_2<PlayerStateStore2> playerStateStore2Provider) {
        return new ConnectionFactory(componentRegistryProvider, playerStateStore2Provider);
    }
}
