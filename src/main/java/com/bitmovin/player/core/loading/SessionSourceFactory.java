/*
 * Dagger factory that builds a DrmSourceSession from six injected dependencies, among them a
 * String and the PlayerConfig. The constructor stores the Providers untouched, and get() resolves
 * them and forwards the six values to newInstance, so a new session is created on each call.
 * create and newInstance are the static entry points for provider-based and value-based
 * construction.
 */
package com.bitmovin.player.core.loading;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.drm2.LicenseResolver;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class SessionSourceFactory implements Factory<DrmSourceSession> {
    private final Provider<String> userAgent;
    private final Provider<PlayerConfig> playerConfig;
    private final Provider<SessionComponent> dataStore;
    private final Provider<SourceProvider> requestFactory;
    private final Provider<LicenseResolver> sessionManager;
    private final Provider<EventEmitter3> trackSelector;

    public SessionSourceFactory(
        Provider<String> userAgent,
        Provider<PlayerConfig> playerConfig,
        Provider<SessionComponent> dataStore,
        Provider<SourceProvider> requestFactory,
        Provider<LicenseResolver> sessionManager,
        Provider<EventEmitter3> trackSelector
    ) {
        this.userAgent = userAgent;
        this.playerConfig = playerConfig;
        this.dataStore = dataStore;
        this.requestFactory = requestFactory;
        this.sessionManager = sessionManager;
        this.trackSelector = trackSelector;
    }

    @Override
    public DrmSourceSession get() {
        // Resolution happens per call, so two get() calls can receive different PlayerConfig or
        // String values if their Providers return new ones.
        return newInstance(
            this.userAgent.get(),
            this.playerConfig.get(),
            this.dataStore.get(),
            this.requestFactory.get(),
            this.sessionManager.get(),
            this.trackSelector.get()
        );
    }

    /**
     * Stores the providers without calling any of them.
     */
    public static SessionSourceFactory create(
        Provider<String> userAgent,
        Provider<PlayerConfig> playerConfig,
        Provider<SessionComponent> dataStore,
        Provider<SourceProvider> requestFactory,
        Provider<LicenseResolver> sessionManager,
        Provider<EventEmitter3> trackSelector
    ) {
        return new SessionSourceFactory(
            userAgent,
            playerConfig,
            dataStore,
            requestFactory,
            sessionManager,
            trackSelector
        );
    }

    public static DrmSourceSession newInstance(
        String userAgent,
        PlayerConfig playerConfig,
        SessionComponent dataStore,
        SourceProvider requestFactory,
        LicenseResolver sessionManager,
        EventEmitter3 trackSelector
    ) {
        // The order of the six arguments here is the order in which DrmSourceSession's constructor
        // takes them; get() reaches the constructor only through this method.
        return new DrmSourceSession(
            userAgent,
            playerConfig,
            dataStore,
            requestFactory,
            sessionManager,
            trackSelector
        );
    }
}
