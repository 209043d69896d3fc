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
import com.bitmovin.player.core.buffer.BufferConfig;
import com.bitmovin.player.core.buffer.BufferConfigFactory;
import com.bitmovin.player.core.cast.AdSchedulerStore;
import com.bitmovin.player.core.cast.CastSessionObserver;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.cast.RemoteVolumeProcessor;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.MediaSessionController;
import com.bitmovin.player.core.loading.SourceController;
import com.bitmovin.player.core.controller.MediaSessionControllerFactory;
import com.bitmovin.player.core.controller.SourceControllerFactory;
import com.bitmovin.player.core.playback.PlayerFacade;
import com.bitmovin.player.core.playback.SourceRegistry;
import com.bitmovin.player.core.controller.TrackSelectionManagerFactory;
import com.bitmovin.player.core.playback.LocalStartOffsetService;
import com.bitmovin.player.core.controller.LocalStartOffsetServiceFactory;
import com.bitmovin.player.core.playback.SeekController;
import com.bitmovin.player.core.controller.SeekControllerFactory;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.controller.VolumeControllerFactory;
import com.bitmovin.player.core.playback.PlaybackStateController;
import com.bitmovin.player.core.controller.PlaybackStateControllerFactory;
import com.bitmovin.player.core.controller.PlaybackController;
import com.bitmovin.player.core.playback.PlaybackStateSync;
import com.bitmovin.player.core.playback2.TimeChangedEventEmittingService;
import com.bitmovin.player.core.time.TimeChangedEventEmittingServiceFactory;
import com.bitmovin.player.core.module.RemoteTrackHandlerProvider;
import com.bitmovin.player.core.module.DataSourceFactoryProvider;
import com.bitmovin.player.core.module.RemoteAudioQualityHandlerProvider;
import com.bitmovin.player.core.module.ImageDecoderProvider;
import com.bitmovin.player.core.factory.VrRendererFactory2;
import com.bitmovin.player.core.module.PlaybackControllerProvider;
import com.bitmovin.player.core.module.CastModule;
import com.bitmovin.player.core.module.CastSourceLoaderProvider;
import com.bitmovin.player.core.module.CastSessionObserverProvider;
import com.bitmovin.player.core.factory.ConfigFactory;
import com.bitmovin.player.core.module.AdSchedulerStoreProvider;
import com.bitmovin.player.core.module.RemoteModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the player, playlist and source scoped components together.
 */
public final class PlayerComponents {

    /**
     * Each call returns a new factory, but the factory holds no state, so every factory builds
     * player components the same way.
     */
    public static PlayerComponent2.PlayerFactory createPlayerComponentProvider() {
        return new PlayerComponentFactory();
    }

    /**
     * Builds a new player scope. Each call to create yields an independent graph, so two players
     * made this way share no instances.
     */
    private static final class PlayerComponentFactory implements PlayerComponent2.PlayerFactory {
        @Override
        public PlayerComponent2 create(Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig playerEngineOptions) {
            // All four inputs are bound as fixed instances further down. A null is rejected here
            // with a NullPointerException, before any module is built, rather than when a
            // dependent object is first requested.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(playerConfig);
            Preconditions.checkNotNull(licenseKeyHolder);
            Preconditions.checkNotNull(playerEngineOptions);
            // Fresh module objects are made for every player component. Anything those modules
            // provide through a memoized provider is therefore one per player, not one per
            // process.
            return new PlayerComponentImpl(new com.bitmovin.player.core.module.AndroidModule(),
                    new com.bitmovin.player.core.module.AdViewModule(), new CastModule(), context, playerConfig,
                    licenseKeyHolder, playerEngineOptions);
        }
    }

    /**
     * Holds the player-scoped graph. Every provider wrapped in DoubleCheck yields one lazily built
     * instance for the life of this component, and that instance is shared with all playlist and
     * source components created under it.
     */
    private static final class PlayerComponentImpl implements PlayerComponent2 {
        private Provider<VolumeController> volumeControllerProvider;
        private Provider<com.bitmovin.player.core.drm.LicenseLoader> licenseLoaderProvider;
        private Provider<com.bitmovin.player.core.orientation.VrOrientationController> vrOrientationControllerProvider;
        private Provider<VrRenderer> vrRendererProvider;
        private Provider<com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider;
        private Provider<com.bitmovin.player.core.vr.LocalVrApi> localVrApiProvider;
        private Provider<com.bitmovin.player.core.state.PlayerState> playerStateProvider;
        private Provider<com.bitmovin.player.core.metadata.PlayerBridge> playerBridgeProvider;
        private Provider<com.bitmovin.player.core.advertising.AdViewGroupHolder> adViewGroupHolderProvider;
        private Provider<AdSchedulerStore> adSchedulerStoreProvider;
        private Provider<CastSessionObserver> castSessionObserverProvider;
        private Provider<CastSourceLoader> castSourceLoaderProvider;
        private Provider<com.bitmovin.player.core.ads.PlayerImpl> playerProvider;
        private Provider<com.bitmovin.player.core.util.SessionQueue> sessionQueueProvider;
        private Provider<com.bitmovin.player.core.util.DisplayInfo> displayInfoProvider;
        private Provider<SharedPreferences> preferencesProvider;
        private Provider<com.bitmovin.player.core.util.SampleQueue> sampleQueueProvider;
        private Provider<AssetManager> assetManagerProvider;
        private Provider<com.bitmovin.player.core.dash.DashComponent> dashComponentProvider;
        private Provider<PlayerConfig> playerConfigProvider;
        private Provider<Context> contextProvider;
        private Provider<Looper> looperProvider;
        private Provider<Handler> handlerProvider;
        private Provider<com.bitmovin.player.core.event.EventEmitter> eventEmitterProvider;
        private Provider<com.bitmovin.player.core.di.StateStore> stateStoreProvider;
        private Provider<com.bitmovin.player.core.di.PlayerStateStore2> configStoreProvider;
        private Provider<com.bitmovin.player.core.store.PlayerStore> playerStoreProvider;
        private Provider<com.bitmovin.player.core.controller.PlayerInfo> playerInfoProvider;
        private Provider<com.bitmovin.player.core.errors.DefaultPlayerDeficiencyReporter> networkClientProvider;
        private Provider<ScopeProvider> scopeProvider;
        private Provider<LicenseKeyHolder> licenseKeyHolderProvider;
        private Provider<com.bitmovin.player.core.playback.SchedulerProvider> schedulerProvider;
        private Provider<com.bitmovin.player.core.licensing.DefaultLicensingService> analyticsServiceProvider;
        private Provider<BufferConfig> bufferConfigProvider;
        private Provider<com.bitmovin.player.core.selection.TrackSelectorOptions.Parameters> trackSelectorParametersProvider;
        private Provider<com.bitmovin.player.core.selection.TrackSelector> trackSelectorProvider;
        private Provider<com.bitmovin.player.core.exoplayer.AdaptiveLoadControl> adaptiveLoadControlProvider;
        private Provider<com.bitmovin.player.core.cache.PageCache> pageCacheProvider;
        private Provider<com.bitmovin.player.core.cache.ResourceCache> resourceCacheProvider;
        private Provider<com.bitmovin.player.core.bandwidth.BandwidthMeter> bandwidthMeterProvider;
        private Provider<com.bitmovin.player.core.exoplayer.ExoPlayerConfig> playerEngineOptionsProvider;
        private Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> playerEngineProvider;
        private Provider<com.bitmovin.player.core.sync.TimeSource> timeSourceProvider;
        private Provider<com.bitmovin.player.core.timer.SynchronizationManager> synchronizationManagerProvider;
        /**
         * The playlist factory is handed this reference so playlist components reach player-scoped
         * providers directly through its fields.
         */
        private final PlayerComponentImpl self = this;

