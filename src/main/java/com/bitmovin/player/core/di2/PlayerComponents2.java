package com.bitmovin.player.core.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.buffer.ZeroBufferApi;
import com.bitmovin.player.core.buffer.ZeroBufferApiFactory;
import com.bitmovin.player.core.cast.RemoteVolumeProcessor;
import com.bitmovin.player.core.cast.RemoteVolumeProcessorFactory;
import com.bitmovin.player.core.cast.CastManagerBridge;
import com.bitmovin.player.core.cast.CastManagerBridgeFactory;
import com.bitmovin.player.core.cast.CastSessionObserver;
import com.bitmovin.player.core.cast.CastSessionObserverFactory;
import com.bitmovin.player.core.cast.CastPlaybackController;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.cast.CastSourceLoaderFactory;
import com.bitmovin.player.core.cast.CastCurrentItemTracker;
import com.bitmovin.player.core.cast.CastCurrentItemTrackerFactory;
import com.bitmovin.player.core.cast.CastTrackRelayFactory;
import com.bitmovin.player.core.cast.CastTimelineRelay;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.playback2.PlaybackControllerFactory;
import com.bitmovin.player.core.playback.SourceBundleFactory;
import com.bitmovin.player.core.playback.PlayerFacade;
import com.bitmovin.player.core.playback.SourceRegistry;
import com.bitmovin.player.core.playback.PlaylistSourceLoader;
import com.bitmovin.player.core.playback.PlaylistSourceLoaderFactory;
import com.bitmovin.player.core.playback.LocalStartOffsetService;
import com.bitmovin.player.core.playback.LocalStartOffsetServiceFactory;
import com.bitmovin.player.core.playback.SeekController;
import com.bitmovin.player.core.playback.SeekControllerFactory;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.playback.VolumeControllerFactory;
import com.bitmovin.player.core.playback.PlaybackStateController;
import com.bitmovin.player.core.playback.PlaybackHandler;
import com.bitmovin.player.core.playback.PlaybackStateSync;
import com.bitmovin.player.core.playback2.CastPlaybackTime;
import com.bitmovin.player.core.timing.PlaybackTimeReporterFactory;
import com.bitmovin.player.core.factory.PlayerServiceProvider;
import com.bitmovin.player.core.factory.IdGeneratorProvider;
import com.bitmovin.player.core.module.ProvideVrRendererFactory;
import com.bitmovin.player.core.module.ProvidePlaybackHandlerFactory;
import com.bitmovin.player.core.module.ProvidePlayerStateFactory;
import com.bitmovin.player.core.quality2.PlaybackQualityTranslator;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Wires the player, playlist and source scoped dependency graphs.
 */
public final class PlayerComponents2 {
    /**
     * Entry point for building the player-scoped graph. Every call returns a new factory, and each
     * factory call builds a fresh, independent player graph.
     */
    public static AppSession.Factory createFactory() {
        return new PlayerComponentFactory();
    }

    /**
     * Builds one player graph per call. All four arguments go through the same kg.d_2 call before
     * any wiring starts, so nothing is constructed for a call that the check rejects.
     */
    private static final class PlayerComponentFactory implements AppSession.Factory {
        @Override
        public AppSession createPlayer(Context context, PlayerConfig config, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.PlayerEngineDependencies engineDependencies) {
            kg.d_2.a(context);
            kg.d_2.a(config);
            kg.d_2.a(licenseKeyHolder);
            kg.d_2.a(engineDependencies);
            // A new AndroidProvider and ModuleProvider are created here for each player. Two
            // players built by this factory never share these module instances.
            return new PlayerComponentImpl(new com.bitmovin.player.core.factory.AndroidProvider(),
                    new com.bitmovin.player.core.factory.ModuleProvider(), context, config, licenseKeyHolder,
                    engineDependencies);
        }
    }

    /**
     * Root of the player scope. Playlist and source components hold a reference to this instance
     * and read its provider fields directly. Those fields must therefore stay assigned for as long
     * as any child component lives.
     */
    private static final class PlayerComponentImpl implements AppSession {
        private uh.a_2<PlayerConfig> playerConfigProvider;
        private uh.a_2<Context> contextProvider;
        private uh.a_2<Looper> looperProvider;
        private uh.a_2<Handler> handlerProvider;
        private uh.a_2<com.bitmovin.player.core.events.MainEventEmitter> mainEventEmitterProvider;
        private uh.a_2<com.bitmovin.player.core.di.StateStore> stateStoreProvider;
        private uh.a_2<com.bitmovin.player.core.state.PlayerState> playerStateProvider;
        private uh.a_2<com.bitmovin.player.core.di.PlayerStateStore> playerStateStoreProvider;
        private uh.a_2<com.bitmovin.player.core.playback.PlayerInfoProvider> playerInfoProvider;
        private uh.a_2<com.bitmovin.player.core.errors.DefaultPlayerDeficiencyReporter> deficiencyReporterProvider;
        private uh.a_2<ScopeProvider> scopeProvider;
        private uh.a_2<LicenseKeyHolder> licenseKeyHolderProvider;
        private uh.a_2<com.bitmovin.player.core.playback.SchedulerProvider> schedulerProvider;
        private uh.a_2<com.bitmovin.player.core.licensing.DefaultLicensingService> licensingServiceProvider;
        private uh.a_2<ZeroBufferApi> zeroBufferApiProvider;
        private uh.a_2<com.bitmovin.player.core.selection.EvaluatedTrackSelection.Factory> trackSelectionFactoryProvider;
        private uh.a_2<com.bitmovin.player.core.selection.EmsgTrackSelector> emsgTrackSelectorProvider;
        private uh.a_2<com.bitmovin.player.core.exoplayer.AdaptiveLoadControl> adaptiveLoadControlProvider;
        private uh.a_2<com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapter> readingPeriodTrackerAdapterProvider;
        private uh.a_2<com.bitmovin.player.core.cache.PageCache> pageCacheProvider;
        private uh.a_2<com.bitmovin.player.core.datasource.HttpBandwidthState> bandwidthStateProvider;
        private uh.a_2<com.bitmovin.player.core.exoplayer.PlayerEngineDependencies> engineDependenciesProvider;
        private uh.a_2<com.bitmovin.player.core.exoplayer.DefaultBitmovinExoPlayer> exoPlayerProvider;
        private uh.a_2<com.bitmovin.player.core.timer.TimerProvider> timerProvider;
        private uh.a_2<com.bitmovin.player.core.timer.SynchronizationManager> synchronizationManagerProvider;
        private uh.a_2<VolumeController> volumeControllerProvider;
        private uh.a_2<com.bitmovin.player.core.playback4.SeekEventHandler> seekEventHandlerProvider;
        private uh.a_2<com.bitmovin.player.core.orientation.VrOrientationController> orientationControllerProvider;
        private uh.a_2<VrRenderer> vrRendererProvider;
        private uh.a_2<com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider;
        private uh.a_2<com.bitmovin.player.core.vr.LocalVrApi> localVrApiProvider;
        private uh.a_2<com.bitmovin.player.core.timeline.TimelineEventRelay> timelineEventRelayProvider;
        private uh.a_2<com.bitmovin.player.core.di3.EventEmitterLowLatencyApi> lowLatencyApiProvider;
        private uh.a_2<com.bitmovin.player.core.advertising.AdViewGroupHolder> adViewGroupHolderProvider;
        private uh.a_2<com.bitmovin.player.core.media2.PlayerModule> playerModuleProvider;
        private uh.a_2<CastContext> castContextProvider;
        private uh.a_2<RemoteVolumeProcessor> remoteVolumeProcessorProvider;
        private uh.a_2<CastManagerBridge> castManagerBridgeProvider;
        private uh.a_2<com.bitmovin.player.core.events.CastEventEmitter> castEventEmitterProvider;
        private uh.a_2<com.bitmovin.player.core.cast.CastSessionListener> castSessionListenerProvider;
        private uh.a_2<CastSessionObserver> castSessionObserverProvider;
        private uh.a_2<com.bitmovin.player.core.ads.PlayerImpl> playerProvider;
        private uh.a_2<com.bitmovin.player.core.media2.SegmentQueue> segmentQueueProvider;
        private uh.a_2<com.bitmovin.player.core.media2.DisplaySizeProvider> displaySizeProvider;
        private uh.a_2<SharedPreferences> sharedPreferencesProvider;
        private uh.a_2<AssetManager> assetManagerProvider;
        private uh.a_2<com.bitmovin.player.core.dash.ClockSyncTimeSource> clockSyncTimeSourceProvider;
        /**
         * Always refers to this instance. It is handed to every PlaylistComponentFactory so that
         * all playlists created from this player wire against the same player-scoped providers.
         */
        private final PlayerComponentImpl component;

        private PlayerComponentImpl(com.bitmovin.player.core.factory.AndroidProvider androidProvider,
                com.bitmovin.player.core.factory.ModuleProvider moduleProvider, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.PlayerEngineDependencies engineDependencies) {
            // The field is assigned before initialize runs. No child factory can be created until
            // the constructor returns, so this order carries no hazard today. It would matter if
            // initialize ever started handing out child factories.
            this.component = this;
            this.initialize(androidProvider, moduleProvider, context, config, licenseKeyHolder, engineDependencies);
        }

