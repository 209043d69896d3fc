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
import com.bitmovin.player.core.playback.PlaybackControllerFactory;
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
import com.bitmovin.player.core.factory.VrRendererFactory2;
import com.bitmovin.player.core.module.ProvidePlaybackHandlerFactory;
import com.bitmovin.player.core.module.ProvidePlayerStateFactory;
import com.bitmovin.player.core.quality2.PlaybackQualityTranslator;
import com.google.android.gms.cast.framework.CastContext;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wires the player, playlist and source scoped dependency graphs.
 */
public final class PlayerComponents2 {
    /**
     * Entry point for building the player-scoped graph. Every call returns a new factory, and each
     * factory call builds a fresh, independent player graph.
     */
    public static PlayerComponent2.PlayerFactory createFactory() {
        return new PlayerComponentFactory();
    }

    /**
     * Builds one player graph per call. All four arguments go through the same Preconditions.checkNotNull call before
     * any wiring starts, so nothing is constructed for a call that the check rejects.
     */
    private static final class PlayerComponentFactory implements PlayerComponent2.PlayerFactory {
        @Override
        public PlayerComponent2 create(Context context, PlayerConfig config, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig engineDependencies) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(licenseKeyHolder);
            Preconditions.checkNotNull(engineDependencies);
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
    private static final class PlayerComponentImpl implements PlayerComponent2 {
        private Provider<PlayerConfig> playerConfigProvider;
        private Provider<Context> contextProvider;
        private Provider<Looper> looperProvider;
        private Provider<Handler> handlerProvider;
        private Provider<com.bitmovin.player.core.events.MainEventEmitter> mainEventEmitterProvider;
        private Provider<com.bitmovin.player.core.di.StateStore> stateStoreProvider;
        private Provider<com.bitmovin.player.core.state.PlayerState> playerStateProvider;
        private Provider<com.bitmovin.player.core.di.PlayerStateStore> playerStateStoreProvider;
        private Provider<com.bitmovin.player.core.playback.PlayerInfoProvider> playerInfoProvider;
        private Provider<com.bitmovin.player.core.errors.DefaultPlayerDeficiencyReporter> deficiencyReporterProvider;
        private Provider<ScopeProvider> scopeProvider;
        private Provider<LicenseKeyHolder> licenseKeyHolderProvider;
        private Provider<com.bitmovin.player.core.playback.SchedulerProvider> schedulerProvider;
        private Provider<com.bitmovin.player.core.licensing.DefaultLicensingService> licensingServiceProvider;
        private Provider<ZeroBufferApi> zeroBufferApiProvider;
        private Provider<com.bitmovin.player.core.selection.EvaluatedTrackSelection.Factory> trackSelectionFactoryProvider;
        private Provider<com.bitmovin.player.core.selection.EmsgTrackSelector> emsgTrackSelectorProvider;
        private Provider<com.bitmovin.player.core.exoplayer.AdaptiveLoadControl> adaptiveLoadControlProvider;
        private Provider<com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapter> readingPeriodTrackerAdapterProvider;
        private Provider<com.bitmovin.player.core.cache.PageCache> pageCacheProvider;
        private Provider<com.bitmovin.player.core.datasource.HttpBandwidthState> bandwidthStateProvider;
        private Provider<com.bitmovin.player.core.exoplayer.ExoPlayerConfig> engineDependenciesProvider;
        private Provider<com.bitmovin.player.core.exoplayer.DefaultBitmovinExoPlayer> exoPlayerProvider;
        private Provider<com.bitmovin.player.core.timer.TimerProvider> timerProvider;
        private Provider<com.bitmovin.player.core.timer.SynchronizationManager> synchronizationManagerProvider;
        private Provider<VolumeController> volumeControllerProvider;
        private Provider<com.bitmovin.player.core.playback4.SeekEventHandler> seekEventHandlerProvider;
        private Provider<com.bitmovin.player.core.orientation.VrOrientationController> orientationControllerProvider;
        private Provider<VrRenderer> vrRendererProvider;
        private Provider<com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider;
        private Provider<com.bitmovin.player.core.vr.LocalVrApi> localVrApiProvider;
        private Provider<com.bitmovin.player.core.timeline.TimelineEventRelay> timelineEventRelayProvider;
        private Provider<com.bitmovin.player.core.di3.EventEmitterLowLatencyApi> lowLatencyApiProvider;
        private Provider<com.bitmovin.player.core.advertising.AdViewGroupHolder> adViewGroupHolderProvider;
        private Provider<com.bitmovin.player.core.media2.PlayerModule> playerModuleProvider;
        private Provider<CastContext> castContextProvider;
        private Provider<RemoteVolumeProcessor> remoteVolumeProcessorProvider;
        private Provider<CastManagerBridge> castManagerBridgeProvider;
        private Provider<com.bitmovin.player.core.events.CastEventEmitter> castEventEmitterProvider;
        private Provider<com.bitmovin.player.core.cast.CastSessionListener> castSessionListenerProvider;
        private Provider<CastSessionObserver> castSessionObserverProvider;
        private Provider<com.bitmovin.player.core.ads.PlayerImpl> playerProvider;
        private Provider<com.bitmovin.player.core.media2.SegmentQueue> segmentQueueProvider;
        private Provider<com.bitmovin.player.core.media2.DisplaySizeProvider> displaySizeProvider;
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<AssetManager> assetManagerProvider;
        private Provider<com.bitmovin.player.core.dash.ClockSyncTimeSource> clockSyncTimeSourceProvider;
        /**
         * Always refers to this instance. It is handed to every PlaylistComponentFactory so that
         * all playlists created from this player wire against the same player-scoped providers.
         */
        private final PlayerComponentImpl component;

