package com.bitmovin.player.core.factory;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.di.PlayerStateStore2;
import uh.a_2;
import kg.b_2;
import kg.d_2;

/**
 * Builds the second player state store from the player config, which is read from its provider on
 * each get() call.
 */
public final class ConfigFactory implements b_2<PlayerStateStore2> {
    private final a_2<PlayerConfig> configProvider;

    public ConfigFactory(a_2<PlayerConfig> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public PlayerStateStore2 get() {
        return provideConfigProvider(this.configProvider.get());
    }

    public static ConfigFactory create(a_2<PlayerConfig> configProvider) {
        return new ConfigFactory(configProvider);
    }

    /**
     * The settings companion creates the store, and the result passes through d_2.c before it is
     * returned.
     */
    public static PlayerStateStore2 provideConfigProvider(PlayerConfig config) {
        return d_2.c(PlayerSettingsFactory.Companion.providePlayerStateStore(config));
    }
}
