/*
 * Builds a PlaybackStateController for the injection graph from a ScopeProvider, a
 * SessionComponent store, an event emitter, two PlaybackController2 services and a Resettable. The
 * providers are stored at construction and resolved only in get. get passes the six values to the
 * static newInstance, and through it to the controller's constructor. create mirrors the
 * constructor, and newInstance takes values that are already resolved.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for PlaybackStateController; get builds a new instance on every call.
 */
public final class PlaybackStateControllerFactory implements Factory<com.bitmovin.player.core.playback.PlaybackStateController> {
    private final Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    /**
     * The local and the cast playback services share the type PlaybackController2, so the compiler
     * cannot tell them apart. Their roles rest only on position: local fourth and cast fifth, in
     * the constructor, create, newInstance and get.
     */
    private final Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> localPlaybackServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> castPlaybackServiceProvider;
    /**
     * The Resettable is held under the name playbackTimeTranslatorProvider and is always passed
     * last.
     */
    private final Provider<? extends com.bitmovin.player.core.playback2.Resettable> playbackTimeTranslatorProvider;

    /**
     * Swapping the fourth and fifth arguments here would still compile, but the controller would
     * then get the cast service in the local slot and the local service in the cast slot.
     */
    public PlaybackStateControllerFactory(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> localPlaybackServiceProvider, Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> castPlaybackServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.Resettable> playbackTimeTranslatorProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.localPlaybackServiceProvider = localPlaybackServiceProvider;
        this.castPlaybackServiceProvider = castPlaybackServiceProvider;
        this.playbackTimeTranslatorProvider = playbackTimeTranslatorProvider;
    }

    /**
     * Passes localPlaybackService before castPlaybackService, which is the order the controller's
     * constructor takes them in.
     */
    public static com.bitmovin.player.core.playback.PlaybackStateController newInstance(com.bitmovin.player.base.internal.util.ScopeProvider scopeProvider, com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.playback.PlaybackController2 localPlaybackService, com.bitmovin.player.core.playback.PlaybackController2 castPlaybackService, com.bitmovin.player.core.playback2.Resettable playbackTimeTranslator) {
        return new com.bitmovin.player.core.playback.PlaybackStateController(scopeProvider, store, eventEmitter, localPlaybackService, castPlaybackService, playbackTimeTranslator);
    }

    public static PlaybackStateControllerFactory create(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> localPlaybackServiceProvider, Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> castPlaybackServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.Resettable> playbackTimeTranslatorProvider) {
        return new PlaybackStateControllerFactory(scopeProviderProvider, storeProvider, eventEmitterProvider, localPlaybackServiceProvider, castPlaybackServiceProvider, playbackTimeTranslatorProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.PlaybackStateController get() {
        // The arguments are evaluated left to right, so the local service's provider is resolved
        // before the cast one's. Each call builds a new controller.
        return newInstance(scopeProviderProvider.get(), storeProvider.get(), eventEmitterProvider.get(), localPlaybackServiceProvider.get(), castPlaybackServiceProvider.get(), playbackTimeTranslatorProvider.get());
    }
}
