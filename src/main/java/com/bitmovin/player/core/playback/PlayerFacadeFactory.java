/*
 * Supplies the dependency-injection graph with PlayerFacade objects. The factory holds one
 * javax.inject Provider per PlayerFacade constructor argument. get asks each provider for a value,
 * left to right in declared order, and passes the nineteen results to newInstance, which calls the
 * PlayerFacade constructor by position. Nothing is cached here, so whether two facades share a
 * dependency depends only on what each provider returns. create and the public constructor do the
 * same job, and newInstance can be called alone to build a facade from values already in hand.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for PlayerFacade; get builds a new instance on every call.
 */
public final class PlayerFacadeFactory implements Factory<com.bitmovin.player.core.playback.PlayerFacade> {
    /**
     * Supplies the SessionComponent, passed as the facade's first argument; like every field here
     * it is final, set once in the constructor and read only in get.
     */
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    /**
     * Supplies the EventEmitter2 that becomes the second constructor argument; the provider is
     * stored rather than the emitter, so its get runs again on every factory get.
     */
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.TimeShiftPlayback> timeServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> playbackTimeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.TimeChangedEventEmittingService> timeChangedEventEmittingServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> playbackServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.subtitle2.SubtitleDefaults> subtitleServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.quality.VideoQualityTracker> videoQualityServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.audioquality2.AudioQualitySelector> audioQualityServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.advertising.PlayerAdapter> playbackEngineProvider;
    private final Provider<? extends com.bitmovin.player.core.advertising.VolumeSynchronizer> sessionHandleProvider;
    private final Provider<? extends com.bitmovin.player.core.quality.QualityHandle> frameRateServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.ExoErrorHandler> exoPlayerErrorTranslatorProvider;
    private final Provider<? extends com.bitmovin.player.api.live.LowLatencyApi> lowLatencyApiProvider;
    private final Provider<? extends com.bitmovin.player.core.vr.VrService> vrServiceProvider;
    private final Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider;
    private final Provider<? extends com.bitmovin.player.core.selection.EmsgTrackSelector> trackSelectorProvider;
    /**
     * Supplies the PlayerEngine, last in every parameter list; arguments are evaluated left to
     * right, so its get runs after the other eighteen on each call.
     */
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;

