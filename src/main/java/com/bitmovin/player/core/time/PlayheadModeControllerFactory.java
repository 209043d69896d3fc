/*
 * Builds PlayheadModeController objects from six providers: scope provider, session store, event
 * emitter, source provider, player engine and a Resettable. The constructor and create keep the
 * providers untouched. Each get resolves all six in field order and hands them to newInstance,
 * which calls the PlayheadModeController constructor in the same order. The sixth dependency is
 * typed only as Resettable, so any implementation of that interface can be bound to it.
 */
package com.bitmovin.player.core.time;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for PlayheadModeController; get builds a new instance on every call.
 */
public final class PlayheadModeControllerFactory implements Factory<com.bitmovin.player.core.playback2.PlayheadModeController> {
    private final Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;
    /**
     * The name points to the playback time translator, but the type is the Resettable interface.
     * The controller therefore receives this dependency only as a Resettable.
     */
    private final Provider<? extends com.bitmovin.player.core.playback2.Resettable> playbackTimeTranslatorProvider;

    /**
     * Only stores the references; nothing is resolved until get.
     */
    public PlayheadModeControllerFactory(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.playback2.Resettable> playbackTimeTranslatorProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.playbackTimeTranslatorProvider = playbackTimeTranslatorProvider;
    }

    public static com.bitmovin.player.core.playback2.PlayheadModeController newInstance(com.bitmovin.player.base.internal.util.ScopeProvider scopeProvider, com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.playback.SourceProvider sourceProvider, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer, com.bitmovin.player.core.playback2.Resettable playbackTimeTranslator) {
        // Forwards all six values unchanged and unchecked, with the engine fifth and the
        // Resettable sixth.
        return new com.bitmovin.player.core.playback2.PlayheadModeController(scopeProvider, store, eventEmitter, sourceProvider, exoPlayer, playbackTimeTranslator);
    }

    public static PlayheadModeControllerFactory create(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.playback2.Resettable> playbackTimeTranslatorProvider) {
        return new PlayheadModeControllerFactory(scopeProviderProvider, storeProvider, eventEmitterProvider, sourceProviderProvider, exoPlayerProvider, playbackTimeTranslatorProvider);
    }

    @Override
    public com.bitmovin.player.core.playback2.PlayheadModeController get() {
        // Every provider is asked again on each call. Two get calls therefore yield two
        // controllers, even when the providers return shared dependencies.
        return newInstance(scopeProviderProvider.get(), storeProvider.get(), eventEmitterProvider.get(), sourceProviderProvider.get(), exoPlayerProvider.get(), playbackTimeTranslatorProvider.get());
    }
}
