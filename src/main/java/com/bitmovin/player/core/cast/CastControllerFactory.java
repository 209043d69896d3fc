/*
 * Builds a CastPlayer from a CastContext, an Android Handler, an EventEmitter2, a SourceProvider,
 * a CastSessionController and a CastRemoteController. The Providers are stored by the constructor
 * or createFactory, and every get() resolves all six and calls createInstance, so each call
 * produces a separate CastPlayer. createInstance can also be used on its own when the values are
 * already at hand.
 */
package com.bitmovin.player.core.cast;

import android.os.Handler;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceProvider;
import com.google.android.gms.cast.framework.CastContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastControllerFactory implements Factory<CastPlayer> {
    private final Provider<CastContext> contextProvider;
    private final Provider<EventEmitter2> dispatcherProvider;
    private final Provider<Handler> handlerProvider;
    private final Provider<CastSessionController> managerProvider;
    private final Provider<CastRemoteController> remoteProvider;
    private final Provider<SourceProvider> trackerProvider;

    /**
     * This argument order, CastContext, Handler, EventEmitter2, SourceProvider, session
     * controller, remote controller, is reused by createFactory, createInstance and get(); the
     * field declarations follow a different order.
     */
    public CastControllerFactory(Provider<CastContext> contextProvider, Provider<Handler> handlerProvider, Provider<EventEmitter2> dispatcherProvider, Provider<SourceProvider> trackerProvider, Provider<CastSessionController> managerProvider, Provider<CastRemoteController> remoteProvider) {
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.trackerProvider = trackerProvider;
        this.managerProvider = managerProvider;
        this.remoteProvider = remoteProvider;
    }

    public static CastControllerFactory createFactory(Provider<CastContext> contextProvider, Provider<Handler> handlerProvider, Provider<EventEmitter2> dispatcherProvider, Provider<SourceProvider> trackerProvider, Provider<CastSessionController> managerProvider, Provider<CastRemoteController> remoteProvider) {
        return new CastControllerFactory(contextProvider, handlerProvider, dispatcherProvider, trackerProvider, managerProvider, remoteProvider);
    }

    public static CastPlayer createInstance(CastContext castContext, Handler handler, EventEmitter2 eventEmitter, SourceProvider sourceProvider, CastSessionController castSessionController, CastRemoteController castRemoteController) {
        return new CastPlayer(castContext, handler, eventEmitter, sourceProvider, castSessionController, castRemoteController);
    }

    @Override
    public CastPlayer get() {
        // The Handler is resolved like the others, once per call; which Handler each CastPlayer
        // gets depends entirely on the Provider that supplies it.
        return CastControllerFactory.createInstance(this.contextProvider.get(), this.handlerProvider.get(), this.dispatcherProvider.get(), this.trackerProvider.get(), this.managerProvider.get(), this.remoteProvider.get());
    }
}
