/*
 * Supplies CastTrackRelay instances to the injection graph. get() reads the session component and
 * the cast player API from their providers on each call and hands them to newInstance, so each
 * call builds a separate relay.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.di.SessionComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CastTrackRelay from a session component and the cast player API.
 */
public final class CastTrackRelayFactory implements Factory<CastTrackRelay> {
    private final Provider<SessionComponent> storeProvider;
    private final Provider<CastPlayerApi> castMessagingServiceProvider;

    public CastTrackRelayFactory(Provider<SessionComponent> storeProvider,
            Provider<CastPlayerApi> castMessagingServiceProvider) {
        this.storeProvider = storeProvider;
        this.castMessagingServiceProvider = castMessagingServiceProvider;
    }

    public static CastTrackRelayFactory create(Provider<SessionComponent> storeProvider,
            Provider<CastPlayerApi> castMessagingServiceProvider) {
        return new CastTrackRelayFactory(storeProvider, castMessagingServiceProvider);
    }

    public static CastTrackRelay newInstance(SessionComponent store, CastPlayerApi castMessagingService) {
        return new CastTrackRelay(store, castMessagingService);
    }

    /**
     * Providers are resolved here rather than at construction, so a relay gets the values current
     * when it is requested.
     */
    @Override
    public CastTrackRelay get() {
        return newInstance(storeProvider.get(), castMessagingServiceProvider.get());
    }
}
