/*
 * Dagger factory for TimeChangedEventEmittingService, built from a ScopeProvider, a
 * SessionComponent, a PlayerConfig and an EventEmitter2. create stores the four providers; get
 * reads each once per call and passes them to newInstance, so every call yields a new service.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayerSessionFactory implements Factory<TimeChangedEventEmittingService> {
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<com.bitmovin.player.core.di.SessionComponent> coreProvider;
    private final Provider<PlayerConfig> configProvider;
    /**
     * Supplies the EventEmitter2, the last constructor argument.
     */
    private final Provider<com.bitmovin.player.core.events.EventEmitter2> timelineProvider;

    public PlayerSessionFactory(Provider<ScopeProvider> provider, Provider<com.bitmovin.player.core.di.SessionComponent> provider2, Provider<PlayerConfig> provider3, Provider<com.bitmovin.player.core.events.EventEmitter2> provider4) {
        this.scopeProvider = provider;
        this.coreProvider = provider2;
        this.configProvider = provider3;
        this.timelineProvider = provider4;
    }

    public static TimeChangedEventEmittingService newInstance(ScopeProvider scopeProvider, com.bitmovin.player.core.di.SessionComponent sessionComponent, PlayerConfig playerConfig, com.bitmovin.player.core.events.EventEmitter2 eventEmitter2) {
        return new TimeChangedEventEmittingService(scopeProvider, sessionComponent, playerConfig, eventEmitter2);
    }

    public static PlayerSessionFactory create(Provider<ScopeProvider> provider, Provider<com.bitmovin.player.core.di.SessionComponent> provider2, Provider<PlayerConfig> provider3, Provider<com.bitmovin.player.core.events.EventEmitter2> provider4) {
        return new PlayerSessionFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public TimeChangedEventEmittingService get() {
        // Arguments are read in the order the service constructor takes them; no instance is
        // cached.
        return newInstance(this.scopeProvider.get(), this.coreProvider.get(), this.configProvider.get(), this.timelineProvider.get());
    }
}
