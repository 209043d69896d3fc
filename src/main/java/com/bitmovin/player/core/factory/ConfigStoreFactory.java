package com.bitmovin.player.core.factory;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.di.PlaybackState;
import uh.a_2;
import kg.b_2;
import kg.d_2;

/**
 * Builds the playback state from the player config and the playlist config, both read from
 * providers on each get() call.
 */
public final class ConfigStoreFactory implements b_2<PlaybackState> {
    private final a_2<PlayerConfig> configProvider;
    private final a_2<PlaylistConfig> playlistConfigProvider;

    public ConfigStoreFactory(a_2<PlayerConfig> configProvider, a_2<PlaylistConfig> playlistConfigProvider) {
        this.configProvider = configProvider;
        this.playlistConfigProvider = playlistConfigProvider;
    }

    @Override
    public PlaybackState get() {
        // The player config is resolved before the playlist config; swapping the arguments would
        // not type-check.
        return provideConfigStore(this.configProvider.get(), this.playlistConfigProvider.get());
    }

    public static ConfigStoreFactory create(a_2<PlayerConfig> configProvider, a_2<PlaylistConfig> playlistConfigProvider) {
        return new ConfigStoreFactory(configProvider, playlistConfigProvider);
    }

    /**
     * The companion builds the state, and the result passes through d_2.c before it is returned.
     */
    public static PlaybackState provideConfigStore(PlayerConfig config, PlaylistConfig playlistConfig) {
        return d_2.c(PlayerStateFactory.Companion.provideConfigStore(config, playlistConfig));
    }
}
