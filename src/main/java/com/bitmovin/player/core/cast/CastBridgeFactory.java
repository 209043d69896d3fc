/*
 * Makes a new CastStateObserver from a SessionComponent and a CastPlayerApi on every get(); the
 * two Providers are stored at construction and called only at that point, and createInstance lets
 * callers pass resolved values directly.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.di.SessionComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastBridgeFactory implements Factory<CastStateObserver> {
    private final Provider<SessionComponent> bridgeProvider;
    private final Provider<CastPlayerApi> playerProvider;

    public CastBridgeFactory(Provider<SessionComponent> bridgeProvider, Provider<CastPlayerApi> playerProvider) {
        this.bridgeProvider = bridgeProvider;
        this.playerProvider = playerProvider;
    }

    public static CastBridgeFactory createFactory(Provider<SessionComponent> bridgeProvider, Provider<CastPlayerApi> playerProvider) {
        return new CastBridgeFactory(bridgeProvider, playerProvider);
    }

    public static CastStateObserver createInstance(SessionComponent sessionComponent, CastPlayerApi castPlayerApi) {
        return new CastStateObserver(sessionComponent, castPlayerApi);
    }

    @Override
    public CastStateObserver get() {
        // Resolves the SessionComponent before the CastPlayerApi, matching the observer
        // constructor's argument order.
        return CastBridgeFactory.createInstance(this.bridgeProvider.get(), this.playerProvider.get());
    }
}
