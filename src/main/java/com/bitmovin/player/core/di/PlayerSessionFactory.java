/*
 * Dagger factory for PlaybackStateStore. get takes a CastSessionStore and a PlaybackState from
 * their providers on every call and passes them to newInstance, which builds a new store. create
 * wraps the two providers in a new factory; nothing is cached by the factory itself.
 */
package com.bitmovin.player.core.di;

public final class PlayerSessionFactory implements dagger.internal.Factory<PlaybackStateStore> {
    private final javax.inject.Provider<CastSessionStore> castSessionProvider;

    private final javax.inject.Provider<PlaybackState> playbackStateProvider;

    public PlayerSessionFactory(javax.inject.Provider<CastSessionStore> castSessionProvider,
            javax.inject.Provider<PlaybackState> playbackStateProvider) {
        this.castSessionProvider = castSessionProvider;
        this.playbackStateProvider = playbackStateProvider;
    }

    @Override
    public PlaybackStateStore get() {
        return newInstance(castSessionProvider.get(), playbackStateProvider.get());
    }

    public static PlaybackStateStore newInstance(CastSessionStore castSession,
            PlaybackState playbackState) {
        return new PlaybackStateStore(castSession, playbackState);
    }

    public static PlayerSessionFactory create(javax.inject.Provider<CastSessionStore> castSessionProvider,
            javax.inject.Provider<PlaybackState> playbackStateProvider) {
        return new PlayerSessionFactory(castSessionProvider, playbackStateProvider);
    }
}
