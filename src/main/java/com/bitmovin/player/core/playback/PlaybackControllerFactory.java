/*
 * Builds a PlaybackController for the injection graph from eight dependencies, among them a
 * ScopeProvider, a SessionComponent store, an event emitter, the ConfigService, the PlayerEngine
 * and a SourceProvider. Construction keeps only the eight providers. get resolves all of them when
 * it is called and passes the values to the static newInstance, which hands them to the
 * controller's constructor in the same order. The class built is the PlaybackController of this
 * core.playback package, a different type from the core.ads PlaybackController that PlayerCore
 * imports.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for PlaybackController; get builds a new instance on every call.
 */
public final class PlaybackControllerFactory implements Factory<com.bitmovin.player.core.playback.PlaybackController> {
    /**
     * Held unresolved; the field order matches the parameter order of the PlaybackController
     * constructor, which newInstance relies on.
     */
    private final Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.TimeShiftProvider> timeShiftServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.PositionListener> seekServiceProvider;

    /**
     * The parameters take `? extends` providers, so a provider of any subtype of each dependency
     * can be passed in.
     */
    public PlaybackControllerFactory(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.playback.TimeShiftProvider> timeShiftServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.PositionListener> seekServiceProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.timeShiftServiceProvider = timeShiftServiceProvider;
        this.seekServiceProvider = seekServiceProvider;
    }

    /**
     * Static, so code that already holds resolved values can build the controller without a
     * factory. The eight arguments go to the constructor unchanged.
     */
    public static com.bitmovin.player.core.playback.PlaybackController newInstance(com.bitmovin.player.base.internal.util.ScopeProvider scopeProvider, com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.playback.ConfigService configService, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer, com.bitmovin.player.core.playback.SourceProvider sourceProvider, com.bitmovin.player.core.playback.TimeShiftProvider timeShiftService, com.bitmovin.player.core.playback2.PositionListener seekService) {
        return new com.bitmovin.player.core.playback.PlaybackController(scopeProvider, store, eventEmitter, configService, exoPlayer, sourceProvider, timeShiftService, seekService);
    }

    /**
     * Equivalent to the public constructor.
     */
    public static PlaybackControllerFactory create(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.playback.TimeShiftProvider> timeShiftServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.PositionListener> seekServiceProvider) {
        return new PlaybackControllerFactory(scopeProviderProvider, storeProvider, eventEmitterProvider, configServiceProvider, exoPlayerProvider, sourceProviderProvider, timeShiftServiceProvider, seekServiceProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.PlaybackController get() {
        // Java evaluates the arguments left to right, so the providers are resolved in declaration
        // order: the ScopeProvider first and the PositionListener last. Nothing is cached, so each
        // call gives a new controller built from whatever the providers yield at that moment.
        return newInstance(scopeProviderProvider.get(), storeProvider.get(), eventEmitterProvider.get(), configServiceProvider.get(), exoPlayerProvider.get(), sourceProviderProvider.get(), timeShiftServiceProvider.get(), seekServiceProvider.get());
    }
}