    /**
     * Stores the providers without checking them for null; a null provider only shows up when get
     * dereferences it and throws a NullPointerException. The parameter order here, in create and
     * in newInstance is identical, and callers rely on it because every argument is passed by
     * position.
     */
    public PlayerFacadeFactory(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeShiftPlayback> timeServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> playbackTimeProviderProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeChangedEventEmittingService> timeChangedEventEmittingServiceProvider, Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> playbackServiceProvider, Provider<? extends com.bitmovin.player.core.subtitle2.SubtitleDefaults> subtitleServiceProvider, Provider<? extends com.bitmovin.player.core.quality.VideoQualityTracker> videoQualityServiceProvider, Provider<? extends com.bitmovin.player.core.audioquality2.AudioQualitySelector> audioQualityServiceProvider, Provider<? extends com.bitmovin.player.core.advertising.PlayerAdapter> playbackEngineProvider, Provider<? extends com.bitmovin.player.core.advertising.VolumeSynchronizer> sessionHandleProvider, Provider<? extends com.bitmovin.player.core.quality.QualityHandle> frameRateServiceProvider, Provider<? extends com.bitmovin.player.core.playback.ExoErrorHandler> exoPlayerErrorTranslatorProvider, Provider<? extends com.bitmovin.player.api.live.LowLatencyApi> lowLatencyApiProvider, Provider<? extends com.bitmovin.player.core.vr.VrService> vrServiceProvider, Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider, Provider<? extends com.bitmovin.player.core.selection.EmsgTrackSelector> trackSelectorProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.timeServiceProvider = timeServiceProvider;
        this.playbackTimeProviderProvider = playbackTimeProviderProvider;
        this.timeChangedEventEmittingServiceProvider = timeChangedEventEmittingServiceProvider;
        this.playbackServiceProvider = playbackServiceProvider;
        this.subtitleServiceProvider = subtitleServiceProvider;
        this.videoQualityServiceProvider = videoQualityServiceProvider;
        this.audioQualityServiceProvider = audioQualityServiceProvider;
        this.playbackEngineProvider = playbackEngineProvider;
        this.sessionHandleProvider = sessionHandleProvider;
        this.frameRateServiceProvider = frameRateServiceProvider;
        this.exoPlayerErrorTranslatorProvider = exoPlayerErrorTranslatorProvider;
        this.lowLatencyApiProvider = lowLatencyApiProvider;
        this.vrServiceProvider = vrServiceProvider;
        this.vrApiProvider = vrApiProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    /**
     * Builds a facade directly from resolved values, bypassing the providers. get funnels through
     * this method, so a change to the PlayerFacade constructor needs matching here and in get.
     * Values are passed unchanged and unchecked, so handling of a null is left to PlayerFacade.
     */
    public static com.bitmovin.player.core.playback.PlayerFacade newInstance(com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.playback.ConfigService configService, com.bitmovin.player.core.playback2.TimeShiftPlayback timeService, com.bitmovin.player.core.playback2.CurrentTimeProvider playbackTimeProvider, com.bitmovin.player.core.playback2.TimeChangedEventEmittingService timeChangedEventEmittingService, com.bitmovin.player.core.playback.PlaybackController2 playbackService, com.bitmovin.player.core.subtitle2.SubtitleDefaults subtitleService, com.bitmovin.player.core.quality.VideoQualityTracker videoQualityService, com.bitmovin.player.core.audioquality2.AudioQualitySelector audioQualityService, com.bitmovin.player.core.advertising.PlayerAdapter playbackEngine, com.bitmovin.player.core.advertising.VolumeSynchronizer sessionHandle, com.bitmovin.player.core.quality.QualityHandle frameRateService, com.bitmovin.player.core.playback.ExoErrorHandler exoPlayerErrorTranslator, com.bitmovin.player.api.live.LowLatencyApi lowLatencyApi, com.bitmovin.player.core.vr.VrService vrService, com.bitmovin.player.api.vr.VrApi vrApi, com.bitmovin.player.core.selection.EmsgTrackSelector trackSelector, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer) {
        // new runs on every call, so the returned facade is never the object from an earlier call.
        return new com.bitmovin.player.core.playback.PlayerFacade(store, eventEmitter, configService, timeService, playbackTimeProvider, timeChangedEventEmittingService, playbackService, subtitleService, videoQualityService, audioQualityService, playbackEngine, sessionHandle, frameRateService, exoPlayerErrorTranslator, lowLatencyApi, vrService, vrApi, trackSelector, exoPlayer);
    }

    /**
     * Static entry point the graph uses to make the factory; it forwards all providers unchanged,
     * so the result behaves exactly like one made with the public constructor.
     */
    public static PlayerFacadeFactory create(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeShiftPlayback> timeServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> playbackTimeProviderProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeChangedEventEmittingService> timeChangedEventEmittingServiceProvider, Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> playbackServiceProvider, Provider<? extends com.bitmovin.player.core.subtitle2.SubtitleDefaults> subtitleServiceProvider, Provider<? extends com.bitmovin.player.core.quality.VideoQualityTracker> videoQualityServiceProvider, Provider<? extends com.bitmovin.player.core.audioquality2.AudioQualitySelector> audioQualityServiceProvider, Provider<? extends com.bitmovin.player.core.advertising.PlayerAdapter> playbackEngineProvider, Provider<? extends com.bitmovin.player.core.advertising.VolumeSynchronizer> sessionHandleProvider, Provider<? extends com.bitmovin.player.core.quality.QualityHandle> frameRateServiceProvider, Provider<? extends com.bitmovin.player.core.playback.ExoErrorHandler> exoPlayerErrorTranslatorProvider, Provider<? extends com.bitmovin.player.api.live.LowLatencyApi> lowLatencyApiProvider, Provider<? extends com.bitmovin.player.core.vr.VrService> vrServiceProvider, Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider, Provider<? extends com.bitmovin.player.core.selection.EmsgTrackSelector> trackSelectorProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        return new PlayerFacadeFactory(storeProvider, eventEmitterProvider, configServiceProvider, timeServiceProvider, playbackTimeProviderProvider, timeChangedEventEmittingServiceProvider, playbackServiceProvider, subtitleServiceProvider, videoQualityServiceProvider, audioQualityServiceProvider, playbackEngineProvider, sessionHandleProvider, frameRateServiceProvider, exoPlayerErrorTranslatorProvider, lowLatencyApiProvider, vrServiceProvider, vrApiProvider, trackSelectorProvider, exoPlayerProvider);
    }

    /**
     * Overrides Dagger's Factory.get, which the graph calls whenever it needs a PlayerFacade; no
     * state changes here, so each call builds its own new instance.
     */
    @Override
    public com.bitmovin.player.core.playback.PlayerFacade get() {
        // Java evaluates these arguments left to right, so the providers are asked in field order,
        // from storeProvider to exoPlayerProvider; if one throws, the later ones are never asked
        // and no facade is built. Each call asks every provider once, so two calls yield two
        // distinct facades, while whether their dependencies are the same objects rests with the
        // providers.
        return newInstance(storeProvider.get(), eventEmitterProvider.get(), configServiceProvider.get(), timeServiceProvider.get(), playbackTimeProviderProvider.get(), timeChangedEventEmittingServiceProvider.get(), playbackServiceProvider.get(), subtitleServiceProvider.get(), videoQualityServiceProvider.get(), audioQualityServiceProvider.get(), playbackEngineProvider.get(), sessionHandleProvider.get(), frameRateServiceProvider.get(), exoPlayerErrorTranslatorProvider.get(), lowLatencyApiProvider.get(), vrServiceProvider.get(), vrApiProvider.get(), trackSelectorProvider.get(), exoPlayerProvider.get());
    }
}
