/*
 * Makes a new CastMediaLoader each time get() is called, from a PlayerModule, a ScopeProvider and
 * an EventEmitter2. Those three Providers are held from construction; routerProvider yields the
 * PlayerModule, scopeProvider the ScopeProvider and dispatcherProvider the emitter.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.media2.PlayerModule;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CastMediaRouteFactory implements Factory<CastMediaLoader> {
    private final Provider<EventEmitter2> dispatcherProvider;
    private final Provider<PlayerModule> routerProvider;
    private final Provider<ScopeProvider> scopeProvider;

    public CastMediaRouteFactory(Provider<PlayerModule> routerProvider, Provider<ScopeProvider> scopeProvider, Provider<EventEmitter2> dispatcherProvider) {
        this.routerProvider = routerProvider;
        this.scopeProvider = scopeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static CastMediaRouteFactory createFactory(Provider<PlayerModule> routerProvider, Provider<ScopeProvider> scopeProvider, Provider<EventEmitter2> dispatcherProvider) {
        return new CastMediaRouteFactory(routerProvider, scopeProvider, dispatcherProvider);
    }

    /**
     * Forwards resolved values by position; no validation happens here.
     */
    public static CastMediaLoader createInstance(PlayerModule playerModule, ScopeProvider scopeProvider, EventEmitter2 eventEmitter) {
        return new CastMediaLoader(playerModule, scopeProvider, eventEmitter);
    }

    @Override
    public CastMediaLoader get() {
        // Resolves the PlayerModule, then the ScopeProvider, then the emitter, once each, in the
        // loader constructor's order; a throwing Provider prevents construction.
        return CastMediaRouteFactory.createInstance(this.routerProvider.get(), this.scopeProvider.get(), this.dispatcherProvider.get());
    }
}
