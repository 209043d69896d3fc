package com.bitmovin.player.core.events;

import android.os.Handler;

/**
 * A provider-factory class for MainEventEmitter
 */
public final class HandlerFactory implements kg.b_2<MainEventEmitter> {
    /**
     * The handler is pulled fresh on every get, so each call builds a new emitter.
     */
    private final uh.a_2<Handler> handlerProvider;

    public HandlerFactory(uh.a_2<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static MainEventEmitter provide(Handler handler) {
        return new MainEventEmitter(handler);
    }

    public static HandlerFactory create(uh.a_2<Handler> handlerProvider) {
        return new HandlerFactory(handlerProvider);
    }

    @Override
    public MainEventEmitter get() {
        // No caching here; scoping is left to whoever supplies this factory.
        return provide(handlerProvider.get());
    }
}
