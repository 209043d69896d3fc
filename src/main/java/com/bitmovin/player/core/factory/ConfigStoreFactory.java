/*
 * Builds a PlaybackState from two inputs, the PlayerConfig and the PlaylistConfig. Each is read
 * from its own provider when get runs and is passed to the player-state companion through the
 * static provide method.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.di.PlaybackState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<PlaybackState> {
    private final Provider<PlayerConfig> configProvider;
    private final Provider<PlaylistConfig> playlistConfigProvider;

    public ConfigStoreFactory(Provider<PlayerConfig> configProvider, Provider<PlaylistConfig> playlistConfigProvider) {
        this.configProvider = configProvider;
        this.playlistConfigProvider = playlistConfigProvider;
    }

    @Override
    public PlaybackState get() {
        // The player config is fetched before the playlist config, and both are taken fresh on
        // each call because the factory stores only the providers.
        return provideConfigStore(this.configProvider.get(), this.playlistConfigProvider.get());
    }

    public static ConfigStoreFactory create(Provider<PlayerConfig> configProvider, Provider<PlaylistConfig> playlistConfigProvider) {
        return new ConfigStoreFactory(configProvider, playlistConfigProvider);
    }

    /**
     * The companion builds the state, and the result passes through Preconditions.c before it is returned.
     */
    public static PlaybackState provideConfigStore(PlayerConfig config, PlaylistConfig playlistConfig) {
        // A null from the companion makes checkNotNullFromProvides throw a NullPointerException
        // instead of returning.
        return Preconditions.checkNotNullFromProvides(PlayerStateFactory.Companion.createPlayerState(config, playlistConfig));
    }
}
