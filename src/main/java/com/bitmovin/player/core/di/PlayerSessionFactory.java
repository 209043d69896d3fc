package com.bitmovin.player.core.di;

/**
 * Provider that builds a new PlaybackStateStore on every get(), resolving both dependencies from
 * their providers at that time.
 */
public final class PlayerSessionFactory implements kg.b_2<PlaybackStateStore> {
    private final uh.a_2<CastSessionStore> castSessionProvider;

    private final uh.a_2<PlaybackState> playbackStateProvider;

    public PlayerSessionFactory(uh.a_2<CastSessionStore> castSessionProvider,
            uh.a_2<PlaybackState> playbackStateProvider) {
        this.castSessionProvider = castSessionProvider;
        this.playbackStateProvider = playbackStateProvider;
    }

    @Override
    public PlaybackStateStore get() {
        return newInstance(castSessionProvider.get(), playbackStateProvider.get());
    }

    /**
     * Direct construction without providers.
     */
    public static PlaybackStateStore newInstance(CastSessionStore castSession,
            PlaybackState playbackState) {
        return new PlaybackStateStore(castSession, playbackState);
    }

    /**
     * Wraps the two providers; nothing is resolved until get().
     */
    public static PlayerSessionFactory create(uh.a_2<CastSessionStore> castSessionProvider,
            uh.a_2<PlaybackState> playbackStateProvider) {
        return new PlayerSessionFactory(castSessionProvider, playbackStateProvider);
    }
}
