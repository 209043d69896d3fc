/*
 * Dagger factory for MainEventEmitter instances built on an Android Handler. create stores the
 * Handler provider, and each get call fetches a Handler and passes it to provide, which constructs
 * a new emitter every time.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

/**
 * A provider-factory class for MainEventEmitter
 */
public final class HandlerFactory implements dagger.internal.Factory<MainEventEmitter> {
    private final javax.inject.Provider<Handler> handlerProvider;

    public HandlerFactory(javax.inject.Provider<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    public static MainEventEmitter provide(Handler handler) {
        return new MainEventEmitter(handler);
    }

    public static HandlerFactory create(javax.inject.Provider<Handler> handlerProvider) {
        return new HandlerFactory(handlerProvider);
    }

    @Override
    public MainEventEmitter get() {
        return provide(handlerProvider.get());
    }
}
