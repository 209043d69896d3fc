/*
 * Dagger factory that builds a PlaybackStateController from a scope provider, a session component,
 * an event emitter, two PlaybackController2 implementations and a resettable. get() resolves all
 * six providers and passes them through newInstance to the constructor, and no instance is kept.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback2.Resettable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory2 implements Factory<PlaybackStateController> {
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<SessionComponent> sessionComponent;
    private final Provider<EventEmitter2> eventEmitter;
    /**
     * Two fields share the type Provider<PlaybackController2>, so only their position tells them
     * apart.
     */
    private final Provider<PlaybackController2> localPlaybackService;
    private final Provider<PlaybackController2> castPlaybackService;
    private final Provider<Resettable> resettable;

    /**
     * Swapping the local and cast playback providers here or in create() still compiles but hands
     * the controller the wrong implementation in each slot, so keep local before cast.
     */
    public ProviderFactory2(final Provider<ScopeProvider> scopeProvider, final Provider<SessionComponent> sessionComponent,
                            final Provider<EventEmitter2> eventEmitter, final Provider<PlaybackController2> localPlaybackService,
                            final Provider<PlaybackController2> castPlaybackService, final Provider<Resettable> resettable) {
        this.scopeProvider = scopeProvider;
        this.sessionComponent = sessionComponent;
        this.eventEmitter = eventEmitter;
        this.localPlaybackService = localPlaybackService;
        this.castPlaybackService = castPlaybackService;
        this.resettable = resettable;
    }

    public static PlaybackStateController newInstance(ScopeProvider scopeProvider, SessionComponent sessionComponent,
                                                      EventEmitter2 eventEmitter, PlaybackController2 localPlaybackService,
                                                      PlaybackController2 castPlaybackService, Resettable resettable) {
        // The same ordering rule holds here: localPlaybackService is the fourth argument and
        // castPlaybackService the fifth, matching the PlaybackStateController constructor.
        return new PlaybackStateController(scopeProvider, sessionComponent, eventEmitter, localPlaybackService,
                castPlaybackService, resettable);
    }

    /**
     * Only wraps the providers, and nothing is resolved until get().
     */
    public static ProviderFactory2 create(final Provider<ScopeProvider> scopeProvider, final Provider<SessionComponent> sessionComponent,
                                          final Provider<EventEmitter2> eventEmitter, final Provider<PlaybackController2> localPlaybackService,
                                          final Provider<PlaybackController2> castPlaybackService, final Provider<Resettable> resettable) {
        return new ProviderFactory2(scopeProvider, sessionComponent, eventEmitter, localPlaybackService, castPlaybackService, resettable);
    }

    @Override
    public PlaybackStateController get() {
        // Resolves every provider on each call, both playback services included, and builds a new
        // controller.
        return newInstance(scopeProvider.get(), sessionComponent.get(), eventEmitter.get(),
                localPlaybackService.get(), castPlaybackService.get(), resettable.get());
    }
}
