/*
 * Dagger factory that builds a new PlayheadModeController on each get() from six dependencies.
 * Each one comes from its own Provider at call time and is passed in the order the controller's
 * constructor takes them, while the static createInstance builds the controller from values
 * already resolved.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaybackControllerFactory2
implements Factory<PlayheadModeController> {
    /**
     * One provider per constructor argument; they are stored, not resolved, so nothing is fetched
     * until get() runs.
     */
    private final Provider<ScopeProvider> scopeProviderProvider;
    private final Provider<SessionComponent> sessionComponentProvider;
    private final Provider<EventEmitter2> eventEmitterProvider;
    private final Provider<SourceProvider> sourceProviderProvider;
    private final Provider<PlayerEngine> playerEngineProvider;
    private final Provider<Resettable> resettableProvider;

    public PlaybackControllerFactory2(Provider<ScopeProvider> scopeProviderProvider, Provider<SessionComponent> sessionComponentProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<SourceProvider> sourceProviderProvider, Provider<PlayerEngine> playerEngineProvider, Provider<Resettable> resettableProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.sessionComponentProvider = sessionComponentProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.resettableProvider = resettableProvider;
    }

    /**
     * Arguments reach the PlayheadModeController constructor in the order received, so the types,
     * not the parameter names, decide which slot each value fills.
     */
    public static PlayheadModeController createInstance(ScopeProvider scopeProvider, SessionComponent config, EventEmitter2 store, SourceProvider trackProvider, PlayerEngine delegate, Resettable eventProvider) {
        return new PlayheadModeController(scopeProvider, config, store, trackProvider, delegate, eventProvider);
    }

    /**
     * Static alternative to the constructor; it stores the six providers without resolving any of
     * them.
     */
    public static PlaybackControllerFactory2 fromProviders(Provider<ScopeProvider> scopeProviderProvider, Provider<SessionComponent> sessionComponentProvider, Provider<EventEmitter2> eventEmitterProvider, Provider<SourceProvider> sourceProviderProvider, Provider<PlayerEngine> playerEngineProvider, Provider<Resettable> resettableProvider) {
        return new PlaybackControllerFactory2(scopeProviderProvider, sessionComponentProvider, eventEmitterProvider, sourceProviderProvider, playerEngineProvider, resettableProvider);
    }

    @Override
    public PlayheadModeController get() {
        // Every call resolves all six providers again and returns a distinct controller; whether
        // the dependencies themselves are shared depends on how each provider is scoped.
        return PlaybackControllerFactory2.createInstance(this.scopeProviderProvider.get(), this.sessionComponentProvider.get(), this.eventEmitterProvider.get(), this.sourceProviderProvider.get(), this.playerEngineProvider.get(), this.resettableProvider.get());
    }
}
