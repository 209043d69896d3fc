/*
 * Builds a CastSessionObserver from a CastContext and a CastSessionListener2 on each get(); the
 * Providers are stored at construction, and trackerProvider is the one that supplies the listener.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastRemoteFactory implements Factory<CastSessionObserver> {
    private final Provider<CastContext> contextProvider;
    private final Provider<CastSessionListener2> trackerProvider;

    public CastRemoteFactory(Provider<CastContext> contextProvider, Provider<CastSessionListener2> trackerProvider) {
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
    }

    public static CastRemoteFactory createFactory(Provider<CastContext> contextProvider, Provider<CastSessionListener2> trackerProvider) {
        return new CastRemoteFactory(contextProvider, trackerProvider);
    }

    public static CastSessionObserver createInstance(CastContext castContext, CastSessionListener2 castSessionListener2) {
        return new CastSessionObserver(castContext, castSessionListener2);
    }

    @Override
    public CastSessionObserver get() {
        // The context is resolved before the listener, in the observer constructor's order; every
        // call returns a distinct observer.
        return CastRemoteFactory.createInstance(this.contextProvider.get(), this.trackerProvider.get());
    }
}