        /**
         * Wiring order is a hard rule here. Each factory's create call receives the current value
         * of the provider fields passed to it. A field that is still unassigned at that point is
         * passed as null, and stays null inside that factory even after the field is set later.
         * Any provider must be assigned above its first use as an argument.
         */
        private void initialize(com.bitmovin.player.core.factory.AndroidProvider androidProvider,
                com.bitmovin.player.core.factory.ModuleProvider moduleProvider, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.PlayerEngineDependencies engineDependencies) {
            playerConfigProvider = kg.c_2.a(config);
            // The nested assignments run innermost first: contextProvider, then looperProvider,
            // then handlerProvider. Each one is assigned before the factory that takes it is
            // created. Moving any of these out of the nesting has to keep that order, because the
            // Looper factory needs the context and the Handler factory needs the Looper.
            mainEventEmitterProvider = kg.a_2.a(com.bitmovin.player.core.event.MainEventEmitterFactory.create(
                    handlerProvider = kg.a_2.a(com.bitmovin.player.core.module.ProvideHandlerFactory.create(androidProvider,
                            looperProvider = kg.a_2.a(com.bitmovin.player.core.module.ProvideLooperFactory.create(
                                    androidProvider, contextProvider = kg.c_2.a(context)))))));
            stateStoreProvider = kg.a_2.a(com.bitmovin.player.core.state.StateStoreFactory.create());
            // The local copy lets the next statement reuse the same provider object. The player
            // state store then wraps exactly the instance stored in playerStateProvider.
            uh.a_2 playerState = playerStateProvider = kg.a_2.a(ProvidePlayerStateFactory.create(playerConfigProvider));
            playerStateStoreProvider = kg.a_2.a(com.bitmovin.player.core.state.PlayerStateStoreFactory.create(
                    (uh.a_2) stateStoreProvider, playerState));
            playerInfoProvider = kg.a_2.a(com.bitmovin.player.core.playback.PlayerInfoProviderFactory.create(
                    contextProvider, playerConfigProvider));
            deficiencyReporterProvider = kg.a_2.a(
                    com.bitmovin.player.core.deficiency.DefaultPlayerDeficiencyReporterFactory.create(contextProvider,
                            (uh.a_2) mainEventEmitterProvider));
            scopeProvider = kg.a_2.a(com.bitmovin.player.core.module.ScopeProviderFactory.create());
            licenseKeyHolderProvider = kg.c_2.a(licenseKeyHolder);
            // The scheduler is kept in a local so the licensing service below receives this same
            // provider instance. It depends on scopeProvider, so it must stay below that
            // assignment.
            uh.a_2 scheduler = schedulerProvider = kg.a_2.a(
                    com.bitmovin.player.core.playback.SchedulerProviderFactory.create(scopeProvider));
            // The licensing service reads the event emitter, license key holder, player info,
            // deficiency reporter and scheduler. All of them are assigned above this line. Moving
            // this statement earlier would hand null providers to the factory.
            licensingServiceProvider = kg.a_2.a(com.bitmovin.player.core.licensing.DefaultLicensingServiceFactory.create(
                    scopeProvider, (uh.a_2) mainEventEmitterProvider, licenseKeyHolderProvider,
                    (uh.a_2) playerInfoProvider, (uh.a_2) deficiencyReporterProvider, scheduler));
            zeroBufferApiProvider = kg.a_2.a(ZeroBufferApiFactory.create((uh.a_2) playerStateStoreProvider));
            // The inner assignment sets trackSelectionFactoryProvider before the EMSG selector
            // factory receives it. The playlist scope later reads both fields, the video and audio
            // quality services among them, so neither may be dropped.
            emsgTrackSelectorProvider = kg.a_2.a(com.bitmovin.player.core.selection.EmsgTrackSelectorProvider.create(
                    trackSelectionFactoryProvider = kg.a_2.a(
                            com.bitmovin.player.core.selection.EvaluatedTrackSelectionFactoryProvider.create())));
            adaptiveLoadControlProvider = kg.a_2.a(com.bitmovin.player.core.exoplayer.AdaptiveLoadControlFactory.create());
            // readingPeriodTrackerAdapterProvider is assigned inside the argument list. Only the
            // page cache factory consumes it in this file.
            pageCacheProvider = kg.a_2.a(com.bitmovin.player.core.cache.PageCacheFactory.create(
                    readingPeriodTrackerAdapterProvider = kg.a_2.a(
                            com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapterFactory.create())));
            bandwidthStateProvider = kg.a_2.a(com.bitmovin.player.core.datasource.HttpBandwidthStateProvider.create());
            // The engine dependencies provider is cast to kg.b_2 because the ExoPlayer factory
            // below takes it in that form. The cast only succeeds if kg.c_2.a returns a kg.b_2
            // instance.
            kg.b_2 dependencies = (kg.b_2) (engineDependenciesProvider = kg.c_2.a(engineDependencies));
            // The ExoPlayer provider depends on the context, the player state store, the scope,
            // the EMSG selector, load control, page cache, bandwidth state and engine
            // dependencies. All of these must be assigned above this line. Most playlist and
            // source services take exoPlayerProvider, so it has to exist before any child
            // component is built.
            exoPlayerProvider = kg.a_2.a(com.bitmovin.player.core.exoplayer.DefaultBitmovinExoPlayerFactory.create(
                    contextProvider, (uh.a_2) playerStateStoreProvider, scopeProvider, emsgTrackSelectorProvider,
                    adaptiveLoadControlProvider, pageCacheProvider, bandwidthStateProvider, dependencies));
            uh.a_2 timer = timerProvider = kg.a_2.a(com.bitmovin.player.core.sync.TimerProviderFactory.create());
            synchronizationManagerProvider = kg.a_2.a(com.bitmovin.player.core.timer.SynchronizationManagerFactory.create(
                    (uh.a_2) mainEventEmitterProvider, (uh.a_2) playerInfoProvider, timer));
            // The volume controller needs exoPlayerProvider, so it must follow the ExoPlayer
            // wiring.
            volumeControllerProvider = kg.a_2.a(VolumeControllerFactory.create(scopeProvider,
                    (uh.a_2) playerStateStoreProvider, (uh.a_2) mainEventEmitterProvider, (uh.a_2) exoPlayerProvider));
            seekEventHandlerProvider = kg.a_2.a(com.bitmovin.player.core.seek.SeekEventHandlerFactory.create());
            orientationControllerProvider = kg.a_2.a(
                    com.bitmovin.player.core.orientation.VrOrientationControllerFactory.create(contextProvider,
                            (uh.a_2) mainEventEmitterProvider));
            // vrRendererProvider is assigned inside the argument list before the holder factory
            // uses it. The holder is kept in a local for the local VR API below. The playlist
            // scope also reads vrRendererHolderProvider directly, for the VR source controller.
            uh.a_2 vrRendererHolder = vrRendererHolderProvider = kg.a_2.a(
                    com.bitmovin.player.core.vr.VrRendererHolderFactory.create(
                            vrRendererProvider = kg.a_2.a(ProvideVrRendererFactory.create())));
            localVrApiProvider = kg.a_2.a(com.bitmovin.player.core.vr.LocalVrApiFactory.create(
                    (uh.a_2) mainEventEmitterProvider, (uh.a_2) orientationControllerProvider, vrRendererHolder));
            timelineEventRelayProvider = kg.a_2.a(com.bitmovin.player.core.timeline.TimelineEventRelayFactory.create(
                    (uh.a_2) mainEventEmitterProvider));
            lowLatencyApiProvider = kg.a_2.a(
                    com.bitmovin.player.core.lowlatency.EventEmitterLowLatencyApiFactory.create(
                            (uh.a_2) mainEventEmitterProvider));
            adViewGroupHolderProvider = kg.a_2.a(
                    com.bitmovin.player.core.module.ProvideAdViewGroupHolderFactory.create(moduleProvider));
            // playerModuleProvider is assigned first, inside the argument list. Both it and
            // contextProvider feed the Cast context provider. The playlist scope reuses
            // playerModuleProvider for the Cast message channel and the Cast source loader, and
            // the source scope uses it for the buffer controller.
            uh.a_2 castContext = castContextProvider = kg.a_2.a(
                    com.bitmovin.player.core.module.ProvideCastContextFactory.create(
                            playerModuleProvider = kg.a_2.a(com.bitmovin.player.core.util.PlayerModuleFactory.create()),
                            contextProvider));
            // The remote volume processor takes the castContext local, which is the same provider
            // object stored in castContextProvider.
            remoteVolumeProcessorProvider = kg.a_2.a(RemoteVolumeProcessorFactory.create(scopeProvider,
                    (uh.a_2) playerStateStoreProvider, (uh.a_2) mainEventEmitterProvider, castContext));
            castManagerBridgeProvider = kg.a_2.a(CastManagerBridgeFactory.create(handlerProvider,
                    (uh.a_2) mainEventEmitterProvider));
            // The Cast event emitter depends only on the main-thread handler. It is kept in a
            // local so that the session listener below receives this same provider.
            uh.a_2 castEventEmitter = castEventEmitterProvider = kg.a_2.a(
                    com.bitmovin.player.core.event.CastEventEmitterFactory.create(handlerProvider));
            uh.a_2 castSessionListener = castSessionListenerProvider = kg.a_2.a(
                    com.bitmovin.player.core.cast.CastSessionListenerFactory.create((uh.a_2) playerStateStoreProvider,
                            (uh.a_2) mainEventEmitterProvider, castEventEmitter));
            // Declared separately so that one statement can assign the same provider to both the
            // field and the local. The local is passed to the player factory below.
            uh.a_2 castSessionObserver;
            castSessionObserverProvider = castSessionObserver = kg.a_2.a(
                    CastSessionObserverFactory.create(castContextProvider, castSessionListener));
            // The player is wired last among its direct dependencies. Every argument here must
            // already be assigned, or the factory receives null for it. Adding a new player
            // dependency means assigning it above this statement.
            playerProvider = kg.a_2.a(com.bitmovin.player.core.player.PlayerImplFactory.create(playerConfigProvider,
                    handlerProvider, (uh.a_2) mainEventEmitterProvider, (uh.a_2) playerStateStoreProvider,
                    (uh.a_2) playerInfoProvider, (uh.a_2) deficiencyReporterProvider, (uh.a_2) licensingServiceProvider,
                    (uh.a_2) zeroBufferApiProvider, (uh.a_2) exoPlayerProvider, (uh.a_2) synchronizationManagerProvider,
                    volumeControllerProvider, seekEventHandlerProvider, (uh.a_2) localVrApiProvider,
                    timelineEventRelayProvider, lowLatencyApiProvider, adViewGroupHolderProvider,
                    remoteVolumeProcessorProvider, (uh.a_2) castManagerBridgeProvider, castSessionObserver));
            // The providers below are not used by the player itself. They exist for the playlist
            // and source scopes, which read them through playerComponent. They only need to be
            // assigned before the first child component is built.
            segmentQueueProvider = kg.a_2.a(com.bitmovin.player.core.util.SegmentQueueFactory.create());
            displaySizeProvider = kg.a_2.a(com.bitmovin.player.core.util.DisplaySizeProviderFactory.create(
                    contextProvider));
            sharedPreferencesProvider = kg.a_2.a(com.bitmovin.player.core.module.ProvideSharedPreferencesFactory.create(
                    androidProvider, contextProvider));
            assetManagerProvider = kg.a_2.a(com.bitmovin.player.core.module.ProvideAssetManagerFactory.create(
                    androidProvider, contextProvider));
            // The clock-sync time source depends on the synchronization manager assigned above.
            // The source scope's manifest loader reads it.
            clockSyncTimeSourceProvider = kg.a_2.a(com.bitmovin.player.core.timesource.ClockSyncTimeSourceFactory.create(
                    (uh.a_2) synchronizationManagerProvider));
        }

