/*
 * Dagger factory that builds an EventEmitterLowLatencyApi around an EventEmitter2 from the
 * injected provider, which may supply any EventEmitter2 subtype. create wraps the provider, and
 * get fetches an emitter on every call and passes it to newInstance, so each get yields a new API
 * object.
 */
package com.bitmovin.player.core.di3;

import com.bitmovin.player.core.events.EventEmitter2;

public final class PlayerBridgeFactory implements dagger.internal.Factory<EventEmitterLowLatencyApi>
{
    private final javax.inject.Provider<? extends EventEmitter2> provider;

    public PlayerBridgeFactory(final javax.inject.Provider<? extends EventEmitter2> provider) {
        this.provider = provider;
    }

    public static EventEmitterLowLatencyApi newInstance(final EventEmitter2 eventEmitter) {
        return new EventEmitterLowLatencyApi(eventEmitter);
    }

    public static PlayerBridgeFactory create(final javax.inject.Provider<? extends EventEmitter2> provider) {
        return new PlayerBridgeFactory(provider);
    }

    @Override
    public EventEmitterLowLatencyApi get() {
        return newInstance(this.provider.get());
    }
}