        private PlayerComponentImpl(com.bitmovin.player.core.factory.AndroidProvider androidProvider,
                com.bitmovin.player.core.factory.ModuleProvider moduleProvider, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig engineDependencies) {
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
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig engineDependencies) {
            playerConfigProvider = InstanceFactory.create(config);
            // The nested assignments run innermost first: contextProvider, then looperProvider,
            // then handlerProvider. Each one is assigned before the factory that takes it is
            // created. Moving any of these out of the nesting has to keep that order, because the
            // Looper factory needs the context and the Handler factory needs the Looper.
            mainEventEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.event.MainEventEmitterFactory.create(
                    handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.HandlerProvider.create(androidProvider,
                            looperProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.LooperProvider.create(
                                    androidProvider, contextProvider = InstanceFactory.create(context)))))));
            stateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.StateStoreFactory.create());
            // The local copy lets the next statement reuse the same provider object. The player
            // state store then wraps exactly the instance stored in playerStateProvider.
            Provider playerState = playerStateProvider = DoubleCheck.provider(ProvidePlayerStateFactory.create(playerConfigProvider));
            playerStateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlayerStateStoreFactory.create(
                    (Provider) stateStoreProvider, playerState));
            playerInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlayerInfoProviderFactory.create(
                    contextProvider, playerConfigProvider));
            deficiencyReporterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.deficiency.DefaultPlayerDeficiencyReporterFactory.create(contextProvider,
                            (Provider) mainEventEmitterProvider));
            scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.ScopeProviderFactory2.getInstance());
            licenseKeyHolderProvider = InstanceFactory.create(licenseKeyHolder);
            // The scheduler is kept in a local so the licensing service below receives this same
            // provider instance. It depends on scopeProvider, so it must stay below that
            // assignment.
            Provider scheduler = schedulerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.SchedulerProviderFactory.create(scopeProvider));
            // The licensing service reads the event emitter, license key holder, player info,
            // deficiency reporter and scheduler. All of them are assigned above this line. Moving
            // this statement earlier would hand null providers to the factory.
            licensingServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.licensing.DefaultLicensingServiceFactory.create(
                    scopeProvider, (Provider) mainEventEmitterProvider, licenseKeyHolderProvider,
                    (Provider) playerInfoProvider, (Provider) deficiencyReporterProvider, scheduler));
            zeroBufferApiProvider = DoubleCheck.provider(ZeroBufferApiFactory.create((Provider) playerStateStoreProvider));
            // The inner assignment sets trackSelectionFactoryProvider before the EMSG selector
            // factory receives it. The playlist scope later reads both fields, the video and audio
            // quality services among them, so neither may be dropped.
            emsgTrackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.selection.EmsgTrackSelectorProvider.create(
                    trackSelectionFactoryProvider = DoubleCheck.provider(
                            com.bitmovin.player.core.selection.EvaluatedTrackSelectionFactoryProvider.create())));
            adaptiveLoadControlProvider = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.AdaptiveLoadControlFactory.create());
            // readingPeriodTrackerAdapterProvider is assigned inside the argument list. Only the
            // page cache factory consumes it in this file.
            pageCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.cache.PageCacheFactory.create(
                    readingPeriodTrackerAdapterProvider = DoubleCheck.provider(
                            com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapterFactory.create())));
            bandwidthStateProvider = DoubleCheck.provider(com.bitmovin.player.core.datasource.HttpBandwidthStateProvider.create());
            // The engine dependencies provider is cast to Factory because the ExoPlayer factory
            // below takes it in that form. The cast only succeeds if kg.c_2.a returns a Factory
            // instance.
            Factory dependencies = (Factory) (engineDependenciesProvider = InstanceFactory.create(engineDependencies));
            // The ExoPlayer provider depends on the context, the player state store, the scope,
            // the EMSG selector, load control, page cache, bandwidth state and engine
            // dependencies. All of these must be assigned above this line. Most playlist and
            // source services take exoPlayerProvider, so it has to exist before any child
            // component is built.
            exoPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.DefaultBitmovinExoPlayerFactory.create(
                    contextProvider, (Provider) playerStateStoreProvider, scopeProvider, emsgTrackSelectorProvider,
                    adaptiveLoadControlProvider, pageCacheProvider, bandwidthStateProvider, dependencies));
            Provider timer = timerProvider = DoubleCheck.provider(com.bitmovin.player.core.sync.TimerProviderFactory.create());
            synchronizationManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.timer.SynchronizationManagerFactory.create(
                    (Provider) mainEventEmitterProvider, (Provider) playerInfoProvider, timer));
            // The volume controller needs exoPlayerProvider, so it must follow the ExoPlayer
            // wiring.
            volumeControllerProvider = DoubleCheck.provider(VolumeControllerFactory.create(scopeProvider,
                    (Provider) playerStateStoreProvider, (Provider) mainEventEmitterProvider, (Provider) exoPlayerProvider));
            seekEventHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.seek.SeekEventHandlerFactory.create());
            orientationControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.orientation.VrOrientationControllerFactory.create(contextProvider,
                            (Provider) mainEventEmitterProvider));
            // vrRendererProvider is assigned inside the argument list before the holder factory
            // uses it. The holder is kept in a local for the local VR API below. The playlist
            // scope also reads vrRendererHolderProvider directly, for the VR source controller.
            Provider vrRendererHolder = vrRendererHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.vr.VrRendererHolderFactory.create(
                            vrRendererProvider = DoubleCheck.provider(VrRendererFactory2.getInstance())));
            localVrApiProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.LocalVrApiFactory.create(
                    (Provider) mainEventEmitterProvider, (Provider) orientationControllerProvider, vrRendererHolder));
            timelineEventRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineEventRelayFactory.create(
                    (Provider) mainEventEmitterProvider));
            lowLatencyApiProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.lowlatency.EventEmitterLowLatencyApiFactory.create(
                            (Provider) mainEventEmitterProvider));
            adViewGroupHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.SourceComponentFactory.create(moduleProvider));
            // playerModuleProvider is assigned first, inside the argument list. Both it and
            // contextProvider feed the Cast context provider. The playlist scope reuses
            // playerModuleProvider for the Cast message channel and the Cast source loader, and
            // the source scope uses it for the buffer controller.
            Provider castContext = castContextProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.ProvideCastContextFactory.create(
                            playerModuleProvider = DoubleCheck.provider(com.bitmovin.player.core.util.PlayerModuleFactory.create()),
                            contextProvider));
            // The remote volume processor takes the castContext local, which is the same provider
            // object stored in castContextProvider.
            remoteVolumeProcessorProvider = DoubleCheck.provider(RemoteVolumeProcessorFactory.create(scopeProvider,
                    (Provider) playerStateStoreProvider, (Provider) mainEventEmitterProvider, castContext));
            castManagerBridgeProvider = DoubleCheck.provider(CastManagerBridgeFactory.create(handlerProvider,
                    (Provider) mainEventEmitterProvider));
            // The Cast event emitter depends only on the main-thread handler. It is kept in a
            // local so that the session listener below receives this same provider.
            Provider castEventEmitter = castEventEmitterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.event.CastEventEmitterFactory.create(handlerProvider));
            Provider castSessionListener = castSessionListenerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.cast.CastSessionListenerFactory.create((Provider) playerStateStoreProvider,
                            (Provider) mainEventEmitterProvider, castEventEmitter));
            // Declared separately so that one statement can assign the same provider to both the
            // field and the local. The local is passed to the player factory below.
            Provider castSessionObserver;
            castSessionObserverProvider = castSessionObserver = DoubleCheck.provider(
                    CastSessionObserverFactory.create(castContextProvider, castSessionListener));
            // The player is wired last among its direct dependencies. Every argument here must
            // already be assigned, or the factory receives null for it. Adding a new player
            // dependency means assigning it above this statement.
            playerProvider = DoubleCheck.provider(com.bitmovin.player.core.player.PlayerImplFactory.create(playerConfigProvider,
                    handlerProvider, (Provider) mainEventEmitterProvider, (Provider) playerStateStoreProvider,
                    (Provider) playerInfoProvider, (Provider) deficiencyReporterProvider, (Provider) licensingServiceProvider,
                    (Provider) zeroBufferApiProvider, (Provider) exoPlayerProvider, (Provider) synchronizationManagerProvider,
                    volumeControllerProvider, seekEventHandlerProvider, (Provider) localVrApiProvider,
                    timelineEventRelayProvider, lowLatencyApiProvider, adViewGroupHolderProvider,
                    remoteVolumeProcessorProvider, (Provider) castManagerBridgeProvider, castSessionObserver));
            // The providers below are not used by the player itself. They exist for the playlist
            // and source scopes, which read them through playerComponent. They only need to be
            // assigned before the first child component is built.
            segmentQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.util.SegmentQueueFactory.create());
            displaySizeProvider = DoubleCheck.provider(com.bitmovin.player.core.util.DisplaySizeProviderFactory.create(
                    contextProvider));
            sharedPreferencesProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.PreferencesProvider.create(
                    androidProvider, contextProvider));
            assetManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.AssetManagerProvider.create(
                    androidProvider, contextProvider));
            // The clock-sync time source depends on the synchronization manager assigned above.
            // The source scope's manifest loader reads it.
            clockSyncTimeSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.timesource.ClockSyncTimeSourceFactory.create(
                    (Provider) synchronizationManagerProvider));
        }

        @Override
        public Player getPlayer() {
            return playerProvider.get();
        }

        @Override
        public PlaylistComponent.PlaylistFactory getPlaylistFactory() {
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
        private Provider<PlaylistConfig> playlistConfigProvider;
        private Provider<com.bitmovin.player.core.state.PlaylistState> playlistStateProvider;
        private Provider<com.bitmovin.player.core.state.PlaylistStateStore> playlistStateStoreProvider;
        private Provider<com.bitmovin.player.core.playback.DefaultSourceRegistry> sourceRegistryProvider;
        private Provider<com.bitmovin.player.core.playback.SourceLookup> sourceLookupProvider;
        private Provider<com.bitmovin.player.core.trackselection.TrackSelectionSync> trackSelectionSyncProvider;
        private Provider<PlaylistSourceLoader> playlistSourceLoaderProvider;
        private Provider<com.bitmovin.player.core.buffer.SourceBufferTracker> sourceBufferTrackerProvider;
        private Provider<com.bitmovin.player.core.timing.PlaybackTimeTracker> playbackTimeTrackerProvider;
        private Provider<com.bitmovin.player.core.timing.TimeService> timeServiceProvider;
        private Provider<com.bitmovin.player.core.timing.LiveEdgeTracker> liveEdgeTrackerProvider;
        private Provider<com.bitmovin.player.core.timing.PlaybackTimeReporter> playbackTimeReporterProvider;
        private Provider<SeekController> seekControllerProvider;
        private Provider<com.bitmovin.player.core.timing.SeekPositionTracker> seekPositionTrackerProvider;
        private Provider<PlaybackController> playbackControllerProvider;
        private Provider<PlaybackHandler> playbackHandlerProvider;
        private Provider<com.bitmovin.player.core.tracks.TrackListService> trackListServiceProvider;
        private Provider<com.bitmovin.player.core.videoquality.VideoQualityService> videoQualityServiceProvider;
        private Provider<com.bitmovin.player.core.audioquality.AudioQualityService> audioQualityServiceProvider;
        private Provider<com.bitmovin.player.core.ads.AdScheduler> adSchedulerProvider;
        private Provider<com.bitmovin.player.core.ads.AdEventRelay> adEventRelayProvider;
        private Provider<com.bitmovin.player.core.videoquality.VideoQualityTranslator> videoQualityTranslatorProvider;
        private Provider<com.bitmovin.player.core.playback.PlaybackDeficiencyObserver> deficiencyObserverProvider;
        private Provider<com.bitmovin.player.core.lowlatency.LowLatencyController> lowLatencyControllerProvider;
        private Provider<com.bitmovin.player.core.vr.VrSourceController> vrSourceControllerProvider;
        private Provider<PlayerFacade> playerFacadeProvider;
        private Provider<com.bitmovin.player.core.reporting.UsageReporter> usageReporterProvider;
        private Provider<com.bitmovin.player.core.timeline.TimelineTracker> timelineTrackerProvider;
        private Provider<PlaybackStateSync> playbackStateSyncProvider;
        private Provider<com.bitmovin.player.core.cast.CastMessageChannel> castMessageChannelProvider;
        private Provider<com.bitmovin.player.core.cast.CastMediaSession> castMediaSessionProvider;
        private Provider<CastSourceLoader> castSourceLoaderProvider;
        private Provider<CastTimelineRelay> castTimelineRelayProvider;
        private Provider<CastCurrentItemTracker> castCurrentItemTrackerProvider;
        private Provider<com.bitmovin.player.core.cast.CastMediaController> castMediaControllerProvider;
        private Provider<com.bitmovin.player.core.cast.RemotePlayer> remotePlayerProvider;
        private Provider<com.bitmovin.player.core.playback.RemotePlaybackController> remotePlaybackControllerProvider;
        private Provider<com.bitmovin.player.core.timing.RemoteTimeService> remoteTimeServiceProvider;
        private Provider<PlaybackHandler> remotePlaybackHandlerProvider;
        private Provider<CastPlaybackTime> castPlaybackTimeProvider;
        private Provider<com.bitmovin.player.core.timing.PlaybackTimeSelector> playbackTimeSelectorProvider;
        private Provider<PlaybackStateController> playbackStateControllerProvider;
        private Provider<com.bitmovin.player.core.timing.TimeChangeReporter> timeChangeReporterProvider;
        private Provider<com.bitmovin.player.core.timeline.PlaylistTimelineController> playlistTimelineControllerProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferLevelTracker> bufferLevelTrackerProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferConfigController> bufferConfigControllerProvider;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleTrackService> subtitleTrackServiceProvider;
        private Provider<com.bitmovin.player.core.media.MediaSourceTracker> mediaSourceTrackerProvider;
        private Provider<PlaybackQualityTranslator> qualityTranslatorProvider;
        private Provider<com.bitmovin.player.core.tracks.TrackListObserver> trackListObserverProvider;
        private Provider<LocalStartOffsetService> startOffsetServiceProvider;
        private Provider<com.bitmovin.player.core.videoquality.RemoteVideoQualityService> remoteVideoQualityServiceProvider;
        private Provider<com.bitmovin.player.core.audioquality.RemoteAudioQualityService> remoteAudioQualityServiceProvider;
        private Provider<com.bitmovin.player.core.cast.CastTrackRelay> castTrackRelayProvider;
        private Provider<com.bitmovin.player.core.cast.CastVolumeRelay> castVolumeRelayProvider;
        private Provider<com.bitmovin.player.core.vr.RemoteVrApi> remoteVrApiProvider;
        private Provider<com.bitmovin.player.core.playback.RemotePlayerFacade> remotePlayerFacadeProvider;
        private Provider<CastPlaybackController> castPlaybackControllerProvider;
        private Provider<com.bitmovin.player.core.tracks.RemoteTrackListService> remoteTrackListServiceProvider;
        private Provider<com.bitmovin.player.core.metadata.RemoteMetadataService> remoteMetadataServiceProvider;
        private Provider<com.bitmovin.player.core.playback.DefaultPlaylistApi> playlistApiProvider;
        private Provider<com.bitmovin.player.core.util.BitmapLoader> bitmapLoaderProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailCache> thumbnailCacheProvider;
        private Provider<com.bitmovin.player.core.imagecache.ImageCache> imageCacheProvider;
        private Provider<com.bitmovin.player.core.seek.SeekPreviewController> seekPreviewControllerProvider;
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
            playlistConfigProvider = InstanceFactory.create(config);
            playlistStateProvider = DoubleCheck.provider(com.bitmovin.player.core.module.ProvidePlaylistStateFactory.create(
                    playerComponent.playerConfigProvider, playlistConfigProvider));
            playlistStateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlaylistStateStoreFactory.create(
                    playerComponent.playerStateStoreProvider, playlistStateProvider));
            // The source registry is kept in a local for the lookup wiring below. sourceRegistry()
            // and the playlist timeline controller read the same field.
            Provider sourceRegistry = sourceRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.DefaultSourceRegistryFactory.create(
                            playerComponent.mainEventEmitterProvider, (Provider) playlistStateStoreProvider,
                            playlistConfigProvider));
            // Source lookup is the hub of this scope. Many playlist services and most source
            // services take it, so it must stay near the top of this method.
            sourceLookupProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SourceLookupFactory.create(
                    (Provider) playlistStateStoreProvider, sourceRegistry));
            trackSelectionSyncProvider = DoubleCheck.provider(com.bitmovin.player.core.trackselection.TrackSelectionSyncFactory.create(
                    playerComponent.playerStateStoreProvider, (Provider) sourceLookupProvider));
            playlistSourceLoaderProvider = DoubleCheck.provider(PlaylistSourceLoaderFactory.create(
                    playerComponent.mainEventEmitterProvider, playerComponent.contextProvider,
                    playerComponent.playerConfigProvider, (Provider) sourceLookupProvider,
                    playerComponent.emsgTrackSelectorProvider, (Provider) trackSelectionSyncProvider,
                    playerComponent.exoPlayerProvider));
            sourceBufferTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.SourceBufferTrackerFactory.create(
                    (Provider) sourceLookupProvider));
            playbackTimeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.timing.PlaybackTimeTrackerFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.exoPlayerProvider,
                    playerComponent.segmentQueueProvider, playerComponent.scopeProvider,
                    playerComponent.playerConfigProvider));
            timeServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.timing.TimeServiceFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                    playerComponent.mainEventEmitterProvider, playerComponent.playerInfoProvider,
                    sourceBufferTrackerProvider, playerComponent.exoPlayerProvider, playerComponent.segmentQueueProvider,
                    (Provider) playbackTimeTrackerProvider));
            liveEdgeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.timing.LiveEdgeTrackerFactory.create(
                    (Provider) playlistStateStoreProvider, (Provider) sourceLookupProvider,
                    playerComponent.exoPlayerProvider));
            playbackTimeReporterProvider = DoubleCheck.provider(PlaybackTimeReporterFactory.create(playerComponent.scopeProvider,
                    (Provider) playlistStateStoreProvider, playerComponent.playerConfigProvider,
                    playerComponent.mainEventEmitterProvider));
            seekControllerProvider = DoubleCheck.provider(SeekControllerFactory.create((Provider) playlistStateStoreProvider,
                    (Provider) sourceLookupProvider, (Provider) timeServiceProvider));
            seekPositionTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.timing.SeekPositionTrackerFactory.create(
                    (Provider) playlistStateStoreProvider));
            // playbackControllerProvider is assigned inside the argument list. The seek controller
            // and seek position tracker it takes are assigned just above. The handler additionally
            // takes timeServiceProvider, which must also be assigned before this statement.
            playbackHandlerProvider = DoubleCheck.provider(ProvidePlaybackHandlerFactory.create(
                    playbackControllerProvider = DoubleCheck.provider(PlaybackControllerFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                            playerComponent.playerInfoProvider, playerComponent.exoPlayerProvider,
                            (Provider) sourceLookupProvider, (Provider) seekControllerProvider,
                            (Provider) seekPositionTrackerProvider)),
                    (Provider) timeServiceProvider));
            trackListServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.tracks.TrackListServiceFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.exoPlayerProvider));
            videoQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.videoquality.VideoQualityServiceFactory.create(
                            playerComponent.mainEventEmitterProvider, playerComponent.displaySizeProvider,
                            (Provider) sourceLookupProvider, playerComponent.playerInfoProvider,
                            playerComponent.exoPlayerProvider, playerComponent.emsgTrackSelectorProvider,
                            playerComponent.trackSelectionFactoryProvider, playerComponent.handlerProvider));
            audioQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.AudioQualityServiceFactory.create(
                            playerComponent.mainEventEmitterProvider, (Provider) sourceLookupProvider,
                            playerComponent.playerInfoProvider, playerComponent.exoPlayerProvider,
                            playerComponent.emsgTrackSelectorProvider, playerComponent.trackSelectionFactoryProvider,
                            playerComponent.handlerProvider));
            // The ad scheduler and ad event relay both come from the PlaylistModule instance
            // passed into this component. Each playlist therefore gets its own module and its own
            // ad wiring.
            adSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideAdSchedulerFactory.create(
                    playlistModule));
            adEventRelayProvider = com.bitmovin.player.core.module.ProvideAdEventRelayFactory.create(playlistModule);
            videoQualityTranslatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.videoquality.VideoQualityTranslatorFactory.create(
                            playerComponent.exoPlayerProvider, playerComponent.segmentQueueProvider));
            deficiencyObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.PlaybackDeficiencyObserverFactory.create(
                            playerComponent.deficiencyReporterProvider, playerComponent.exoPlayerProvider,
                            (Provider) sourceLookupProvider));
            lowLatencyControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.lowlatency.LowLatencyControllerFactory.create((Provider) timeServiceProvider));
            vrSourceControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.VrSourceControllerFactory.create(
                    playerComponent.mainEventEmitterProvider, (Provider) sourceLookupProvider,
                    playerComponent.orientationControllerProvider, playerComponent.localVrApiProvider,
                    playerComponent.vrRendererHolderProvider));
            // The local player facade combines the time, live edge, playback handler, track,
            // quality, ad, deficiency, low latency and VR services. All of them are assigned above
            // this line.
            playerFacadeProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlayerFacadeFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.playerInfoProvider, (Provider) timeServiceProvider, (Provider) liveEdgeTrackerProvider,
                    playbackTimeReporterProvider, playbackHandlerProvider, (Provider) trackListServiceProvider,
                    (Provider) videoQualityServiceProvider, (Provider) audioQualityServiceProvider, adSchedulerProvider,
                    adEventRelayProvider, (Provider) videoQualityTranslatorProvider, deficiencyObserverProvider,
                    (Provider) lowLatencyControllerProvider, (Provider) vrSourceControllerProvider,
                    playerComponent.localVrApiProvider, playerComponent.emsgTrackSelectorProvider,
                    playerComponent.exoPlayerProvider));
            usageReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.reporting.UsageReporterFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                    playerComponent.mainEventEmitterProvider, playerComponent.licenseKeyHolderProvider,
                    playerComponent.playerInfoProvider, playerComponent.sharedPreferencesProvider,
                    playerComponent.schedulerProvider, playerComponent.segmentQueueProvider));
            timelineTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineTrackerFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.exoPlayerProvider,
                    playerComponent.mainEventEmitterProvider, (Provider) sourceLookupProvider));
            playbackStateSyncProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackStateSyncFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.exoPlayerProvider));
            castMessageChannelProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastMessageChannelFactory.create(
                    playerComponent.playerModuleProvider, playerComponent.scopeProvider,
                    playerComponent.mainEventEmitterProvider));
            castMediaSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastMediaSessionFactory.create(
                    playerComponent.castContextProvider, playerComponent.mainEventEmitterProvider,
                    (Provider) sourceLookupProvider));
            castSourceLoaderProvider = DoubleCheck.provider(CastSourceLoaderFactory.create(playerComponent.playerConfigProvider,
                    playerComponent.playerModuleProvider, (Provider) sourceLookupProvider,
                    playerComponent.castContextProvider, castMessageChannelProvider, (Provider) castMediaSessionProvider));
            // The Cast timeline relay is kept in a local for the current item tracker below. The
            // source scope reads castTimelineRelayProvider for its source bundle.
            Provider castTimelineRelay = castTimelineRelayProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.cast.CastTimelineRelayFactory.create(
                            playerComponent.mainEventEmitterProvider, (Provider) timelineTrackerProvider));
            castCurrentItemTrackerProvider = DoubleCheck.provider(CastCurrentItemTrackerFactory.create(
                    (Provider) castMediaSessionProvider, castTimelineRelay));
            castMediaControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastMediaControllerFactory.create(
                    playerComponent.castContextProvider, (Provider) castCurrentItemTrackerProvider,
                    playerComponent.castEventEmitterProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.handlerProvider));
            remotePlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.RemotePlayerFactory.create(
                    playerComponent.castContextProvider, playerComponent.handlerProvider,
                    playerComponent.mainEventEmitterProvider, (Provider) sourceLookupProvider,
                    castMediaControllerProvider, (Provider) castMediaSessionProvider));
            // The remote playback controller depends on the remote player. The remote player in
            // turn needs the Cast media controller and Cast media session, so the Cast statements
            // above must keep their order.
            remotePlaybackControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.RemotePlaybackControllerFactory.create(
                            (Provider) playlistStateStoreProvider, (Provider) sourceLookupProvider, castSourceLoaderProvider,
                            playerComponent.castContextProvider, (Provider) remotePlayerProvider,
                            playerComponent.handlerProvider, playerComponent.mainEventEmitterProvider,
                            playerComponent.playerInfoProvider));
            // The remote time service is kept in a local so that the remote playback handler
            // receives this same provider.
            Provider remoteTimeService = remoteTimeServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.timing.RemoteTimeServiceFactory.create((Provider) remotePlayerProvider,
                            playerComponent.mainEventEmitterProvider, playerComponent.playerInfoProvider));
            remotePlaybackHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.ProvideRemotePlaybackHandlerFactory.create(
                            remotePlaybackControllerProvider, remoteTimeService));
            castPlaybackTimeProvider = DoubleCheck.provider(com.bitmovin.player.core.timing.CastPlaybackTimeFactory.create(
                    (Provider) remotePlayerProvider));
            // The time selector takes both the live edge tracker and the Cast playback time. The
            // playback state controller and time change reporter below both depend on it.
            playbackTimeSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.timing.PlaybackTimeSelectorFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                    (Provider) liveEdgeTrackerProvider, (Provider) castPlaybackTimeProvider));
            // The playback state controller receives both the local and the remote playback
            // handler. Both must be assigned above this line.
            playbackStateControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.PlaybackStateControllerFactory.create(
                            playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                            playerComponent.mainEventEmitterProvider, playbackHandlerProvider,
                            remotePlaybackHandlerProvider, (Provider) playbackTimeSelectorProvider));
            timeChangeReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.timing.TimeChangeReporterFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                    playerComponent.mainEventEmitterProvider, (Provider) sourceLookupProvider,
                    playerComponent.exoPlayerProvider, (Provider) playbackTimeSelectorProvider));
            // The timeline controller needs both the local and the Cast source loaders and both
            // playback handlers.
            playlistTimelineControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.timeline.PlaylistTimelineControllerFactory.create(
                            (Provider) playlistStateStoreProvider, (Provider) sourceRegistryProvider,
                            (Provider) sourceLookupProvider, playerComponent.mainEventEmitterProvider,
                            playlistSourceLoaderProvider, castSourceLoaderProvider, playbackHandlerProvider,
                            remotePlaybackHandlerProvider));
            bufferLevelTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferLevelTrackerFactory.create(
                    (Provider) sourceLookupProvider, playerComponent.zeroBufferApiProvider));
            bufferConfigControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferConfigControllerFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStateStoreProvider, playerComponent.adaptiveLoadControlProvider));
            subtitleTrackServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.SubtitleTrackServiceFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                            (Provider) sourceLookupProvider, playerComponent.exoPlayerProvider));
            mediaSourceTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.MediaSourceTrackerFactory.create(
                    (Provider) playlistStateStoreProvider, (Provider) sourceLookupProvider,
                    playerComponent.exoPlayerProvider));
            qualityTranslatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.PlaybackQualityTranslatorFactory.create(
                            playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                            (Provider) sourceLookupProvider, playerComponent.mainEventEmitterProvider,
                            playerComponent.exoPlayerProvider));
            trackListObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.tracks.TrackListObserverFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.scopeProvider,
                    (Provider) trackListServiceProvider));
            startOffsetServiceProvider = DoubleCheck.provider(LocalStartOffsetServiceFactory.create(
                    (Provider) playlistStateStoreProvider, (Provider) sourceLookupProvider, playerComponent.scopeProvider,
                    (Provider) seekControllerProvider, (Provider) seekPositionTrackerProvider,
                    (Provider) playbackTimeTrackerProvider));
            remoteVideoQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.videoquality.RemoteVideoQualityServiceFactory.create(
                            (Provider) remotePlayerProvider, playerComponent.mainEventEmitterProvider,
                            (Provider) sourceLookupProvider));
            remoteAudioQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.RemoteAudioQualityServiceFactory.create(
                            (Provider) remotePlayerProvider, playerComponent.mainEventEmitterProvider,
                            (Provider) sourceLookupProvider));
            castTrackRelayProvider = DoubleCheck.provider(CastTrackRelayFactory.create((Provider) playlistStateStoreProvider,
                    (Provider) remotePlayerProvider));
            castVolumeRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastVolumeRelayFactory.create(
                    (Provider) playlistStateStoreProvider, (Provider) remotePlayerProvider));
            remoteVrApiProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.RemoteVrApiFactory.create());
            // The remote facade gathers all the remote services assigned above. It must follow
            // every one of them.
            remotePlayerFacadeProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.RemotePlayerFacadeFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.castContextProvider,
                    (Provider) remotePlayerProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.playerInfoProvider, (Provider) remoteTimeServiceProvider,
                    (Provider) castPlaybackTimeProvider, remotePlaybackHandlerProvider,
                    (Provider) remoteVideoQualityServiceProvider, (Provider) remoteAudioQualityServiceProvider,
                    castTrackRelayProvider, castVolumeRelayProvider, (Provider) lowLatencyControllerProvider,
                    (Provider) remoteVrApiProvider, (Provider) castTimelineRelayProvider, (Provider) castMediaSessionProvider,
                    castMediaControllerProvider));
            // The Cast playback controller needs both the local and the remote facades. It
            // therefore comes after both.
            castPlaybackControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastPlaybackControllerFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                    (Provider) sourceLookupProvider, (Provider) playlistTimelineControllerProvider, playbackHandlerProvider,
                    playerFacadeProvider, castSourceLoaderProvider, remotePlayerFacadeProvider,
                    playerComponent.castEventEmitterProvider));
            remoteTrackListServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.tracks.RemoteTrackListServiceFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStateStoreProvider, (Provider) remotePlayerProvider));
            remoteMetadataServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.RemoteMetadataServiceFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStateStoreProvider, (Provider) remotePlayerProvider));
            // The playlist API is the widest consumer in this scope. Almost every playlist
            // provider above feeds it, along with the player's Cast manager bridge.
            playlistApiProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.DefaultPlaylistApiFactory.create(
                    playlistConfigProvider, (Provider) playlistStateStoreProvider,
                    playerComponent.mainEventEmitterProvider, (Provider) sourceRegistryProvider,
                    (Provider) sourceLookupProvider, playlistSourceLoaderProvider, playerFacadeProvider,
                    (Provider) usageReporterProvider, (Provider) timelineTrackerProvider, playbackStateSyncProvider,
                    playbackStateControllerProvider, timeChangeReporterProvider,
                    (Provider) playlistTimelineControllerProvider, (Provider) bufferLevelTrackerProvider,
                    bufferConfigControllerProvider, (Provider) subtitleTrackServiceProvider, mediaSourceTrackerProvider,
                    qualityTranslatorProvider, trackListObserverProvider, (Provider) playbackTimeSelectorProvider,
                    startOffsetServiceProvider, playerComponent.castManagerBridgeProvider, castSourceLoaderProvider,
                    remotePlayerFacadeProvider, castPlaybackControllerProvider, remoteTrackListServiceProvider,
                    remoteMetadataServiceProvider));
            // The bitmap loader, thumbnail cache, image cache and seek preview controller are
            // created per playlist. Source components reuse them, so thumbnails and images are
            // shared across the sources of one playlist.
            bitmapLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.util.BitmapLoaderFactory.create());
            // thumbnailCacheProvider is assigned inside the argument list, before the image cache
            // factory uses it.
            imageCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.imagecache.ImageCacheFactory.create(
                    thumbnailCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailCacheFactory.create())));
            seekPreviewControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.seek.SeekPreviewControllerFactory.create(
                    playerComponent.seekEventHandlerProvider, playerComponent.contextProvider,
                    playerComponent.playerInfoProvider, playerComponent.mainEventEmitterProvider));
        }

        @Override
        public SourceComponent.SourceComponentProvider getFactory() {
            return new SourceComponentFactory(playerComponent, playlistComponent);
        }

        @Override
        public com.bitmovin.player.core.playback.PlayerApi getControls() {
            return playlistApiProvider.get();
        }

        @Override
        public SourceRegistry getStore() {
            return sourceRegistryProvider.get();
        }
    }

    /**
     * Source scope, built once per source ID. It reads providers from both parent scopes. The
     * providers in its own fields belong to this source only.
     */
    private static final class SourceComponentImpl implements SourceComponent {
        private Provider<String> sourceIdProvider;
        private Provider<com.bitmovin.player.core.state.SourceState> sourceStateProvider;
        private Provider<com.bitmovin.player.core.di.SourceStateStore> sourceStateStoreProvider;
        private Provider<com.bitmovin.player.core.event.SourceEventEmitter> sourceEventEmitterProvider;
        private Provider<com.bitmovin.player.core.event.ScopedEventEmitter> scopedEventEmitterProvider;
        private Provider<com.bitmovin.player.core.timing.SourceTimeTracker> sourceTimeTrackerProvider;
        private Provider<com.bitmovin.player.core.playback.SourceLoader> sourceLoaderProvider;
        private Provider<com.bitmovin.player.core.quality.QualityFilter> qualityFilterProvider;
        private Provider<com.bitmovin.player.core.deficiency.DeficiencyReporter> sourceDeficiencyReporterProvider;
        private Provider<com.bitmovin.player.core.videoquality.VideoQualityFilter> videoQualityFilterProvider;
        private Provider<com.bitmovin.player.core.quality.CodecInfo> codecInfoProvider;
        private Provider<com.bitmovin.player.core.quality2.TrackFilter> trackFilterProvider;
        private Provider<com.bitmovin.player.core.audioquality.AudioQualityFilter> audioQualityFilterProvider;
        private Provider<com.bitmovin.player.core.metadata.MetadataParser> metadataParserProvider;
        private Provider<com.bitmovin.player.core.metadata.MetadataFilter> metadataFilterProvider;
        private Provider<com.bitmovin.player.core.quality.TrackSelectionConfigurator> trackSelectionConfiguratorProvider;
        private Provider<com.bitmovin.player.core.media.MediaItemBuilder> mediaItemBuilderProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferConfigSource> bufferConfigSourceProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferController> bufferControllerProvider;
        private Provider<com.bitmovin.player.core.quality.QualityMetadataTracker> qualityMetadataTrackerProvider;
        private Provider<com.bitmovin.player.core.media.MediaSourceLoader> mediaSourceLoaderProvider;
        private Provider<com.bitmovin.player.core.scheduling.ThumbnailParser> thumbnailParserProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailAssetLoader> thumbnailAssetLoaderProvider;
        private Provider<com.google.android.exoplayer2.text.webvtt.WebvttDecoder> idGeneratorProvider;
        private Provider<com.bitmovin.player.core.image.ImageRequestBuilder> imageRequestBuilderProvider;
        private Provider<com.bitmovin.player.core.image.ImageLoader> imageLoaderProvider;
        private Provider<com.bitmovin.player.core.download.ThumbnailDownloader> thumbnailDownloaderProvider;
        private Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> playerServiceProvider;
        private Provider<com.bitmovin.player.core.timesource.TimeSourceResolver> timeSourceResolverProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailService> thumbnailServiceProvider;
        private Provider<com.bitmovin.player.core.util.TrackRegistry<com.bitmovin.player.core.subtitle.SubtitleCue>> subtitleTrackRegistryProvider;
        private Provider<com.bitmovin.player.core.util.TrackRegistry<com.bitmovin.player.core.subtitle.SubtitleCue>> parsedTrackRegistryProvider;
        private Provider<com.bitmovin.player.core.util.TrackRegistry<com.bitmovin.player.core.subtitle.SubtitleCue>> embeddedTrackRegistryProvider;
        private Provider<com.bitmovin.player.core.util.CompositeRegistry<com.bitmovin.player.core.subtitle.SubtitleCue>> compositeTrackRegistryProvider;
        private Provider<com.bitmovin.player.core.network.HttpDataSourceConfig> httpDataSourceConfigProvider;
        private Provider<com.bitmovin.player.core.network.ManifestLoader> manifestLoaderProvider;
        private Provider<com.bitmovin.player.core.network.LoadErrorPolicy> loadErrorPolicyProvider;
        private Provider<com.bitmovin.player.core.quality.QualityChangeReporter> qualityChangeReporterProvider;
        private Provider<com.bitmovin.player.core.network.MediaSourceBuilder> mediaSourceBuilderProvider;
        private Provider<com.bitmovin.player.core.videoquality.VideoQualityReporter> videoQualityReporterProvider;
        private Provider<com.bitmovin.player.core.subtitle.EmbeddedSubtitleService> embeddedSubtitleServiceProvider;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleTrackController> subtitleTrackControllerProvider;
        private Provider<com.bitmovin.player.core.parser.CueImageDecoder> cueImageDecoderProvider;
        private Provider<com.bitmovin.player.core.parser.CueParser> cueParserProvider;
        private Provider<com.bitmovin.player.core.parser.CueProcessor> cueProcessorProvider;
        private Provider<com.bitmovin.player.core.parser.SideloadedSubtitleService> sideloadedSubtitleServiceProvider;
        private Provider<com.bitmovin.player.core.timing.SourceDurationTracker> sourceDurationTrackerProvider;
        private Provider<com.bitmovin.player.core.seek.SeekableRangeTracker> seekableRangeTrackerProvider;
        private Provider<com.bitmovin.player.core.media.MediaSourceConfigurator> mediaSourceConfiguratorProvider;
        private Provider<com.bitmovin.player.core.buffer.LoadControlUpdater> loadControlUpdaterProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferLevelReporter> bufferLevelReporterProvider;
        private Provider<com.bitmovin.player.core.quality.QualityStateTracker> qualityStateTrackerProvider;
        private Provider<com.bitmovin.player.core.quality.QualitySelector> qualitySelectorProvider;
        private Provider<com.bitmovin.player.core.videoquality.VideoQualityEventRelay> videoQualityEventRelayProvider;
        private Provider<com.bitmovin.player.core.tracks.TrackListReporter> trackListReporterProvider;
        private Provider<com.bitmovin.player.core.tracks.TrackEventRelay> trackEventRelayProvider;
        private Provider<com.bitmovin.player.core.tracks.TrackStateTracker> trackStateTrackerProvider;
        private Provider<com.bitmovin.player.core.metadata.MetadataReporter> metadataReporterProvider;
        private Provider<com.bitmovin.player.core.metadata.MetadataEventRelay> metadataEventRelayProvider;
        private Provider<com.bitmovin.player.core.metadata.MetadataTrackObserver> metadataTrackObserverProvider;
        private Provider<com.bitmovin.player.core.audioquality.AudioQualityStateTracker> audioQualityStateTrackerProvider;
        private Provider<com.bitmovin.player.core.playback.SourceBundle> sourceBundleProvider;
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
            sourceStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.SourceStateFactory.create(
                    sourceIdProvider = InstanceFactory.create(sourceId)));
            sourceStateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.SourceStateStoreFactory.create(
                    playlistComponent.playlistStateStoreProvider, sourceStateProvider));
            // The scoped event emitter is built from this source's emitter and the player's main
            // emitter. Most source services emit through it.
            scopedEventEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideScopedEventEmitterFactory.create(
                    sourceEventEmitterProvider = InstanceFactory.create(eventEmitter), playerComponent.mainEventEmitterProvider));
            sourceTimeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.timing.SourceTimeTrackerFactory.create(
                    playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, scopedEventEmitterProvider));
            sourceLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.playback2.SourceLoaderFactory.create(sourceIdProvider,
                    scopedEventEmitterProvider, (Provider) sourceStateStoreProvider,
                    playlistComponent.sourceLookupProvider));
            qualityFilterProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityFilterFactory.create(
                    playerComponent.playerInfoProvider));
            sourceDeficiencyReporterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.deficiency.DeficiencyReporterFactory.create(playerComponent.contextProvider,
                            scopedEventEmitterProvider));
            videoQualityFilterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.videoquality.VideoQualityFilterFactory.create(sourceIdProvider,
                            playlistComponent.sourceLookupProvider, (Provider) qualityFilterProvider,
                            (Provider) sourceDeficiencyReporterProvider));
            codecInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.CodecInfoFactory.create());
            trackFilterProvider = DoubleCheck.provider(com.bitmovin.player.core.tracks.TrackFilterFactory.create(
                    playerComponent.playerConfigProvider, sourceIdProvider, playlistComponent.sourceLookupProvider,
                    (Provider) codecInfoProvider));
            audioQualityFilterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.AudioQualityFilterFactory.create(sourceIdProvider,
                            playlistComponent.sourceLookupProvider, (Provider) qualityFilterProvider,
                            (Provider) sourceDeficiencyReporterProvider));
            metadataParserProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataParserFactory.create());
            // The metadata filter is kept in a local for the track selection configurator. It
            // takes the audio quality filter, so it must follow that assignment.
            Provider metadataFilter = metadataFilterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.MetadataFilterFactory.create(sourceIdProvider,
                            playlistComponent.sourceLookupProvider, (Provider) audioQualityFilterProvider,
                            (Provider) sourceDeficiencyReporterProvider, (Provider) metadataParserProvider));
            trackSelectionConfiguratorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.TrackSelectionConfiguratorFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, (Provider) videoQualityFilterProvider,
                            (Provider) trackFilterProvider, metadataFilter, playerComponent.emsgTrackSelectorProvider,
                            playerComponent.exoPlayerProvider));
            // The media item builder is kept in a local for the buffer config source. The manifest
            // loader and source bundle read the same field.
            Provider mediaItemBuilder = mediaItemBuilderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.media.MediaItemBuilderFactory.create(playerComponent.playerInfoProvider));
            bufferConfigSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferConfigSourceFactory.create(
                    sourceIdProvider, (Provider) sourceStateStoreProvider, mediaItemBuilder));
            bufferControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferControllerFactory.create(
                    sourceIdProvider, (Provider) sourceStateStoreProvider, playerComponent.scopeProvider,
                    (Provider) bufferConfigSourceProvider, playerComponent.exoPlayerProvider, scopedEventEmitterProvider,
                    playerComponent.playerModuleProvider));
            qualityMetadataTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.QualityMetadataTrackerFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, (Provider) metadataParserProvider));
            // The media source loader needs the source loader, track selection configurator,
            // buffer controller and quality metadata tracker. All of them are assigned above.
            mediaSourceLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaSourceLoaderFactory.create(
                    sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                    playerComponent.exoPlayerProvider, (Provider) sourceLoaderProvider,
                    (Provider) trackSelectionConfiguratorProvider, (Provider) bufferControllerProvider,
                    (Provider) qualityMetadataTrackerProvider));
            thumbnailParserProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailParserFactory.create());
            thumbnailAssetLoaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.ThumbnailAssetLoaderFactory.create(
                            playerComponent.assetManagerProvider, playerComponent.scopeProvider));
            // idGeneratorProvider is assigned inside the argument list, before the request builder
            // uses it.
            Provider imageRequestBuilder = imageRequestBuilderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.image.ImageRequestBuilderFactory.create(
                            idGeneratorProvider = DoubleCheck.provider(IdGeneratorProvider.create())));
            imageLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.image.ImageLoaderFactory.create(
                    (Provider) thumbnailAssetLoaderProvider, imageRequestBuilder, (Provider) sourceDeficiencyReporterProvider));
            thumbnailDownloaderProvider = DoubleCheck.provider(com.bitmovin.player.core.download.ThumbnailDownloaderFactory.create(
                    playerComponent.scopeProvider, (Provider) thumbnailAssetLoaderProvider,
                    (Provider) sourceDeficiencyReporterProvider, playlistComponent.bitmapLoaderProvider));
            // playerServiceProvider is assigned here inside the argument list. The manifest loader
            // below reads that field, so this statement must stay above it.
            timeSourceResolverProvider = DoubleCheck.provider(com.bitmovin.player.core.timesource.TimeSourceResolverFactory.create(
                    playerServiceProvider = DoubleCheck.provider(PlayerServiceProvider.create())));
            thumbnailServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailServiceFactory.create(
                    sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                    scopedEventEmitterProvider, playlistComponent.sourceLookupProvider,
                    playerComponent.playerConfigProvider, playerComponent.exoPlayerProvider,
                    playerComponent.displaySizeProvider, (Provider) sourceDeficiencyReporterProvider,
                    (Provider) thumbnailParserProvider, imageLoaderProvider, thumbnailDownloaderProvider,
                    playlistComponent.imageCacheProvider, playlistComponent.bitmapLoaderProvider,
                    (Provider) timeSourceResolverProvider));
            subtitleTrackRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.ProvideSubtitleTrackRegistryFactory.create());
            parsedTrackRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.ProvideParsedTrackRegistryFactory.create());
            // Three separate registries are created. The composite registry combines them, and the
            // embedded registry is also passed on its own to the embedded subtitle service.
            Provider embeddedTrackRegistry = embeddedTrackRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.ProvideEmbeddedTrackRegistryFactory.create());
            compositeTrackRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.ProvideCompositeTrackRegistryFactory.create(
                            subtitleTrackRegistryProvider, parsedTrackRegistryProvider, embeddedTrackRegistry));
            httpDataSourceConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.network.HttpDataSourceConfigFactory.create(
                    playerComponent.contextProvider, playerComponent.playerInfoProvider,
                    playerComponent.bandwidthStateProvider));
            manifestLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.network.ManifestLoaderFactory.create(
                    playerComponent.playerInfoProvider, playerComponent.clockSyncTimeSourceProvider,
                    mediaItemBuilderProvider, playerServiceProvider, scopedEventEmitterProvider));
            loadErrorPolicyProvider = DoubleCheck.provider(com.bitmovin.player.core.network.LoadErrorPolicyFactory.create(
                    (Provider) sourceDeficiencyReporterProvider, playerComponent.exoPlayerProvider));
            qualityChangeReporterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.QualityChangeReporterFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, scopedEventEmitterProvider));
            // The media source builder takes the loader, HTTP config, manifest loader, error
            // policy and quality change reporter. All of them are assigned above.
            mediaSourceBuilderProvider = DoubleCheck.provider(com.bitmovin.player.core.network.MediaSourceBuilderFactory.create(
                    sourceIdProvider, playerComponent.playerConfigProvider, playerComponent.handlerProvider,
                    playlistComponent.sourceLookupProvider, (Provider) mediaSourceLoaderProvider,
                    (Provider) httpDataSourceConfigProvider, (Provider) manifestLoaderProvider,
                    (Provider) loadErrorPolicyProvider, qualityChangeReporterProvider));
            videoQualityReporterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.videoquality.VideoQualityReporterFactory.create(
                            playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                            scopedEventEmitterProvider));
            embeddedSubtitleServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.EmbeddedSubtitleServiceFactory.create(
                            playerComponent.scopeProvider, sourceIdProvider, (Provider) sourceStateStoreProvider,
                            scopedEventEmitterProvider, playerComponent.exoPlayerProvider, embeddedTrackRegistryProvider));
            subtitleTrackControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle2.SubtitleTrackControllerFactory.create(sourceIdProvider,
                            playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                            scopedEventEmitterProvider, playerComponent.exoPlayerProvider,
                            subtitleTrackRegistryProvider));
            cueImageDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.parser.CueImageDecoderFactory.create(
                    playlistComponent.bitmapLoaderProvider));
            Provider cueParser = cueParserProvider = DoubleCheck.provider(com.bitmovin.player.core.parser.CueParserFactory.create());
            cueProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.parser.CueProcessorFactory.create(
                    (Provider) cueImageDecoderProvider, cueParser));
            sideloadedSubtitleServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.parser.SideloadedSubtitleServiceFactory.create(sourceIdProvider,
                            playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                            scopedEventEmitterProvider, playerComponent.exoPlayerProvider, parsedTrackRegistryProvider,
                            (Provider) cueProcessorProvider, (Provider) sourceDeficiencyReporterProvider));
            sourceDurationTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.timing.SourceDurationTrackerFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, playerComponent.exoPlayerProvider));
            seekableRangeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.seek.SeekableRangeTrackerFactory.create(
                    sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                    scopedEventEmitterProvider, playerComponent.exoPlayerProvider));
            // The media source configurator reads the playlist's seek preview controller. That
            // controller is created at the end of the playlist initialize, so any source must be
            // built after the playlist is fully constructed.
            mediaSourceConfiguratorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.media.MediaSourceConfiguratorFactory.create(sourceIdProvider,
                            playerComponent.playerConfigProvider, playlistComponent.playlistStateStoreProvider,
                            playlistComponent.sourceLookupProvider, playlistComponent.seekPreviewControllerProvider,
                            scopedEventEmitterProvider));
            // The load control updater is kept in a local for the buffer level reporter.
            Provider loadControlUpdater = loadControlUpdaterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.LoadControlUpdaterFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, playerComponent.adaptiveLoadControlProvider));
            bufferLevelReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferLevelReporterFactory.create(
                    (Provider) sourceStateStoreProvider, loadControlUpdater));
            qualityStateTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityStateTrackerFactory.create(
                    sourceIdProvider, (Provider) sourceStateStoreProvider));
            qualitySelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.QualitySelectorFactory.create(
                    sourceIdProvider, (Provider) sourceStateStoreProvider, (Provider) trackSelectionConfiguratorProvider,
                    playerComponent.exoPlayerProvider));
            videoQualityEventRelayProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.videoquality.VideoQualityEventRelayFactory.create(
                            (Provider) sourceStateStoreProvider, scopedEventEmitterProvider,
                            playerComponent.emsgTrackSelectorProvider, playerComponent.scopeProvider));
            trackListReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.tracks.TrackListReporterFactory.create(
                    playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, scopedEventEmitterProvider));
            trackEventRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.tracks.TrackEventRelayFactory.create(
                    (Provider) sourceStateStoreProvider, scopedEventEmitterProvider,
                    playerComponent.emsgTrackSelectorProvider, playerComponent.scopeProvider));
            trackStateTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.tracks.TrackStateTrackerFactory.create(
                    sourceIdProvider, (Provider) sourceStateStoreProvider, playerComponent.scopeProvider));
            metadataReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataReporterFactory.create(
                    playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, scopedEventEmitterProvider));
            metadataEventRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.MetadataEventRelayFactory.create(
                    playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, scopedEventEmitterProvider));
            metadataTrackObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.MetadataTrackObserverFactory.create(
                            (Provider) sourceStateStoreProvider, playerComponent.emsgTrackSelectorProvider,
                            playerComponent.scopeProvider));
            audioQualityStateTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.AudioQualityStateTrackerFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, playerComponent.scopeProvider));
            // The source bundle is the single output of this scope and takes nearly every source
            // provider above. Adding a source service means assigning it above this statement.
            sourceBundleProvider = DoubleCheck.provider(SourceBundleFactory.create(playerComponent.exoPlayerProvider,
                    (Provider) sourceStateStoreProvider, playlistComponent.castTimelineRelayProvider,
                    sourceTimeTrackerProvider, (Provider) mediaSourceLoaderProvider, (Provider) thumbnailServiceProvider,
                    compositeTrackRegistryProvider, (Provider) mediaSourceBuilderProvider, videoQualityReporterProvider,
                    embeddedSubtitleServiceProvider, (Provider) subtitleTrackControllerProvider,
                    (Provider) sideloadedSubtitleServiceProvider, sourceDurationTrackerProvider,
                    (Provider) seekableRangeTrackerProvider, (Provider) mediaSourceConfiguratorProvider,
                    mediaItemBuilderProvider, (Provider) bufferLevelReporterProvider, qualityChangeReporterProvider,
                    (Provider) qualityStateTrackerProvider, qualitySelectorProvider, videoQualityEventRelayProvider,
                    trackListReporterProvider, trackEventRelayProvider, trackStateTrackerProvider,
                    (Provider) metadataParserProvider, metadataReporterProvider, metadataEventRelayProvider,
                    metadataTrackObserverProvider, audioQualityStateTrackerProvider,
                    (Provider) sourceDeficiencyReporterProvider));
        }

        @Override
        public com.bitmovin.player.core.playback.MediaSessionController getSourceManager() {
            return sourceBundleProvider.get();
        }
    }

    /**
     * Binds new sources to one player graph and one playlist graph.
     */
    private static final class SourceComponentFactory implements SourceComponent.SourceComponentProvider {
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        private SourceComponentFactory(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
        }

        @Override
        public SourceComponent createSource(String sourceId, com.bitmovin.player.core.events.ListenerRegistry eventEmitter) {
            // Both arguments are passed to Preconditions.checkNotNull before any source wiring starts.
            Preconditions.checkNotNull(sourceId);
            Preconditions.checkNotNull(eventEmitter);
            return new SourceComponentImpl(playerComponent, playlistComponent, sourceId, eventEmitter);
        }
    }

    /**
     * Binds new playlists to one player graph. Each create call gets a fresh PlaylistModule.
     */
    private static final class PlaylistComponentFactory implements PlaylistComponent.PlaylistFactory {
        private final PlayerComponentImpl playerComponent;

        private PlaylistComponentFactory(PlayerComponentImpl playerComponent) {
            this.playerComponent = playerComponent;
        }

        @Override
        public PlaylistComponent create(PlaylistConfig config) {
            // The config goes through Preconditions.checkNotNull before the playlist graph is built.
            Preconditions.checkNotNull(config);
            return new PlaylistComponentImpl(playerComponent, new com.bitmovin.player.core.module.PlaylistModule(),
                    config);
        }
    }
}