        @Override
        public Player player() {
            return playerProvider.get();
        }

        @Override
        public PlaylistComponent.Factory playlistComponentFactory() {
            return new PlaylistComponentFactory(component);
        }
    }

    /**
     * Playlist scope. It reads player-scoped providers through playerComponent and owns the
     * providers stored in its own fields. Source components read these fields directly, for
     * example sourceLookupProvider, bitmapLoaderProvider, imageCacheProvider,
     * seekPreviewControllerProvider and castTimelineRelayProvider.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent {
        private uh.a_2<PlaylistConfig> playlistConfigProvider;
        private uh.a_2<com.bitmovin.player.core.state.PlaylistState> playlistStateProvider;
        private uh.a_2<com.bitmovin.player.core.state.PlaylistStateStore> playlistStateStoreProvider;
        private uh.a_2<com.bitmovin.player.core.playback.DefaultSourceRegistry> sourceRegistryProvider;
        private uh.a_2<com.bitmovin.player.core.playback.SourceLookup> sourceLookupProvider;
        private uh.a_2<com.bitmovin.player.core.trackselection.TrackSelectionSync> trackSelectionSyncProvider;
        private uh.a_2<PlaylistSourceLoader> playlistSourceLoaderProvider;
        private uh.a_2<com.bitmovin.player.core.buffer.SourceBufferTracker> sourceBufferTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.timing.PlaybackTimeTracker> playbackTimeTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.timing.TimeService> timeServiceProvider;
        private uh.a_2<com.bitmovin.player.core.timing.LiveEdgeTracker> liveEdgeTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.timing.PlaybackTimeReporter> playbackTimeReporterProvider;
        private uh.a_2<SeekController> seekControllerProvider;
        private uh.a_2<com.bitmovin.player.core.timing.SeekPositionTracker> seekPositionTrackerProvider;
        private uh.a_2<PlaybackController> playbackControllerProvider;
        private uh.a_2<PlaybackHandler> playbackHandlerProvider;
        private uh.a_2<com.bitmovin.player.core.tracks.TrackListService> trackListServiceProvider;
        private uh.a_2<com.bitmovin.player.core.videoquality.VideoQualityService> videoQualityServiceProvider;
        private uh.a_2<com.bitmovin.player.core.audioquality.AudioQualityService> audioQualityServiceProvider;
        private uh.a_2<com.bitmovin.player.core.ads.AdScheduler> adSchedulerProvider;
        private uh.a_2<com.bitmovin.player.core.ads.AdEventRelay> adEventRelayProvider;
        private uh.a_2<com.bitmovin.player.core.videoquality.VideoQualityTranslator> videoQualityTranslatorProvider;
        private uh.a_2<com.bitmovin.player.core.playback.PlaybackDeficiencyObserver> deficiencyObserverProvider;
        private uh.a_2<com.bitmovin.player.core.lowlatency.LowLatencyController> lowLatencyControllerProvider;
        private uh.a_2<com.bitmovin.player.core.vr.VrSourceController> vrSourceControllerProvider;
        private uh.a_2<PlayerFacade> playerFacadeProvider;
        private uh.a_2<com.bitmovin.player.core.reporting.UsageReporter> usageReporterProvider;
        private uh.a_2<com.bitmovin.player.core.timeline.TimelineTracker> timelineTrackerProvider;
        private uh.a_2<PlaybackStateSync> playbackStateSyncProvider;
        private uh.a_2<com.bitmovin.player.core.cast.CastMessageChannel> castMessageChannelProvider;
        private uh.a_2<com.bitmovin.player.core.cast.CastMediaSession> castMediaSessionProvider;
        private uh.a_2<CastSourceLoader> castSourceLoaderProvider;
        private uh.a_2<CastTimelineRelay> castTimelineRelayProvider;
        private uh.a_2<CastCurrentItemTracker> castCurrentItemTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.cast.CastMediaController> castMediaControllerProvider;
        private uh.a_2<com.bitmovin.player.core.cast.RemotePlayer> remotePlayerProvider;
        private uh.a_2<com.bitmovin.player.core.playback.RemotePlaybackController> remotePlaybackControllerProvider;
        private uh.a_2<com.bitmovin.player.core.timing.RemoteTimeService> remoteTimeServiceProvider;
        private uh.a_2<PlaybackHandler> remotePlaybackHandlerProvider;
        private uh.a_2<CastPlaybackTime> castPlaybackTimeProvider;
        private uh.a_2<com.bitmovin.player.core.timing.PlaybackTimeSelector> playbackTimeSelectorProvider;
        private uh.a_2<PlaybackStateController> playbackStateControllerProvider;
        private uh.a_2<com.bitmovin.player.core.timing.TimeChangeReporter> timeChangeReporterProvider;
        private uh.a_2<com.bitmovin.player.core.timeline.PlaylistTimelineController> playlistTimelineControllerProvider;
        private uh.a_2<com.bitmovin.player.core.buffer.BufferLevelTracker> bufferLevelTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.buffer.BufferConfigController> bufferConfigControllerProvider;
        private uh.a_2<com.bitmovin.player.core.subtitle.SubtitleTrackService> subtitleTrackServiceProvider;
        private uh.a_2<com.bitmovin.player.core.media.MediaSourceTracker> mediaSourceTrackerProvider;
        private uh.a_2<PlaybackQualityTranslator> qualityTranslatorProvider;
        private uh.a_2<com.bitmovin.player.core.tracks.TrackListObserver> trackListObserverProvider;
        private uh.a_2<LocalStartOffsetService> startOffsetServiceProvider;
        private uh.a_2<com.bitmovin.player.core.videoquality.RemoteVideoQualityService> remoteVideoQualityServiceProvider;
        private uh.a_2<com.bitmovin.player.core.audioquality.RemoteAudioQualityService> remoteAudioQualityServiceProvider;
        private uh.a_2<com.bitmovin.player.core.cast.CastTrackRelay> castTrackRelayProvider;
        private uh.a_2<com.bitmovin.player.core.cast.CastVolumeRelay> castVolumeRelayProvider;
        private uh.a_2<com.bitmovin.player.core.vr.RemoteVrApi> remoteVrApiProvider;
        private uh.a_2<com.bitmovin.player.core.playback.RemotePlayerFacade> remotePlayerFacadeProvider;
        private uh.a_2<CastPlaybackController> castPlaybackControllerProvider;
        private uh.a_2<com.bitmovin.player.core.tracks.RemoteTrackListService> remoteTrackListServiceProvider;
        private uh.a_2<com.bitmovin.player.core.metadata.RemoteMetadataService> remoteMetadataServiceProvider;
        private uh.a_2<com.bitmovin.player.core.playback.DefaultPlaylistApi> playlistApiProvider;
        private uh.a_2<com.bitmovin.player.core.util.BitmapLoader> bitmapLoaderProvider;
        private uh.a_2<com.bitmovin.player.core.thumbnail.ThumbnailCache> thumbnailCacheProvider;
        private uh.a_2<com.bitmovin.player.core.imagecache.ImageCache> imageCacheProvider;
        private uh.a_2<com.bitmovin.player.core.seek.SeekPreviewController> seekPreviewControllerProvider;
        /**
         * Always this instance. It is passed to SourceComponentFactory so that sources bind to
         * this playlist's providers.
         */
        private final PlaylistComponentImpl playlistComponent = this;
        private final PlayerComponentImpl playerComponent;

        private PlaylistComponentImpl(PlayerComponentImpl playerComponent,
                com.bitmovin.player.core.module.PlaylistModule playlistModule, PlaylistConfig config) {
            // playerComponent must be assigned before initialize runs, because almost every
            // statement there reads a field through it.
            this.playerComponent = playerComponent;
            initialize(playlistModule, config);
        }