        /**
         * Nothing is built here. Initialization only links providers, so no player object exists
         * until a provider's get is first called.
         */
        private PlayerComponentImpl(com.bitmovin.player.core.module.AndroidModule androidModule,
                com.bitmovin.player.core.module.AdViewModule adViewModule, CastModule castModule, Context context,
                PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig playerEngineOptions) {
            initialize(androidModule, adViewModule, castModule, context, playerConfig, licenseKeyHolder,
                    playerEngineOptions);
        }

        /**
         * Assignment order is a rule here. A field passed to a factory must already be assigned,
         * or the factory captures null and fails only when that dependency is first resolved.
         * Moving a line above the assignment of a provider it reads breaks the graph without any
         * error at this point.
         */
        private void initialize(com.bitmovin.player.core.module.AndroidModule androidModule,
                com.bitmovin.player.core.module.AdViewModule adViewModule, CastModule castModule, Context context,
                PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig playerEngineOptions) {
            // InstanceFactory always returns the same caller-supplied config. No copy is made, so
            // later changes to that object are visible to every consumer.
            playerConfigProvider = InstanceFactory.create(playerConfig);
            // Context, looper and handler providers are assigned inline, innermost first, so they
            // exist before the event emitter factory captures them. The looper and handler fields
            // are reused later, for example by the player module and the media source builder.
            eventEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.event.EventEmitterFactory.create(
                    handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.HandlerProvider.create(
                            androidModule,
                            looperProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.LooperProvider.create(
                                    androidModule, contextProvider = InstanceFactory.create(context)))))));
            // The state and config stores are memoized before the player store that combines them.
            // The player store therefore always sees the same two instances.
            stateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.store.StateStoreFactory.create());
            configStoreProvider = DoubleCheck.provider(ConfigFactory.create(playerConfigProvider));
            // The raw Provider casts only satisfy the factory's declared parameter types. They are
            // unchecked, so a mismatched type would surface as a ClassCastException at resolution
            // time, not here.
            playerStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.store.PlayerStoreFactory.create(
                    (Provider) stateStoreProvider, (Provider) configStoreProvider));
            playerInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.controller.PlayerInfoFactory.create(
                    contextProvider, playerConfigProvider));
            networkClientProvider = DoubleCheck.provider(com.bitmovin.player.core.errors.ContextAwareFactory.create(
                    contextProvider, (Provider) eventEmitterProvider));
            // One scope provider per player. Player, playlist and source objects that take it all
            // share it, so work bound to it shares one lifetime.
            scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.ScopeProviderFactory2.getInstance());
            licenseKeyHolderProvider = InstanceFactory.create(licenseKeyHolder);
            // The scheduler is built from the shared scope provider, so it must follow the scope
            // provider's assignment.
            schedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SchedulerProviderFactory.create(
                    scopeProvider));
            // Analytics depends on the emitter, license key, player info, network client and
            // scheduler. All of these are assigned above, as the ordering rule requires.
            analyticsServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.licensing.DefaultLicensingServiceFactory.create(scopeProvider,
                            (Provider) eventEmitterProvider, licenseKeyHolderProvider, (Provider) playerInfoProvider,
                            (Provider) networkClientProvider, (Provider) schedulerProvider));
            // The buffer config reads the player store, so it reflects the combined state and
            // config stores rather than the raw player config alone.
            bufferConfigProvider = DoubleCheck.provider(BufferConfigFactory.create((Provider) playerStoreProvider));
            // The track selector parameters provider is assigned inline so the same memoized
            // parameters object is shared by the selector and, later, by the video quality and
            // audio track managers.
            trackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.selection.TrackSelectorFactory.create(
                    trackSelectorParametersProvider = DoubleCheck.provider(
                            com.bitmovin.player.core.selection.TrackSelectorParametersFactory.create())));
            adaptiveLoadControlProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.engine.AdaptiveLoadControlFactory.create());
            // The page cache is assigned inline and memoized, so the resource cache and anything
            // else resolving it get one instance per player.
            resourceCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.cache.ResourceCacheFactory.create(
                    pageCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.cache.PageCacheFactory.create())));
            bandwidthMeterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.bandwidth.BandwidthMeterFactory.create());
            // Engine options are a caller instance, like the config. The cast to
            // dagger.internal.Factory only matches the factory signature; InstanceFactory
            // implements it.
            playerEngineOptionsProvider = InstanceFactory.create(playerEngineOptions);
            // The engine is the most widely shared player object. Playlist and source components
            // take this same provider, so every source in a player drives one engine instance.
            playerEngineProvider = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.PlayerEngineFactory.create(
                    contextProvider, (Provider) playerStoreProvider, scopeProvider, trackSelectorProvider,
                    adaptiveLoadControlProvider, resourceCacheProvider, bandwidthMeterProvider,
                    (dagger.internal.Factory) playerEngineOptionsProvider));
            timeSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.timer.TimeSourceFactory.create());
            // The synchronization manager needs the emitter, player info and time source. Its
            // memoized instance is also fed into the DASH component below, so the two share one
            // manager.
            synchronizationManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.timer.SynchronizationManagerFactory.create((Provider) eventEmitterProvider,
                            (Provider) playerInfoProvider, (Provider) timeSourceProvider));
            // The volume controller needs the engine, so it must stay below the engine's
            // assignment.
            volumeControllerProvider = DoubleCheck.provider(VolumeControllerFactory.create(scopeProvider,
                    (Provider) playerStoreProvider, (Provider) eventEmitterProvider, (Provider) playerEngineProvider));
            licenseLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.drm.LicenseLoaderFactory.create());
            vrOrientationControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.orientation.VrOrientationControllerFactory.create(contextProvider,
                            (Provider) eventEmitterProvider));
            // The renderer provider is assigned inline so the holder and any other consumer
            // resolve one renderer per player.
            vrRendererHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.VrRendererHolderFactory.create(
                    vrRendererProvider = DoubleCheck.provider(VrRendererFactory2.getInstance())));
            // The local VR API combines the emitter, orientation controller and renderer holder.
            // The playlist component reuses this provider for its facade and VR source handler.
            localVrApiProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.LocalVrApiFactory.create(
                    (Provider) eventEmitterProvider, (Provider) vrOrientationControllerProvider,
                    (Provider) vrRendererHolderProvider));
            playerStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlayerStateFactory.create(
                    (Provider) eventEmitterProvider));
            playerBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.di3.PlayerBridgeFactory.create(
                    (Provider) eventEmitterProvider));
            // The ad view group holder comes from this component's own AdViewModule instance, so
            // each player has its own holder.
            adViewGroupHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.AdViewGroupHolderProvider.create(adViewModule));
            // The three cast-related providers come from the same CastModule instance passed in at
            // creation. Each is memoized, so cast state is one per player.
            adSchedulerStoreProvider = DoubleCheck.provider(AdSchedulerStoreProvider.create(castModule));
            castSessionObserverProvider = DoubleCheck.provider(CastSessionObserverProvider.create(castModule));
            castSourceLoaderProvider = DoubleCheck.provider(CastSourceLoaderProvider.create(castModule));
            // The player depends on most of the graph. Every argument must be assigned above this
            // line. Resolving it on first getPlayer builds all of these dependencies that are not
            // yet built.
            playerProvider = DoubleCheck.provider(com.bitmovin.player.core.ads.PlayerModule_Factory.create(
                    playerConfigProvider, handlerProvider, (Provider) eventEmitterProvider,
                    (Provider) playerStoreProvider, (Provider) playerInfoProvider, (Provider) networkClientProvider,
                    (Provider) analyticsServiceProvider, (Provider) bufferConfigProvider,
                    (Provider) playerEngineProvider, (Provider) synchronizationManagerProvider,
                    volumeControllerProvider, licenseLoaderProvider, (Provider) localVrApiProvider,
                    playerStateProvider, playerBridgeProvider, adViewGroupHolderProvider, adSchedulerStoreProvider,
                    castSessionObserverProvider, (Provider) castSourceLoaderProvider));
            // Providers below this point are not inputs to the player itself. They are read by
            // playlist and source components through this component's fields, so they must be
            // assigned before any child component is created.
            sessionQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.util.SessionQueueFactory.create());
            displayInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.util.DisplayInfoFactory.create(
                    contextProvider));
            // Preferences and assets are resolved through the Android module from the shared
            // context, and memoized so all consumers get one instance.
            preferencesProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.PreferencesProvider.create(
                    androidModule, contextProvider));
            sampleQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.util.SampleQueueFactory.create());
            assetManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.AssetManagerProvider.create(
                    androidModule, contextProvider));
            // The DASH component reuses the player's synchronization manager, so it must follow
            // that assignment.
            dashComponentProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.DashComponentFactory.create(
                    (Provider) synchronizationManagerProvider));
        }

        /**
         * The first call builds the player and its dependencies; later calls return that same
         * memoized instance.
         */
        @Override
        public Player getPlayer() {
            return playerProvider.get();
        }

        /**
         * Each call returns a new factory, but every factory points at this same player component.
         * Playlists made from any of them share player-scoped instances.
         */
        @Override
        public PlaylistComponent.PlaylistFactory getPlaylistFactory() {
            return new PlaylistComponentFactory(self);
        }
    }

    /**
     * Creates playlist scopes beneath one player component. Holding only the parent reference, it
     * can be called repeatedly to create independent playlists.
     */
    private static final class PlaylistComponentFactory implements PlaylistComponent.PlaylistFactory {
        private final PlayerComponentImpl playerComponent;

        private PlaylistComponentFactory(PlayerComponentImpl playerComponent) {
            this.playerComponent = playerComponent;
        }

        @Override
        public PlaylistComponent create(PlaylistConfig playlistConfig) {
            Preconditions.checkNotNull(playlistConfig);
            // New advertising and remote modules are made per playlist, so objects those modules
            // provide are separate for each playlist component.
            return new PlaylistComponentImpl(playerComponent, new com.bitmovin.player.core.module.AdvertisingModule(),
                    new RemoteModule(), playlistConfig);
        }
    }

    /**
     * Holds the playlist-scoped graph. Memoized providers here give one instance per playlist,
     * while anything taken from the player component is shared across all playlists of that
     * player.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent {
        private Provider<com.bitmovin.player.core.vr.VrSourceHandler> vrSourceHandlerProvider;
        private Provider<PlayerFacade> playerFacadeProvider;
        private Provider<com.bitmovin.player.core.impression.ImpressionService> licenseValidatorProvider;
        private Provider<com.bitmovin.player.core.state.PlaylistState> playlistStateProvider;
        private Provider<PlaybackStateSync> playbackStateSyncProvider;
        private Provider<PlaybackController> remotePlaybackControllerProvider;
        private Provider<com.bitmovin.player.core.time.TimeSourceAdapter> timeSourceAdapterProvider;
        private Provider<com.bitmovin.player.core.time.TimeRangeService> timeRangeServiceProvider;
        private Provider<PlaybackStateController> playbackStateControllerProvider;
        private Provider<com.bitmovin.player.core.time.TimeUpdateService> timeUpdateServiceProvider;
        private Provider<RemoteVolumeProcessor> remoteVolumeProcessorProvider;
        private Provider<com.bitmovin.player.core.state.PlaybackStateTracker> playbackStateTrackerProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferSettingsHandler> bufferSettingsHandlerProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferHealthMonitor> bufferHealthMonitorProvider;
        private Provider<com.bitmovin.player.core.timeline.PlaylistTimeline> playlistTimelineProvider;
        private Provider<com.bitmovin.player.core.loading.PlaylistLoader> playlistLoaderProvider;
        private Provider<com.bitmovin.player.core.track.PlaylistTrackManager> playlistTrackManagerProvider;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleSelectionHandler> subtitleSelectionHandlerProvider;
        private Provider<LocalStartOffsetService> localStartOffsetServiceProvider;
        private Provider<com.bitmovin.player.core.controller.ExternalPlaybackHandler> externalPlaybackHandlerProvider;
        private Provider<com.bitmovin.player.core.remote.RemotePlaybackHandler> remotePlaybackHandlerProvider;
        private Provider<com.bitmovin.player.core.subtitle.RemoteSubtitleHandler> remoteSubtitleHandlerProvider;
        private Provider<com.bitmovin.player.core.audioquality.RemoteAudioQualityHandler> remoteAudioQualityHandlerProvider;
        private Provider<com.bitmovin.player.core.controller.PlaylistController> playlistControllerProvider;
        private Provider<com.bitmovin.player.core.remote.RemoteTrackHandler> remoteTrackHandlerProvider;
        private Provider<com.bitmovin.player.core.util.Clock> clockProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailCache> thumbnailCacheProvider;
        private Provider<com.bitmovin.player.core.preview.ThumbnailImageLoader> thumbnailImageLoaderProvider;
        private Provider<PlaylistConfig> playlistConfigProvider;
        private Provider<com.bitmovin.player.core.drm.DrmSessionManager> drmSessionManagerProvider;
        private Provider<com.bitmovin.player.core.store.PlaylistConfigStore> playlistConfigStoreProvider;
        private Provider<com.bitmovin.player.core.store.PlaylistStore> playlistStoreProvider;
        private Provider<com.bitmovin.player.core.playback.DefaultSourceRegistry> sourceRegistryProvider;
        private Provider<com.bitmovin.player.core.controller.ActiveSourceHolder> activeSourceHolderProvider;
        private Provider<com.bitmovin.player.core.selection.TrackSelectionCoordinator> trackSelectionCoordinatorProvider;
        private Provider<com.bitmovin.player.core.controller.TrackSelectionManager> trackSelectionManagerProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferLevelMonitor> bufferLevelMonitorProvider;
        private Provider<com.bitmovin.player.core.time.TimeTracker> timeTrackerProvider;
        private Provider<com.bitmovin.player.core.time.TimeService> timeServiceProvider;
        private Provider<com.bitmovin.player.core.time.PlaybackTimelineTracker> playbackTimelineTrackerProvider;
        private Provider<TimeChangedEventEmittingService> timeChangedEventEmittingServiceProvider;
        private Provider<SeekController> seekControllerProvider;
        private Provider<com.bitmovin.player.core.time.PlaybackClock> playbackClockProvider;
        private Provider<MediaSessionController> mediaSessionControllerProvider;
        private Provider<PlaybackController> playbackControllerProvider;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleTrackManager> subtitleTrackManagerProvider;
        private Provider<com.bitmovin.player.core.video.VideoQualityManager> videoQualityManagerProvider;
        private Provider<com.bitmovin.player.core.audio.AudioTrackManager> audioTrackManagerProvider;
        private Provider<com.bitmovin.player.core.advertising.AdLoader> adLoaderProvider;
        private Provider<com.bitmovin.player.core.advertising.AdScheduler> adSchedulerProvider;
        private Provider<com.bitmovin.player.core.video.VideoQualityMonitor> videoQualityMonitorProvider;
        private Provider<com.bitmovin.player.core.controller.LoadingMonitor> loadingMonitorProvider;
        private Provider<com.bitmovin.player.core.metadata.MetadataScheduler> metadataSchedulerProvider;
        private final PlaylistComponentImpl self = this;
        private final PlayerComponentImpl playerComponent;

        /**
         * The parent reference must be stored before initialize runs, because initialize reads
         * player-scoped providers through it.
         */
        private PlaylistComponentImpl(PlayerComponentImpl playerComponent,
                com.bitmovin.player.core.module.AdvertisingModule advertisingModule, RemoteModule remoteModule,
                PlaylistConfig playlistConfig) {
            this.playerComponent = playerComponent;
            initialize(advertisingModule, remoteModule, playlistConfig);
        }

        /**
         * As in the player component, each provider must be assigned before a later factory call
         * reads it. Otherwise null is captured and the failure appears only on first resolution.
         */
        private void initialize(com.bitmovin.player.core.module.AdvertisingModule advertisingModule,
                RemoteModule remoteModule, PlaylistConfig playlistConfig) {
            // The playlist config is the caller's instance, not a copy. The config store combines
            // it with the player config provider.
            playlistConfigProvider = InstanceFactory.create(playlistConfig);
            playlistConfigStoreProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.PlaylistConfigStoreFactory.create(
                            playerComponent.playerConfigProvider, playlistConfigProvider));
            // The playlist store layers the playlist config store over the shared player store, so
            // both scopes' state is visible through it.
            playlistStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.store.PlaylistStoreFactory.create(
                    playerComponent.playerStoreProvider, playlistConfigStoreProvider));
            // The source registry and active source holder are read by many later providers, so
            // their relative position above those lines must be kept.
            sourceRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.controller.DefaultSourceRegistryFactory.create(
                            playerComponent.eventEmitterProvider, (Provider) playlistStoreProvider,
                            playlistConfigProvider));
            activeSourceHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.controller.ActiveSourceHolderFactory.create(
                            (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider));
            trackSelectionCoordinatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.selection.TrackSelectionCoordinatorFactory.create(
                            playerComponent.playerStoreProvider, (Provider) activeSourceHolderProvider));
            // Track selection mixes the playlist's active source with the player's selector,
            // coordinator and engine. The selector and engine are shared by every playlist of the
            // player.
            trackSelectionManagerProvider = DoubleCheck.provider(TrackSelectionManagerFactory.create(
                    playerComponent.eventEmitterProvider, playerComponent.contextProvider,
                    playerComponent.playerConfigProvider, (Provider) activeSourceHolderProvider,
                    playerComponent.trackSelectorProvider, (Provider) trackSelectionCoordinatorProvider,
                    playerComponent.playerEngineProvider));
            bufferLevelMonitorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferLevelMonitorFactory.create(
                            (Provider) activeSourceHolderProvider));
            // The time tracker must precede the time service, which takes it as an input along
            // with the buffer level monitor.
            timeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeTrackerFactory.create(
                    (Provider) playlistStoreProvider, playerComponent.playerEngineProvider,
                    playerComponent.sessionQueueProvider, playerComponent.scopeProvider,
                    playerComponent.playerConfigProvider));
            timeServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeServiceFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                    playerComponent.eventEmitterProvider, playerComponent.playerInfoProvider,
                    bufferLevelMonitorProvider, playerComponent.playerEngineProvider,
                    playerComponent.sessionQueueProvider, (Provider) timeTrackerProvider));
            playbackTimelineTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.PlaybackTimelineTrackerFactory.create(
                            (Provider) playlistStoreProvider, (Provider) activeSourceHolderProvider,
                            playerComponent.playerEngineProvider));
            timeChangedEventEmittingServiceProvider = DoubleCheck.provider(
                    TimeChangedEventEmittingServiceFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, playerComponent.playerConfigProvider,
                            playerComponent.eventEmitterProvider));
            // The seek controller reads the time service, so it follows that assignment. The media
            // session controller and start offset service below depend on it in turn.
            seekControllerProvider = DoubleCheck.provider(SeekControllerFactory.create(
                    (Provider) playlistStoreProvider, (Provider) activeSourceHolderProvider,
                    (Provider) timeServiceProvider));
            playbackClockProvider = DoubleCheck.provider(com.bitmovin.player.core.time.PlaybackClockFactory.create(
                    (Provider) playlistStoreProvider));
            // The media session controller provider is assigned inline and also kept as a field.
            // The playback controller wraps it together with the time service, so both see the
            // same session controller.
            playbackControllerProvider = DoubleCheck.provider(PlaybackControllerProvider.create(
                    mediaSessionControllerProvider = DoubleCheck.provider(MediaSessionControllerFactory.create(
                            playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                            playerComponent.eventEmitterProvider, playerComponent.playerInfoProvider,
                            playerComponent.playerEngineProvider, (Provider) activeSourceHolderProvider,
                            (Provider) seekControllerProvider, (Provider) playbackClockProvider)),
                    (Provider) timeServiceProvider));
            subtitleTrackManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.SubtitleTrackManagerFactory.create(
                            (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
                            playerComponent.playerEngineProvider));
            // Video quality and audio track managers share the player's track selector and its
            // memoized parameters object, so a change made by one is seen by the other.
            videoQualityManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.video.VideoQualityManagerFactory.create(
                            playerComponent.eventEmitterProvider, playerComponent.displayInfoProvider,
                            (Provider) activeSourceHolderProvider, playerComponent.playerInfoProvider,
                            playerComponent.playerEngineProvider, playerComponent.trackSelectorProvider,
                            playerComponent.trackSelectorParametersProvider, playerComponent.handlerProvider));
            audioTrackManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.AudioTrackManagerFactory.create(
                            playerComponent.eventEmitterProvider, (Provider) activeSourceHolderProvider,
                            playerComponent.playerInfoProvider, playerComponent.playerEngineProvider,
                            playerComponent.trackSelectorProvider, playerComponent.trackSelectorParametersProvider,
                            playerComponent.handlerProvider));
            // The ad loader is memoized. The ad scheduler on the next line is not, so every get
            // calls the advertising module again rather than reusing a result.
            adLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.module.AdLoaderProvider.create(
                    advertisingModule));
            // No DoubleCheck here: each resolution, including the one for the facade and any other
            // consumer, asks the module anew.
            adSchedulerProvider = com.bitmovin.player.core.module.AdSchedulerProvider.create(advertisingModule);
            videoQualityMonitorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.video.VideoQualityMonitorFactory.create(
                            playerComponent.playerEngineProvider, playerComponent.sessionQueueProvider));
            loadingMonitorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.controller.LoadingMonitorFactory.create(
                            playerComponent.networkClientProvider, playerComponent.playerEngineProvider,
                            (Provider) activeSourceHolderProvider));
            metadataSchedulerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.MetadataSchedulerFactory.create((Provider) timeServiceProvider));
            vrSourceHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.VrSourceHandlerFactory.create(
                    playerComponent.eventEmitterProvider, (Provider) activeSourceHolderProvider,
                    playerComponent.vrOrientationControllerProvider, playerComponent.localVrApiProvider,
                    playerComponent.vrRendererHolderProvider));
            // The facade takes both memoized and unmemoized providers. Only the memoized ones are
            // guaranteed to be shared with other consumers in this playlist.
            playerFacadeProvider = DoubleCheck.provider(com.bitmovin.player.core.controller.PlayerFacadeFactory.create(
                    (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
                    playerComponent.playerInfoProvider, (Provider) timeServiceProvider,
                    (Provider) playbackTimelineTrackerProvider, timeChangedEventEmittingServiceProvider,
                    playbackControllerProvider, (Provider) subtitleTrackManagerProvider,
                    (Provider) videoQualityManagerProvider, (Provider) audioTrackManagerProvider, adLoaderProvider,
                    adSchedulerProvider, (Provider) videoQualityMonitorProvider, loadingMonitorProvider,
                    (Provider) metadataSchedulerProvider, (Provider) vrSourceHandlerProvider,
                    playerComponent.localVrApiProvider, playerComponent.trackSelectorProvider,
                    playerComponent.playerEngineProvider));
            // License validation uses the player's license key holder, preferences and scheduler,
            // so validation state persists across playlists in the same player.
            licenseValidatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.impression.StorageProvider.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
                            playerComponent.licenseKeyHolderProvider, playerComponent.playerInfoProvider,
                            playerComponent.preferencesProvider, playerComponent.schedulerProvider,
                            playerComponent.sessionQueueProvider));
            playlistStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlaylistStateFactory.create(
                    (Provider) playlistStoreProvider, playerComponent.playerEngineProvider,
                    playerComponent.eventEmitterProvider, (Provider) activeSourceHolderProvider));
            playbackStateSyncProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.controller.PlaybackStateSyncFactory.create(
                            (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
                            playerComponent.playerEngineProvider));
            // The remote playback controller and time source adapter are not memoized. Every get
            // calls the remote module, so consumers are not guaranteed one shared instance.
            remotePlaybackControllerProvider = com.bitmovin.player.core.module.RemotePlaybackControllerProvider.create(
                    remoteModule);
            timeSourceAdapterProvider = com.bitmovin.player.core.module.TimeSourceAdapterProvider.create(remoteModule);
            timeRangeServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeRangeServiceFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                    (Provider) playbackTimelineTrackerProvider, timeSourceAdapterProvider));
            // The state controller takes both the local playback controller and the remote one.
            // The remote provider is the unmemoized one from the line above.
            playbackStateControllerProvider = DoubleCheck.provider(PlaybackStateControllerFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                    playerComponent.eventEmitterProvider, playbackControllerProvider,
                    remotePlaybackControllerProvider, (Provider) timeRangeServiceProvider));
            timeUpdateServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.TimeUpdateServiceFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
                            (Provider) activeSourceHolderProvider, playerComponent.playerEngineProvider,
                            (Provider) timeRangeServiceProvider));
            // The remote volume processor is also not memoized. The state tracker and the playlist
            // controller each resolve it separately.
            remoteVolumeProcessorProvider = com.bitmovin.player.core.module.RemoteVolumeProcessorProvider.create(
                    remoteModule);
            playbackStateTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.state.PlaybackStateTrackerFactory.create(
                            (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider,
                            (Provider) activeSourceHolderProvider, playerComponent.eventEmitterProvider,
                            trackSelectionManagerProvider, remoteVolumeProcessorProvider, playbackControllerProvider,
                            remotePlaybackControllerProvider));
            bufferSettingsHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferSettingsHandlerFactory.create(
                            (Provider) activeSourceHolderProvider, playerComponent.bufferConfigProvider));
            bufferHealthMonitorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferHealthMonitorFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, playerComponent.adaptiveLoadControlProvider));
            playlistTimelineProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.timeline.PlaylistTimelineFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
                            (Provider) activeSourceHolderProvider, playerComponent.playerEngineProvider));
            playlistLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.PlaylistLoaderFactory.create(
                    (Provider) playlistStoreProvider, (Provider) activeSourceHolderProvider,
                    playerComponent.playerEngineProvider));
            playlistTrackManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.track.PlaylistTrackManagerFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, (Provider) activeSourceHolderProvider,
                            playerComponent.eventEmitterProvider, playerComponent.playerEngineProvider));
            subtitleSelectionHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.SubtitleSelectionHandlerFactory.create(
                            (Provider) playlistStoreProvider, playerComponent.scopeProvider,
                            (Provider) subtitleTrackManagerProvider));
            // The start offset service depends on the seek controller, playback clock and time
            // tracker, all assigned above.
            localStartOffsetServiceProvider = DoubleCheck.provider(LocalStartOffsetServiceFactory.create(
                    (Provider) playlistStoreProvider, (Provider) activeSourceHolderProvider,
                    playerComponent.scopeProvider, (Provider) seekControllerProvider,
                    (Provider) playbackClockProvider, (Provider) timeTrackerProvider));
            // The four remote handlers below are not memoized and come from this playlist's own
            // remote module.
            externalPlaybackHandlerProvider = com.bitmovin.player.core.module.ExternalPlaybackHandlerProvider.create(
                    remoteModule);
            remotePlaybackHandlerProvider = com.bitmovin.player.core.module.RemotePlaybackHandlerProvider.create(
                    remoteModule);
            remoteSubtitleHandlerProvider = com.bitmovin.player.core.module.RemoteSubtitleHandlerProvider.create(
                    remoteModule);
            remoteAudioQualityHandlerProvider = RemoteAudioQualityHandlerProvider.create(remoteModule);
            // The playlist controller is the root of the playlist graph. Every argument listed
            // must be assigned above; resolving it builds all still-unbuilt dependencies.
            playlistControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.controller.PlaylistControllerFactory.create(playlistConfigProvider,
                            (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
                            (Provider) sourceRegistryProvider, (Provider) activeSourceHolderProvider,
                            trackSelectionManagerProvider, playerFacadeProvider, (Provider) licenseValidatorProvider,
                            (Provider) playlistStateProvider, playbackStateSyncProvider,
                            playbackStateControllerProvider, timeUpdateServiceProvider,
                            (Provider) playbackStateTrackerProvider, (Provider) bufferSettingsHandlerProvider,
                            bufferHealthMonitorProvider, (Provider) playlistTimelineProvider, playlistLoaderProvider,
                            playlistTrackManagerProvider, subtitleSelectionHandlerProvider,
                            (Provider) timeRangeServiceProvider, localStartOffsetServiceProvider,
                            playerComponent.castSessionObserverProvider, remoteVolumeProcessorProvider,
                            externalPlaybackHandlerProvider, remotePlaybackHandlerProvider,
                            remoteSubtitleHandlerProvider, remoteAudioQualityHandlerProvider));
            // The remote track handler is not memoized. Source components read this provider
            // through their playlist reference.
            remoteTrackHandlerProvider = RemoteTrackHandlerProvider.create(remoteModule);
            // The clock and thumbnail loader are playlist-scoped. Every source in the playlist
            // shares the same clock instance through this field.
            clockProvider = DoubleCheck.provider(com.bitmovin.player.core.util.ClockFactory.create());
            // The thumbnail cache provider is assigned inline, so the image loader and any later
            // consumer share one cache per playlist.
            thumbnailImageLoaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.preview.ThumbnailImageLoaderFactory.create(
                            thumbnailCacheProvider = DoubleCheck.provider(
                                    com.bitmovin.player.core.thumbnail.ThumbnailCacheFactory.create())));
            // The DRM session manager is built per playlist from player-wide loader, context, info
            // and emitter. Source components use this one instance.
            drmSessionManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmSessionManagerFactory.create(
                    playerComponent.licenseLoaderProvider, playerComponent.contextProvider,
                    playerComponent.playerInfoProvider, playerComponent.eventEmitterProvider));
        }

        /**
         * Each call returns a new factory bound to this playlist and its player, so all sources
         * made from it share playlist-scoped instances.
         */
        @Override
        public SourceComponent.SourceComponentProvider getFactory() {
            return new SourceComponentFactory(playerComponent, self);
        }

        /**
         * The first call builds the playlist controller and its dependencies; later calls return
         * the same instance.
         */
        @Override
        public com.bitmovin.player.core.playback.PlayerApi getControls() {
            return playlistControllerProvider.get();
        }

        /**
         * Returns the memoized registry, the same instance given to the active source holder and
         * the playlist controller.
         */
        @Override
        public SourceRegistry getStore() {
            return sourceRegistryProvider.get();
        }
    }

    /**
     * Creates source scopes beneath one playlist. It holds both parents so source objects can read
     * player and playlist providers directly.
     */
    private static final class SourceComponentFactory implements SourceComponent.SourceComponentProvider {
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        private SourceComponentFactory(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
        }

        @Override
        public SourceComponent createSource(String sourceId,
                com.bitmovin.player.core.events.ListenerRegistry listenerRegistry) {
            Preconditions.checkNotNull(sourceId);
            Preconditions.checkNotNull(listenerRegistry);
            return new SourceComponentImpl(playerComponent, playlistComponent, sourceId, listenerRegistry);
        }
    }

    /**
     * Holds the per-source graph. Memoized providers here give one instance per source, while
     * player and playlist providers are shared with every other source in the same playlist.
     */
    private static final class SourceComponentImpl implements SourceComponent {
        private Provider<imaging.ImageDecoder> imageDecoderProvider;
        private Provider<com.bitmovin.player.core.decoding.DecoderHolder> decoderHolderProvider;
        private Provider<com.bitmovin.player.core.decoding.ThumbnailDecoder> thumbnailDecoderProvider;
        private Provider<com.bitmovin.player.core.download.ThumbnailDownloader> thumbnailDownloaderProvider;
        private Provider<com.bitmovin.player.core.source.DataSourceFactory> dataSourceFactoryProvider;
        private Provider<com.bitmovin.player.core.dash.DataSourceHolder> dataSourceHolderProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailService> thumbnailServiceProvider;
        private Provider<com.bitmovin.player.core.util.EventQueue<com.bitmovin.player.core.timeline.TimelineEvent>> timelineEventQueueProvider;
        private Provider<com.bitmovin.player.core.util.EventQueue<com.bitmovin.player.core.timeline.TimelineEvent>> manifestEventQueueProvider;
        private Provider<com.bitmovin.player.core.util.EventQueue<com.bitmovin.player.core.timeline.TimelineEvent>> periodEventQueueProvider;
        private Provider<com.bitmovin.player.core.util.EventQueueGroup<com.bitmovin.player.core.timeline.TimelineEvent>> eventQueueGroupProvider;
        private Provider<com.bitmovin.player.core.mediasource.MediaSourceOptions> mediaSourceOptionsProvider;
        private Provider<com.bitmovin.player.core.mediasource.DataSourceSelector> dataSourceSelectorProvider;
        private Provider<com.bitmovin.player.core.mediasource.LoadControlHolder> loadControlHolderProvider;
        private Provider<com.bitmovin.player.core.track.TrackChangeNotifier> trackChangeNotifierProvider;
        private Provider<com.bitmovin.player.core.mediasource.MediaSourceBuilder> mediaSourceBuilderProvider;
        private Provider<com.bitmovin.player.core.video.VideoQualityEventHandler> videoQualityEventHandlerProvider;
        private Provider<com.bitmovin.player.core.timeline.PeriodTracker> periodTrackerProvider;
        private Provider<com.bitmovin.player.core.timeline.SourceTimelineTracker> sourceTimelineTrackerProvider;
        private Provider<com.bitmovin.player.core.manifest.ManifestClock> manifestClockProvider;
        private Provider<com.bitmovin.player.core.manifest.ManifestParser> manifestParserProvider;
        private Provider<com.bitmovin.player.core.manifest.ManifestProcessor> manifestProcessorProvider;
        private Provider<com.bitmovin.player.core.manifest.ManifestUpdater> manifestUpdaterProvider;
        private Provider<com.bitmovin.player.core.time.SourceDurationTracker> sourceDurationTrackerProvider;
        private Provider<com.bitmovin.player.core.drm.SourceDrmHandler> sourceDrmHandlerProvider;
        private Provider<com.bitmovin.player.core.loading.MediaSourceLoader> mediaSourceLoaderProvider;
        private Provider<com.bitmovin.player.core.buffer.SourceBufferConfig> sourceBufferConfigProvider;
        private Provider<com.bitmovin.player.core.buffer.SourceBufferApi> sourceBufferApiProvider;
        private Provider<com.bitmovin.player.core.track.TrackSwitcher> trackSwitcherProvider;
        private Provider<String> sourceProvider;
        private Provider<com.bitmovin.player.core.track.TrackSelectionApi> trackSelectionApiProvider;
        private Provider<com.bitmovin.player.core.store.SourceIdStore> sourceIdStoreProvider;
        private Provider<com.bitmovin.player.core.video.VideoQualityApi> videoQualityApiProvider;
        private Provider<com.bitmovin.player.core.di.SourceStore> sourceStoreProvider;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleEventHandler> subtitleEventHandlerProvider;
        private Provider<com.bitmovin.player.core.events.ListenerRegistry> listenerRegistryProvider;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleApi> subtitleApiProvider;
        private Provider<com.bitmovin.player.core.event.SourceEventEmitter> sourceEventEmitterProvider;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleTrackLoader> subtitleTrackLoaderProvider;
        private Provider<com.bitmovin.player.core.time.SourceTimeTracker> sourceTimeTrackerProvider;
        private Provider<com.bitmovin.player.core.audioquality.AudioQualityEventHandler> audioQualityEventHandlerProvider;
        private Provider<com.bitmovin.player.core.controller.SourceDescriptor> sourceDescriptorProvider;
        private Provider<com.bitmovin.player.core.audioquality.AudioQualityObserver> audioQualityObserverProvider;
        private Provider<com.bitmovin.player.core.track.TrackLabeler> trackLabelerProvider;
        private Provider<com.bitmovin.player.core.audioquality.AudioQualityApi> audioQualityApiProvider;
        private Provider<com.bitmovin.player.core.network.SourceNetworkClient> sourceNetworkClientProvider;
        private Provider<com.bitmovin.player.core.audio.AudioTrackSelector> audioTrackSelectorProvider;
        private Provider<com.bitmovin.player.core.video.VideoQualityMapper> videoQualityMapperProvider;
        private Provider<SourceController> sourceControllerProvider;
        private Provider<com.bitmovin.player.core.track.TrackIdGenerator> trackIdGeneratorProvider;
        private Provider<com.bitmovin.player.core.source.SubtitleTrackMapper> subtitleTrackMapperProvider;
        private Provider<com.bitmovin.player.core.audio.AudioTrackMapper> audioTrackMapperProvider;
        private Provider<com.bitmovin.player.core.audio.AudioQualityMapper> audioQualityMapperProvider;
        private Provider<com.bitmovin.player.core.audioquality.AudioQualityTranslator> audioQualityTranslatorProvider;
        private Provider<com.bitmovin.player.core.track.TrackManager> trackManagerProvider;
        private Provider<com.bitmovin.player.core.loading.LoaderConfig> loaderConfigProvider;
        private Provider<com.bitmovin.player.core.buffer.SourceBufferLevel> sourceBufferLevelProvider;
        private Provider<com.bitmovin.player.core.buffer.SourceBufferMonitor> sourceBufferMonitorProvider;
        private Provider<com.bitmovin.player.core.track.TrackAvailability> trackAvailabilityProvider;
        private Provider<com.bitmovin.player.core.playback.SourceLoader> sourceLoaderProvider;
        private Provider<com.bitmovin.player.core.scheduling.ThumbnailParser> thumbnailParserProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailAssetLoader> thumbnailAssetLoaderProvider;
        private final SourceComponentImpl self = this;
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * Both parent references must be set before initialize, which reads their providers.
         */
        private SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent,
                String sourceId, com.bitmovin.player.core.events.ListenerRegistry listenerRegistry) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
            initialize(sourceId, listenerRegistry);
        }

        /**
         * Same ordering rule as the parent components: each provider must be assigned before a
         * later factory reads it, or a null is captured and fails only when resolved.
         */
        private void initialize(String sourceId, com.bitmovin.player.core.events.ListenerRegistry listenerRegistry) {
            // The source id provider is assigned inline. It always returns the same id string and
            // is passed to most factories below.
            sourceIdStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.store.SourceIdStoreFactory.create(
                    sourceProvider = InstanceFactory.create(sourceId)));
            // The source store is keyed through the id store over the playlist store, so each
            // source sees its own slice of playlist state.
            sourceStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.source.SourceStoreFactory.create(
                    playlistComponent.playlistStoreProvider, sourceIdStoreProvider));
            // The listener registry provider is assigned inline. The source emitter combines this
            // per-source registry with the player-wide emitter.
            sourceEventEmitterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.SourceEventEmitterFactory.create(
                            listenerRegistryProvider = InstanceFactory.create(listenerRegistry),
                            playerComponent.eventEmitterProvider));
            sourceTimeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.time.SourceTimeTrackerFactory.create(
                    playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            sourceDescriptorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.controller.SourceDescriptorFactory.create(sourceProvider,
                            sourceEventEmitterProvider, (Provider) sourceStoreProvider,
                            playlistComponent.activeSourceHolderProvider));
            trackLabelerProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackLabelerFactory.create(
                    playerComponent.playerInfoProvider));
            sourceNetworkClientProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.network.SourceNetworkClientFactory.create(playerComponent.contextProvider,
                            sourceEventEmitterProvider));
            // Video quality and audio track mappers share the memoized track labeler and source
            // network client, so labels and requests are consistent within one source.
            videoQualityMapperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.video.VideoQualityMapperFactory.create(sourceProvider,
                            playlistComponent.activeSourceHolderProvider, (Provider) trackLabelerProvider,
                            (Provider) sourceNetworkClientProvider));
            // One track id generator per source. Ids it hands out are not shared with other
            // sources.
            trackIdGeneratorProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackIdGeneratorFactory.create());
            subtitleTrackMapperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.SubtitleTrackMapperFactory.create(
                            playerComponent.playerConfigProvider, sourceProvider,
                            playlistComponent.activeSourceHolderProvider, (Provider) trackIdGeneratorProvider));
            audioTrackMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackMapperFactory.create(
                    sourceProvider, playlistComponent.activeSourceHolderProvider, (Provider) trackLabelerProvider,
                    (Provider) sourceNetworkClientProvider));
            audioQualityMapperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.AudioQualityMapperFactory.create());
            audioQualityTranslatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.AudioQualityTranslatorFactory.create(sourceProvider,
                            playlistComponent.activeSourceHolderProvider, (Provider) audioTrackMapperProvider,
                            (Provider) sourceNetworkClientProvider, (Provider) audioQualityMapperProvider));
            // The track manager depends on all three mappers. They must stay above it.
            trackManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackManagerFactory.create(
                    sourceProvider, (Provider) sourceStoreProvider, (Provider) videoQualityMapperProvider,
                    (Provider) subtitleTrackMapperProvider, (Provider) audioQualityTranslatorProvider,
                    playerComponent.trackSelectorProvider, playerComponent.playerEngineProvider));
            loaderConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoaderConfigFactory.create(
                    playerComponent.playerInfoProvider));
            // The buffer level and buffer monitor both read the memoized loader config, which must
            // stay above them.
            sourceBufferLevelProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.SourceBufferLevelFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, (Provider) loaderConfigProvider));
            sourceBufferMonitorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.SourceBufferMonitorFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, playerComponent.scopeProvider,
                            (Provider) sourceBufferLevelProvider, playerComponent.playerEngineProvider,
                            sourceEventEmitterProvider, playerComponent.sampleQueueProvider));
            trackAvailabilityProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.track.TrackAvailabilityFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, (Provider) audioQualityMapperProvider));
            // The source loader collects the descriptor, track manager, buffer monitor and track
            // availability. It is itself an input to the media source builder below.
            sourceLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.playback2.SourceLoaderFactory.create(
                    sourceProvider, playerComponent.scopeProvider, (Provider) sourceStoreProvider,
                    playerComponent.playerEngineProvider, (Provider) sourceDescriptorProvider,
                    (Provider) trackManagerProvider, (Provider) sourceBufferMonitorProvider,
                    (Provider) trackAvailabilityProvider));
            thumbnailParserProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.ThumbnailParserFactory.create());
            thumbnailAssetLoaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.ThumbnailAssetLoaderFactory.create(
                            playerComponent.assetManagerProvider, playerComponent.scopeProvider));
            // The image decoder provider is assigned inline and memoized, so the decoder holder
            // and any other consumer use one decoder per source.
            decoderHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.decoding.DecoderHolderFactory.create(
                    imageDecoderProvider = DoubleCheck.provider(ImageDecoderProvider.create())));
            thumbnailDecoderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.decoding.ThumbnailDecoderFactory.create(
                            (Provider) thumbnailAssetLoaderProvider, (Provider) decoderHolderProvider,
                            (Provider) sourceNetworkClientProvider));
            thumbnailDownloaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.download.ThumbnailDownloaderFactory.create(playerComponent.scopeProvider,
                            (Provider) thumbnailAssetLoaderProvider, (Provider) sourceNetworkClientProvider,
                            playlistComponent.clockProvider));
            // The data source factory provider is assigned inline and kept as a field. The data
            // source selector below reuses it, so both share one factory instance.
            dataSourceHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.DataSourceHolderFactory.create(
                    dataSourceFactoryProvider = DoubleCheck.provider(DataSourceFactoryProvider.create())));
            // The thumbnail service mixes source-scoped parts with the playlist's thumbnail image
            // loader and clock, so those two are shared across sources.
            thumbnailServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.ThumbnailServiceFactory.create(sourceProvider,
                            playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
                            playlistComponent.activeSourceHolderProvider, playerComponent.playerConfigProvider,
                            playerComponent.playerEngineProvider, playerComponent.displayInfoProvider,
                            (Provider) sourceNetworkClientProvider, (Provider) thumbnailParserProvider,
                            thumbnailDecoderProvider, thumbnailDownloaderProvider,
                            playlistComponent.thumbnailImageLoaderProvider, playlistComponent.clockProvider,
                            (Provider) dataSourceHolderProvider));
            // Three separate memoized queues are made per source. Each one is given to a different
            // tracker, and the group below holds the same three instances.
            timelineEventQueueProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.TimelineEventQueueFactory.create());
            manifestEventQueueProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.ManifestEventQueueFactory.create());
            periodEventQueueProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.module.PeriodEventQueueFactory.create());
            // The group must follow all three queue assignments. It holds those same instances, so
            // events the trackers queue are visible through the group.
            eventQueueGroupProvider = DoubleCheck.provider(com.bitmovin.player.core.module.EventQueueGroupFactory.create(
                    timelineEventQueueProvider, manifestEventQueueProvider, (Provider) periodEventQueueProvider));
            mediaSourceOptionsProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.mediasource.MediaSourceOptionsFactory.create(
                            playerComponent.contextProvider, playerComponent.playerInfoProvider,
                            playerComponent.bandwidthMeterProvider));
            dataSourceSelectorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.mediasource.DataSourceSelectorFactory.create(
                            playerComponent.playerInfoProvider, playerComponent.dashComponentProvider,
                            loaderConfigProvider, dataSourceFactoryProvider, sourceEventEmitterProvider));
            loadControlHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.mediasource.LoadControlHolderFactory.create(
                            (Provider) sourceNetworkClientProvider, playerComponent.playerEngineProvider));
            trackChangeNotifierProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.track.TrackChangeNotifierFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            // The media source builder needs the source loader, options, data source selector,
            // load control holder and change notifier, all assigned above.
            mediaSourceBuilderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.mediasource.MediaSourceBuilderFactory.create(sourceProvider,
                            playerComponent.playerConfigProvider, playerComponent.handlerProvider,
                            playlistComponent.activeSourceHolderProvider, (Provider) sourceLoaderProvider,
                            (Provider) mediaSourceOptionsProvider, (Provider) dataSourceSelectorProvider,
                            (Provider) loadControlHolderProvider, trackChangeNotifierProvider));
            videoQualityEventHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.video.VideoQualityEventHandlerFactory.create(playerComponent.scopeProvider,
                            (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            // The period and timeline trackers each take their own queue, matching the instances
            // in the event queue group.
            periodTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.timeline.PeriodTrackerFactory.create(
                    playerComponent.scopeProvider, sourceProvider, (Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, playerComponent.playerEngineProvider, periodEventQueueProvider));
            sourceTimelineTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.timeline.SourceTimelineTrackerFactory.create(sourceProvider,
                            playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
                            playerComponent.playerEngineProvider, timelineEventQueueProvider));
            // The manifest clock is built on the playlist clock, so manifest timing uses the same
            // time base across sources.
            manifestClockProvider = DoubleCheck.provider(com.bitmovin.player.core.manifest.ManifestClockFactory.create(
                    playlistComponent.clockProvider));
            manifestParserProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.source.ManifestParserFactory.create());
            manifestProcessorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.manifest.ManifestProcessorFactory.create((Provider) manifestClockProvider,
                            (Provider) manifestParserProvider));
            // The manifest updater takes the manifest event queue and processor. Both must be
            // assigned above.
            manifestUpdaterProvider = DoubleCheck.provider(com.bitmovin.player.core.manifest.ManifestUpdaterFactory.create(
                    sourceProvider, playerComponent.scopeProvider, (Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, playerComponent.playerEngineProvider, manifestEventQueueProvider,
                    (Provider) manifestProcessorProvider, (Provider) sourceNetworkClientProvider));
            sourceDurationTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.SourceDurationTrackerFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, playerComponent.playerEngineProvider));
            sourceDrmHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm.SourceDrmHandlerFactory.create(
                    sourceProvider, playerComponent.scopeProvider, (Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, playerComponent.playerEngineProvider));
            // Media source loading uses the playlist's DRM session manager, so DRM sessions are
            // shared by all sources in the playlist.
            mediaSourceLoaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.loading.MediaSourceLoaderFactory.create(sourceProvider,
                            playerComponent.playerConfigProvider, playlistComponent.playlistStoreProvider,
                            playlistComponent.activeSourceHolderProvider, playlistComponent.drmSessionManagerProvider,
                            sourceEventEmitterProvider));
            sourceBufferConfigProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.SourceBufferConfigFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, playerComponent.adaptiveLoadControlProvider));
            sourceBufferApiProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.SourceBufferApiFactory.create(
                    (Provider) sourceStoreProvider, (Provider) sourceBufferConfigProvider));
            trackSwitcherProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackSwitcherFactory.create(
                    sourceProvider, (Provider) sourceStoreProvider));
            trackSelectionApiProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.track.TrackSelectionApiFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, (Provider) trackManagerProvider,
                            playerComponent.playerEngineProvider));
            videoQualityApiProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoQualityApiFactory.create(
                    (Provider) sourceStoreProvider, sourceEventEmitterProvider, playerComponent.trackSelectorProvider,
                    playerComponent.scopeProvider));
            subtitleEventHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle.SubtitleEventHandlerFactory.create(playerComponent.scopeProvider,
                            (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            subtitleApiProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleApiFactory.create(
                    (Provider) sourceStoreProvider, sourceEventEmitterProvider, playerComponent.trackSelectorProvider,
                    playerComponent.scopeProvider));
            subtitleTrackLoaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle2.SubtitleTrackLoaderFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, playerComponent.scopeProvider));
            audioQualityEventHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.AudioQualityEventHandlerFactory.create(
                            playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            audioQualityObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.AudioQualityObserverFactory.create(
                            playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            audioQualityApiProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.AudioQualityApiFactory.create((Provider) sourceStoreProvider,
                            playerComponent.trackSelectorProvider, playerComponent.scopeProvider));
            audioTrackSelectorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.AudioTrackSelectorFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, playerComponent.scopeProvider));
            // The source controller is the root of the source graph. Every provider listed must be
            // assigned above, including the playlist's unmemoized remote track handler.
            sourceControllerProvider = DoubleCheck.provider(SourceControllerFactory.create(
                    playerComponent.playerEngineProvider, (Provider) sourceStoreProvider,
                    playlistComponent.remoteTrackHandlerProvider, sourceTimeTrackerProvider,
                    (Provider) sourceLoaderProvider, (Provider) thumbnailServiceProvider, eventQueueGroupProvider,
                    (Provider) mediaSourceBuilderProvider, videoQualityEventHandlerProvider, periodTrackerProvider,
                    (Provider) sourceTimelineTrackerProvider, (Provider) manifestUpdaterProvider,
                    sourceDurationTrackerProvider, (Provider) sourceDrmHandlerProvider,
                    (Provider) mediaSourceLoaderProvider, loaderConfigProvider, (Provider) sourceBufferApiProvider,
                    trackChangeNotifierProvider, (Provider) trackSwitcherProvider, trackSelectionApiProvider,
                    videoQualityApiProvider, subtitleEventHandlerProvider, subtitleApiProvider,
                    subtitleTrackLoaderProvider, (Provider) audioQualityMapperProvider,
                    audioQualityEventHandlerProvider, audioQualityObserverProvider, audioQualityApiProvider,
                    audioTrackSelectorProvider, (Provider) sourceNetworkClientProvider));
        }

        /**
         * The first call builds the source controller and its dependencies; later calls return the
         * same instance.
         */
        @Override
        public SourceController getSourceController() {
            return sourceControllerProvider.get();
        }
    }
}
