/*
 * Builds a CastManagerBridge from an Android Handler and an EventEmitter2; the Providers are
 * stored at construction, and each get() resolves both and creates a fresh bridge via
 * createInstance.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;

import com.bitmovin.player.core.events.EventEmitter2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastHandlerFactory implements Factory<CastManagerBridge> {
    private final Provider<EventEmitter2> dispatcherProvider;
    private final Provider<Handler> handlerProvider;

    public CastHandlerFactory(Provider<Handler> handlerProvider, Provider<EventEmitter2> dispatcherProvider) {
        this.handlerProvider = handlerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static CastHandlerFactory createFactory(Provider<Handler> handlerProvider, Provider<EventEmitter2> dispatcherProvider) {
        return new CastHandlerFactory(handlerProvider, dispatcherProvider);
    }

    /**
     * Usable directly when both values are already resolved; no checks are made before
     * constructing.
     */
    public static CastManagerBridge createInstance(Handler handler, EventEmitter2 eventEmitter) {
        return new CastManagerBridge(handler, eventEmitter);
    }

    @Override
    public CastManagerBridge get() {
        // The Handler is resolved first, then the emitter, matching the bridge constructor's
        // parameter order.
        return CastHandlerFactory.createInstance(this.handlerProvider.get(), this.dispatcherProvider.get());
    }
}
