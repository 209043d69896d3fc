/*
 * Supplies CastPlayerFacade objects to the injection graph for playback on a cast device. The
 * factory keeps one provider per facade constructor argument: the Google Cast CastContext and
 * several cast collaborators, alongside the session, event, configuration, time, playback and
 * quality services. get resolves all of them in field order and passes the values to newInstance,
 * which calls the CastPlayerFacade constructor by position. It takes none of the PlayerFacade
 * factory's PlayerEngine, EmsgTrackSelector or VrService providers, but it does take VrApi and
 * LowLatencyApi.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the cast player facade (the player facade of a cast session) from its seventeen
 * providers, in the order of its constructor.
 */
public final class RemotePlayerFacadeFactory implements Factory<CastPlayerFacade> {
    /**
     * Supplies the SessionComponent passed as the first argument; it heads every parameter list in
     * this class.
     */
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    /**
     * Supplies the Google Cast CastContext, the second constructor argument; this framework type
     * comes from the Play services cast library, not from the player's own packages.
     */
    private final Provider<? extends com.google.android.gms.cast.framework.CastContext> castContextProvider;
    /**
     * Supplies the CastPlayerApi, passed third, directly after the CastContext.
     */
    private final Provider<? extends com.bitmovin.player.core.cast.CastPlayerApi> castMessagingServiceProvider;
    /**
     * Supplies the EventEmitter2, the first of the services whose types this factory shares with
     * PlayerFacadeFactory.
     */
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.TimeShiftPlayback> timeServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> playbackTimeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> playbackServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.quality.VideoQualityTracker> videoQualityServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.audioquality2.AudioQualitySelector> audioQualityServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.cast.CastTrackRelay> remoteTrackChangeObserverProvider;
    /**
     * Supplies the CastStateObserver, passed twelfth, right after the CastTrackRelay.
     */
    private final Provider<? extends com.bitmovin.player.core.cast.CastStateObserver> remoteDurationObserverProvider;
    /**
     * LowLatencyApi and VrApi, passed thirteenth and fourteenth, come from the public api packages
     * rather than core.
     */
    private final Provider<? extends com.bitmovin.player.api.live.LowLatencyApi> lowLatencyApiProvider;
    private final Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider;
    /**
     * The last three fields supply cast collaborators passed as the final three constructor
     * arguments, in this order: CastPlaybackSink, CastRemoteController, CastSessionController.
     */
    private final Provider<? extends com.bitmovin.player.core.cast.CastPlaybackSink> castSourcesManagerProvider;
    private final Provider<? extends com.bitmovin.player.core.cast.CastRemoteController> castSourcesMapperProvider;
    private final Provider<? extends com.bitmovin.player.core.cast.CastSessionController> cafStateConverterProvider;

    /**
     * Stores each provider unchecked; create forwards its arguments here by position, so this
     * order must match create, newInstance and get.
     */
    public RemotePlayerFacadeFactory(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.google.android.gms.cast.framework.CastContext> castContextProvider, Provider<? extends com.bitmovin.player.core.cast.CastPlayerApi> castMessagingServiceProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeShiftPlayback> timeServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> playbackTimeProviderProvider, Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> playbackServiceProvider, Provider<? extends com.bitmovin.player.core.quality.VideoQualityTracker> videoQualityServiceProvider, Provider<? extends com.bitmovin.player.core.audioquality2.AudioQualitySelector> audioQualityServiceProvider, Provider<? extends com.bitmovin.player.core.cast.CastTrackRelay> remoteTrackChangeObserverProvider, Provider<? extends com.bitmovin.player.core.cast.CastStateObserver> remoteDurationObserverProvider, Provider<? extends com.bitmovin.player.api.live.LowLatencyApi> lowLatencyApiProvider, Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider, Provider<? extends com.bitmovin.player.core.cast.CastPlaybackSink> castSourcesManagerProvider, Provider<? extends com.bitmovin.player.core.cast.CastRemoteController> castSourcesMapperProvider, Provider<? extends com.bitmovin.player.core.cast.CastSessionController> cafStateConverterProvider) {
        this.storeProvider = storeProvider;
        this.castContextProvider = castContextProvider;
        this.castMessagingServiceProvider = castMessagingServiceProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.timeServiceProvider = timeServiceProvider;
        this.playbackTimeProviderProvider = playbackTimeProviderProvider;
        this.playbackServiceProvider = playbackServiceProvider;
        this.videoQualityServiceProvider = videoQualityServiceProvider;
        this.audioQualityServiceProvider = audioQualityServiceProvider;
        this.remoteTrackChangeObserverProvider = remoteTrackChangeObserverProvider;
        this.remoteDurationObserverProvider = remoteDurationObserverProvider;
        this.lowLatencyApiProvider = lowLatencyApiProvider;
        this.vrApiProvider = vrApiProvider;
        this.castSourcesManagerProvider = castSourcesManagerProvider;
        this.castSourcesMapperProvider = castSourcesMapperProvider;
        this.cafStateConverterProvider = cafStateConverterProvider;
    }