        /**
         * The same ordering rule applies as in the player scope: a provider must be assigned above
         * its first use as an argument. The playlist state store builds on the player state store,
         * so the player graph must be fully initialized first. The factory flow guarantees that.
         */
        private void initialize(com.bitmovin.player.core.module.PlaylistModule playlistModule, PlaylistConfig config) {
            playlistConfigProvider = kg.c_2.a(config);
            playlistStateProvider = kg.a_2.a(com.bitmovin.player.core.module.ProvidePlaylistStateFactory.create(
                    playerComponent.playerConfigProvider, playlistConfigProvider));
            playlistStateStoreProvider = kg.a_2.a(com.bitmovin.player.core.state.PlaylistStateStoreFactory.create(
                    playerComponent.playerStateStoreProvider, playlistStateProvider));
            // The source registry is kept in a local for the lookup wiring below. sourceRegistry()
            // and the playlist timeline controller read the same field.
            uh.a_2 sourceRegistry = sourceRegistryProvider = kg.a_2.a(
                    com.bitmovin.player.core.playback.DefaultSourceRegistryFactory.create(
                            playerComponent.mainEventEmitterProvider, (uh.a_2) playlistStateStoreProvider,
                            playlistConfigProvider));
            // Source lookup is the hub of this scope. Many playlist services and most source
            // services take it, so it must stay near the top of this method.
            sourceLookupProvider = kg.a_2.a(com.bitmovin.player.core.playback.SourceLookupFactory.create(
                    (uh.a_2) playlistStateStoreProvider, sourceRegistry));
            trackSelectionSyncProvider = kg.a_2.a(com.bitmovin.player.core.trackselection.TrackSelectionSyncFactory.create(
                    playerComponent.playerStateStoreProvider, (uh.a_2) sourceLookupProvider));
            playlistSourceLoaderProvider = kg.a_2.a(PlaylistSourceLoaderFactory.create(
                    playerComponent.mainEventEmitterProvider, playerComponent.contextProvider,
                    playerComponent.playerConfigProvider, (uh.a_2) sourceLookupProvider,
                    playerComponent.emsgTrackSelectorProvider, (uh.a_2) trackSelectionSyncProvider,
                    playerComponent.exoPlayerProvider));
            sourceBufferTrackerProvider = kg.a_2.a(com.bitmovin.player.core.buffer.SourceBufferTrackerFactory.create(
                    (uh.a_2) sourceLookupProvider));
            playbackTimeTrackerProvider = kg.a_2.a(com.bitmovin.player.core.timing.PlaybackTimeTrackerFactory.create(
                    (uh.a_2) playlistStateStoreProvider, playerComponent.exoPlayerProvider,
                    playerComponent.segmentQueueProvider, playerComponent.scopeProvider,
                    playerComponent.playerConfigProvider));
            timeServiceProvider = kg.a_2.a(com.bitmovin.player.core.timing.TimeServiceFactory.create(
                    playerComponent.scopeProvider, (uh.a_2) playlistStateStoreProvider,
                    playerComponent.mainEventEmitterProvider, playerComponent.playerInfoProvider,
                    sourceBufferTrackerProvider, playerComponent.exoPlayerProvider, playerComponent.segmentQueueProvider,
                    (uh.a_2) playbackTimeTrackerProvider));
            liveEdgeTrackerProvider = kg.a_2.a(com.bitmovin.player.core.timing.LiveEdgeTrackerFactory.create(
                    (uh.a_2) playlistStateStoreProvider, (uh.a_2) sourceLookupProvider,
                    playerComponent.exoPlayerProvider));
            playbackTimeReporterProvider = kg.a_2.a(PlaybackTimeReporterFactory.create(playerComponent.scopeProvider,
                    (uh.a_2) playlistStateStoreProvider, playerComponent.playerConfigProvider,
                    playerComponent.mainEventEmitterProvider));
            seekControllerProvider = kg.a_2.a(SeekControllerFactory.create((uh.a_2) playlistStateStoreProvider,
                    (uh.a_2) sourceLookupProvider, (uh.a_2) timeServiceProvider));
            seekPositionTrackerProvider = kg.a_2.a(com.bitmovin.player.core.timing.SeekPositionTrackerFactory.create(
                    (uh.a_2) playlistStateStoreProvider));
            // playbackControllerProvider is assigned inside the argument list. The seek controller
            // and seek position tracker it takes are assigned just above. The handler additionally
            // takes timeServiceProvider, which must also be assigned before this statement.
            playbackHandlerProvider = kg.a_2.a(ProvidePlaybackHandlerFactory.create(
                    playbackControllerProvider = kg.a_2.a(PlaybackControllerFactory.create(playerComponent.scopeProvider,
                            (uh.a_2) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                            playerComponent.playerInfoProvider, playerComponent.exoPlayerProvider,
                            (uh.a_2) sourceLookupProvider, (uh.a_2) seekControllerProvider,
                            (uh.a_2) seekPositionTrackerProvider)),
                    (uh.a_2) timeServiceProvider));
            trackListServiceProvider = kg.a_2.a(com.bitmovin.player.core.tracks.TrackListServiceFactory.create(
                    (uh.a_2) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.exoPlayerProvider));
            videoQualityServiceProvider = kg.a_2.a(
                    com.bitmovin.player.core.videoquality.VideoQualityServiceFactory.create(
                            playerComponent.mainEventEmitterProvider, playerComponent.displaySizeProvider,
                            (uh.a_2) sourceLookupProvider, playerComponent.playerInfoProvider,
                            playerComponent.exoPlayerProvider, playerComponent.emsgTrackSelectorProvider,
                            playerComponent.trackSelectionFactoryProvider, playerComponent.handlerProvider));
            audioQualityServiceProvider = kg.a_2.a(
                    com.bitmovin.player.core.audioquality.AudioQualityServiceFactory.create(
                            playerComponent.mainEventEmitterProvider, (uh.a_2) sourceLookupProvider,
                            playerComponent.playerInfoProvider, playerComponent.exoPlayerProvider,
                            playerComponent.emsgTrackSelectorProvider, playerComponent.trackSelectionFactoryProvider,
                            playerComponent.handlerProvider));
            // The ad scheduler and ad event relay both come from the PlaylistModule instance
            // passed into this component. Each playlist therefore gets its own module and its own
            // ad wiring.
            adSchedulerProvider = kg.a_2.a(com.bitmovin.player.core.module.ProvideAdSchedulerFactory.create(
                    playlistModule));
            adEventRelayProvider = com.bitmovin.player.core.module.ProvideAdEventRelayFactory.create(playlistModule);
            videoQualityTranslatorProvider = kg.a_2.a(
                    com.bitmovin.player.core.videoquality.VideoQualityTranslatorFactory.create(
                            playerComponent.exoPlayerProvider, playerComponent.segmentQueueProvider));
            deficiencyObserverProvider = kg.a_2.a(
                    com.bitmovin.player.core.playback.PlaybackDeficiencyObserverFactory.create(
                            playerComponent.deficiencyReporterProvider, playerComponent.exoPlayerProvider,
                            (uh.a_2) sourceLookupProvider));
            lowLatencyControllerProvider = kg.a_2.a(
                    com.bitmovin.player.core.lowlatency.LowLatencyControllerFactory.create((uh.a_2) timeServiceProvider));
            vrSourceControllerProvider = kg.a_2.a(com.bitmovin.player.core.vr.VrSourceControllerFactory.create(
                    playerComponent.mainEventEmitterProvider, (uh.a_2) sourceLookupProvider,
                    playerComponent.orientationControllerProvider, playerComponent.localVrApiProvider,
                    playerComponent.vrRendererHolderProvider));
            // The local player facade combines the time, live edge, playback handler, track,
            // quality, ad, deficiency, low latency and VR services. All of them are assigned above
            // this line.
            playerFacadeProvider = kg.a_2.a(com.bitmovin.player.core.playback.PlayerFacadeFactory.create(
                    (uh.a_2) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.playerInfoProvider, (uh.a_2) timeServiceProvider, (uh.a_2) liveEdgeTrackerProvider,
                    playbackTimeReporterProvider, playbackHandlerProvider, (uh.a_2) trackListServiceProvider,
                    (uh.a_2) videoQualityServiceProvider, (uh.a_2) audioQualityServiceProvider, adSchedulerProvider,
                    adEventRelayProvider, (uh.a_2) videoQualityTranslatorProvider, deficiencyObserverProvider,
                    (uh.a_2) lowLatencyControllerProvider, (uh.a_2) vrSourceControllerProvider,
                    playerComponent.localVrApiProvider, playerComponent.emsgTrackSelectorProvider,
                    playerComponent.exoPlayerProvider));
            usageReporterProvider = kg.a_2.a(com.bitmovin.player.core.reporting.UsageReporterFactory.create(
                    playerComponent.scopeProvider, (uh.a_2) playlistStateStoreProvider,
                    playerComponent.mainEventEmitterProvider, playerComponent.licenseKeyHolderProvider,
                    playerComponent.playerInfoProvider, playerComponent.sharedPreferencesProvider,
                    playerComponent.schedulerProvider, playerComponent.segmentQueueProvider));
            timelineTrackerProvider = kg.a_2.a(com.bitmovin.player.core.timeline.TimelineTrackerFactory.create(
                    (uh.a_2) playlistStateStoreProvider, playerComponent.exoPlayerProvider,
                    playerComponent.mainEventEmitterProvider, (uh.a_2) sourceLookupProvider));
            playbackStateSyncProvider = kg.a_2.a(com.bitmovin.player.core.playback.PlaybackStateSyncFactory.create(
                    (uh.a_2) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.exoPlayerProvider));
            castMessageChannelProvider = kg.a_2.a(com.bitmovin.player.core.cast.CastMessageChannelFactory.create(
                    playerComponent.playerModuleProvider, playerComponent.scopeProvider,
                    playerComponent.mainEventEmitterProvider));
            castMediaSessionProvider = kg.a_2.a(com.bitmovin.player.core.cast.CastMediaSessionFactory.create(
                    playerComponent.castContextProvider, playerComponent.mainEventEmitterProvider,
                    (uh.a_2) sourceLookupProvider));
            castSourceLoaderProvider = kg.a_2.a(CastSourceLoaderFactory.create(playerComponent.playerConfigProvider,
                    playerComponent.playerModuleProvider, (uh.a_2) sourceLookupProvider,
                    playerComponent.castContextProvider, castMessageChannelProvider, (uh.a_2) castMediaSessionProvider));
            // The Cast timeline relay is kept in a local for the current item tracker below. The
            // source scope reads castTimelineRelayProvider for its source bundle.
            uh.a_2 castTimelineRelay = castTimelineRelayProvider = kg.a_2.a(
                    com.bitmovin.player.core.cast.CastTimelineRelayFactory.create(
                            playerComponent.mainEventEmitterProvider, (uh.a_2) timelineTrackerProvider));
            castCurrentItemTrackerProvider = kg.a_2.a(CastCurrentItemTrackerFactory.create(
                    (uh.a_2) castMediaSessionProvider, castTimelineRelay));
            castMediaControllerProvider = kg.a_2.a(com.bitmovin.player.core.cast.CastMediaControllerFactory.create(
                    playerComponent.castContextProvider, (uh.a_2) castCurrentItemTrackerProvider,
                    playerComponent.castEventEmitterProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.handlerProvider));
            remotePlayerProvider = kg.a_2.a(com.bitmovin.player.core.cast.RemotePlayerFactory.create(
                    playerComponent.castContextProvider, playerComponent.handlerProvider,
                    playerComponent.mainEventEmitterProvider, (uh.a_2) sourceLookupProvider,
                    castMediaControllerProvider, (uh.a_2) castMediaSessionProvider));
            // The remote playback controller depends on the remote player. The remote player in
            // turn needs the Cast media controller and Cast media session, so the Cast statements
            // above must keep their order.
            remotePlaybackControllerProvider = kg.a_2.a(
                    com.bitmovin.player.core.playback.RemotePlaybackControllerFactory.create(
                            (uh.a_2) playlistStateStoreProvider, (uh.a_2) sourceLookupProvider, castSourceLoaderProvider,
                            playerComponent.castContextProvider, (uh.a_2) remotePlayerProvider,
                            playerComponent.handlerProvider, playerComponent.mainEventEmitterProvider,
                            playerComponent.playerInfoProvider));
            // The remote time service is kept in a local so that the remote playback handler
            // receives this same provider.
            uh.a_2 remoteTimeService = remoteTimeServiceProvider = kg.a_2.a(
                    com.bitmovin.player.core.timing.RemoteTimeServiceFactory.create((uh.a_2) remotePlayerProvider,
                            playerComponent.mainEventEmitterProvider, playerComponent.playerInfoProvider));
            remotePlaybackHandlerProvider = kg.a_2.a(
                    com.bitmovin.player.core.module.ProvideRemotePlaybackHandlerFactory.create(
                            remotePlaybackControllerProvider, remoteTimeService));
            castPlaybackTimeProvider = kg.a_2.a(com.bitmovin.player.core.timing.CastPlaybackTimeFactory.create(
                    (uh.a_2) remotePlayerProvider));
            // The time selector takes both the live edge tracker and the Cast playback time. The
            // playback state controller and time change reporter below both depend on it.
            playbackTimeSelectorProvider = kg.a_2.a(com.bitmovin.player.core.timing.PlaybackTimeSelectorFactory.create(
                    playerComponent.scopeProvider, (uh.a_2) playlistStateStoreProvider,
                    (uh.a_2) liveEdgeTrackerProvider, (uh.a_2) castPlaybackTimeProvider));
            // The playback state controller receives both the local and the remote playback
            // handler. Both must be assigned above this line.
            playbackStateControllerProvider = kg.a_2.a(
                    com.bitmovin.player.core.playback.PlaybackStateControllerFactory.create(
                            playerComponent.scopeProvider, (uh.a_2) playlistStateStoreProvider,
                            playerComponent.mainEventEmitterProvider, playbackHandlerProvider,
                            remotePlaybackHandlerProvider, (uh.a_2) playbackTimeSelectorProvider));
            timeChangeReporterProvider = kg.a_2.a(com.bitmovin.player.core.timing.TimeChangeReporterFactory.create(
                    playerComponent.scopeProvider, (uh.a_2) playlistStateStoreProvider,
                    playerComponent.mainEventEmitterProvider, (uh.a_2) sourceLookupProvider,
                    playerComponent.exoPlayerProvider, (uh.a_2) playbackTimeSelectorProvider));
            // The timeline controller needs both the local and the Cast source loaders and both
            // playback handlers.
            playlistTimelineControllerProvider = kg.a_2.a(
                    com.bitmovin.player.core.timeline.PlaylistTimelineControllerFactory.create(
                            (uh.a_2) playlistStateStoreProvider, (uh.a_2) sourceRegistryProvider,
                            (uh.a_2) sourceLookupProvider, playerComponent.mainEventEmitterProvider,
                            playlistSourceLoaderProvider, castSourceLoaderProvider, playbackHandlerProvider,
                            remotePlaybackHandlerProvider));
            bufferLevelTrackerProvider = kg.a_2.a(com.bitmovin.player.core.buffer.BufferLevelTrackerFactory.create(
                    (uh.a_2) sourceLookupProvider, playerComponent.zeroBufferApiProvider));
            bufferConfigControllerProvider = kg.a_2.a(
                    com.bitmovin.player.core.buffer.BufferConfigControllerFactory.create(playerComponent.scopeProvider,
                            (uh.a_2) playlistStateStoreProvider, playerComponent.adaptiveLoadControlProvider));
            subtitleTrackServiceProvider = kg.a_2.a(
                    com.bitmovin.player.core.subtitle.SubtitleTrackServiceFactory.create(playerComponent.scopeProvider,
                            (uh.a_2) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                            (uh.a_2) sourceLookupProvider, playerComponent.exoPlayerProvider));
            mediaSourceTrackerProvider = kg.a_2.a(com.bitmovin.player.core.quality.MediaSourceTrackerFactory.create(
                    (uh.a_2) playlistStateStoreProvider, (uh.a_2) sourceLookupProvider,
                    playerComponent.exoPlayerProvider));
            qualityTranslatorProvider = kg.a_2.a(
                    com.bitmovin.player.core.quality.PlaybackQualityTranslatorFactory.create(
                            playerComponent.scopeProvider, (uh.a_2) playlistStateStoreProvider,
                            (uh.a_2) sourceLookupProvider, playerComponent.mainEventEmitterProvider,
                            playerComponent.exoPlayerProvider));
            trackListObserverProvider = kg.a_2.a(com.bitmovin.player.core.tracks.TrackListObserverFactory.create(
                    (uh.a_2) playlistStateStoreProvider, playerComponent.scopeProvider,
                    (uh.a_2) trackListServiceProvider));
            startOffsetServiceProvider = kg.a_2.a(LocalStartOffsetServiceFactory.create(
                    (uh.a_2) playlistStateStoreProvider, (uh.a_2) sourceLookupProvider, playerComponent.scopeProvider,
                    (uh.a_2) seekControllerProvider, (uh.a_2) seekPositionTrackerProvider,
                    (uh.a_2) playbackTimeTrackerProvider));
            remoteVideoQualityServiceProvider = kg.a_2.a(
                    com.bitmovin.player.core.videoquality.RemoteVideoQualityServiceFactory.create(
                            (uh.a_2) remotePlayerProvider, playerComponent.mainEventEmitterProvider,
                            (uh.a_2) sourceLookupProvider));
            remoteAudioQualityServiceProvider = kg.a_2.a(
                    com.bitmovin.player.core.audioquality.RemoteAudioQualityServiceFactory.create(
                            (uh.a_2) remotePlayerProvider, playerComponent.mainEventEmitterProvider,
                            (uh.a_2) sourceLookupProvider));
            castTrackRelayProvider = kg.a_2.a(CastTrackRelayFactory.create((uh.a_2) playlistStateStoreProvider,
                    (uh.a_2) remotePlayerProvider));
            castVolumeRelayProvider = kg.a_2.a(com.bitmovin.player.core.cast.CastVolumeRelayFactory.create(
                    (uh.a_2) playlistStateStoreProvider, (uh.a_2) remotePlayerProvider));
            remoteVrApiProvider = kg.a_2.a(com.bitmovin.player.core.vr.RemoteVrApiFactory.create());
            // The remote facade gathers all the remote services assigned above. It must follow
            // every one of them.
            remotePlayerFacadeProvider = kg.a_2.a(com.bitmovin.player.core.playback.RemotePlayerFacadeFactory.create(
                    (uh.a_2) playlistStateStoreProvider, playerComponent.castContextProvider,
                    (uh.a_2) remotePlayerProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.playerInfoProvider, (uh.a_2) remoteTimeServiceProvider,
                    (uh.a_2) castPlaybackTimeProvider, remotePlaybackHandlerProvider,
                    (uh.a_2) remoteVideoQualityServiceProvider, (uh.a_2) remoteAudioQualityServiceProvider,
                    castTrackRelayProvider, castVolumeRelayProvider, (uh.a_2) lowLatencyControllerProvider,
                    (uh.a_2) remoteVrApiProvider, (uh.a_2) castTimelineRelayProvider, (uh.a_2) castMediaSessionProvider,
                    castMediaControllerProvider));
            // The Cast playback controller needs both the local and the remote facades. It
            // therefore comes after both.
            castPlaybackControllerProvider = kg.a_2.a(com.bitmovin.player.core.cast.CastPlaybackControllerFactory.create(
                    (uh.a_2) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                    (uh.a_2) sourceLookupProvider, (uh.a_2) playlistTimelineControllerProvider, playbackHandlerProvider,
                    playerFacadeProvider, castSourceLoaderProvider, remotePlayerFacadeProvider,
                    playerComponent.castEventEmitterProvider));
            remoteTrackListServiceProvider = kg.a_2.a(
                    com.bitmovin.player.core.tracks.RemoteTrackListServiceFactory.create(playerComponent.scopeProvider,
                            (uh.a_2) playlistStateStoreProvider, (uh.a_2) remotePlayerProvider));
            remoteMetadataServiceProvider = kg.a_2.a(
                    com.bitmovin.player.core.metadata.RemoteMetadataServiceFactory.create(playerComponent.scopeProvider,
                            (uh.a_2) playlistStateStoreProvider, (uh.a_2) remotePlayerProvider));
            // The playlist API is the widest consumer in this scope. Almost every playlist
            // provider above feeds it, along with the player's Cast manager bridge.
            playlistApiProvider = kg.a_2.a(com.bitmovin.player.core.playback.DefaultPlaylistApiFactory.create(
                    playlistConfigProvider, (uh.a_2) playlistStateStoreProvider,
                    playerComponent.mainEventEmitterProvider, (uh.a_2) sourceRegistryProvider,
                    (uh.a_2) sourceLookupProvider, playlistSourceLoaderProvider, playerFacadeProvider,
                    (uh.a_2) usageReporterProvider, (uh.a_2) timelineTrackerProvider, playbackStateSyncProvider,
                    playbackStateControllerProvider, timeChangeReporterProvider,
                    (uh.a_2) playlistTimelineControllerProvider, (uh.a_2) bufferLevelTrackerProvider,
                    bufferConfigControllerProvider, (uh.a_2) subtitleTrackServiceProvider, mediaSourceTrackerProvider,
                    qualityTranslatorProvider, trackListObserverProvider, (uh.a_2) playbackTimeSelectorProvider,
                    startOffsetServiceProvider, playerComponent.castManagerBridgeProvider, castSourceLoaderProvider,
                    remotePlayerFacadeProvider, castPlaybackControllerProvider, remoteTrackListServiceProvider,
                    remoteMetadataServiceProvider));
            // The bitmap loader, thumbnail cache, image cache and seek preview controller are
            // created per playlist. Source components reuse them, so thumbnails and images are
            // shared across the sources of one playlist.
            bitmapLoaderProvider = kg.a_2.a(com.bitmovin.player.core.util.BitmapLoaderFactory.create());
            // thumbnailCacheProvider is assigned inside the argument list, before the image cache
            // factory uses it.
            imageCacheProvider = kg.a_2.a(com.bitmovin.player.core.imagecache.ImageCacheFactory.create(
                    thumbnailCacheProvider = kg.a_2.a(com.bitmovin.player.core.thumbnail.ThumbnailCacheFactory.create())));
            seekPreviewControllerProvider = kg.a_2.a(com.bitmovin.player.core.seek.SeekPreviewControllerFactory.create(
                    playerComponent.seekEventHandlerProvider, playerComponent.contextProvider,
                    playerComponent.playerInfoProvider, playerComponent.mainEventEmitterProvider));
        }

