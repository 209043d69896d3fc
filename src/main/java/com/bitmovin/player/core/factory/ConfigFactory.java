/*
 * Produces a PlayerStateStore2 from the PlayerConfig in the graph: get takes the current config
 * from its provider and passes it to the static provide method, which builds the store through the
 * settings companion.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.di.PlayerStateStore2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<PlayerStateStore2> {
    private final Provider<PlayerConfig> configProvider;

    public ConfigFactory(Provider<PlayerConfig> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public PlayerStateStore2 get() {
        // The config is fetched on every call, so each get builds a store from whatever the
        // provider returns at that moment.
        return provideConfigProvider(this.configProvider.get());
    }

    public static ConfigFactory create(Provider<PlayerConfig> configProvider) {
        return new ConfigFactory(configProvider);
    }

    /**
     * The settings companion creates the store, and the result passes through Preconditions.c before it is
     * returned.
     */
    public static PlayerStateStore2 provideConfigProvider(PlayerConfig config) {
        return Preconditions.checkNotNullFromProvides(PlayerSettingsFactory.Companion.createPlayerSettings(config));
    }
}
