/*
 * Lets the injection graph build the event emitter from a handler. create or the constructor wraps
 * a handler provider, and get reads that provider when it is called and passes the handler to
 * newInstance, which holds the single constructor call.
 */
package com.bitmovin.player.core.events;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for MainEventEmitter; get builds a new instance on every call.
 */
public final class MainEventEmitterFactory implements Factory<com.bitmovin.player.core.events.MainEventEmitter> {
    /**
     * Kept unresolved, so the handler is fetched only when get runs, not when the factory is
     * built.
     */
    private final Provider<? extends android.os.Handler> mainHandlerProvider;

    public MainEventEmitterFactory(Provider<? extends android.os.Handler> mainHandlerProvider) {
        this.mainHandlerProvider = mainHandlerProvider;
    }

    public static com.bitmovin.player.core.events.MainEventEmitter newInstance(android.os.Handler mainHandler) {
        return new com.bitmovin.player.core.events.MainEventEmitter(mainHandler);
    }

    public static MainEventEmitterFactory create(Provider<? extends android.os.Handler> mainHandlerProvider) {
        return new MainEventEmitterFactory(mainHandlerProvider);
    }

    @Override
    public com.bitmovin.player.core.events.MainEventEmitter get() {
        return newInstance(mainHandlerProvider.get());
    }
}
