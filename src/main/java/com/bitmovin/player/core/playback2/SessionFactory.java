/*
 * Dagger factory for CastPlaybackTime, which needs only a CastPlayerApi. get builds a new instance
 * from the provider on every call, and newInstance lets callers skip the provider.
 */
package com.bitmovin.player.core.playback2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<CastPlaybackTime> {
    private final Provider<com.bitmovin.player.core.cast.CastPlayerApi> playerProvider;

    public SessionFactory(Provider<com.bitmovin.player.core.cast.CastPlayerApi> provider) {
        this.playerProvider = provider;
    }

    public static CastPlaybackTime newInstance(com.bitmovin.player.core.cast.CastPlayerApi castPlayerApi) {
        return new CastPlaybackTime(castPlayerApi);
    }

    public static SessionFactory create(Provider<com.bitmovin.player.core.cast.CastPlayerApi> provider) {
        return new SessionFactory(provider);
    }

    @Override
    public CastPlaybackTime get() {
        return newInstance(this.playerProvider.get());
    }
}
