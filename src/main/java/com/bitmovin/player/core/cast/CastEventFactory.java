/*
 * Produces a new CastSessionListener2 on each get() from a CastSessionStore, an EventEmitter2 and
 * a CastEventBus, resolving the three stored Providers in that order. The fields trackerProvider,
 * dispatcherProvider and configProvider hold those three Providers respectively, and
 * createInstance builds the listener straight from resolved values.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.di.CastSessionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastEventFactory implements Factory<CastSessionListener2> {
    private final Provider<CastEventBus> configProvider;
    private final Provider<EventEmitter2> dispatcherProvider;
    private final Provider<CastSessionStore> trackerProvider;

    public CastEventFactory(Provider<CastSessionStore> trackerProvider, Provider<EventEmitter2> dispatcherProvider, Provider<CastEventBus> configProvider) {
        this.trackerProvider = trackerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
    }

    public static CastEventFactory createFactory(Provider<CastSessionStore> trackerProvider, Provider<EventEmitter2> dispatcherProvider, Provider<CastEventBus> configProvider) {
        return new CastEventFactory(trackerProvider, dispatcherProvider, configProvider);
    }

    public static CastSessionListener2 createInstance(CastSessionStore sessionStore, EventEmitter2 eventEmitter, CastEventBus castEventBus) {
        return new CastSessionListener2(sessionStore, eventEmitter, castEventBus);
    }

    @Override
    public CastSessionListener2 get() {
        // Resolution order follows the listener's constructor: store, then emitter, then event
        // bus; a failure in any Provider stops the listener from being created.
        return CastEventFactory.createInstance(this.trackerProvider.get(), this.dispatcherProvider.get(), this.configProvider.get());
    }
}
