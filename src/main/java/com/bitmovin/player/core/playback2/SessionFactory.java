package com.bitmovin.player.core.playback2;

/**
 * Injection factory for CastPlaybackTime; get builds a new instance on every call.
 */
public final class SessionFactory implements kg.b_2<CastPlaybackTime> {
    private final uh.a_2<com.bitmovin.player.core.cast.CastPlayerApi> playerProvider;

    public SessionFactory(uh.a_2<com.bitmovin.player.core.cast.CastPlayerApi> provider) {
        this.playerProvider = provider;
    }

    public static CastPlaybackTime newInstance(com.bitmovin.player.core.cast.CastPlayerApi castPlayerApi) {
        return new CastPlaybackTime(castPlayerApi);
    }

    public static SessionFactory create(uh.a_2<com.bitmovin.player.core.cast.CastPlayerApi> provider) {
        return new SessionFactory(provider);
    }

    @Override
    public CastPlaybackTime get() {
        // The player is fetched from the provider at each call, not at construction.
        return newInstance(this.playerProvider.get());
    }
}
