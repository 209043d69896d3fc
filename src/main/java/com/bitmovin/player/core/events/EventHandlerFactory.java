/*
 * Dagger factory for CastEventEmitter instances bound to an Android Handler. create wraps the
 * Handler provider, and get pulls a Handler from it on every call and passes it to provide, so
 * every get builds a fresh emitter.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

/**
 * A factory class for creating CastEventEmitter
 */
public final class EventHandlerFactory implements dagger.internal.Factory<CastEventEmitter> {
    private final javax.inject.Provider<Handler> handlerProvider;

    public EventHandlerFactory(javax.inject.Provider<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static CastEventEmitter provide(Handler handler) {
        return new CastEventEmitter(handler);
    }

    public static EventHandlerFactory create(javax.inject.Provider<Handler> handlerProvider) {
        return new EventHandlerFactory(handlerProvider);
    }

    @Override
    public CastEventEmitter get() {
        return provide(handlerProvider.get());
    }
}
