/*
 * Builds the player's object graph in three tiers, using Dagger's provider helpers: a player-wide
 * component, playlist components created from it, and source components created from a playlist
 * and its player. Each tier's initialize method assigns provider fields in dependency order. Most
 * are wrapped in DoubleCheck, so an object is built lazily on the first get and then reused for
 * the lifetime of that component instance. Child tiers read the parent's provider fields directly,
 * so memoized parent objects such as the player engine and the main event emitter are shared by
 * every playlist and source under one player. Callers must go in order: the player factory, then
 * getPlaylistFactory and create, then getFactory and createSource. Each step needs the object
 * returned by the step before it.
 */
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
import com.bitmovin.player.core.buffer.BufferConfigFactory;
import com.bitmovin.player.core.cast.AdSchedulerStore;
import com.bitmovin.player.core.cast.CastSessionObserver;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.cast.RemoteVolumeProcessor;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.MediaSessionController;
import com.bitmovin.player.core.playback.PlaybackControllerFactory;
import com.bitmovin.player.core.playback.SourceManagerFactory;
import com.bitmovin.player.core.playback.PlayerFacade;
import com.bitmovin.player.core.playback.SourceRegistry;
import com.bitmovin.player.core.playback.PlaylistSourceLoaderFactory;
import com.bitmovin.player.core.playback.LocalStartOffsetService;
import com.bitmovin.player.core.playback.LocalStartOffsetServiceFactory;
import com.bitmovin.player.core.playback.SeekController;
import com.bitmovin.player.core.playback.SeekControllerFactory;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.playback.VolumeControllerFactory;
import com.bitmovin.player.core.playback.PlaybackStateController;
import com.bitmovin.player.core.playback.PlaybackStateControllerFactory;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlaybackStateSync;
import com.bitmovin.player.core.playback2.TimeChangedEventEmittingService;
import com.bitmovin.player.core.time.TimeChangedEventEmittingServiceFactory;
import com.bitmovin.player.core.factory.PlayerCoreProvider;
import com.bitmovin.player.core.factory.PlayerServiceProvider;
import com.bitmovin.player.core.factory.TimerProvider;
import com.bitmovin.player.core.factory.IdGeneratorProvider;
import com.bitmovin.player.core.factory.VrRendererFactory2;
import com.bitmovin.player.core.factory.PlaybackEngineFactory;
import com.bitmovin.player.core.factory.DecoderModule;
import com.bitmovin.player.core.factory.DecoderFactory;
import com.bitmovin.player.core.factory.SurfaceFactory;
import com.bitmovin.player.core.factory.ConfigFactory;
import com.bitmovin.player.core.factory.MediaSessionFactory;
import com.bitmovin.player.core.factory.PlaylistModuleFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the player, playlist and source scoped components together.
 */
public final class PlayerComponents {

    /**
     * Entry point for the whole graph. The returned factory has no fields, and a fresh one is
     * returned on every call. Any factory works the same, and each player it creates is
     * independent of players made by other factories.
     */
    public static PlayerComponent2.PlayerFactory createPlayerComponentProvider() {
        return new PlayerComponentFactory();
    }

    /**
     * Creates one player component per call from the four caller inputs. The Android, ad and cast
     * modules are always new instances inside create, so callers cannot supply or share them.
     */
    private static final class PlayerComponentFactory implements PlayerComponent2.PlayerFactory {
        @Override
        public PlayerComponent2 create(Context context, PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig playerEngineOptions) {
            // The four checks run before any wiring, so a null input fails at once with a
            // NullPointerException instead of surfacing later when a provider is first resolved.
            // With several nulls, the context is reported first because the checks run in
            // parameter order.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(playerConfig);
            Preconditions.checkNotNull(licenseKeyHolder);
            Preconditions.checkNotNull(playerEngineOptions);
            // New AndroidProvider, AdProvider and DecoderModule instances are made for each
            // player. Whatever those modules build is therefore never shared between two player
            // components, even when they get the same context and config.
            return new PlayerComponentImpl(new com.bitmovin.player.core.factory.AndroidProvider(),
                    new com.bitmovin.player.core.factory.AdProvider(), new DecoderModule(), context, playerConfig,
                    licenseKeyHolder, playerEngineOptions);
        }
    }

    /**
     * Holds every player-scoped provider. The nested playlist and source classes read these
     * private fields directly, which Java allows inside one outer class. They pass the providers
     * into their own factories instead of copying objects, so a memoized player-level object
     * resolves to one instance across the player and all its children.
     */
    private static final class PlayerComponentImpl implements PlayerComponent2 {
        /**
         * Provider fields are not final because they are set in initialize, not in a field
         * initializer. Each is assigned exactly once there, and after construction they are only
         * read, by this component and by its children.
         */
        private Provider<VolumeController> volumeControllerProvider;
        private Provider<com.bitmovin.player.core.drm2.DrmSessionManagerCache> licenseLoaderProvider;
        private Provider<com.bitmovin.player.core.orientation.VrOrientationController> vrOrientationControllerProvider;
        private Provider<VrRenderer> vrRendererProvider;
        private Provider<com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider;
        private Provider<com.bitmovin.player.core.vr.LocalVrApi> localVrApiProvider;
        private Provider<com.bitmovin.player.core.playback4.SeekEventHandler> playerStateProvider;
        private Provider<com.bitmovin.player.core.di3.EventEmitterLowLatencyApi> playerBridgeProvider;
        private Provider<com.bitmovin.player.core.advertising.AdViewGroupHolder> adViewGroupHolderProvider;
        private Provider<RemoteVolumeProcessor> remoteVolumeProcessorProvider;
        private Provider<AdSchedulerStore> adSchedulerStoreProvider;
        private Provider<CastSessionObserver> castSessionObserverProvider;
        private Provider<com.bitmovin.player.core.ads.PlayerImpl> playerProvider;
        private Provider<com.bitmovin.player.core.media2.SegmentQueue> sessionQueueProvider;
        private Provider<com.bitmovin.player.core.media2.DisplaySizeProvider> displayInfoProvider;
        private Provider<SharedPreferences> preferencesProvider;
        private Provider<com.bitmovin.player.core.media2.PlayerModule> sampleQueueProvider;
        private Provider<AssetManager> assetManagerProvider;
        private Provider<com.bitmovin.player.core.dash.ClockSyncTimeSource> dashComponentProvider;
        private Provider<PlayerConfig> playerConfigProvider;
        private Provider<Context> contextProvider;
        private Provider<Looper> looperProvider;
        private Provider<Handler> handlerProvider;
        private Provider<com.bitmovin.player.core.events.MainEventEmitter> eventEmitterProvider;
        private Provider<com.bitmovin.player.core.di.StateStore> stateStoreProvider;
        private Provider<com.bitmovin.player.core.di.PlayerStateStore2> configStoreProvider;
        private Provider<com.bitmovin.player.core.di.PlayerStateStore> playerStoreProvider;
        private Provider<com.bitmovin.player.core.playback.PlayerInfoProvider> playerInfoProvider;
        private Provider<com.bitmovin.player.core.errors.DefaultPlayerDeficiencyReporter> networkClientProvider;
        private Provider<ScopeProvider> scopeProvider;
        private Provider<LicenseKeyHolder> licenseKeyHolderProvider;
        private Provider<com.bitmovin.player.core.playback.SchedulerProvider> schedulerProvider;
        private Provider<com.bitmovin.player.core.licensing.DefaultLicensingService> analyticsServiceProvider;
        private Provider<ZeroBufferApi> bufferConfigProvider;
        private Provider<com.bitmovin.player.core.selection.EvaluatedTrackSelection.EvaluatedTrackSelectionFactory> trackSelectorParametersProvider;
        private Provider<com.bitmovin.player.core.selection.EmsgTrackSelector> trackSelectorProvider;
        private Provider<com.bitmovin.player.core.exoplayer.AdaptiveLoadControl> adaptiveLoadControlProvider;
        private Provider<com.bitmovin.player.core.cache.PageCache> pageCacheProvider;
        private Provider<com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapter> resourceCacheProvider;
        private Provider<com.bitmovin.player.core.datasource.HttpBandwidthState> bandwidthMeterProvider;
        private Provider<com.bitmovin.player.core.exoplayer.ExoPlayerConfig> playerEngineOptionsProvider;
        private Provider<com.bitmovin.player.core.exoplayer.DefaultBitmovinExoPlayer> playerEngineProvider;
        private Provider<com.bitmovin.player.core.timer.TimerProvider> timeSourceProvider;
        private Provider<com.bitmovin.player.core.timer.SynchronizationManager> synchronizationManagerProvider;
        /**
         * Always equals this. It is handed to each PlaylistComponentFactory so that every playlist
         * reaches player-scoped objects through this same instance.
         */
        private final PlayerComponentImpl self = this;