    /**
     * Static way for the graph to obtain the factory; it forwards every provider in the same order
     * to the constructor, so a reorder in one parameter list must be made in all four.
     */
    public static RemotePlayerFacadeFactory create(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.google.android.gms.cast.framework.CastContext> castContextProvider, Provider<? extends com.bitmovin.player.core.cast.CastPlayerApi> castMessagingServiceProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeShiftPlayback> timeServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> playbackTimeProviderProvider, Provider<? extends com.bitmovin.player.core.playback.PlaybackController2> playbackServiceProvider, Provider<? extends com.bitmovin.player.core.quality.VideoQualityTracker> videoQualityServiceProvider, Provider<? extends com.bitmovin.player.core.audioquality2.AudioQualitySelector> audioQualityServiceProvider, Provider<? extends com.bitmovin.player.core.cast.CastTrackRelay> remoteTrackChangeObserverProvider, Provider<? extends com.bitmovin.player.core.cast.CastStateObserver> remoteDurationObserverProvider, Provider<? extends com.bitmovin.player.api.live.LowLatencyApi> lowLatencyApiProvider, Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider, Provider<? extends com.bitmovin.player.core.cast.CastPlaybackSink> castSourcesManagerProvider, Provider<? extends com.bitmovin.player.core.cast.CastRemoteController> castSourcesMapperProvider, Provider<? extends com.bitmovin.player.core.cast.CastSessionController> cafStateConverterProvider) {
        return new RemotePlayerFacadeFactory(storeProvider, castContextProvider, castMessagingServiceProvider, eventEmitterProvider, configServiceProvider, timeServiceProvider, playbackTimeProviderProvider, playbackServiceProvider, videoQualityServiceProvider, audioQualityServiceProvider, remoteTrackChangeObserverProvider, remoteDurationObserverProvider, lowLatencyApiProvider, vrApiProvider, castSourcesManagerProvider, castSourcesMapperProvider, cafStateConverterProvider);
    }

    /**
     * Builds a cast facade from resolved values with no provider involved; it is the only place in
     * this class where the CastPlayerFacade constructor is called, and get depends on it.
     */
    public static CastPlayerFacade newInstance(com.bitmovin.player.core.di.SessionComponent store, com.google.android.gms.cast.framework.CastContext castContext, com.bitmovin.player.core.cast.CastPlayerApi castMessagingService, com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.playback.ConfigService configService, com.bitmovin.player.core.playback2.TimeShiftPlayback timeService, com.bitmovin.player.core.playback2.CurrentTimeProvider playbackTimeProvider, com.bitmovin.player.core.playback.PlaybackController2 playbackService, com.bitmovin.player.core.quality.VideoQualityTracker videoQualityService, com.bitmovin.player.core.audioquality2.AudioQualitySelector audioQualityService, com.bitmovin.player.core.cast.CastTrackRelay remoteTrackChangeObserver, com.bitmovin.player.core.cast.CastStateObserver remoteDurationObserver, com.bitmovin.player.api.live.LowLatencyApi lowLatencyApi, com.bitmovin.player.api.vr.VrApi vrApi, com.bitmovin.player.core.cast.CastPlaybackSink castSourcesManager, com.bitmovin.player.core.cast.CastRemoteController castSourcesMapper, com.bitmovin.player.core.cast.CastSessionController cafStateConverter) {
        return new CastPlayerFacade(store, castContext, castMessagingService, eventEmitter, configService, timeService, playbackTimeProvider, playbackService, videoQualityService, audioQualityService, remoteTrackChangeObserver, remoteDurationObserver, lowLatencyApi, vrApi, castSourcesManager, castSourcesMapper, cafStateConverter);
    }

    /**
     * Called by the graph each time a CastPlayerFacade is needed; no state is kept between calls
     * beyond the providers themselves.
     */
    @Override
    public CastPlayerFacade get() {
        // Arguments are evaluated left to right, so the CastContext provider is asked right after
        // the SessionComponent one and the CastSessionController provider last. Any provider that
        // throws leaves the later ones unasked and no facade is built. Every call resolves all
        // providers once and constructs a new facade, so repeated calls never return the same
        // object.
        return newInstance(storeProvider.get(), castContextProvider.get(), castMessagingServiceProvider.get(), eventEmitterProvider.get(), configServiceProvider.get(), timeServiceProvider.get(), playbackTimeProviderProvider.get(), playbackServiceProvider.get(), videoQualityServiceProvider.get(), audioQualityServiceProvider.get(), remoteTrackChangeObserverProvider.get(), remoteDurationObserverProvider.get(), lowLatencyApiProvider.get(), vrApiProvider.get(), castSourcesManagerProvider.get(), castSourcesMapperProvider.get(), cafStateConverterProvider.get());
    }
}