        @Override
        public SourceComponent.Factory sourceComponentFactory() {
            return new SourceComponentFactory(playerComponent, playlistComponent);
        }

        @Override
        public com.bitmovin.player.core.playback.PlaylistApi playlistApi() {
            return playlistApiProvider.get();
        }

        @Override
        public SourceRegistry sourceRegistry() {
            return sourceRegistryProvider.get();
        }
    }

    /**
     * Source scope, built once per source ID. It reads providers from both parent scopes. The
     * providers in its own fields belong to this source only.
     */
    private static final class SourceComponentImpl implements SourceComponent {
        private uh.a_2<String> sourceIdProvider;
        private uh.a_2<com.bitmovin.player.core.state.SourceState> sourceStateProvider;
        private uh.a_2<com.bitmovin.player.core.di.SourceStateStore> sourceStateStoreProvider;
        private uh.a_2<com.bitmovin.player.core.event.SourceEventEmitter> sourceEventEmitterProvider;
        private uh.a_2<com.bitmovin.player.core.event.ScopedEventEmitter> scopedEventEmitterProvider;
        private uh.a_2<com.bitmovin.player.core.timing.SourceTimeTracker> sourceTimeTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.playback.SourceLoader> sourceLoaderProvider;
        private uh.a_2<com.bitmovin.player.core.quality.QualityFilter> qualityFilterProvider;
        private uh.a_2<com.bitmovin.player.core.deficiency.DeficiencyReporter> sourceDeficiencyReporterProvider;
        private uh.a_2<com.bitmovin.player.core.videoquality.VideoQualityFilter> videoQualityFilterProvider;
        private uh.a_2<com.bitmovin.player.core.quality.CodecInfo> codecInfoProvider;
        private uh.a_2<com.bitmovin.player.core.quality2.TrackFilter> trackFilterProvider;
        private uh.a_2<com.bitmovin.player.core.audioquality.AudioQualityFilter> audioQualityFilterProvider;
        private uh.a_2<com.bitmovin.player.core.metadata.MetadataParser> metadataParserProvider;
        private uh.a_2<com.bitmovin.player.core.metadata.MetadataFilter> metadataFilterProvider;
        private uh.a_2<com.bitmovin.player.core.quality.TrackSelectionConfigurator> trackSelectionConfiguratorProvider;
        private uh.a_2<com.bitmovin.player.core.media.MediaItemBuilder> mediaItemBuilderProvider;
        private uh.a_2<com.bitmovin.player.core.buffer.BufferConfigSource> bufferConfigSourceProvider;
        private uh.a_2<com.bitmovin.player.core.buffer.BufferController> bufferControllerProvider;
        private uh.a_2<com.bitmovin.player.core.quality.QualityMetadataTracker> qualityMetadataTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.media.MediaSourceLoader> mediaSourceLoaderProvider;
        private uh.a_2<com.bitmovin.player.core.scheduling.ThumbnailParser> thumbnailParserProvider;
        private uh.a_2<com.bitmovin.player.core.thumbnail.ThumbnailAssetLoader> thumbnailAssetLoaderProvider;
        private uh.a_2<d7.h_2> idGeneratorProvider;
        private uh.a_2<com.bitmovin.player.core.image.ImageRequestBuilder> imageRequestBuilderProvider;
        private uh.a_2<com.bitmovin.player.core.image.ImageLoader> imageLoaderProvider;
        private uh.a_2<com.bitmovin.player.core.download.ThumbnailDownloader> thumbnailDownloaderProvider;
        private uh.a_2<l6.b_2> playerServiceProvider;
        private uh.a_2<com.bitmovin.player.core.timesource.TimeSourceResolver> timeSourceResolverProvider;
        private uh.a_2<com.bitmovin.player.core.thumbnail.ThumbnailService> thumbnailServiceProvider;
        private uh.a_2<com.bitmovin.player.core.util.TrackRegistry<com.bitmovin.player.core.subtitle.SubtitleCue>> subtitleTrackRegistryProvider;
        private uh.a_2<com.bitmovin.player.core.util.TrackRegistry<com.bitmovin.player.core.subtitle.SubtitleCue>> parsedTrackRegistryProvider;
        private uh.a_2<com.bitmovin.player.core.util.TrackRegistry<com.bitmovin.player.core.subtitle.SubtitleCue>> embeddedTrackRegistryProvider;
        private uh.a_2<com.bitmovin.player.core.util.CompositeRegistry<com.bitmovin.player.core.subtitle.SubtitleCue>> compositeTrackRegistryProvider;
        private uh.a_2<com.bitmovin.player.core.network.HttpDataSourceConfig> httpDataSourceConfigProvider;
        private uh.a_2<com.bitmovin.player.core.network.ManifestLoader> manifestLoaderProvider;
        private uh.a_2<com.bitmovin.player.core.network.LoadErrorPolicy> loadErrorPolicyProvider;
        private uh.a_2<com.bitmovin.player.core.quality.QualityChangeReporter> qualityChangeReporterProvider;
        private uh.a_2<com.bitmovin.player.core.network.MediaSourceBuilder> mediaSourceBuilderProvider;
        private uh.a_2<com.bitmovin.player.core.videoquality.VideoQualityReporter> videoQualityReporterProvider;
        private uh.a_2<com.bitmovin.player.core.subtitle.EmbeddedSubtitleService> embeddedSubtitleServiceProvider;
        private uh.a_2<com.bitmovin.player.core.subtitle.SubtitleTrackController> subtitleTrackControllerProvider;
        private uh.a_2<com.bitmovin.player.core.parser.CueImageDecoder> cueImageDecoderProvider;
        private uh.a_2<com.bitmovin.player.core.parser.CueParser> cueParserProvider;
        private uh.a_2<com.bitmovin.player.core.parser.CueProcessor> cueProcessorProvider;
        private uh.a_2<com.bitmovin.player.core.parser.SideloadedSubtitleService> sideloadedSubtitleServiceProvider;
        private uh.a_2<com.bitmovin.player.core.timing.SourceDurationTracker> sourceDurationTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.seek.SeekableRangeTracker> seekableRangeTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.media.MediaSourceConfigurator> mediaSourceConfiguratorProvider;
        private uh.a_2<com.bitmovin.player.core.buffer.LoadControlUpdater> loadControlUpdaterProvider;
        private uh.a_2<com.bitmovin.player.core.buffer.BufferLevelReporter> bufferLevelReporterProvider;
        private uh.a_2<com.bitmovin.player.core.quality.QualityStateTracker> qualityStateTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.quality.QualitySelector> qualitySelectorProvider;
        private uh.a_2<com.bitmovin.player.core.videoquality.VideoQualityEventRelay> videoQualityEventRelayProvider;
        private uh.a_2<com.bitmovin.player.core.tracks.TrackListReporter> trackListReporterProvider;
        private uh.a_2<com.bitmovin.player.core.tracks.TrackEventRelay> trackEventRelayProvider;
        private uh.a_2<com.bitmovin.player.core.tracks.TrackStateTracker> trackStateTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.metadata.MetadataReporter> metadataReporterProvider;
        private uh.a_2<com.bitmovin.player.core.metadata.MetadataEventRelay> metadataEventRelayProvider;
        private uh.a_2<com.bitmovin.player.core.metadata.MetadataTrackObserver> metadataTrackObserverProvider;
        private uh.a_2<com.bitmovin.player.core.audioquality.AudioQualityStateTracker> audioQualityStateTrackerProvider;
        private uh.a_2<com.bitmovin.player.core.playback.SourceBundle> sourceBundleProvider;
        private final SourceComponentImpl sourceComponent = this;
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * Both parent references are assigned before initialize, which reads fields through each
         * of them.
         */
        private SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent,
                String sourceId, com.bitmovin.player.core.event.SourceEventEmitter eventEmitter) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
            initialize(sourceId, eventEmitter);
        }

        /**
         * The same ordering rule applies: a provider must be assigned above its first use as an
         * argument.
         */
        private void initialize(String sourceId, com.bitmovin.player.core.event.SourceEventEmitter eventEmitter) {
            // sourceIdProvider is assigned inside the argument list. Many statements below take
            // it, so it must stay first.
            sourceStateProvider = kg.a_2.a(com.bitmovin.player.core.state.SourceStateFactory.create(
                    sourceIdProvider = kg.c_2.a(sourceId)));
            sourceStateStoreProvider = kg.a_2.a(com.bitmovin.player.core.state.SourceStateStoreFactory.create(
                    playlistComponent.playlistStateStoreProvider, sourceStateProvider));
            // The scoped event emitter is built from this source's emitter and the player's main
            // emitter. Most source services emit through it.
            scopedEventEmitterProvider = kg.a_2.a(com.bitmovin.player.core.module.ProvideScopedEventEmitterFactory.create(
                    sourceEventEmitterProvider = kg.c_2.a(eventEmitter), playerComponent.mainEventEmitterProvider));
            sourceTimeTrackerProvider = kg.a_2.a(com.bitmovin.player.core.timing.SourceTimeTrackerFactory.create(
                    playerComponent.scopeProvider, (uh.a_2) sourceStateStoreProvider, scopedEventEmitterProvider));
            sourceLoaderProvider = kg.a_2.a(com.bitmovin.player.core.playback2.SourceLoaderFactory.create(sourceIdProvider,
                    scopedEventEmitterProvider, (uh.a_2) sourceStateStoreProvider,
                    playlistComponent.sourceLookupProvider));
            qualityFilterProvider = kg.a_2.a(com.bitmovin.player.core.quality.QualityFilterFactory.create(
                    playerComponent.playerInfoProvider));
            sourceDeficiencyReporterProvider = kg.a_2.a(
                    com.bitmovin.player.core.deficiency.DeficiencyReporterFactory.create(playerComponent.contextProvider,
                            scopedEventEmitterProvider));
            videoQualityFilterProvider = kg.a_2.a(
                    com.bitmovin.player.core.videoquality.VideoQualityFilterFactory.create(sourceIdProvider,
                            playlistComponent.sourceLookupProvider, (uh.a_2) qualityFilterProvider,
                            (uh.a_2) sourceDeficiencyReporterProvider));
            codecInfoProvider = kg.a_2.a(com.bitmovin.player.core.quality.CodecInfoFactory.create());
            trackFilterProvider = kg.a_2.a(com.bitmovin.player.core.tracks.TrackFilterFactory.create(
                    playerComponent.playerConfigProvider, sourceIdProvider, playlistComponent.sourceLookupProvider,
                    (uh.a_2) codecInfoProvider));
            audioQualityFilterProvider = kg.a_2.a(
                    com.bitmovin.player.core.audioquality.AudioQualityFilterFactory.create(sourceIdProvider,
                            playlistComponent.sourceLookupProvider, (uh.a_2) qualityFilterProvider,
                            (uh.a_2) sourceDeficiencyReporterProvider));
            metadataParserProvider = kg.a_2.a(com.bitmovin.player.core.metadata.MetadataParserFactory.create());
            // The metadata filter is kept in a local for the track selection configurator. It
            // takes the audio quality filter, so it must follow that assignment.
            uh.a_2 metadataFilter = metadataFilterProvider = kg.a_2.a(
                    com.bitmovin.player.core.metadata.MetadataFilterFactory.create(sourceIdProvider,
                            playlistComponent.sourceLookupProvider, (uh.a_2) audioQualityFilterProvider,
                            (uh.a_2) sourceDeficiencyReporterProvider, (uh.a_2) metadataParserProvider));
            trackSelectionConfiguratorProvider = kg.a_2.a(
                    com.bitmovin.player.core.quality.TrackSelectionConfiguratorFactory.create(sourceIdProvider,
                            (uh.a_2) sourceStateStoreProvider, (uh.a_2) videoQualityFilterProvider,
                            (uh.a_2) trackFilterProvider, metadataFilter, playerComponent.emsgTrackSelectorProvider,
                            playerComponent.exoPlayerProvider));
            // The media item builder is kept in a local for the buffer config source. The manifest
            // loader and source bundle read the same field.
            uh.a_2 mediaItemBuilder = mediaItemBuilderProvider = kg.a_2.a(
                    com.bitmovin.player.core.media.MediaItemBuilderFactory.create(playerComponent.playerInfoProvider));
            bufferConfigSourceProvider = kg.a_2.a(com.bitmovin.player.core.buffer.BufferConfigSourceFactory.create(
                    sourceIdProvider, (uh.a_2) sourceStateStoreProvider, mediaItemBuilder));
            bufferControllerProvider = kg.a_2.a(com.bitmovin.player.core.buffer.BufferControllerFactory.create(
                    sourceIdProvider, (uh.a_2) sourceStateStoreProvider, playerComponent.scopeProvider,
                    (uh.a_2) bufferConfigSourceProvider, playerComponent.exoPlayerProvider, scopedEventEmitterProvider,
                    playerComponent.playerModuleProvider));
            qualityMetadataTrackerProvider = kg.a_2.a(
                    com.bitmovin.player.core.quality.QualityMetadataTrackerFactory.create(sourceIdProvider,
                            (uh.a_2) sourceStateStoreProvider, (uh.a_2) metadataParserProvider));
            // The media source loader needs the source loader, track selection configurator,
            // buffer controller and quality metadata tracker. All of them are assigned above.
            mediaSourceLoaderProvider = kg.a_2.a(com.bitmovin.player.core.media.MediaSourceLoaderFactory.create(
                    sourceIdProvider, playerComponent.scopeProvider, (uh.a_2) sourceStateStoreProvider,
                    playerComponent.exoPlayerProvider, (uh.a_2) sourceLoaderProvider,
                    (uh.a_2) trackSelectionConfiguratorProvider, (uh.a_2) bufferControllerProvider,
                    (uh.a_2) qualityMetadataTrackerProvider));
            thumbnailParserProvider = kg.a_2.a(com.bitmovin.player.core.thumbnail.ThumbnailParserFactory.create());
            thumbnailAssetLoaderProvider = kg.a_2.a(
                    com.bitmovin.player.core.thumbnail.ThumbnailAssetLoaderFactory.create(
                            playerComponent.assetManagerProvider, playerComponent.scopeProvider));
            // idGeneratorProvider is assigned inside the argument list, before the request builder
            // uses it.
            uh.a_2 imageRequestBuilder = imageRequestBuilderProvider = kg.a_2.a(
                    com.bitmovin.player.core.image.ImageRequestBuilderFactory.create(
                            idGeneratorProvider = kg.a_2.a(IdGeneratorProvider.create())));
            imageLoaderProvider = kg.a_2.a(com.bitmovin.player.core.image.ImageLoaderFactory.create(
                    (uh.a_2) thumbnailAssetLoaderProvider, imageRequestBuilder, (uh.a_2) sourceDeficiencyReporterProvider));
            thumbnailDownloaderProvider = kg.a_2.a(com.bitmovin.player.core.download.ThumbnailDownloaderFactory.create(
                    playerComponent.scopeProvider, (uh.a_2) thumbnailAssetLoaderProvider,
                    (uh.a_2) sourceDeficiencyReporterProvider, playlistComponent.bitmapLoaderProvider));
            // playerServiceProvider is assigned here inside the argument list. The manifest loader
            // below reads that field, so this statement must stay above it.
            timeSourceResolverProvider = kg.a_2.a(com.bitmovin.player.core.timesource.TimeSourceResolverFactory.create(
                    playerServiceProvider = kg.a_2.a(PlayerServiceProvider.create())));
            thumbnailServiceProvider = kg.a_2.a(com.bitmovin.player.core.thumbnail.ThumbnailServiceFactory.create(
                    sourceIdProvider, playerComponent.scopeProvider, (uh.a_2) sourceStateStoreProvider,
                    scopedEventEmitterProvider, playlistComponent.sourceLookupProvider,
                    playerComponent.playerConfigProvider, playerComponent.exoPlayerProvider,
                    playerComponent.displaySizeProvider, (uh.a_2) sourceDeficiencyReporterProvider,
                    (uh.a_2) thumbnailParserProvider, imageLoaderProvider, thumbnailDownloaderProvider,
                    playlistComponent.imageCacheProvider, playlistComponent.bitmapLoaderProvider,
                    (uh.a_2) timeSourceResolverProvider));
            subtitleTrackRegistryProvider = kg.a_2.a(
                    com.bitmovin.player.core.module.ProvideSubtitleTrackRegistryFactory.create());
            parsedTrackRegistryProvider = kg.a_2.a(
                    com.bitmovin.player.core.module.ProvideParsedTrackRegistryFactory.create());
            // Three separate registries are created. The composite registry combines them, and the
            // embedded registry is also passed on its own to the embedded subtitle service.
            uh.a_2 embeddedTrackRegistry = embeddedTrackRegistryProvider = kg.a_2.a(
                    com.bitmovin.player.core.module.ProvideEmbeddedTrackRegistryFactory.create());
            compositeTrackRegistryProvider = kg.a_2.a(
                    com.bitmovin.player.core.module.ProvideCompositeTrackRegistryFactory.create(
                            subtitleTrackRegistryProvider, parsedTrackRegistryProvider, embeddedTrackRegistry));
            httpDataSourceConfigProvider = kg.a_2.a(com.bitmovin.player.core.network.HttpDataSourceConfigFactory.create(
                    playerComponent.contextProvider, playerComponent.playerInfoProvider,
                    playerComponent.bandwidthStateProvider));
            manifestLoaderProvider = kg.a_2.a(com.bitmovin.player.core.network.ManifestLoaderFactory.create(
                    playerComponent.playerInfoProvider, playerComponent.clockSyncTimeSourceProvider,
                    mediaItemBuilderProvider, playerServiceProvider, scopedEventEmitterProvider));
            loadErrorPolicyProvider = kg.a_2.a(com.bitmovin.player.core.network.LoadErrorPolicyFactory.create(
                    (uh.a_2) sourceDeficiencyReporterProvider, playerComponent.exoPlayerProvider));
            qualityChangeReporterProvider = kg.a_2.a(
                    com.bitmovin.player.core.quality.QualityChangeReporterFactory.create(sourceIdProvider,
                            (uh.a_2) sourceStateStoreProvider, scopedEventEmitterProvider));
            // The media source builder takes the loader, HTTP config, manifest loader, error
            // policy and quality change reporter. All of them are assigned above.
            mediaSourceBuilderProvider = kg.a_2.a(com.bitmovin.player.core.network.MediaSourceBuilderFactory.create(
                    sourceIdProvider, playerComponent.playerConfigProvider, playerComponent.handlerProvider,
                    playlistComponent.sourceLookupProvider, (uh.a_2) mediaSourceLoaderProvider,
                    (uh.a_2) httpDataSourceConfigProvider, (uh.a_2) manifestLoaderProvider,
                    (uh.a_2) loadErrorPolicyProvider, qualityChangeReporterProvider));
            videoQualityReporterProvider = kg.a_2.a(
                    com.bitmovin.player.core.videoquality.VideoQualityReporterFactory.create(
                            playerComponent.scopeProvider, (uh.a_2) sourceStateStoreProvider,
                            scopedEventEmitterProvider));
            embeddedSubtitleServiceProvider = kg.a_2.a(
                    com.bitmovin.player.core.subtitle.EmbeddedSubtitleServiceFactory.create(
                            playerComponent.scopeProvider, sourceIdProvider, (uh.a_2) sourceStateStoreProvider,
                            scopedEventEmitterProvider, playerComponent.exoPlayerProvider, embeddedTrackRegistryProvider));
            subtitleTrackControllerProvider = kg.a_2.a(
                    com.bitmovin.player.core.subtitle2.SubtitleTrackControllerFactory.create(sourceIdProvider,
                            playerComponent.scopeProvider, (uh.a_2) sourceStateStoreProvider,
                            scopedEventEmitterProvider, playerComponent.exoPlayerProvider,
                            subtitleTrackRegistryProvider));
            cueImageDecoderProvider = kg.a_2.a(com.bitmovin.player.core.parser.CueImageDecoderFactory.create(
                    playlistComponent.bitmapLoaderProvider));
            uh.a_2 cueParser = cueParserProvider = kg.a_2.a(com.bitmovin.player.core.parser.CueParserFactory.create());
            cueProcessorProvider = kg.a_2.a(com.bitmovin.player.core.parser.CueProcessorFactory.create(
                    (uh.a_2) cueImageDecoderProvider, cueParser));
            sideloadedSubtitleServiceProvider = kg.a_2.a(
                    com.bitmovin.player.core.parser.SideloadedSubtitleServiceFactory.create(sourceIdProvider,
                            playerComponent.scopeProvider, (uh.a_2) sourceStateStoreProvider,
                            scopedEventEmitterProvider, playerComponent.exoPlayerProvider, parsedTrackRegistryProvider,
                            (uh.a_2) cueProcessorProvider, (uh.a_2) sourceDeficiencyReporterProvider));
            sourceDurationTrackerProvider = kg.a_2.a(
                    com.bitmovin.player.core.timing.SourceDurationTrackerFactory.create(sourceIdProvider,
                            (uh.a_2) sourceStateStoreProvider, playerComponent.exoPlayerProvider));
            seekableRangeTrackerProvider = kg.a_2.a(com.bitmovin.player.core.seek.SeekableRangeTrackerFactory.create(
                    sourceIdProvider, playerComponent.scopeProvider, (uh.a_2) sourceStateStoreProvider,
                    scopedEventEmitterProvider, playerComponent.exoPlayerProvider));
            // The media source configurator reads the playlist's seek preview controller. That
            // controller is created at the end of the playlist initialize, so any source must be
            // built after the playlist is fully constructed.
            mediaSourceConfiguratorProvider = kg.a_2.a(
                    com.bitmovin.player.core.media.MediaSourceConfiguratorFactory.create(sourceIdProvider,
                            playerComponent.playerConfigProvider, playlistComponent.playlistStateStoreProvider,
                            playlistComponent.sourceLookupProvider, playlistComponent.seekPreviewControllerProvider,
                            scopedEventEmitterProvider));
            // The load control updater is kept in a local for the buffer level reporter.
            uh.a_2 loadControlUpdater = loadControlUpdaterProvider = kg.a_2.a(
                    com.bitmovin.player.core.buffer.LoadControlUpdaterFactory.create(sourceIdProvider,
                            (uh.a_2) sourceStateStoreProvider, playerComponent.adaptiveLoadControlProvider));
            bufferLevelReporterProvider = kg.a_2.a(com.bitmovin.player.core.buffer.BufferLevelReporterFactory.create(
                    (uh.a_2) sourceStateStoreProvider, loadControlUpdater));
            qualityStateTrackerProvider = kg.a_2.a(com.bitmovin.player.core.quality.QualityStateTrackerFactory.create(
                    sourceIdProvider, (uh.a_2) sourceStateStoreProvider));
            qualitySelectorProvider = kg.a_2.a(com.bitmovin.player.core.quality.QualitySelectorFactory.create(
                    sourceIdProvider, (uh.a_2) sourceStateStoreProvider, (uh.a_2) trackSelectionConfiguratorProvider,
                    playerComponent.exoPlayerProvider));
            videoQualityEventRelayProvider = kg.a_2.a(
                    com.bitmovin.player.core.videoquality.VideoQualityEventRelayFactory.create(
                            (uh.a_2) sourceStateStoreProvider, scopedEventEmitterProvider,
                            playerComponent.emsgTrackSelectorProvider, playerComponent.scopeProvider));
            trackListReporterProvider = kg.a_2.a(com.bitmovin.player.core.tracks.TrackListReporterFactory.create(
                    playerComponent.scopeProvider, (uh.a_2) sourceStateStoreProvider, scopedEventEmitterProvider));
            trackEventRelayProvider = kg.a_2.a(com.bitmovin.player.core.tracks.TrackEventRelayFactory.create(
                    (uh.a_2) sourceStateStoreProvider, scopedEventEmitterProvider,
                    playerComponent.emsgTrackSelectorProvider, playerComponent.scopeProvider));
            trackStateTrackerProvider = kg.a_2.a(com.bitmovin.player.core.tracks.TrackStateTrackerFactory.create(
                    sourceIdProvider, (uh.a_2) sourceStateStoreProvider, playerComponent.scopeProvider));
            metadataReporterProvider = kg.a_2.a(com.bitmovin.player.core.metadata.MetadataReporterFactory.create(
                    playerComponent.scopeProvider, (uh.a_2) sourceStateStoreProvider, scopedEventEmitterProvider));
            metadataEventRelayProvider = kg.a_2.a(com.bitmovin.player.core.metadata.MetadataEventRelayFactory.create(
                    playerComponent.scopeProvider, (uh.a_2) sourceStateStoreProvider, scopedEventEmitterProvider));
            metadataTrackObserverProvider = kg.a_2.a(
                    com.bitmovin.player.core.metadata.MetadataTrackObserverFactory.create(
                            (uh.a_2) sourceStateStoreProvider, playerComponent.emsgTrackSelectorProvider,
                            playerComponent.scopeProvider));
            audioQualityStateTrackerProvider = kg.a_2.a(
                    com.bitmovin.player.core.audioquality.AudioQualityStateTrackerFactory.create(sourceIdProvider,
                            (uh.a_2) sourceStateStoreProvider, playerComponent.scopeProvider));
            // The source bundle is the single output of this scope and takes nearly every source
            // provider above. Adding a source service means assigning it above this statement.
            sourceBundleProvider = kg.a_2.a(SourceBundleFactory.create(playerComponent.exoPlayerProvider,
                    (uh.a_2) sourceStateStoreProvider, playlistComponent.castTimelineRelayProvider,
                    sourceTimeTrackerProvider, (uh.a_2) mediaSourceLoaderProvider, (uh.a_2) thumbnailServiceProvider,
                    compositeTrackRegistryProvider, (uh.a_2) mediaSourceBuilderProvider, videoQualityReporterProvider,
                    embeddedSubtitleServiceProvider, (uh.a_2) subtitleTrackControllerProvider,
                    (uh.a_2) sideloadedSubtitleServiceProvider, sourceDurationTrackerProvider,
                    (uh.a_2) seekableRangeTrackerProvider, (uh.a_2) mediaSourceConfiguratorProvider,
                    mediaItemBuilderProvider, (uh.a_2) bufferLevelReporterProvider, qualityChangeReporterProvider,
                    (uh.a_2) qualityStateTrackerProvider, qualitySelectorProvider, videoQualityEventRelayProvider,
                    trackListReporterProvider, trackEventRelayProvider, trackStateTrackerProvider,
                    (uh.a_2) metadataParserProvider, metadataReporterProvider, metadataEventRelayProvider,
                    metadataTrackObserverProvider, audioQualityStateTrackerProvider,
                    (uh.a_2) sourceDeficiencyReporterProvider));
        }

        @Override
        public com.bitmovin.player.core.playback.SourceBundle sourceBundle() {
            return sourceBundleProvider.get();
        }
    }

    /**
     * Binds new sources to one player graph and one playlist graph.
     */
    private static final class SourceComponentFactory implements SourceComponent.Factory {
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        private SourceComponentFactory(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
        }

        @Override
        public SourceComponent create(String sourceId, com.bitmovin.player.core.event.SourceEventEmitter eventEmitter) {
            // Both arguments are passed to kg.d_2 before any source wiring starts.
            kg.d_2.a(sourceId);
            kg.d_2.a(eventEmitter);
            return new SourceComponentImpl(playerComponent, playlistComponent, sourceId, eventEmitter);
        }
    }

    /**
     * Binds new playlists to one player graph. Each create call gets a fresh PlaylistModule.
     */
    private static final class PlaylistComponentFactory implements PlaylistComponent.Factory {
        private final PlayerComponentImpl playerComponent;

        private PlaylistComponentFactory(PlayerComponentImpl playerComponent) {
            this.playerComponent = playerComponent;
        }

        @Override
        public PlaylistComponent create(PlaylistConfig config) {
            // The config goes through kg.d_2 before the playlist graph is built.
            kg.d_2.a(config);
            return new PlaylistComponentImpl(playerComponent, new com.bitmovin.player.core.module.PlaylistModule(),
                    config);
        }
    }
}
