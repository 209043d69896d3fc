/*
 * Creates CastSessionController instances from a CastContext, a CastMediaClientListener, a
 * CastEventBus, an EventEmitter2 and an Android Handler. The five Providers are only stored when
 * the factory is built; every get() resolves each of them once and calls createInstance, which
 * returns a new controller, so this class itself shares nothing between calls.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.EventEmitter2;
import com.google.android.gms.cast.framework.CastContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastManagerFactory implements Factory<CastSessionController> {
    private final Provider<CastContext> contextProvider;
    private final Provider<EventEmitter2> dispatcherProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<CastEventBus> configProvider;
    private final Provider<CastMediaClientListener> routeProvider;

    /**
     * routeProvider supplies the CastMediaClientListener and configProvider the CastEventBus; this
     * parameter order is the one createInstance and the controller constructor use.
     */
    public CastManagerFactory(Provider<CastContext> contextProvider, Provider<CastMediaClientListener> routeProvider, Provider<CastEventBus> configProvider, Provider<EventEmitter2> dispatcherProvider, Provider<Handler> handlerProvider) {
        this.contextProvider = contextProvider;
        this.routeProvider = routeProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.handlerProvider = handlerProvider;
    }

    public static CastManagerFactory createFactory(Provider<CastContext> contextProvider, Provider<CastMediaClientListener> routeProvider, Provider<CastEventBus> configProvider, Provider<EventEmitter2> dispatcherProvider, Provider<Handler> handlerProvider) {
        return new CastManagerFactory(contextProvider, routeProvider, configProvider, dispatcherProvider, handlerProvider);
    }

    public static CastSessionController createInstance(CastContext castContext, CastMediaClientListener castMediaClientListener, CastEventBus castEventBus, EventEmitter2 eventEmitter, Handler handler) {
        return new CastSessionController(castContext, castMediaClientListener, castEventBus, eventEmitter, handler);
    }

    @Override
    public CastSessionController get() {
        // Resolves the Providers in constructor order, context first and Handler last; a throwing
        // Provider prevents construction.
        return CastManagerFactory.createInstance(this.contextProvider.get(), this.routeProvider.get(), this.configProvider.get(), this.dispatcherProvider.get(), this.handlerProvider.get());
    }
}
