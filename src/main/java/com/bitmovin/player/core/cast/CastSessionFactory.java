/*
 * Creates RemoteVolumeProcessor instances from a ScopeProvider, a CastSessionStore, an
 * EventEmitter2 and a CastContext. The four Providers are held from construction, and each get()
 * resolves them all and passes them to createInstance, which returns a new processor; the factory
 * keeps no instance of its own.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.di.CastSessionStore;
import com.google.android.gms.cast.framework.CastContext;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastSessionFactory implements Factory<RemoteVolumeProcessor> {
    private final Provider<CastContext> contextProvider;
    private final Provider<EventEmitter2> dispatcherProvider;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<CastSessionStore> sessionProvider;

    /**
     * sessionProvider yields the CastSessionStore and dispatcherProvider the emitter; the
     * ScopeProvider comes first here and in the processor constructor, the CastContext last.
     */
    public CastSessionFactory(Provider<ScopeProvider> scopeProvider, Provider<CastSessionStore> sessionProvider, Provider<EventEmitter2> dispatcherProvider, Provider<CastContext> contextProvider) {
        this.scopeProvider = scopeProvider;
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
    }

    public static CastSessionFactory createFactory(Provider<ScopeProvider> scopeProvider, Provider<CastSessionStore> sessionProvider, Provider<EventEmitter2> dispatcherProvider, Provider<CastContext> contextProvider) {
        return new CastSessionFactory(scopeProvider, sessionProvider, dispatcherProvider, contextProvider);
    }

    public static RemoteVolumeProcessor createInstance(ScopeProvider scopeProvider, CastSessionStore sessionStore, EventEmitter2 eventEmitter, CastContext castContext) {
        return new RemoteVolumeProcessor(scopeProvider, sessionStore, eventEmitter, castContext);
    }

    @Override
    public RemoteVolumeProcessor get() {
        // Each Provider is called exactly once per get(), in constructor order, so a throwing
        // Provider leaves no processor built.
        return CastSessionFactory.createInstance(this.scopeProvider.get(), this.sessionProvider.get(), this.dispatcherProvider.get(), this.contextProvider.get());
    }
}
