/*
 * Builds TimeChangedEventEmittingService objects from four providers: a scope provider, the
 * session store, the player config and an EventEmitter2. The constructor and create only keep the
 * providers. get resolves each in field order, and newInstance calls the constructor with the
 * values in that same order. Every get asks the providers again, so each service sees the config
 * and emitter the graph supplies at that moment.
 */
package com.bitmovin.player.core.time;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for TimeChangedEventEmittingService; get builds a new instance on every call.
 */
public final class TimeChangedEventEmittingServiceFactory implements Factory<com.bitmovin.player.core.playback2.TimeChangedEventEmittingService> {
    private final Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    /**
     * The config sits third, between store and emitter, in the field list, the parameters and the
     * constructor call alike.
     */
    private final Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider;
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;

    public TimeChangedEventEmittingServiceFactory(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    public static com.bitmovin.player.core.playback2.TimeChangedEventEmittingService newInstance(com.bitmovin.player.base.internal.util.ScopeProvider scopeProvider, com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.api.PlayerConfig playerConfig, com.bitmovin.player.core.events.EventEmitter2 eventEmitter) {
        // Forwards the values by position with no checks.
        return new com.bitmovin.player.core.playback2.TimeChangedEventEmittingService(scopeProvider, store, playerConfig, eventEmitter);
    }

    public static TimeChangedEventEmittingServiceFactory create(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider) {
        return new TimeChangedEventEmittingServiceFactory(scopeProviderProvider, storeProvider, playerConfigProvider, eventEmitterProvider);
    }

    @Override
    public com.bitmovin.player.core.playback2.TimeChangedEventEmittingService get() {
        // The factory keeps no reference to the services it builds; each one goes straight to the
        // caller.
        return newInstance(scopeProviderProvider.get(), storeProvider.get(), playerConfigProvider.get(), eventEmitterProvider.get());
    }
}