        /**
         * Does nothing but call initialize. No object of the graph is built here, because
         * DoubleCheck delays each creation until the first get on that provider.
         */
        private PlayerComponentImpl(com.bitmovin.player.core.factory.AndroidProvider androidModule,
                com.bitmovin.player.core.factory.AdProvider adViewModule, DecoderModule castModule, Context context,
                PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig playerEngineOptions) {
            initialize(androidModule, adViewModule, castModule, context, playerConfig, licenseKeyHolder,
                    playerEngineOptions);
        }

        private void initialize(com.bitmovin.player.core.factory.AndroidProvider androidModule,
                com.bitmovin.player.core.factory.AdProvider adViewModule, DecoderModule castModule, Context context,
                PlayerConfig playerConfig, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig playerEngineOptions) {
            // Rule for the whole method: each factory receives the current value of a field, not
            // the field itself. Any provider passed as an argument must therefore already be
            // assigned above its consumer, or the consumer's factory receives null. The player
            // config is wrapped as a ready instance, so every get returns the very object passed
            // to create.
            playerConfigProvider = InstanceFactory.create(playerConfig);
            // One expression fills four fields. Java evaluates the innermost argument first, so
            // contextProvider is set, then looperProvider from the context, then handlerProvider
            // from the looper, and only then is the event emitter factory built from the handler.
            // All three inner fields are read again later, by this method and by child components,
            // so they must be stored, not just passed along.
            eventEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.events.MainEventEmitterFactory.create(
                    handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.HandlerProvider.create(
                            androidModule,
                            looperProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.LooperProvider.create(
                                    androidModule, contextProvider = InstanceFactory.create(context)))))));
            // Needs no inputs, so its only placement rule is to come before playerStoreProvider,
            // which consumes it two lines below.
            stateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.di.ComponentFactory.create());
            configStoreProvider = DoubleCheck.provider(ConfigFactory.create(playerConfigProvider));
            // The player store is built from the two stores just above. The raw Provider casts let
            // these providers pass where the factory's declared parameter types differ from the
            // fields' type arguments. The casts are unchecked, so a mismatch would only show up as
            // a ClassCastException when a value is resolved.
            playerStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.di.ConnectionFactory.create(
                    (Provider) stateStoreProvider, (Provider) configStoreProvider));
            // Built from the context and player config. Many later factories in all three tiers
            // take this playerInfoProvider, so it is placed early.
            playerInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlayerInfoProviderFactory.create(
                    contextProvider, playerConfigProvider));
            // networkClientProvider holds a player-wide DefaultPlayerDeficiencyReporter built from
            // the context and the main event emitter. Source components build their own
            // DefaultSourceDeficiencyReporter separately, and the playlist's error handler
            // receives this one.
            networkClientProvider = DoubleCheck.provider(com.bitmovin.player.core.errors.ContextAwareFactory.create(
                    contextProvider, (Provider) eventEmitterProvider));
            // The factory takes no inputs. Wrapping it in DoubleCheck pins one ScopeProvider per
            // player, and many later factories in all three tiers receive that same provider.
            scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.ScopeProviderFactory2.getInstance());
            // Wraps the caller's license key holder. Beyond the licensing service below, playlist
            // components hand it to their impression service.
            licenseKeyHolderProvider = InstanceFactory.create(licenseKeyHolder);
            schedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SchedulerProviderFactory.create(
                    scopeProvider));
            // analyticsServiceProvider holds a DefaultLicensingService built from six providers:
            // scope, event emitter, license key holder, player info, network client and scheduler.
            // Every one of them is assigned above, which is why this line sits here.
            analyticsServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.licensing.DefaultLicensingServiceFactory.create(scopeProvider,
                            (Provider) eventEmitterProvider, licenseKeyHolderProvider, (Provider) playerInfoProvider,
                            (Provider) networkClientProvider, (Provider) schedulerProvider));
            // Derived from the player store. Playlist components later pass this
            // bufferConfigProvider into their BufferApiFactory, so every playlist's buffer API
            // reads one player-wide config object.
            bufferConfigProvider = DoubleCheck.provider(BufferConfigFactory.create((Provider) playerStoreProvider));
            // trackSelectorParametersProvider is assigned inside the argument so that it is set
            // before the selector factory captures it. Both fields are read again by the
            // playlist's video and audio quality managers, and trackSelectorProvider also by
            // source track handling.
            trackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.selection.EmsgTrackSelectorProvider.createProvider(
                    (Provider) (trackSelectorParametersProvider = DoubleCheck.provider(
                            com.bitmovin.player.core.selection.EvaluatedTrackSelectionFactoryProvider.getInstance()))));
            // adaptiveLoadControlProvider comes from a no-input factory. Besides the engine below,
            // playlist buffer managers and source buffer queues receive it, so all of them work
            // with one load control per player.
            adaptiveLoadControlProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.exoplayer.PlayerEngineProvider.getInstance());
            // pageCacheProvider is assigned inline, and the resource cache is built around it.
            // Only the resource cache continues on to the engine.
            resourceCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.cache.ResourceCacheProvider.create(
                    pageCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.cache.PageCacheProvider.instance())));
            // This bandwidth state is shared per player. The engine receives it, and each source's
            // data source factory provider later receives the same provider.
            bandwidthMeterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.datasource.HttpBandwidthStateProvider.getInstance());
            // Wraps the caller's engine options. The wrapper is cast to dagger.internal.Factory on
            // the next call because that is the parameter type PlayerEngineFactory.create takes,
            // and InstanceFactory implements Factory.
            playerEngineOptionsProvider = InstanceFactory.create(playerEngineOptions);
            // The engine takes eight providers, all assigned above. Because it is memoized, one
            // engine object serves this player, and many playlist and source factories receive the
            // same playerEngineProvider.
            playerEngineProvider = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.PlayerEngineFactory.create(
                    contextProvider, (Provider) playerStoreProvider, scopeProvider, trackSelectorProvider,
                    adaptiveLoadControlProvider, resourceCacheProvider, bandwidthMeterProvider,
                    (dagger.internal.Factory) playerEngineOptionsProvider));
            // The time source has no inputs. Its only consumer in this file is the synchronization
            // manager on the next line.
            timeSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.timer.TimeSourceFactory.getInstance());
            // Built from the event emitter, player info and time source. Apart from the player
            // itself, dashComponentProvider at the end of this method consumes it.
            synchronizationManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.timer.SynchronizationManagerFactory.fromProviders((Provider) eventEmitterProvider,
                            (Provider) playerInfoProvider, (Provider) timeSourceProvider));
            volumeControllerProvider = DoubleCheck.provider(VolumeControllerFactory.create(scopeProvider,
                    (Provider) playerStoreProvider, (Provider) eventEmitterProvider, (Provider) playerEngineProvider));
            // licenseLoaderProvider holds a DrmSessionManagerCache from a no-input factory. Each
            // playlist's DRM session manager provider receives it, so the cache is shared by every
            // playlist of the player.
            licenseLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.drm2.LicenseLoaderProvider.getInstance());
            // The VR orientation controller is built from the context and event emitter. It is
            // reused by localVrApiProvider below and by each playlist's VR session controller.
            vrOrientationControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.orientation.VrOrientationControllerFactory.create(contextProvider,
                            (Provider) eventEmitterProvider));
            // vrRendererProvider is assigned inline, and the holder is built on it. Playlist VR
            // session controllers receive only the holder and the orientation controller, not the
            // renderer provider.
            vrRendererHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.VrRendererHolderFactory.create(
                    vrRendererProvider = DoubleCheck.provider(VrRendererFactory2.getInstance())));
            // Needs the event emitter, orientation controller and renderer holder, which are
            // assigned on the lines just above, so this line cannot move higher.
            localVrApiProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.LocalVrApiFactory.create(
                    (Provider) eventEmitterProvider, (Provider) vrOrientationControllerProvider,
                    (Provider) vrRendererHolderProvider));
            // playerStateProvider holds a SeekEventHandler that depends only on the event emitter.
            playerStateProvider = DoubleCheck.provider(com.bitmovin.player.core.playback4.StateFactory.create(
                    (Provider) eventEmitterProvider));
            // playerBridgeProvider holds an EventEmitterLowLatencyApi that also depends only on
            // the event emitter.
            playerBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.di3.PlayerBridgeFactory.create(
                    (Provider) eventEmitterProvider));
            // This is the only use of adViewModule. Each playlist's ad playback manager receives
            // the same holder through playerComponent.
            adViewGroupHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.EngineProvider.create(adViewModule));
            // The three cast-related providers come from the same DecoderModule instance passed in at
            // creation. Each is memoized, so cast state is one per player.
            remoteVolumeProcessorProvider = DoubleCheck.provider(MediaSessionFactory.create(castModule));
            adSchedulerStoreProvider = DoubleCheck.provider(SurfaceFactory.create(castModule));
            castSessionObserverProvider = DoubleCheck.provider(DecoderFactory.create(castModule));
            // The player takes nineteen providers, so it must come after all of them. It is the
            // object getPlayer returns. Resolving it for the first time is what builds whatever of
            // those dependencies its factory requests.
            playerProvider = DoubleCheck.provider(com.bitmovin.player.core.ads.PlayerModule_Factory.create(
                    playerConfigProvider, handlerProvider, (Provider) eventEmitterProvider,
                    (Provider) playerStoreProvider, (Provider) playerInfoProvider, (Provider) networkClientProvider,
                    (Provider) analyticsServiceProvider, (Provider) bufferConfigProvider,
                    (Provider) playerEngineProvider, (Provider) synchronizationManagerProvider,
                    volumeControllerProvider, licenseLoaderProvider, (Provider) localVrApiProvider,
                    playerStateProvider, playerBridgeProvider, adViewGroupHolderProvider, remoteVolumeProcessorProvider,
                    (Provider) adSchedulerStoreProvider, castSessionObserverProvider));
            // The providers from here to the end of initialize are not inputs to the player. They
            // exist for the playlist and source tiers, which read them through playerComponent.
            // Memoizing them here makes each one player-wide.
            sessionQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.media2.SegmentQueueProvider.getInstance());
            // displayInfoProvider holds a DisplaySizeProvider built from the context alone.
            // Playlist video quality trackers and source thumbnail services both read it.
            displayInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.media2.DiskCacheProvider.create(
                    contextProvider));
            // SharedPreferences comes through androidModule and the context. Each playlist's
            // impression service receives it.
            preferencesProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.PreferencesProvider.create(
                    androidModule, contextProvider));
            // sampleQueueProvider holds a PlayerModule from a no-input factory. Each source's
            // buffer range update service receives it.
            sampleQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.media2.SampleQueueProvider.getInstance());
            // The AssetManager also comes through androidModule. Each source's thumbnail asset
            // loader receives it.
            assetManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.AssetManagerProvider.create(
                    androidModule, contextProvider));
            // dashComponentProvider holds a ClockSyncTimeSource built on the synchronization
            // manager. Each source's manifest parser factory receives it, so all sources share one
            // clock sync source.
            dashComponentProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.DashComponentProvider.create(
                    (Provider) synchronizationManagerProvider));
        }

        /**
         * The first call builds the player on the calling thread. DoubleCheck then makes every
         * later call, from any thread, return that same instance.
         */
        @Override
        public Player getPlayer() {
            return playerProvider.get();
        }

        /**
         * A new factory comes back on each call, but all of them point at this component.
         * Playlists made through different factories still share every player-scoped object.
         */
        @Override
        public PlaylistComponent.PlaylistFactory getPlaylistFactory() {
            return new PlaylistComponentFactory(self);
        }
    }

    /**
     * Creates playlist components bound to one player. The factory itself holds nothing else and
     * can be reused for any number of playlists.
     */
    private static final class PlaylistComponentFactory implements PlaylistComponent.PlaylistFactory {
        private final PlayerComponentImpl playerComponent;

        private PlaylistComponentFactory(PlayerComponentImpl playerComponent) {
            this.playerComponent = playerComponent;
        }

        @Override
        public PlaylistComponent create(PlaylistConfig playlistConfig) {
            // Rejects a null playlist config with a NullPointerException before any playlist
            // wiring runs.
            Preconditions.checkNotNull(playlistConfig);
            // A new remote module is made per playlist, so objects that module
            // provide are separate for each playlist component.
            return new PlaylistComponentImpl(playerComponent, new PlaylistModuleFactory(), playlistConfig);
        }
    }

    /**
     * The per-playlist graph. Its own memoized providers exist once per instance, while anything
     * reached through playerComponent is the player's single object. Two playlists of one player
     * therefore get separate stores, source registries and controllers, but share one engine and
     * one event emitter.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent {
        private Provider<com.bitmovin.player.core.vr.VrSessionController> vrSourceHandlerProvider;
        private Provider<PlayerFacade> playerFacadeProvider;
        private Provider<com.bitmovin.player.core.impression.ImpressionService> licenseValidatorProvider;
        private Provider<com.bitmovin.player.core.playback4.PlayerSourceTracker> playlistStateProvider;
        private Provider<PlaybackStateSync> playbackStateSyncProvider;
        private Provider<PlaybackController2> remotePlaybackControllerProvider;
        private Provider<com.bitmovin.player.core.playback2.CurrentTimeProvider> timeSourceAdapterProvider;
        private Provider<com.bitmovin.player.core.playback2.PlaybackTimeTranslator> timeRangeServiceProvider;
        private Provider<PlaybackStateController> playbackStateControllerProvider;
        private Provider<com.bitmovin.player.core.playback2.PlayheadModeController> timeUpdateServiceProvider;
        private Provider<CastSourceLoader> castSourceLoaderProvider;
        private Provider<com.bitmovin.player.core.playback4.PlayerSeekController> playbackStateTrackerProvider;
        private Provider<com.bitmovin.player.core.buffer.SourceBufferApi> bufferSettingsHandlerProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferSettingsProcessor> bufferHealthMonitorProvider;
        private Provider<com.bitmovin.player.core.metadata.DefaultMetadataService> playlistTimelineProvider;
        private Provider<com.bitmovin.player.core.loading.DisposableSessionHandler> playlistLoaderProvider;
        private Provider<com.bitmovin.player.core.quality2.PlaybackQualityTranslator> playlistTrackManagerProvider;
        private Provider<com.bitmovin.player.core.subtitle2.ExternalSubtitleHandler> subtitleSelectionHandlerProvider;
        private Provider<LocalStartOffsetService> localStartOffsetServiceProvider;
        private Provider<com.bitmovin.player.core.playback.CastPlayerFacade> externalPlaybackHandlerProvider;
        private Provider<com.bitmovin.player.core.cast.CastPlaybackController> remotePlaybackHandlerProvider;
        private Provider<com.bitmovin.player.core.subtitle2.RemoteSelectedSubtitleTrackProcessor> remoteSubtitleHandlerProvider;
        private Provider<com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor> remoteAudioQualityHandlerProvider;
        private Provider<com.bitmovin.player.core.playback.PlayerCore> playlistControllerProvider;
        private Provider<com.bitmovin.player.core.cast.CastPlaybackSink> remoteTrackHandlerProvider;
        private Provider<com.bitmovin.player.core.media2.HlsAttributeParser> clockProvider;
        private Provider<com.bitmovin.player.core.thumbnail3.ThumbnailFactory> thumbnailCacheProvider;
        private Provider<com.bitmovin.player.core.thumbnail4.DashThumbnailLoader> thumbnailImageLoaderProvider;
        private Provider<PlaylistConfig> playlistConfigProvider;
        private Provider<com.bitmovin.player.core.drm2.DefaultDrmSessionManagerFactory> drmSessionManagerProvider;
        private Provider<com.bitmovin.player.core.di.PlaybackState> playlistConfigStoreProvider;
        private Provider<com.bitmovin.player.core.di.PlaybackStateStore> playlistStoreProvider;
        private Provider<com.bitmovin.player.core.playback.DefaultSourceRegistry> sourceRegistryProvider;
        private Provider<com.bitmovin.player.core.playback.SourceProvider> activeSourceHolderProvider;
        private Provider<com.bitmovin.player.core.selection.TrackSelectionParametersProvider> trackSelectionCoordinatorProvider;
        private Provider<com.bitmovin.player.core.playback.PlaylistSourceLoader> trackSelectionManagerProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferReadinessChecker> bufferLevelMonitorProvider;
        private Provider<com.bitmovin.player.core.playback2.LiveEdgeProvider> timeTrackerProvider;
        private Provider<com.bitmovin.player.core.playback2.DefaultTimeService> timeServiceProvider;
        private Provider<com.bitmovin.player.core.playback2.StoreTimeProvider> playbackTimelineTrackerProvider;
        private Provider<TimeChangedEventEmittingService> timeChangedEventEmittingServiceProvider;
        private Provider<SeekController> seekControllerProvider;
        private Provider<com.bitmovin.player.core.playback2.StoreSourceSwitcher> playbackClockProvider;
        private Provider<com.bitmovin.player.core.playback.PlaybackController> mediaSessionControllerProvider;
        private Provider<PlaybackController2> playbackControllerProvider;
        private Provider<com.bitmovin.player.core.subtitle2.CueDispatcher> subtitleTrackManagerProvider;
        private Provider<com.bitmovin.player.core.quality.ExoVideoQualityTracker> videoQualityManagerProvider;
        private Provider<com.bitmovin.player.core.audioquality2.DefaultAudioQualityManager> audioTrackManagerProvider;
        private Provider<com.bitmovin.player.core.advertising.AdPlaybackManager> adLoaderProvider;
        private Provider<com.bitmovin.player.core.advertising.VolumeSynchronizer> adSchedulerProvider;
        private Provider<com.bitmovin.player.core.quality.FrameTimestampTracker> videoQualityMonitorProvider;
        private Provider<com.bitmovin.player.core.playback.ExoErrorHandler> loadingMonitorProvider;
        private Provider<com.bitmovin.player.core.di3.TimeServiceLowLatencyApi> metadataSchedulerProvider;
        /**
         * Always equals this. It is passed to each SourceComponentFactory so that sources resolve
         * playlist-scoped objects through this instance.
         */
        private final PlaylistComponentImpl self = this;
        /**
         * The parent component, read on almost every line of initialize and passed on to each
         * source factory.
         */
        private final PlayerComponentImpl playerComponent;

        private PlaylistComponentImpl(PlayerComponentImpl playerComponent,
                PlaylistModuleFactory remoteModule, PlaylistConfig playlistConfig) {
            // Must be assigned before initialize runs, because initialize dereferences
            // playerComponent in its second statement. Swapping these two lines would throw a
            // NullPointerException.
            this.playerComponent = playerComponent;
            initialize(remoteModule, playlistConfig);
        }

        private void initialize(
                PlaylistModuleFactory remoteModule, PlaylistConfig playlistConfig) {
            // The same ordering rule as in the player tier applies here: arguments are read as
            // current field values, so each provider must be assigned above its first consumer.
            playlistConfigProvider = InstanceFactory.create(playlistConfig);
            // The playlist config store is built from both the player config and this playlist's
            // config, so playlist-level state has both inputs available.
            playlistConfigStoreProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.ConfigStoreFactory.create(
                            playerComponent.playerConfigProvider, playlistConfigProvider));
            // Chains the player-wide store with this playlist's config store. Many later factories
            // in this tier, and every source store, build on this playlistStoreProvider.
            playlistStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.di.PlayerSessionFactory.create(
                    (Provider) playerComponent.playerStoreProvider, playlistConfigStoreProvider));
            // The source registry is fed by the main event emitter, the playlist store and the
            // playlist config. getStore returns this same memoized instance, and it is also wired
            // into the playlist controller and the playback state tracker.
            sourceRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.DefaultSourceRegistryFactory.create(
                            (Provider) playerComponent.eventEmitterProvider, (Provider) playlistStoreProvider,
                            playlistConfigProvider));
            // The whole DoubleCheck result is cast to raw Provider so that it can be stored in a
            // field typed for SourceProvider. Every source component reads
            // activeSourceHolderProvider from here, so all sources of a playlist see one holder.
            activeSourceHolderProvider = (Provider) DoubleCheck.provider(
                    com.bitmovin.player.core.playback.ComponentFactory.create(
                            (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider));
            trackSelectionCoordinatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.selection.MetadataEmitterProvider.createProvider(
                            (Provider) playerComponent.playerStoreProvider, (Provider) activeSourceHolderProvider));
            // trackSelectionManagerProvider holds a PlaylistSourceLoader. It mixes player-level
            // inputs (event emitter, context, config, track selector, engine) with this tier's
            // active source holder and track selection coordinator.
            trackSelectionManagerProvider = DoubleCheck.provider(PlaylistSourceLoaderFactory.create(
                    (Provider) playerComponent.eventEmitterProvider, playerComponent.contextProvider,
                    playerComponent.playerConfigProvider, (Provider) activeSourceHolderProvider,
                    playerComponent.trackSelectorProvider, (Provider) trackSelectionCoordinatorProvider,
                    (Provider) playerComponent.playerEngineProvider));
            // The BufferReadinessChecker depends on the active source holder. It must precede
            // timeServiceProvider, which takes it as an input.
            bufferLevelMonitorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferControllerFactory.create(
                            (Provider) activeSourceHolderProvider));
            // The LiveEdgeProvider needs the playlist store plus the player's engine, session
            // queue, scope and config. Both timeServiceProvider and
            // localStartOffsetServiceProvider consume it, so it must come before them.
            timeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.time.LiveEdgeProviderFactory.create(
                    (Provider) playlistStoreProvider, (Provider) playerComponent.playerEngineProvider,
                    (Provider) playerComponent.sessionQueueProvider, playerComponent.scopeProvider,
                    playerComponent.playerConfigProvider));
            // The time service takes eight inputs from both tiers. It must come before the seek
            // controller, the playback controller, the ad playback manager, the facade and the
            // low-latency time API, which all receive it.
            timeServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.DefaultTimeServiceFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                    (Provider) playerComponent.eventEmitterProvider, (Provider) playerComponent.playerInfoProvider,
                    bufferLevelMonitorProvider, (Provider) playerComponent.playerEngineProvider,
                    (Provider) playerComponent.sessionQueueProvider, (Provider) timeTrackerProvider));
            // playbackTimelineTrackerProvider holds a StoreTimeProvider. Both the facade and the
            // time range translator below receive it.
            playbackTimelineTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.StoreTimeProviderFactory.create(
                            (Provider) playlistStoreProvider, (Provider) activeSourceHolderProvider,
                            (Provider) playerComponent.playerEngineProvider));
            // Built from the scope, the playlist store, the player config and the event emitter.
            // The facade is the only consumer of this provider in this file.
            timeChangedEventEmittingServiceProvider = DoubleCheck.provider(
                    TimeChangedEventEmittingServiceFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, playerComponent.playerConfigProvider,
                            (Provider) playerComponent.eventEmitterProvider));
            // The seek controller depends on timeServiceProvider, which is one reason the time
            // service is built this early.
            seekControllerProvider = DoubleCheck.provider(SeekControllerFactory.create(
                    (Provider) playlistStoreProvider, (Provider) activeSourceHolderProvider,
                    (Provider) timeServiceProvider));
            // playbackClockProvider holds a StoreSourceSwitcher built from the playlist store. The
            // playback controller and the local start offset service both receive it.
            playbackClockProvider = DoubleCheck.provider(com.bitmovin.player.core.time.StoreSourceSwitcherFactory.create(
                    (Provider) playlistStoreProvider));
            // mediaSessionControllerProvider is assigned inline as a PlaybackController built from
            // eight inputs, including the seek controller and the playback clock.
            // PlaybackEngineFactory then combines it with the time service into the
            // PlaybackController2 held by playbackControllerProvider. The ad manager, facade,
            // state controller and state tracker all receive the latter.
            playbackControllerProvider = DoubleCheck.provider(PlaybackEngineFactory.create(
                    mediaSessionControllerProvider = DoubleCheck.provider(PlaybackControllerFactory.create(
                            playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                            (Provider) playerComponent.eventEmitterProvider, (Provider) playerComponent.playerInfoProvider,
                            (Provider) playerComponent.playerEngineProvider, (Provider) activeSourceHolderProvider,
                            (Provider) seekControllerProvider, (Provider) playbackClockProvider)),
                    (Provider) timeServiceProvider));
            // The CueDispatcher is built from the playlist store, event emitter and engine. The
            // facade and the subtitle selection handler both receive it.
            subtitleTrackManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle2.SubtitleRendererFactory.create(
                            (Provider) playlistStoreProvider, (Provider) playerComponent.eventEmitterProvider,
                            (Provider) playerComponent.playerEngineProvider));
            // The video quality tracker draws almost entirely on the player tier: display info,
            // track selector, selector parameters, handler and engine. Only the active source
            // holder comes from this playlist.
            videoQualityManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.ExoVideoQualityTrackerFactory.createFromProviders(
                            (Provider) playerComponent.eventEmitterProvider, (Provider) playerComponent.displayInfoProvider,
                            (Provider) activeSourceHolderProvider, (Provider) playerComponent.playerInfoProvider,
                            (Provider) playerComponent.playerEngineProvider, playerComponent.trackSelectorProvider,
                            (Provider) playerComponent.trackSelectorParametersProvider, playerComponent.handlerProvider));
            // Same inputs as the video tracker except display info. Both trackers therefore work
            // with the one player-wide track selector and its parameters.
            audioTrackManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality2.DefaultAudioQualityManagerFactory.createFactory(
                            (Provider) playerComponent.eventEmitterProvider, (Provider) activeSourceHolderProvider,
                            (Provider) playerComponent.playerInfoProvider, (Provider) playerComponent.playerEngineProvider,
                            playerComponent.trackSelectorProvider, (Provider) playerComponent.trackSelectorParametersProvider,
                            playerComponent.handlerProvider));
            // The ad loader is memoized. The ad scheduler on the next line is not, so every get
            // builds a new synchronizer around the same ad playback manager.
            adLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdsModule_Factory.create(
                    playerComponent.scopeProvider, playerComponent.contextProvider, (Provider) playlistStoreProvider,
                    (Provider) playerComponent.eventEmitterProvider, (Provider) playerComponent.playerInfoProvider,
                    (Provider) timeServiceProvider, playbackControllerProvider,
                    (Provider) DoubleCheck.provider(com.bitmovin.player.core.advertising.AdSessionFactory.create(
                            (Provider) playerComponent.eventEmitterProvider)),
                    playerComponent.adViewGroupHolderProvider,
                    (Provider) DoubleCheck.provider(com.bitmovin.player.core.advertising.AdStateProviderFactory.getInstance())));
            // No DoubleCheck here: each resolution, including the one for the facade and any other
            // consumer, builds anew.
            adSchedulerProvider = com.bitmovin.player.core.advertising.AdControllerFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider, (Provider) adLoaderProvider);
            // The FrameTimestampTracker depends only on the player's engine and session queue.
            // Even so, it is memoized per playlist, so each playlist gets its own tracker.
            videoQualityMonitorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.VideoAdaptationTrackerFactory.createFromProviders(
                            (Provider) playerComponent.playerEngineProvider, (Provider) playerComponent.sessionQueueProvider));
            // The ExoErrorHandler receives the player-wide deficiency reporter, not a source-level
            // one, together with the engine and the active source holder.
            loadingMonitorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.ExoErrorHandlerFactory.create(
                            playerComponent.networkClientProvider, (Provider) playerComponent.playerEngineProvider,
                            (Provider) activeSourceHolderProvider));
            metadataSchedulerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di3.ConfigFactory.create((Provider) timeServiceProvider));
            // Connects the player's VR orientation controller, local VR API and renderer holder to
            // this playlist's active source holder.
            vrSourceHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.VrSessionControllerFactory.create(
                    (Provider) playerComponent.eventEmitterProvider, (Provider) activeSourceHolderProvider,
                    playerComponent.vrOrientationControllerProvider, playerComponent.localVrApiProvider,
                    playerComponent.vrRendererHolderProvider));
            // The facade gathers the time, playback, subtitle, quality, ad, VR and engine
            // providers above, so it must come after all of them. In turn, it is an input of
            // playlistControllerProvider.
            playerFacadeProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlayerFacadeFactory.create(
                    (Provider) playlistStoreProvider, (Provider) playerComponent.eventEmitterProvider,
                    (Provider) playerComponent.playerInfoProvider, (Provider) timeServiceProvider,
                    (Provider) playbackTimelineTrackerProvider, timeChangedEventEmittingServiceProvider,
                    playbackControllerProvider, (Provider) subtitleTrackManagerProvider,
                    (Provider) videoQualityManagerProvider, (Provider) audioTrackManagerProvider, adLoaderProvider,
                    adSchedulerProvider, (Provider) videoQualityMonitorProvider, loadingMonitorProvider,
                    (Provider) metadataSchedulerProvider, (Provider) vrSourceHandlerProvider,
                    playerComponent.localVrApiProvider, playerComponent.trackSelectorProvider,
                    (Provider) playerComponent.playerEngineProvider));
            // licenseValidatorProvider holds an ImpressionService. It draws on the player's
            // license key holder, SharedPreferences, scheduler and session queue, plus this
            // playlist's store.
            licenseValidatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.impression.StorageProvider.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, (Provider) playerComponent.eventEmitterProvider,
                            playerComponent.licenseKeyHolderProvider, (Provider) playerComponent.playerInfoProvider,
                            playerComponent.preferencesProvider, (Provider) playerComponent.schedulerProvider,
                            (Provider) playerComponent.sessionQueueProvider));
            // playlistStateProvider holds a PlayerSourceTracker built from the playlist store,
            // engine, event emitter and active source holder.
            playlistStateProvider = DoubleCheck.provider(com.bitmovin.player.core.playback4.SessionFactory.create(
                    (Provider) playlistStoreProvider, (Provider) playerComponent.playerEngineProvider,
                    (Provider) playerComponent.eventEmitterProvider, (Provider) activeSourceHolderProvider));
            // The PlaybackStateSync is built from the playlist store, event emitter and engine.
            // Only the playlist controller receives it.
            playbackStateSyncProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.PlaybackStateSyncFactory.create(
                            (Provider) playlistStoreProvider, (Provider) playerComponent.eventEmitterProvider,
                            (Provider) playerComponent.playerEngineProvider));
            // This and the other remoteModule-backed providers below are not wrapped in
            // DoubleCheck, so this component caches nothing for them. What each get returns is
            // decided by the provider that the factory method builds on remoteModule.
            remotePlaybackControllerProvider = com.bitmovin.player.core.factory.EventBusProvider.create(
                    remoteModule);
            // timeSourceAdapterProvider feeds the PlaybackTimeTranslator on the next line and has
            // no other consumer here.
            timeSourceAdapterProvider = com.bitmovin.player.core.factory.StorageProvider.create(remoteModule);
            // The time range translator combines the store-based timeline tracker with the remote
            // time source adapter. Both the state controller and the playhead controller below
            // take it.
            timeRangeServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.PlaybackTimeTranslatorFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                    (Provider) playbackTimelineTrackerProvider, timeSourceAdapterProvider));
            // Takes both the local playbackControllerProvider and the remote
            // remotePlaybackControllerProvider, plus the time range translator.
            playbackStateControllerProvider = DoubleCheck.provider(PlaybackStateControllerFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStoreProvider,
                    (Provider) playerComponent.eventEmitterProvider, playbackControllerProvider,
                    remotePlaybackControllerProvider, (Provider) timeRangeServiceProvider));
            timeUpdateServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.PlayheadModeControllerFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, (Provider) playerComponent.eventEmitterProvider,
                            (Provider) activeSourceHolderProvider, (Provider) playerComponent.playerEngineProvider,
                            (Provider) timeRangeServiceProvider));
            // castSourceLoaderProvider is also backed by remoteModule without memoization. The
            // playback state tracker and the playlist controller both receive this provider.
            castSourceLoaderProvider = com.bitmovin.player.core.factory.AnalyticsProvider.create(
                    remoteModule);
            // playbackStateTrackerProvider holds a PlayerSeekController. It takes both the local
            // and the remote playback controllers, and both the local track selection manager and
            // the remote cast source loader.
            playbackStateTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback4.PipelineFactory.create(
                            (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider,
                            (Provider) activeSourceHolderProvider, (Provider) playerComponent.eventEmitterProvider,
                            trackSelectionManagerProvider, castSourceLoaderProvider, playbackControllerProvider,
                            remotePlaybackControllerProvider));
            // Joins this playlist's active source holder with the player-wide ZeroBufferApi from
            // bufferConfigProvider.
            bufferSettingsHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferApiFactory.create(
                            (Provider) activeSourceHolderProvider, (Provider) playerComponent.bufferConfigProvider));
            // The buffer settings processor is built on the player's adaptive load control, so
            // every playlist's processor works against the same load control.
            bufferHealthMonitorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferManagerFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, playerComponent.adaptiveLoadControlProvider));
            // playlistTimelineProvider holds a DefaultMetadataService built from the scope, store,
            // event emitter, active source holder and engine.
            playlistTimelineProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.MetadataServiceFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, (Provider) playerComponent.eventEmitterProvider,
                            (Provider) activeSourceHolderProvider, (Provider) playerComponent.playerEngineProvider));
            // playlistLoaderProvider holds a DisposableSessionHandler built from the store, the
            // active source holder and the engine.
            playlistLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.PlaybackSourceFactory.create(
                    (Provider) playlistStoreProvider, (Provider) activeSourceHolderProvider,
                    (Provider) playerComponent.playerEngineProvider));
            // playlistTrackManagerProvider holds a PlaybackQualityTranslator. Its inputs are the
            // same five as the metadata service, passed in a different order.
            playlistTrackManagerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality2.SubtitleFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStoreProvider, (Provider) activeSourceHolderProvider,
                            (Provider) playerComponent.eventEmitterProvider, (Provider) playerComponent.playerEngineProvider));
            subtitleSelectionHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle2.SubtitleTrackControllerFactory.create(
                            (Provider) playlistStoreProvider, playerComponent.scopeProvider,
                            (Provider) subtitleTrackManagerProvider));
            // Needs the seek controller, the playback clock and the live edge provider. All three
            // are assigned above.
            localStartOffsetServiceProvider = DoubleCheck.provider(LocalStartOffsetServiceFactory.create(
                    (Provider) playlistStoreProvider, (Provider) activeSourceHolderProvider,
                    playerComponent.scopeProvider, (Provider) seekControllerProvider,
                    (Provider) playbackClockProvider, (Provider) timeTrackerProvider));
            externalPlaybackHandlerProvider = com.bitmovin.player.core.factory.MetricsProvider.create(
                    remoteModule);
            remotePlaybackHandlerProvider = com.bitmovin.player.core.factory.ConfigProvider.create(
                    remoteModule);
            remoteSubtitleHandlerProvider = com.bitmovin.player.core.factory.NetworkProvider.create(
                    remoteModule);
            remoteAudioQualityHandlerProvider = TimerProvider.create(remoteModule);
            // Top of this tier: it takes twenty-seven providers, so it has to be the last of their
            // consumers. getControls returns this memoized instance.
            playlistControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.PlayerComponentFactory.create(playlistConfigProvider,
                            (Provider) playlistStoreProvider, (Provider) playerComponent.eventEmitterProvider,
                            (Provider) sourceRegistryProvider, (Provider) activeSourceHolderProvider,
                            trackSelectionManagerProvider, playerFacadeProvider, (Provider) licenseValidatorProvider,
                            (Provider) playlistStateProvider, playbackStateSyncProvider,
                            playbackStateControllerProvider, timeUpdateServiceProvider,
                            (Provider) playbackStateTrackerProvider, (Provider) bufferSettingsHandlerProvider,
                            bufferHealthMonitorProvider, (Provider) playlistTimelineProvider, playlistLoaderProvider,
                            playlistTrackManagerProvider, subtitleSelectionHandlerProvider,
                            (Provider) timeRangeServiceProvider, localStartOffsetServiceProvider,
                            adLoaderProvider, castSourceLoaderProvider,
                            externalPlaybackHandlerProvider, remotePlaybackHandlerProvider,
                            remoteSubtitleHandlerProvider, remoteAudioQualityHandlerProvider));
            // From here on, the providers assigned are not inputs to anything else in this tier,
            // except thumbnailCacheProvider, which feeds the thumbnail loader. Source components
            // read them through playlistComponent. remoteTrackHandlerProvider stays unmemoized
            // like the other remoteModule providers.
            remoteTrackHandlerProvider = PlayerCoreProvider.create(remoteModule);
            // clockProvider holds an HlsAttributeParser memoized per playlist. Every source of the
            // playlist passes it to its thumbnail and date range code, so they share one instance.
            clockProvider = DoubleCheck.provider(com.bitmovin.player.core.media2.EventBufferProvider.getInstance());
            // thumbnailCacheProvider is assigned inline, and the DashThumbnailLoader is built on
            // it. All sources of the playlist share that loader.
            thumbnailImageLoaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnailloader.DashThumbnailLoaderFactory.create(
                            thumbnailCacheProvider = DoubleCheck.provider(
                                    com.bitmovin.player.core.thumbnail.ThumbnailDataHolderFactory.create())));
            // A single DefaultDrmSessionManagerFactory per playlist, built on the player-wide
            // DrmSessionManagerCache. Each source's media source loader receives it.
            drmSessionManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm2.DrmSessionManagerProvider.create(
                    playerComponent.licenseLoaderProvider, playerComponent.contextProvider,
                    (Provider) playerComponent.playerInfoProvider, (Provider) playerComponent.eventEmitterProvider));
        }

        /**
         * Each call returns a new factory holding this playlist and its player. Sources created
         * through any of them share this playlist's memoized objects.
         */
        @Override
        public SourceComponent.SourceComponentProvider getFactory() {
            return new SourceComponentFactory(playerComponent, self);
        }

        /**
         * Returns the memoized PlayerCore typed as PlayerApi. This compiles only because
         * PlayerCore is a PlayerApi, and every call returns the same instance.
         */
        @Override
        public com.bitmovin.player.core.playback.PlayerApi getControls() {
            return playlistControllerProvider.get();
        }

        /**
         * Returns the same DefaultSourceRegistry instance that the playlist controller and the
         * playback state tracker receive.
         */
        @Override
        public SourceRegistry getStore() {
            return sourceRegistryProvider.get();
        }
    }

    /**
     * Creates source components bound to one playlist and that playlist's player. It holds no
     * other state.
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
            // Both arguments are checked for null before wiring. A NullPointerException names the
            // source id first when both are null.
            Preconditions.checkNotNull(sourceId);
            Preconditions.checkNotNull(listenerRegistry);
            // Every call builds a new component. Two calls with the same sourceId therefore get
            // two independent source graphs, although both point into the same playlist store and
            // active source holder.
            return new SourceComponentImpl(playerComponent, playlistComponent, sourceId, listenerRegistry);
        }
    }

    /**
     * The per-source graph. Its memoized providers exist once per source, while playlistComponent
     * and playerComponent supply the shared playlist and player objects.
     */
    private static final class SourceComponentImpl implements SourceComponent {
        private Provider<com.google.android.exoplayer2.text.webvtt.WebvttDecoder> imageDecoderProvider;
        private Provider<com.bitmovin.player.core.scheduling.WebVttThumbnailParser> decoderHolderProvider;
        private Provider<com.bitmovin.player.core.scheduling.WebVttThumbnailTrackParser> thumbnailDecoderProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ImageMediaPlaylistParser> thumbnailDownloaderProvider;
        private Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> dataSourceFactoryProvider;
        private Provider<com.bitmovin.player.core.dash.BaseUrlSelector> dataSourceHolderProvider;
        private Provider<com.bitmovin.player.core.thumbnail3.DefaultThumbnailService> thumbnailServiceProvider;
        private Provider<com.bitmovin.player.core.media2.TimedEventQueue<com.bitmovin.player.core.metadata.MediaStream>> timelineEventQueueProvider;
        private Provider<com.bitmovin.player.core.media2.TimedEventQueue<com.bitmovin.player.core.metadata.MediaStream>> manifestEventQueueProvider;
        private Provider<com.bitmovin.player.core.media2.TimedEventQueue<com.bitmovin.player.core.metadata.MediaStream>> periodEventQueueProvider;
        private Provider<com.bitmovin.player.core.media2.TimelineController<com.bitmovin.player.core.metadata.MediaStream>> eventQueueGroupProvider;
        private Provider<com.bitmovin.player.core.source.DefaultDataSourceFactoryProvider> mediaSourceOptionsProvider;
        private Provider<com.bitmovin.player.core.source.DefaultMediaSourceFactoryProvider> dataSourceSelectorProvider;
        private Provider<com.bitmovin.player.core.source.DefaultSubtitleMediaSourceFactory> loadControlHolderProvider;
        private Provider<com.bitmovin.player.core.quality2.DownloadQualityEmitter> trackChangeNotifierProvider;
        private Provider<com.bitmovin.player.core.source.DefaultMediaSourceProvider> mediaSourceBuilderProvider;
        private Provider<com.bitmovin.player.core.quality.AvailableVideoQualityProcessor> videoQualityEventHandlerProvider;
        private Provider<com.bitmovin.player.core.metadata.DashEventStreamMetadataTranslator> periodTrackerProvider;
        private Provider<com.bitmovin.player.core.metadata.DefaultScteMetadataTranslator> sourceTimelineTrackerProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeTagParser> manifestClockProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeDurationResolver> manifestParserProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeParser> manifestProcessorProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeMetadataTranslator> manifestUpdaterProvider;
        private Provider<com.bitmovin.player.core.playback2.SourceTimelineListener> sourceDurationTrackerProvider;
        private Provider<com.bitmovin.player.core.drm2.DefaultDrmService> sourceDrmHandlerProvider;
        private Provider<com.bitmovin.player.core.loading.DrmSourceSession> mediaSourceLoaderProvider;
        private Provider<com.bitmovin.player.core.buffer.LocalBufferLevelProvider> sourceBufferConfigProvider;
        private Provider<com.bitmovin.player.core.buffer.DelegatingBufferLevelProvider> sourceBufferApiProvider;
        private Provider<com.bitmovin.player.core.quality2.SourceTrackSelector> trackSwitcherProvider;
        private Provider<String> sourceProvider;
        private Provider<com.bitmovin.player.core.quality2.SourceTrackObserver> trackSelectionApiProvider;
        private Provider<com.bitmovin.player.core.di.SourceStore> sourceIdStoreProvider;
        private Provider<com.bitmovin.player.core.quality.SelectedVideoQualityProcessor> videoQualityApiProvider;
        private Provider<com.bitmovin.player.core.di.SourceStateStore> sourceStoreProvider;
        private Provider<com.bitmovin.player.core.subtitle2.AvailableSubtitleTrackProcessor> subtitleEventHandlerProvider;
        private Provider<com.bitmovin.player.core.events.ListenerRegistry> listenerRegistryProvider;
        private Provider<com.bitmovin.player.core.subtitle2.SelectedSubtitleTrackProcessor> subtitleApiProvider;
        private Provider<com.bitmovin.player.core.events.EventEmitter3> sourceEventEmitterProvider;
        private Provider<com.bitmovin.player.core.subtitle2.ForcedSubtitleTrackProcessor> subtitleTrackLoaderProvider;
        private Provider<com.bitmovin.player.core.playback2.DurationProcessor> sourceTimeTrackerProvider;
        private Provider<com.bitmovin.player.core.audio.AvailableAudioProcessor> audioQualityEventHandlerProvider;
        private Provider<com.bitmovin.player.core.playback.SourceLoader> sourceDescriptorProvider;
        private Provider<com.bitmovin.player.core.audio.SelectedAudioProcessor> audioQualityObserverProvider;
        private Provider<com.bitmovin.player.core.quality2.TrackOverrideFilter> trackLabelerProvider;
        private Provider<com.bitmovin.player.core.audio.PreferredAudioProcessor> audioQualityApiProvider;
        private Provider<com.bitmovin.player.core.errors.DefaultSourceDeficiencyReporter> sourceNetworkClientProvider;
        private Provider<com.bitmovin.player.core.audioquality2.AutoPreferredAudioQualityProcessor> audioTrackSelectorProvider;
        private Provider<com.bitmovin.player.core.quality.TrackVideoQualityMapper> videoQualityMapperProvider;
        private Provider<MediaSessionController> sourceControllerProvider;
        private Provider<com.bitmovin.player.core.quality2.CaptionLabelProvider> trackIdGeneratorProvider;
        private Provider<com.bitmovin.player.core.subtitle2.SubtitleTrackListFactory> subtitleTrackMapperProvider;
        private Provider<com.bitmovin.player.core.audioquality2.DefaultAudioQualitiesProvider> audioTrackMapperProvider;
        private Provider<com.bitmovin.player.core.audio.TrackIdRegistry> audioQualityMapperProvider;
        private Provider<com.bitmovin.player.core.audio.AudioTrackMapper> audioQualityTranslatorProvider;
        private Provider<com.bitmovin.player.core.quality2.SourceTrackHandler> trackManagerProvider;
        private Provider<com.bitmovin.player.core.loading.CompositeLoaderFactory> loaderConfigProvider;
        private Provider<com.bitmovin.player.core.buffer.ExoPlayerBufferCalculator> sourceBufferLevelProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferRangeUpdateService> sourceBufferMonitorProvider;
        private Provider<com.bitmovin.player.core.quality2.AudioTrackSelectionHandler> trackAvailabilityProvider;
        private Provider<com.bitmovin.player.core.loading.MediaSourceStateAggregator> sourceLoaderProvider;
        private Provider<com.bitmovin.player.core.thumbnail3.ThumbnailTimelineStore> thumbnailParserProvider;
        private Provider<com.bitmovin.player.core.thumbnail3.DefaultThumbnailLoader> thumbnailAssetLoaderProvider;
        private final SourceComponentImpl self = this;
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        private SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent,
                String sourceId, com.bitmovin.player.core.events.ListenerRegistry listenerRegistry) {
            // Both parent references are set before initialize, which dereferences each of them
            // from its second statement onward.
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
            initialize(sourceId, listenerRegistry);
        }

        /**
         * The same rule as in the other tiers applies: each argument is the field's current value,
         * so a provider must be assigned above the first factory that receives it.
         */
        private void initialize(String sourceId, com.bitmovin.player.core.events.ListenerRegistry listenerRegistry) {
            // sourceProvider is assigned inline from the source id. Many later factories in this
            // method receive it, and the source id store is built on it.
            sourceIdStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.di.StringProviderFactory.create(
                    sourceProvider = InstanceFactory.create(sourceId)));
            // The source state store is derived from the playlist's store and this source's id
            // store, so each source's state sits under its playlist.
            sourceStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.di.ServiceFactory.create(
                    (Provider) playlistComponent.playlistStoreProvider, sourceIdStoreProvider));
            // listenerRegistryProvider is assigned inline. The source event emitter is built from
            // that registry and the player's main event emitter. Many later factories here receive
            // this sourceEventEmitterProvider.
            sourceEventEmitterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.TrackProvider.create(
                            listenerRegistryProvider = InstanceFactory.create(listenerRegistry),
                            (Provider) playerComponent.eventEmitterProvider));
            // The DurationProcessor needs the scope, the source store and the source event
            // emitter, all assigned above.
            sourceTimeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.time.DurationProcessorFactory.create(
                    playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            // The SourceLoader combines this source's id, emitter and store with the playlist's
            // active source holder.
            sourceDescriptorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.SourceLoaderFactory.create(sourceProvider,
                            sourceEventEmitterProvider, (Provider) sourceStoreProvider,
                            playlistComponent.activeSourceHolderProvider));
            // trackLabelerProvider holds a TrackOverrideFilter built from player info. The video
            // and audio mappers below both receive it.
            trackLabelerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.MetadataStoreFactory.create(
                    (Provider) playerComponent.playerInfoProvider));
            // sourceNetworkClientProvider holds a source-level deficiency reporter built from the
            // context and this source's emitter. Track mappers, thumbnail loaders, manifest
            // handling and the source manager all receive it.
            sourceNetworkClientProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.errors.ComponentFactory.create(playerComponent.contextProvider,
                            sourceEventEmitterProvider));
            // videoQualityMapperProvider holds a TrackVideoQualityMapper. The track list below
            // consumes it.
            videoQualityMapperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.VideoQualityControllerFactory.createFromProviders(sourceProvider,
                            playlistComponent.activeSourceHolderProvider, (Provider) trackLabelerProvider,
                            (Provider) sourceNetworkClientProvider));
            // The CaptionLabelProvider factory takes no inputs. It is memoized per source and
            // feeds the subtitle track list factory.
            trackIdGeneratorProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.ConfigProvider.getInstance());
            // Built from the player config, the source id, the playlist's active source holder and
            // the caption label provider.
            subtitleTrackMapperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle2.SubtitleTrackLoaderFactory.create(
                            playerComponent.playerConfigProvider, sourceProvider,
                            playlistComponent.activeSourceHolderProvider, (Provider) trackIdGeneratorProvider));
            audioTrackMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.audioquality2.PlaybackAudioQualityFactory.createFactory(
                    sourceProvider, playlistComponent.activeSourceHolderProvider, (Provider) trackLabelerProvider,
                    (Provider) sourceNetworkClientProvider));
            // The TrackIdRegistry has no inputs. The audio translator, the track availability
            // handler and the source manager all receive this same provider.
            audioQualityMapperProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.TrackSelectionStateFactory.instance());
            // audioQualityTranslatorProvider holds an AudioTrackMapper built from the audio
            // qualities provider, the reporter and the TrackIdRegistry.
            audioQualityTranslatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.TrackSelectorFactory.createFactory(sourceProvider,
                            playlistComponent.activeSourceHolderProvider, (Provider) audioTrackMapperProvider,
                            (Provider) sourceNetworkClientProvider, (Provider) audioQualityMapperProvider));
            // The track list joins the video, subtitle and audio mappers with the player's track
            // selector and engine, so it must follow all three mappers.
            trackManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.TrackListFactory.create(
                    sourceProvider, (Provider) sourceStoreProvider, (Provider) videoQualityMapperProvider,
                    (Provider) subtitleTrackMapperProvider, (Provider) audioQualityTranslatorProvider,
                    playerComponent.trackSelectorProvider, (Provider) playerComponent.playerEngineProvider));
            // loaderConfigProvider holds a CompositeLoaderFactory from player info. The buffer
            // calculator, the manifest parser factory and the source manager receive it.
            loaderConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.CompositeLoaderFactoryFactory.create(
                    (Provider) playerComponent.playerInfoProvider));
            sourceBufferLevelProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferKeyFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, (Provider) loaderConfigProvider));
            // The buffer range update service uses the player's sampleQueueProvider and engine,
            // plus this source's buffer calculator and emitter.
            sourceBufferMonitorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferSessionFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, playerComponent.scopeProvider,
                            (Provider) sourceBufferLevelProvider, (Provider) playerComponent.playerEngineProvider,
                            sourceEventEmitterProvider, playerComponent.sampleQueueProvider));
            // trackAvailabilityProvider holds an AudioTrackSelectionHandler built on the same
            // TrackIdRegistry as the audio translator.
            trackAvailabilityProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality2.ManifestFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, (Provider) audioQualityMapperProvider));
            sourceLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.ScopedSourceFactory.create(
                    sourceProvider, playerComponent.scopeProvider, (Provider) sourceStoreProvider,
                    (Provider) playerComponent.playerEngineProvider, (Provider) sourceDescriptorProvider,
                    (Provider) trackManagerProvider, (Provider) sourceBufferMonitorProvider,
                    (Provider) trackAvailabilityProvider));
            // The thumbnail timeline store has no inputs and is memoized per source.
            thumbnailParserProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.ThumbnailTimelineStoreFactory.create());
            // The thumbnail asset loader uses the player's AssetManager and scope.
            thumbnailAssetLoaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.ThumbnailSourceFactory.create(
                            playerComponent.assetManagerProvider, playerComponent.scopeProvider));
            // imageDecoderProvider is assigned inline as a WebvttDecoder provider, and the
            // WebVttThumbnailParser is built on it.
            decoderHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.scheduling.SchedulerFactory.create(
                    imageDecoderProvider = DoubleCheck.provider(IdGeneratorProvider.create())));
            // The thumbnail track parser needs the asset loader and the parser holder just above,
            // plus the source reporter.
            thumbnailDecoderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.scheduling.SchedulerFactory2.create(
                            (Provider) thumbnailAssetLoaderProvider, (Provider) decoderHolderProvider,
                            (Provider) sourceNetworkClientProvider));
            // The image playlist parser takes the playlist's shared clockProvider, so every source
            // of a playlist parses with one HlsAttributeParser.
            thumbnailDownloaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.SessionModule_Factory.create(playerComponent.scopeProvider,
                            (Provider) thumbnailAssetLoaderProvider, (Provider) sourceNetworkClientProvider,
                            (Provider) playlistComponent.clockProvider));
            dataSourceHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.SourceProvider.create(
                    dataSourceFactoryProvider = DoubleCheck.provider(PlayerServiceProvider.create())));
            // The thumbnail service takes fifteen providers from all three tiers, including the
            // playlist's DashThumbnailLoader and clock. It must follow every thumbnail provider
            // above.
            thumbnailServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.DefaultThumbnailServiceFactory.create(sourceProvider,
                            playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
                            playlistComponent.activeSourceHolderProvider, playerComponent.playerConfigProvider,
                            (Provider) playerComponent.playerEngineProvider, (Provider) playerComponent.displayInfoProvider,
                            (Provider) sourceNetworkClientProvider, (Provider) thumbnailParserProvider,
                            thumbnailDecoderProvider, thumbnailDownloaderProvider,
                            playlistComponent.thumbnailImageLoaderProvider, playlistComponent.clockProvider,
                            (Provider) dataSourceHolderProvider));
            // The three event queues share one type but come from separate factories and are
            // memoized separately, so each source has three distinct queues. Because the type is
            // shared, the compiler cannot catch a swap: the order passed to CombinedStreamFactory
            // and the queue handed to each translator below must stay matched.
            timelineEventQueueProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.PrimaryStreamFactory.getInstance());
            manifestEventQueueProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.SecondaryStreamFactory.getInstance());
            periodEventQueueProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.TertiaryStreamFactory.getInstance());
            // The combined controller groups the three queues in timeline, manifest, period order.
            // The period queue is cast to raw Provider for the factory's parameter type.
            eventQueueGroupProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.CombinedStreamFactory.create(
                    timelineEventQueueProvider, manifestEventQueueProvider, (Provider) periodEventQueueProvider));
            // The data source factory provider uses the context, the player info and the
            // player-wide bandwidth state, so all sources share one bandwidth measurement.
            mediaSourceOptionsProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.source.DefaultDataSourceFactoryProviderFactory.create(
                            playerComponent.contextProvider, (Provider) playerComponent.playerInfoProvider,
                            playerComponent.bandwidthMeterProvider));
            // Combines the player's dashComponentProvider with this source's loader config,
            // BaseUrlExclusionList and emitter.
            dataSourceSelectorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.source.ManifestParserFactory.provide(
                            (Provider) playerComponent.playerInfoProvider, (Provider) playerComponent.dashComponentProvider,
                            loaderConfigProvider, dataSourceFactoryProvider, sourceEventEmitterProvider));
            // loadControlHolderProvider holds a DefaultSubtitleMediaSourceFactory built from the
            // source reporter and the engine.
            loadControlHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.source.TrackSelectorFactory.provide(
                            (Provider) sourceNetworkClientProvider, (Provider) playerComponent.playerEngineProvider));
            // trackChangeNotifierProvider holds a DownloadQualityEmitter. Both the media source
            // provider below and the source manager receive it.
            trackChangeNotifierProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality2.LabelFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            // The media source provider gathers the data source, manifest parsing, subtitle source
            // and quality emitter providers above, along with the player handler and the
            // playlist's active source holder.
            mediaSourceBuilderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.source.PlaybackSourceFactory.provide(sourceProvider,
                            playerComponent.playerConfigProvider, playerComponent.handlerProvider,
                            playlistComponent.activeSourceHolderProvider, (Provider) sourceLoaderProvider,
                            (Provider) mediaSourceOptionsProvider, (Provider) dataSourceSelectorProvider,
                            (Provider) loadControlHolderProvider, trackChangeNotifierProvider));
            // The AvailableVideoQualityProcessor is built only from scope, the source store and
            // the source emitter.
            videoQualityEventHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.MediaSourceTrackerFactory.createFromProviders(playerComponent.scopeProvider,
                            (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            periodTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.metadata.DashEventStreamMetadataTranslatorFactory.create(
                    playerComponent.scopeProvider, sourceProvider, (Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, (Provider) playerComponent.playerEngineProvider, periodEventQueueProvider));
            // Takes timelineEventQueueProvider, the first queue of the group.
            sourceTimelineTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.DefaultScteMetadataTranslatorFactory.create(sourceProvider,
                            playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
                            (Provider) playerComponent.playerEngineProvider, timelineEventQueueProvider));
            // Start of the date range chain. The tag parser is built on the playlist's shared
            // clockProvider.
            manifestClockProvider = DoubleCheck.provider(com.bitmovin.player.core.daterange.RepositoryProvider.create(
                    (Provider) playlistComponent.clockProvider));
            // The duration resolver comes from a no-input factory.
            manifestParserProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.daterange.ComponentProvider.getInstance());
            // The date range parser combines the tag parser and the duration resolver from the two
            // lines above.
            manifestProcessorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.daterange.SessionProvider.create((Provider) manifestClockProvider,
                            (Provider) manifestParserProvider));
            // The date range translator takes manifestEventQueueProvider, the second queue of the
            // group, plus the parser chain and the reporter.
            manifestUpdaterProvider = DoubleCheck.provider(com.bitmovin.player.core.daterange.ConfigProvider.create(
                    sourceProvider, playerComponent.scopeProvider, (Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, (Provider) playerComponent.playerEngineProvider, manifestEventQueueProvider,
                    (Provider) manifestProcessorProvider, (Provider) sourceNetworkClientProvider));
            // sourceDurationTrackerProvider holds a SourceTimelineListener built from the id, the
            // store and the engine.
            sourceDurationTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.SourceTimelineListenerFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, (Provider) playerComponent.playerEngineProvider));
            // sourceDrmHandlerProvider holds a DefaultDrmService scoped to this source's store and
            // emitter.
            sourceDrmHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm2.ScopedDrmSessionProvider.create(
                    sourceProvider, playerComponent.scopeProvider, (Provider) sourceStoreProvider,
                    sourceEventEmitterProvider, (Provider) playerComponent.playerEngineProvider));
            // The DrmSourceSession uses the playlist's drmSessionManagerProvider, so all sources
            // of a playlist draw DRM sessions from one manager factory.
            mediaSourceLoaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.loading.SessionSourceFactory.create(sourceProvider,
                            playerComponent.playerConfigProvider, (Provider) playlistComponent.playlistStoreProvider,
                            playlistComponent.activeSourceHolderProvider, (Provider) playlistComponent.drmSessionManagerProvider,
                            sourceEventEmitterProvider));
            // The local buffer level provider is built on the player-wide adaptive load control.
            sourceBufferConfigProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferQueueFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, playerComponent.adaptiveLoadControlProvider));
            sourceBufferApiProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferStateFactory.create(
                    (Provider) sourceStoreProvider, (Provider) sourceBufferConfigProvider));
            // trackSwitcherProvider holds a SourceTrackSelector built only from the id and the
            // store.
            trackSwitcherProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.SessionFactory.create(
                    sourceProvider, (Provider) sourceStoreProvider));
            trackSelectionApiProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.track.SourceTrackObserverFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, (Provider) trackManagerProvider,
                            (Provider) playerComponent.playerEngineProvider));
            videoQualityApiProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.ScopedQualityTrackerFactory.createFromProviders(
                    (Provider) sourceStoreProvider, sourceEventEmitterProvider, playerComponent.trackSelectorProvider,
                    playerComponent.scopeProvider));
            subtitleEventHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle2.SubtitleSessionFactory.create(playerComponent.scopeProvider,
                            (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            subtitleApiProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleLoaderFactory.create(
                    (Provider) sourceStoreProvider, sourceEventEmitterProvider, playerComponent.trackSelectorProvider,
                    playerComponent.scopeProvider));
            subtitleTrackLoaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle2.SubtitleFileLoaderFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, playerComponent.scopeProvider));
            audioQualityEventHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.PlayerScopeFactory.createFactory(
                            playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            audioQualityObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.EventTrackerFactory.createFactory(
                            playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider));
            audioQualityApiProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.MediaSessionFactory.createFactory((Provider) sourceStoreProvider,
                            playerComponent.trackSelectorProvider, playerComponent.scopeProvider));
            audioTrackSelectorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.AudioQualityProcessorFactory.create(sourceProvider,
                            (Provider) sourceStoreProvider, playerComponent.scopeProvider));
            // The source manager takes thirty providers. It has to come last, and it is the only
            // object getSourceManager exposes. remoteTrackHandlerProvider comes unmemoized from
            // the playlist. The raw cast stores the result in a field typed for
            // MediaSessionController.
            sourceControllerProvider = (Provider) DoubleCheck.provider(SourceManagerFactory.create(
                    (Provider) playerComponent.playerEngineProvider, (Provider) sourceStoreProvider,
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
         * Returns the memoized source manager. The first call builds it and whatever of its thirty
         * inputs its factory requests, and later calls return that same instance.
         */
        @Override
        public MediaSessionController getSourceManager() {
            return sourceControllerProvider.get();
        }
    }
}
