/*
 * Builds a three-level dependency graph: one player graph per create call, any number of playlist
 * graphs built from a player graph, and any number of source graphs built from a playlist graph.
 * Control enters at createFactory, whose create checks its arguments and builds the player graph;
 * getPlaylistFactory and getFactory then return factories that build the lower levels, each
 * keeping references to the graphs above it. Every graph fills its provider fields once, in its
 * initialize method, in dependency order, and most providers are wrapped with DoubleCheck so that
 * the first get builds the object and later gets return that same object. Lower graphs read the
 * provider fields of the graphs above them directly, so objects memoized in the player graph are
 * shared by every playlist and source built from it, while playlist-level and source-level objects
 * are separate for each graph. Objects are requested through getPlayer, getControls, getStore and
 * getSourceManager.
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
import com.bitmovin.player.core.cast.RemoteVolumeProcessor;
import com.bitmovin.player.core.cast.CastSessionFactory;
import com.bitmovin.player.core.cast.CastManagerBridge;
import com.bitmovin.player.core.cast.CastHandlerFactory;
import com.bitmovin.player.core.cast.CastSessionObserver;
import com.bitmovin.player.core.cast.CastRemoteFactory;
import com.bitmovin.player.core.cast.CastPlaybackController;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.cast.CastConfigFactory;
import com.bitmovin.player.core.cast.CastCurrentItemTracker;
import com.bitmovin.player.core.cast.CastStateFactory;
import com.bitmovin.player.core.cast.CastTrackRelayFactory;
import com.bitmovin.player.core.cast.CastPlaybackController2;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.playback.PlaybackControllerFactory;
import com.bitmovin.player.core.playback.SourceManagerFactory;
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
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlaybackStateSync;
import com.bitmovin.player.core.playback2.CastPlaybackTime;
import com.bitmovin.player.core.time.TimeChangedEventEmittingServiceFactory;
import com.bitmovin.player.core.factory.PlayerServiceProvider;
import com.bitmovin.player.core.factory.IdGeneratorProvider;
import com.bitmovin.player.core.factory.VrRendererFactory2;
import com.bitmovin.player.core.factory.PlaybackEngineFactory;
import com.bitmovin.player.core.factory.ConfigFactory;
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
     * Each call returns a new factory object, but the factory holds no state, so any two returned
     * factories build identical, independent player graphs.
     */
    public static PlayerComponent2.PlayerFactory createFactory() {
        return new PlayerComponentFactory();
    }

    /**
     * Builds one player graph per call. All four arguments go through the same Preconditions.checkNotNull call before
     * any wiring starts, so nothing is constructed for a call that the check rejects.
     */
    private static final class PlayerComponentFactory implements PlayerComponent2.PlayerFactory {
        /**
         * Returns a fully wired player graph whose objects are still unbuilt; the four arguments
         * become instance providers that any provider in the graph can reach.
         */
        @Override
        public PlayerComponent2 create(Context context, PlayerConfig config, LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig engineDependencies) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(licenseKeyHolder);
            Preconditions.checkNotNull(engineDependencies);
            // A new AndroidProvider and ModuleProvider are created for every call, so two player
            // graphs never share these module objects; AndroidProvider feeds the looper, handler,
            // preferences and asset manager providers, and ModuleProvider feeds only the ad view
            // group holder.
            return new PlayerComponentImpl(new com.bitmovin.player.core.factory.AndroidProvider(),
                    new com.bitmovin.player.core.factory.ModuleProvider(), context, config, licenseKeyHolder,
                    engineDependencies);
        }
    }

    /**
     * Player-level graph. Its provider fields are private but read directly by the sibling nested
     * playlist and source classes, so all of them must be assigned before any playlist graph is
     * built; the constructor runs initialize to completion before the object is returned, which
     * guarantees this.
     */
    private static final class PlayerComponentImpl implements PlayerComponent2 {
        /**
         * Wraps the PlayerConfig passed to create; it is read here and again by the playlist and
         * source graphs, so all of them see the same config object.
         */
        private Provider<PlayerConfig> playerConfigProvider;
        /**
         * Wraps the Context passed to create; it is assigned inside the looper provider's argument
         * list during initialize, before anything that reads it.
         */
        private Provider<Context> contextProvider;
        /**
         * Built from androidProvider and the context; the handler provider is its only consumer
         * here.
         */
        private Provider<Looper> looperProvider;
        /**
         * One handler per player graph, used by the main event emitter, the cast bridge and
         * emitter, the player and, through the lower graphs, several playlist and source
         * factories.
         */
        private Provider<Handler> handlerProvider;
        /**
         * The event emitter shared by all three graph levels; most factories receive it through a
         * raw Provider cast, since their parameter type differs from the field's element type.
         */
        private Provider<com.bitmovin.player.core.events.MainEventEmitter> mainEventEmitterProvider;
        private Provider<com.bitmovin.player.core.di.StateStore> stateStoreProvider;
        /**
         * Derived from the player config alone, then combined with the state store in
         * playerStateStoreProvider.
         */
        private Provider<com.bitmovin.player.core.di.PlayerStateStore2> playerStateProvider;
        /**
         * Combines stateStoreProvider and playerStateProvider; the playlist graph builds its own
         * store on top of this one, and the source graph builds on the playlist store.
         */
        private Provider<com.bitmovin.player.core.di.PlayerStateStore> playerStateStoreProvider;
        /**
         * Built from the context and the player config; read by the licensing service, the player,
         * and many playlist and source factories.
         */
        private Provider<com.bitmovin.player.core.playback.PlayerInfoProvider> playerInfoProvider;
        private Provider<com.bitmovin.player.core.errors.DefaultPlayerDeficiencyReporter> deficiencyReporterProvider;
        private Provider<ScopeProvider> scopeProvider;
        private Provider<LicenseKeyHolder> licenseKeyHolderProvider;
        private Provider<com.bitmovin.player.core.playback.SchedulerProvider> schedulerProvider;
        private Provider<com.bitmovin.player.core.licensing.DefaultLicensingService> licensingServiceProvider;
        private Provider<ZeroBufferApi> zeroBufferApiProvider;
        /**
         * Holds an EvaluatedTrackSelectionFactory; assigned inside the emsg selector's argument
         * list, and read again by the playlist video and audio quality services.
         */
        private Provider<com.bitmovin.player.core.selection.EvaluatedTrackSelection.EvaluatedTrackSelectionFactory> trackSelectionFactoryProvider;
        /**
         * Despite the name, read by a wide range of consumers: the ExoPlayer factory, the playlist
         * source loader, quality services, the player facade, and several source-level track
         * processors.
         */
        private Provider<com.bitmovin.player.core.selection.EmsgTrackSelector> emsgTrackSelectorProvider;
        /**
         * One AdaptiveLoadControl per player graph, read by the ExoPlayer factory, the playlist
         * buffer settings processor and the source-level load control updater, so all of them act
         * on the same instance.
         */
        private Provider<com.bitmovin.player.core.exoplayer.AdaptiveLoadControl> adaptiveLoadControlProvider;
        private Provider<com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapter> readingPeriodTrackerAdapterProvider;
        private Provider<com.bitmovin.player.core.cache.PageCache> pageCacheProvider;
        /**
         * Shared bandwidth state read by the ExoPlayer factory and by each source graph's HTTP
         * data source config provider.
         */
        private Provider<com.bitmovin.player.core.datasource.HttpBandwidthState> bandwidthStateProvider;
        private Provider<com.bitmovin.player.core.exoplayer.ExoPlayerConfig> engineDependenciesProvider;
        /**
         * The playback engine most other providers depend on; because it is memoized here, every
         * playlist and source graph built from this player graph uses the same engine instance.
         */
        private Provider<com.bitmovin.player.core.exoplayer.DefaultBitmovinExoPlayer> exoPlayerProvider;
        private Provider<com.bitmovin.player.core.timer.TimerProvider> timerProvider;
        private Provider<com.bitmovin.player.core.timer.SynchronizationManager> synchronizationManagerProvider;
        private Provider<VolumeController> volumeControllerProvider;
        /**
         * Holds a DrmSessionManagerCache, whatever its name suggests; the only reader is the
         * playlist graph's DRM session manager factory.
         */
        private Provider<com.bitmovin.player.core.drm2.DrmSessionManagerCache> seekEventHandlerProvider;
        private Provider<com.bitmovin.player.core.orientation.VrOrientationController> orientationControllerProvider;
        /**
         * Assigned inside the VR renderer holder's argument list; nothing else in this file reads
         * it directly.
         */
        private Provider<VrRenderer> vrRendererProvider;
        private Provider<com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider;
        private Provider<com.bitmovin.player.core.vr.LocalVrApi> localVrApiProvider;
        /**
         * Holds a SeekEventHandler, built from the main event emitter; it is passed to the player
         * factory.
         */
        private Provider<com.bitmovin.player.core.playback4.SeekEventHandler> timelineEventRelayProvider;
        private Provider<com.bitmovin.player.core.di3.EventEmitterLowLatencyApi> lowLatencyApiProvider;
        private Provider<com.bitmovin.player.core.advertising.AdViewGroupHolder> adViewGroupHolderProvider;
        /**
         * Holds a PlayerModule; it feeds the cast context here and the playlist cast media route
         * and cast config, plus each source's buffer session.
         */
        private Provider<com.bitmovin.player.core.media2.PlayerModule> playerModuleProvider;
        /**
         * The cast context shared by the cast providers of this graph and of every playlist graph
         * built from it.
         */
        private Provider<CastContext> castContextProvider;
        private Provider<RemoteVolumeProcessor> remoteVolumeProcessorProvider;
        private Provider<CastManagerBridge> castManagerBridgeProvider;
        private Provider<com.bitmovin.player.core.events.CastEventEmitter> castEventEmitterProvider;
        private Provider<com.bitmovin.player.core.cast.CastSessionListener2> castSessionListenerProvider;
        private Provider<CastSessionObserver> castSessionObserverProvider;
        /**
         * Top of the player graph, returned by getPlayer.
         */
        private Provider<com.bitmovin.player.core.ads.PlayerImpl> playerProvider;
        /**
         * Not read by the player graph itself; only the playlist time services, impression service
         * and frame timestamp tracker use it.
         */
        private Provider<com.bitmovin.player.core.media2.SegmentQueue> segmentQueueProvider;
        /**
         * Holds a DisplaySizeProvider built by DiskCacheProvider from the context; read by the
         * playlist video quality tracker and each source's thumbnail service.
         */
        private Provider<com.bitmovin.player.core.media2.DisplaySizeProvider> displaySizeProvider;
        /**
         * Read only by the playlist-level impression service's StorageProvider factory.
         */
        private Provider<SharedPreferences> sharedPreferencesProvider;
        /**
         * Read only by each source graph's thumbnail source factory.
         */
        private Provider<AssetManager> assetManagerProvider;
        /**
         * Built from the synchronization manager; read only by each source graph's manifest parser
         * provider.
         */
        private Provider<com.bitmovin.player.core.dash.ClockSyncTimeSource> clockSyncTimeSourceProvider;
        /**
         * Points at this same object; getPlaylistFactory hands it to each PlaylistComponentFactory
         * so playlist graphs can reach the player-level providers.
         */
        private final PlayerComponentImpl component;

        /**
         * component is set before initialize so the reference is in place before any other field
         * is assigned.
         */
        private PlayerComponentImpl(com.bitmovin.player.core.factory.AndroidProvider androidProvider,
                com.bitmovin.player.core.factory.ModuleProvider moduleProvider, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig engineDependencies) {
            this.component = this;
            this.initialize(androidProvider, moduleProvider, context, config, licenseKeyHolder, engineDependencies);
        }

        /**
         * Each assignment below may read only fields assigned earlier in this method; the fields
         * are passed by value as Provider references, so moving a line above the assignment of a
         * provider it reads would pass null to that factory.
         */
        private void initialize(com.bitmovin.player.core.factory.AndroidProvider androidProvider,
                com.bitmovin.player.core.factory.ModuleProvider moduleProvider, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder,
                com.bitmovin.player.core.exoplayer.ExoPlayerConfig engineDependencies) {
            // The config is held as an instance provider rather than memoized, since it already
            // exists.
            playerConfigProvider = InstanceFactory.create(config);
            // Java evaluates the nested arguments innermost first, so contextProvider,
            // looperProvider and handlerProvider are assigned in that order before the main event
            // emitter factory is created around the handler.
            mainEventEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.events.MainEventEmitterFactory.create(
                    handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.HandlerProvider.create(androidProvider,
                            looperProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.LooperProvider.create(
                                    androidProvider, contextProvider = InstanceFactory.create(context)))))));
            // Takes no inputs; the store it yields is merged with the player state two lines
            // below.
            stateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.di.ComponentFactory.create());
            // The raw local alias lets the same provider be passed without a cast in the next call
            // while the field keeps its typed declaration.
            Provider playerState = playerStateProvider = DoubleCheck.provider(ConfigFactory.create(playerConfigProvider));
            // Depends on both stateStoreProvider and playerState, so it must follow both; many
            // later providers in all three graphs read this store.
            playerStateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.di.ConnectionFactory.create(
                    (Provider) stateStoreProvider, playerState));
            // Needs only the context and player config, which are assigned above.
            playerInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlayerInfoProviderFactory.create(
                    contextProvider, playerConfigProvider));
            // The reporter gets the context and the main emitter, so deficiency reports go out
            // through the same emitter as other player events.
            deficiencyReporterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.errors.ContextAwareFactory.create(contextProvider,
                            (Provider) mainEventEmitterProvider));
            // A single scope provider per player graph; most coroutine-driven services in the
            // three graphs receive this same instance.
            scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.ScopeProviderFactory2.getInstance());
            licenseKeyHolderProvider = InstanceFactory.create(licenseKeyHolder);
            Provider scheduler = schedulerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.SchedulerProviderFactory.create(scopeProvider));
            // The licensing service draws on six inputs, all assigned above: scope, main emitter,
            // license key holder, player info, deficiency reporter and scheduler.
            licensingServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.licensing.DefaultLicensingServiceFactory.create(
                    scopeProvider, (Provider) mainEventEmitterProvider, licenseKeyHolderProvider,
                    (Provider) playerInfoProvider, (Provider) deficiencyReporterProvider, scheduler));
            // Derived from the player state store; the playlist graph's buffer API reads it
            // together with its source lookup.
            zeroBufferApiProvider = DoubleCheck.provider(BufferConfigFactory.create((Provider) playerStateStoreProvider));
            // The inner assignment builds trackSelectionFactoryProvider first, then wraps it into
            // the emsg track selector provider.
            emsgTrackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.selection.EmsgTrackSelectorProvider.createProvider(
                    (Provider) (trackSelectionFactoryProvider = DoubleCheck.provider(
                            com.bitmovin.player.core.selection.EvaluatedTrackSelectionFactoryProvider.getInstance()))));
            // Takes no inputs; consumed by the ExoPlayer factory below and by the buffer providers
            // in the lower graphs.
            adaptiveLoadControlProvider = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.PlayerEngineProvider.getInstance());
            // pageCacheProvider is assigned inside the argument list. Only the
            // reading-period adapter's factory consumes it in this file.
            readingPeriodTrackerAdapterProvider = DoubleCheck.provider(com.bitmovin.player.core.cache.ResourceCacheProvider.create(
                    pageCacheProvider = DoubleCheck.provider(
                            com.bitmovin.player.core.cache.PageCacheProvider.instance())));
            // Takes no inputs; shared by the ExoPlayer factory and each source's HTTP data source
            // config.
            bandwidthStateProvider = DoubleCheck.provider(com.bitmovin.player.core.datasource.HttpBandwidthStateProvider.getInstance());
            // The engine dependencies provider is cast to Factory because the ExoPlayer factory
            // below takes it in that form. The cast only succeeds if kg.c_2.a returns a Factory
            // instance.
            Factory dependencies = (Factory) (engineDependenciesProvider = InstanceFactory.create(engineDependencies));
            // The engine factory takes eight inputs; all of them, including the engine
            // dependencies wrapped just above, must be assigned before this line.
            exoPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.PlayerEngineFactory.create(
                    contextProvider, (Provider) playerStateStoreProvider, scopeProvider, emsgTrackSelectorProvider,
                    adaptiveLoadControlProvider, readingPeriodTrackerAdapterProvider, bandwidthStateProvider, dependencies));
            // Takes no inputs; the alias feeds the synchronization manager next.
            Provider timer = timerProvider = DoubleCheck.provider(com.bitmovin.player.core.timer.TimeSourceFactory.getInstance());
            // Built from the main emitter, player info and timer; the DASH clock sync provider at
            // the end of this method depends on it.
            synchronizationManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.timer.SynchronizationManagerFactory.fromProviders(
                    (Provider) mainEventEmitterProvider, (Provider) playerInfoProvider, timer));
            volumeControllerProvider = DoubleCheck.provider(VolumeControllerFactory.create(scopeProvider,
                    (Provider) playerStateStoreProvider, (Provider) mainEventEmitterProvider, (Provider) exoPlayerProvider));
            // The type is DrmSessionManagerCache; it takes no inputs here and is read later only
            // by the playlist DRM factory.
            seekEventHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm2.LicenseLoaderProvider.getInstance());
            // Built from the context and main emitter; the local VR API and each playlist VR
            // session controller read it.
            orientationControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.orientation.VrOrientationControllerFactory.create(contextProvider,
                            (Provider) mainEventEmitterProvider));
            // The renderer provider is assigned inside this argument list, then wrapped by the
            // holder; the holder is shared by the local VR API and playlist VR session
            // controllers.
            Provider vrRendererHolder = vrRendererHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.vr.VrRendererHolderFactory.create(
                            vrRendererProvider = DoubleCheck.provider(VrRendererFactory2.getInstance())));
            // Needs the orientation controller and renderer holder assigned just above.
            localVrApiProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.LocalVrApiFactory.create(
                    (Provider) mainEventEmitterProvider, (Provider) orientationControllerProvider, vrRendererHolder));
            // Holds a SeekEventHandler, fed by the main emitter; passed to the player factory.
            timelineEventRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.playback4.StateFactory.create(
                    (Provider) mainEventEmitterProvider));
            // Depends only on the main event emitter; passed to the player factory.
            lowLatencyApiProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di3.PlayerBridgeFactory.create(
                            (Provider) mainEventEmitterProvider));
            // The only use of moduleProvider in this graph.
            adViewGroupHolderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.SourceComponentFactory.create(moduleProvider));
            // playerModuleProvider is assigned inside this argument list, so it exists before the
            // cast context factory is created and before the playlist cast providers read it.
            Provider castContext = castContextProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.CastContextProvider.create(
                            playerModuleProvider = DoubleCheck.provider(com.bitmovin.player.core.media2.SampleQueueProvider.getInstance()),
                            contextProvider));
            remoteVolumeProcessorProvider = DoubleCheck.provider(CastSessionFactory.createFactory(scopeProvider,
                    (Provider) playerStateStoreProvider, (Provider) mainEventEmitterProvider, castContext));
            // Built from the handler and main emitter; the player factory receives it.
            castManagerBridgeProvider = DoubleCheck.provider(CastHandlerFactory.createFactory(handlerProvider,
                    (Provider) mainEventEmitterProvider));
            // A second emitter on the same handler, used for cast events; the cast session
            // listener and playlist cast providers read it.
            Provider castEventEmitter = castEventEmitterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.events.EventHandlerFactory.create(handlerProvider));
            // Combines the player state store, main emitter and cast event emitter.
            Provider castSessionListener = castSessionListenerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.cast.CastEventFactory.createFactory((Provider) playerStateStoreProvider,
                            (Provider) mainEventEmitterProvider, castEventEmitter));
            // Declared separately so the next statement can assign field and local together.
            Provider castSessionObserver;
            // The observer wraps the cast context and the session listener; its only consumer here
            // is the player factory.
            castSessionObserverProvider = castSessionObserver = DoubleCheck.provider(
                    CastRemoteFactory.createFactory(castContextProvider, castSessionListener));
            // The player factory takes nineteen providers, all assigned above; the argument order
            // must match the factory's parameter list, and providers used only by lower graphs are
            // not among them.
            playerProvider = DoubleCheck.provider(com.bitmovin.player.core.player.PlayerImplFactory.create(playerConfigProvider,
                    handlerProvider, (Provider) mainEventEmitterProvider, (Provider) playerStateStoreProvider,
                    (Provider) playerInfoProvider, (Provider) deficiencyReporterProvider, (Provider) licensingServiceProvider,
                    (Provider) zeroBufferApiProvider, (Provider) exoPlayerProvider, (Provider) synchronizationManagerProvider,
                    volumeControllerProvider, seekEventHandlerProvider, (Provider) localVrApiProvider,
                    timelineEventRelayProvider, lowLatencyApiProvider, adViewGroupHolderProvider,
                    remoteVolumeProcessorProvider, (Provider) castManagerBridgeProvider, castSessionObserver));
            // Assigned after the player because the player factory does not take it; from here to
            // the end, every provider is consumed only by the playlist and source graphs.
            segmentQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.media2.SegmentQueueProvider.getInstance());
            // Built from the context alone.
            displaySizeProvider = DoubleCheck.provider(com.bitmovin.player.core.media2.DiskCacheProvider.create(
                    contextProvider));
            // Uses androidProvider with the context; read only by the playlist impression service.
            sharedPreferencesProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.PreferencesProvider.create(
                    androidProvider, contextProvider));
            // Uses androidProvider with the context; read only by source thumbnail loading.
            assetManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.AssetManagerProvider.create(
                    androidProvider, contextProvider));
            clockSyncTimeSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.DashComponentProvider.create(
                    (Provider) synchronizationManagerProvider));
        }

        /**
         * The first call builds the player and, through its providers, every object it depends on;
         * later calls return the same instance.
         */
        @Override
        public Player getPlayer() {
            return playerProvider.get();
        }

        /**
         * Each call returns a new factory, but all of them share this graph's providers, so
         * playlists created through any of them share player-level objects.
         */
        @Override
        public PlaylistComponent.PlaylistFactory getPlaylistFactory() {
            return new PlaylistComponentFactory(component);
        }
    }

    /**
     * Playlist-level graph. It reads player-level providers through playerComponent and exposes
     * its own fields to the source graph, which reads them directly; like the player graph, it
     * completes initialize in its constructor before any source graph can be built from it.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent {
        private Provider<PlaylistConfig> playlistConfigProvider;
        /**
         * Derived from both the player config and the playlist config.
         */
        private Provider<com.bitmovin.player.core.di.PlaybackState> playlistStateProvider;
        /**
         * Layered on the player state store and this playlist's state; the per-source stores are
         * built on top of it.
         */
        private Provider<com.bitmovin.player.core.di.PlaybackStateStore> playlistStateStoreProvider;
        /**
         * Returned by getStore; built from the main emitter, playlist store and playlist config.
         */
        private Provider<com.bitmovin.player.core.playback.DefaultSourceRegistry> sourceRegistryProvider;
        /**
         * Assigned through a raw cast because the factory's result type differs from the field's
         * element type; this is the provider most consumers in this graph and in the source graph
         * read.
         */
        private Provider<com.bitmovin.player.core.playback.SourceProvider> sourceLookupProvider;
        private Provider<com.bitmovin.player.core.selection.TrackSelectionParametersProvider> trackSelectionSyncProvider;
        private Provider<PlaylistSourceLoader> playlistSourceLoaderProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferReadinessChecker> sourceBufferTrackerProvider;
        /**
         * Holds a LiveEdgeProvider; read by the time service and the start offset service.
         */
        private Provider<com.bitmovin.player.core.playback2.LiveEdgeProvider> playbackTimeTrackerProvider;
        private Provider<com.bitmovin.player.core.playback2.DefaultTimeService> timeServiceProvider;
        /**
         * Holds a StoreTimeProvider; read by the player facade and the playback time translator.
         */
        private Provider<com.bitmovin.player.core.playback2.StoreTimeProvider> liveEdgeTrackerProvider;
        private Provider<com.bitmovin.player.core.playback2.TimeChangedEventEmittingService> playbackTimeReporterProvider;
        private Provider<SeekController> seekControllerProvider;
        private Provider<com.bitmovin.player.core.playback2.StoreSourceSwitcher> seekPositionTrackerProvider;
        private Provider<PlaybackController> playbackControllerProvider;
        /**
         * The local playback handler; remotePlaybackHandlerProvider has the same type and serves
         * the cast path, and several consumers take both.
         */
        private Provider<PlaybackController2> playbackHandlerProvider;
        private Provider<com.bitmovin.player.core.subtitle2.CueDispatcher> trackListServiceProvider;
        private Provider<com.bitmovin.player.core.quality.ExoVideoQualityTracker> videoQualityServiceProvider;
        private Provider<com.bitmovin.player.core.audioquality2.DefaultAudioQualityManager> audioQualityServiceProvider;
        private Provider<com.bitmovin.player.core.advertising.PlayerAdapter> adSchedulerProvider;
        /**
         * Unlike the other fields, this provider is not wrapped with DoubleCheck, so every get
         * goes straight to the factory.
         */
        private Provider<com.bitmovin.player.core.advertising.VolumeSynchronizer> adEventRelayProvider;
        private Provider<com.bitmovin.player.core.quality.FrameTimestampTracker> videoQualityTranslatorProvider;
        private Provider<com.bitmovin.player.core.playback.ExoErrorHandler> deficiencyObserverProvider;
        private Provider<com.bitmovin.player.core.di3.TimeServiceLowLatencyApi> lowLatencyControllerProvider;
        private Provider<com.bitmovin.player.core.vr.VrSessionController> vrSourceControllerProvider;
        private Provider<PlayerFacade> playerFacadeProvider;
        private Provider<com.bitmovin.player.core.impression.ImpressionService> usageReporterProvider;
        private Provider<com.bitmovin.player.core.playback4.PlayerSourceTracker> timelineTrackerProvider;
        private Provider<PlaybackStateSync> playbackStateSyncProvider;
        private Provider<com.bitmovin.player.core.cast.CastMediaLoader> castMessageChannelProvider;
        private Provider<com.bitmovin.player.core.cast.CastMediaQueueManager> castMediaSessionProvider;
        private Provider<CastSourceLoader> castSourceLoaderProvider;
        private Provider<CastPlaybackController2> castTimelineRelayProvider;
        private Provider<CastCurrentItemTracker> castCurrentItemTrackerProvider;
        private Provider<com.bitmovin.player.core.cast.CastSessionController> castMediaControllerProvider;
        private Provider<com.bitmovin.player.core.cast.CastPlayer> remotePlayerProvider;
        private Provider<com.bitmovin.player.core.playback.CastPlayer> remotePlaybackControllerProvider;
        private Provider<com.bitmovin.player.core.playback2.CastTimeProvider> remoteTimeServiceProvider;
        private Provider<PlaybackController2> remotePlaybackHandlerProvider;
        private Provider<CastPlaybackTime> castPlaybackTimeProvider;
        /**
         * Holds a PlaybackTimeTranslator, which receives both the local store time and the cast
         * playback time providers.
         */
        private Provider<com.bitmovin.player.core.playback2.PlaybackTimeTranslator> playbackTimeSelectorProvider;
        private Provider<PlaybackStateController> playbackStateControllerProvider;
        private Provider<com.bitmovin.player.core.playback2.PlayheadModeController> timeChangeReporterProvider;
        private Provider<com.bitmovin.player.core.playback4.PlayerSeekController> playlistTimelineControllerProvider;
        private Provider<com.bitmovin.player.core.buffer.SourceBufferApi> bufferLevelTrackerProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferSettingsProcessor> bufferConfigControllerProvider;
        private Provider<com.bitmovin.player.core.metadata.DefaultMetadataService> subtitleTrackServiceProvider;
        private Provider<com.bitmovin.player.core.loading.DisposableSessionHandler> mediaSourceTrackerProvider;
        private Provider<PlaybackQualityTranslator> qualityTranslatorProvider;
        private Provider<com.bitmovin.player.core.subtitle2.ExternalSubtitleHandler> trackListObserverProvider;
        private Provider<LocalStartOffsetService> startOffsetServiceProvider;
        private Provider<com.bitmovin.player.core.quality.CastVideoQualityTracker> remoteVideoQualityServiceProvider;
        private Provider<com.bitmovin.player.core.audioquality2.CastAudioQualitySelector> remoteAudioQualityServiceProvider;
        private Provider<com.bitmovin.player.core.cast.CastTrackRelay> castTrackRelayProvider;
        private Provider<com.bitmovin.player.core.cast.CastStateObserver> castVolumeRelayProvider;
        private Provider<com.bitmovin.player.core.vr.NoOpVrApi> remoteVrApiProvider;
        private Provider<com.bitmovin.player.core.playback.CastPlayerFacade> remotePlayerFacadeProvider;
        private Provider<CastPlaybackController> castPlaybackControllerProvider;
        private Provider<com.bitmovin.player.core.subtitle2.RemoteSelectedSubtitleTrackProcessor> remoteTrackListServiceProvider;
        private Provider<com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor> remoteMetadataServiceProvider;
        /**
         * Holds the PlayerCore returned by getControls; it sits at the top of this graph.
         */
        private Provider<com.bitmovin.player.core.playback.PlayerCore> playlistApiProvider;
        /**
         * Holds an HlsAttributeParser; read by each source's thumbnail downloader, thumbnail
         * service and date-range repository.
         */
        private Provider<com.bitmovin.player.core.media2.HlsAttributeParser> bitmapLoaderProvider;
        private Provider<com.bitmovin.player.core.thumbnail3.ThumbnailFactory> thumbnailCacheProvider;
        /**
         * Holds the DashThumbnailLoader that each source's thumbnail service reads.
         */
        private Provider<com.bitmovin.player.core.thumbnail4.DashThumbnailLoader> imageCacheProvider;
        /**
         * Holds a DefaultDrmSessionManagerFactory; read by each source's session source factory.
         */
        private Provider<com.bitmovin.player.core.drm2.DefaultDrmSessionManagerFactory> seekPreviewControllerProvider;
        /**
         * Points at this same object; getFactory hands it to each SourceComponentFactory.
         */
        private final PlaylistComponentImpl playlistComponent = this;
        private final PlayerComponentImpl playerComponent;

        /**
         * The parent reference is set before initialize because nearly every step in initialize
         * reads player-level providers through it.
         */
        private PlaylistComponentImpl(PlayerComponentImpl playerComponent,
                com.bitmovin.player.core.module.PlaylistModule playlistModule, PlaylistConfig config) {
            this.playerComponent = playerComponent;
            initialize(playlistModule, config);
        }

        /**
         * As in the player graph, each line may read only fields assigned earlier here or any
         * player-level field; reordering a line above the provider it reads passes null to that
         * factory.
         */
        private void initialize(com.bitmovin.player.core.module.PlaylistModule playlistModule, PlaylistConfig config) {
            playlistConfigProvider = InstanceFactory.create(config);
            // Combines the player config and the playlist config.
            playlistStateProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.ConfigStoreFactory.create(
                    playerComponent.playerConfigProvider, playlistConfigProvider));
            // Built on the player-level state store, so playlist state sits on top of player
            // state.
            playlistStateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.di.PlayerSessionFactory.create(
                    (Provider) playerComponent.playerStateStoreProvider, playlistStateProvider));
            // The alias lets the next call take the registry without a cast.
            Provider sourceRegistry = sourceRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.DefaultSourceRegistryFactory.create(
                            playerComponent.mainEventEmitterProvider, (Provider) playlistStateStoreProvider,
                            playlistConfigProvider));
            sourceLookupProvider = (Provider) DoubleCheck.provider(com.bitmovin.player.core.playback.ComponentFactory.create(
                    (Provider) playlistStateStoreProvider, sourceRegistry));
            // Combines the player-level store with this playlist's source lookup.
            trackSelectionSyncProvider = DoubleCheck.provider(com.bitmovin.player.core.selection.MetadataEmitterProvider.createProvider(
                    (Provider) playerComponent.playerStateStoreProvider, (Provider) sourceLookupProvider));
            // Mixes player-level providers with this playlist's source lookup and track selection
            // sync.
            playlistSourceLoaderProvider = DoubleCheck.provider(PlaylistSourceLoaderFactory.create(
                    playerComponent.mainEventEmitterProvider, playerComponent.contextProvider,
                    playerComponent.playerConfigProvider, (Provider) sourceLookupProvider,
                    playerComponent.emsgTrackSelectorProvider, (Provider) trackSelectionSyncProvider,
                    playerComponent.exoPlayerProvider));
            // Needs only the source lookup.
            sourceBufferTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferControllerFactory.create(
                    (Provider) sourceLookupProvider));
            // Reads the segment queue, scope and config from the player graph; the time service
            // below consumes it.
            playbackTimeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.time.LiveEdgeProviderFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.exoPlayerProvider,
                    playerComponent.segmentQueueProvider, playerComponent.scopeProvider,
                    playerComponent.playerConfigProvider));
            // Takes eight inputs, including the buffer readiness checker and live edge provider,
            // so it must follow both.
            timeServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.time.DefaultTimeServiceFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                    playerComponent.mainEventEmitterProvider, playerComponent.playerInfoProvider,
                    sourceBufferTrackerProvider, playerComponent.exoPlayerProvider, playerComponent.segmentQueueProvider,
                    (Provider) playbackTimeTrackerProvider));
            // Built from the playlist store, source lookup and engine.
            liveEdgeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.time.StoreTimeProviderFactory.create(
                    (Provider) playlistStateStoreProvider, (Provider) sourceLookupProvider,
                    playerComponent.exoPlayerProvider));
            // Driven by the player scope, playlist store, player config and main emitter.
            playbackTimeReporterProvider = DoubleCheck.provider(TimeChangedEventEmittingServiceFactory.create(playerComponent.scopeProvider,
                    (Provider) playlistStateStoreProvider, playerComponent.playerConfigProvider,
                    playerComponent.mainEventEmitterProvider));
            seekControllerProvider = DoubleCheck.provider(SeekControllerFactory.create((Provider) playlistStateStoreProvider,
                    (Provider) sourceLookupProvider, (Provider) timeServiceProvider));
            // Needs only the playlist store.
            seekPositionTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.time.StoreSourceSwitcherFactory.create(
                    (Provider) playlistStateStoreProvider));
            // The inner assignment builds playbackControllerProvider first from eight inputs, then
            // the engine factory pairs it with the time service to produce the local playback
            // handler.
            playbackHandlerProvider = DoubleCheck.provider(PlaybackEngineFactory.create(
                    playbackControllerProvider = DoubleCheck.provider(PlaybackControllerFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                            playerComponent.playerInfoProvider, playerComponent.exoPlayerProvider,
                            (Provider) sourceLookupProvider, (Provider) seekControllerProvider,
                            (Provider) seekPositionTrackerProvider)),
                    (Provider) timeServiceProvider));
            // Built from the playlist store, main emitter and engine.
            trackListServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleRendererFactory.create(
                    (Provider) playlistStateStoreProvider, (Provider) playerComponent.mainEventEmitterProvider,
                    (Provider) playerComponent.exoPlayerProvider));
            // Combines player-level emitter, display size, info, engine, emsg selector, track
            // selection factory and handler with this playlist's source lookup.
            videoQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.ExoVideoQualityTrackerFactory.createFromProviders(
                            (Provider) playerComponent.mainEventEmitterProvider, (Provider) playerComponent.displaySizeProvider,
                            (Provider) sourceLookupProvider, (Provider) playerComponent.playerInfoProvider,
                            (Provider) playerComponent.exoPlayerProvider, playerComponent.emsgTrackSelectorProvider,
                            (Provider) playerComponent.trackSelectionFactoryProvider, playerComponent.handlerProvider));
            // Takes the same inputs as the video quality tracker, except display size.
            audioQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality2.DefaultAudioQualityManagerFactory.createFactory(
                            (Provider) playerComponent.mainEventEmitterProvider, (Provider) sourceLookupProvider,
                            (Provider) playerComponent.playerInfoProvider, (Provider) playerComponent.exoPlayerProvider,
                            playerComponent.emsgTrackSelectorProvider, (Provider) playerComponent.trackSelectionFactoryProvider,
                            playerComponent.handlerProvider));
            // Built from playlistModule, which is created fresh for each playlist by
            // PlaylistComponentFactory.
            adSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.module.ProvideAdSchedulerFactory.create(
                    playlistModule));
            // Left unmemoized, so repeated gets may yield different objects depending on the
            // module factory; the player facade receives this provider.
            adEventRelayProvider = com.bitmovin.player.core.module.ProvideAdEventRelayFactory.create(playlistModule);
            // Reads only player-level engine and segment queue.
            videoQualityTranslatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.VideoAdaptationTrackerFactory.createFromProviders(
                            (Provider) playerComponent.exoPlayerProvider, (Provider) playerComponent.segmentQueueProvider));
            // Combines the player deficiency reporter, engine and this playlist's source lookup.
            deficiencyObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.ExoErrorHandlerFactory.create(
                            playerComponent.deficiencyReporterProvider, playerComponent.exoPlayerProvider,
                            (Provider) sourceLookupProvider));
            // Derived only from the time service.
            lowLatencyControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.di3.ConfigFactory.create((Provider) timeServiceProvider));
            // Uses the player-level orientation controller, local VR API and renderer holder, so
            // local VR state is shared across playlists.
            vrSourceControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.VrSessionControllerFactory.create(
                    playerComponent.mainEventEmitterProvider, (Provider) sourceLookupProvider,
                    playerComponent.orientationControllerProvider, playerComponent.localVrApiProvider,
                    playerComponent.vrRendererHolderProvider));
            // The local facade takes nineteen inputs; every one of them is assigned above this
            // line, and the argument order must match the factory's parameters.
            playerFacadeProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlayerFacadeFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.playerInfoProvider, (Provider) timeServiceProvider, (Provider) liveEdgeTrackerProvider,
                    playbackTimeReporterProvider, playbackHandlerProvider, (Provider) trackListServiceProvider,
                    (Provider) videoQualityServiceProvider, (Provider) audioQualityServiceProvider, adSchedulerProvider,
                    adEventRelayProvider, (Provider) videoQualityTranslatorProvider, deficiencyObserverProvider,
                    (Provider) lowLatencyControllerProvider, (Provider) vrSourceControllerProvider,
                    playerComponent.localVrApiProvider, playerComponent.emsgTrackSelectorProvider,
                    playerComponent.exoPlayerProvider));
            // The impression service uses the player's shared preferences, license key holder and
            // scheduler together with this playlist's store.
            usageReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.impression.StorageProvider.create(
                    playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                    (Provider) playerComponent.mainEventEmitterProvider, playerComponent.licenseKeyHolderProvider,
                    (Provider) playerComponent.playerInfoProvider, playerComponent.sharedPreferencesProvider,
                    (Provider) playerComponent.schedulerProvider, (Provider) playerComponent.segmentQueueProvider));
            // Holds a PlayerSourceTracker; the cast timeline relay below reads it.
            timelineTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback4.SessionFactory.create(
                    (Provider) playlistStateStoreProvider, (Provider) playerComponent.exoPlayerProvider,
                    (Provider) playerComponent.mainEventEmitterProvider, (Provider) sourceLookupProvider));
            // Built from the playlist store, main emitter and engine.
            playbackStateSyncProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackStateSyncFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.exoPlayerProvider));
            // Uses the player module, scope and main emitter.
            castMessageChannelProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastMediaRouteFactory.createFactory(
                    playerComponent.playerModuleProvider, playerComponent.scopeProvider,
                    (Provider) playerComponent.mainEventEmitterProvider));
            // Reads the shared cast context plus this playlist's source lookup.
            castMediaSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastPlayerFactory.createFactory(
                    playerComponent.castContextProvider, (Provider) playerComponent.mainEventEmitterProvider,
                    (Provider) sourceLookupProvider));
            // Needs the cast media loader and queue manager, so it must follow both.
            castSourceLoaderProvider = DoubleCheck.provider(CastConfigFactory.createFactory(playerComponent.playerConfigProvider,
                    playerComponent.playerModuleProvider, (Provider) sourceLookupProvider,
                    playerComponent.castContextProvider, castMessageChannelProvider, (Provider) castMediaSessionProvider));
            // Built from the timeline tracker; each source graph reads this field too.
            Provider castTimelineRelay = castTimelineRelayProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.cast.CastReceiverStateFactory.createFactory(
                            (Provider) playerComponent.mainEventEmitterProvider, (Provider) timelineTrackerProvider));
            // Combines the queue manager with the cast timeline relay aliased above.
            castCurrentItemTrackerProvider = DoubleCheck.provider(CastStateFactory.createFactory(
                    (Provider) castMediaSessionProvider, castTimelineRelay));
            // Mixes the player's cast context, cast event emitter, main emitter and handler with
            // the current item tracker.
            castMediaControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastManagerFactory.createFactory(
                    playerComponent.castContextProvider, (Provider) castCurrentItemTrackerProvider,
                    (Provider) playerComponent.castEventEmitterProvider, (Provider) playerComponent.mainEventEmitterProvider,
                    playerComponent.handlerProvider));
            // Needs the cast session controller and queue manager; most remote providers after
            // this read it.
            remotePlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastControllerFactory.createFactory(
                    playerComponent.castContextProvider, playerComponent.handlerProvider,
                    (Provider) playerComponent.mainEventEmitterProvider, (Provider) sourceLookupProvider,
                    castMediaControllerProvider, (Provider) castMediaSessionProvider));
            // The remote counterpart of playbackControllerProvider, built from eight inputs
            // including the cast source loader and cast player.
            remotePlaybackControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.CastSessionFactory.create(
                            (Provider) playlistStateStoreProvider, (Provider) sourceLookupProvider, castSourceLoaderProvider,
                            playerComponent.castContextProvider, (Provider) remotePlayerProvider,
                            playerComponent.handlerProvider, (Provider) playerComponent.mainEventEmitterProvider,
                            (Provider) playerComponent.playerInfoProvider));
            // Built from the cast player, main emitter and player info.
            Provider remoteTimeService = remoteTimeServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback2.SourceManagerFactory.create((Provider) remotePlayerProvider,
                            (Provider) playerComponent.mainEventEmitterProvider, (Provider) playerComponent.playerInfoProvider));
            remotePlaybackHandlerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.SessionProvider.create(
                            remotePlaybackControllerProvider, remoteTimeService));
            // Reads only the cast player.
            castPlaybackTimeProvider = DoubleCheck.provider(com.bitmovin.player.core.playback2.SessionFactory.create(
                    (Provider) remotePlayerProvider));
            playbackTimeSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.time.PlaybackTimeTranslatorFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                    (Provider) liveEdgeTrackerProvider, (Provider) castPlaybackTimeProvider));
            // Receives both the local and the remote playback handler together with the time
            // translator.
            playbackStateControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback.PlaybackStateControllerFactory.create(
                            playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                            playerComponent.mainEventEmitterProvider, playbackHandlerProvider,
                            remotePlaybackHandlerProvider, (Provider) playbackTimeSelectorProvider));
            // Uses the time translator plus the engine and source lookup.
            timeChangeReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.time.PlayheadModeControllerFactory.create(
                    playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                    playerComponent.mainEventEmitterProvider, (Provider) sourceLookupProvider,
                    playerComponent.exoPlayerProvider, (Provider) playbackTimeSelectorProvider));
            // Receives both source loaders and both playback handlers, local and remote.
            playlistTimelineControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.playback4.PipelineFactory.create(
                            (Provider) playlistStateStoreProvider, (Provider) sourceRegistryProvider,
                            (Provider) sourceLookupProvider, (Provider) playerComponent.mainEventEmitterProvider,
                            playlistSourceLoaderProvider, castSourceLoaderProvider, playbackHandlerProvider,
                            remotePlaybackHandlerProvider));
            // Reads the player-level zero buffer API together with this playlist's source lookup.
            bufferLevelTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferApiFactory.create(
                    (Provider) sourceLookupProvider, (Provider) playerComponent.zeroBufferApiProvider));
            // Uses the player-level adaptive load control, so buffer settings from any playlist
            // act on that shared instance.
            bufferConfigControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferManagerFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStateStoreProvider, playerComponent.adaptiveLoadControlProvider));
            // Built from scope, store, emitter, source lookup and engine.
            subtitleTrackServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.MetadataServiceFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStateStoreProvider, playerComponent.mainEventEmitterProvider,
                            (Provider) sourceLookupProvider, playerComponent.exoPlayerProvider));
            // Built from the playlist store, source lookup and engine.
            mediaSourceTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.PlaybackSourceFactory.create(
                    (Provider) playlistStateStoreProvider, (Provider) sourceLookupProvider,
                    (Provider) playerComponent.exoPlayerProvider));
            // Built from scope, store, source lookup, main emitter and engine.
            qualityTranslatorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality2.SubtitleFactory.create(
                            playerComponent.scopeProvider, (Provider) playlistStateStoreProvider,
                            (Provider) sourceLookupProvider, (Provider) playerComponent.mainEventEmitterProvider,
                            (Provider) playerComponent.exoPlayerProvider));
            trackListObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleTrackControllerFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.scopeProvider,
                    (Provider) trackListServiceProvider));
            // Reads the seek controller, source switcher and live edge provider built above.
            startOffsetServiceProvider = DoubleCheck.provider(LocalStartOffsetServiceFactory.create(
                    (Provider) playlistStateStoreProvider, (Provider) sourceLookupProvider, playerComponent.scopeProvider,
                    (Provider) seekControllerProvider, (Provider) seekPositionTrackerProvider,
                    (Provider) playbackTimeTrackerProvider));
            // The cast-side video quality tracker, reading the cast player.
            remoteVideoQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.CastVideoQualityTrackerFactory.createFromProviders(
                            (Provider) remotePlayerProvider, (Provider) playerComponent.mainEventEmitterProvider,
                            (Provider) sourceLookupProvider));
            // The cast-side audio quality selector, built like the video one above.
            remoteAudioQualityServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality2.CastAudioQualitySelectorFactory.createFactory(
                            (Provider) remotePlayerProvider, (Provider) playerComponent.mainEventEmitterProvider,
                            (Provider) sourceLookupProvider));
            // Built from the playlist store and the cast player.
            castTrackRelayProvider = DoubleCheck.provider(CastTrackRelayFactory.create((Provider) playlistStateStoreProvider,
                    (Provider) remotePlayerProvider));
            // Built from the same two inputs as the track relay above.
            castVolumeRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastBridgeFactory.createFactory(
                    (Provider) playlistStateStoreProvider, (Provider) remotePlayerProvider));
            // Takes no inputs.
            remoteVrApiProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.RemoteVrApiFactory.create());
            // The remote facade takes seventeen inputs, mostly cast-side providers built above,
            // plus the shared low latency controller.
            remotePlayerFacadeProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.RemotePlayerFacadeFactory.create(
                    (Provider) playlistStateStoreProvider, playerComponent.castContextProvider,
                    (Provider) remotePlayerProvider, playerComponent.mainEventEmitterProvider,
                    playerComponent.playerInfoProvider, (Provider) remoteTimeServiceProvider,
                    (Provider) castPlaybackTimeProvider, remotePlaybackHandlerProvider,
                    (Provider) remoteVideoQualityServiceProvider, (Provider) remoteAudioQualityServiceProvider,
                    castTrackRelayProvider, castVolumeRelayProvider, (Provider) lowLatencyControllerProvider,
                    (Provider) remoteVrApiProvider, (Provider) castTimelineRelayProvider, (Provider) castMediaSessionProvider,
                    castMediaControllerProvider));
            castPlaybackControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.cast.CastAdapterFactory.createFactory(
                    (Provider) playlistStateStoreProvider, (Provider) playerComponent.mainEventEmitterProvider,
                    (Provider) sourceLookupProvider, (Provider) playlistTimelineControllerProvider, playbackHandlerProvider,
                    playerFacadeProvider, castSourceLoaderProvider, remotePlayerFacadeProvider,
                    (Provider) playerComponent.castEventEmitterProvider));
            // Reads the cast player under the player scope.
            remoteTrackListServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.subtitle2.SubtitleCueProcessorFactory.create(playerComponent.scopeProvider,
                            (Provider) playlistStateStoreProvider, (Provider) remotePlayerProvider));
            // Built from the same three inputs as the subtitle processor above.
            remoteMetadataServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.SourceMonitorFactory.createFactory(playerComponent.scopeProvider,
                            (Provider) playlistStateStoreProvider, (Provider) remotePlayerProvider));
            // The playlist API takes twenty-seven inputs; each is assigned above this line, and
            // the order must match the factory's parameters.
            playlistApiProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.PlayerComponentFactory.create(
                    playlistConfigProvider, (Provider) playlistStateStoreProvider,
                    (Provider) playerComponent.mainEventEmitterProvider, (Provider) sourceRegistryProvider,
                    (Provider) sourceLookupProvider, playlistSourceLoaderProvider, playerFacadeProvider,
                    (Provider) usageReporterProvider, (Provider) timelineTrackerProvider, playbackStateSyncProvider,
                    playbackStateControllerProvider, timeChangeReporterProvider,
                    (Provider) playlistTimelineControllerProvider, (Provider) bufferLevelTrackerProvider,
                    bufferConfigControllerProvider, (Provider) subtitleTrackServiceProvider, mediaSourceTrackerProvider,
                    qualityTranslatorProvider, trackListObserverProvider, (Provider) playbackTimeSelectorProvider,
                    startOffsetServiceProvider, adSchedulerProvider, castSourceLoaderProvider,
                    remotePlayerFacadeProvider, castPlaybackControllerProvider, remoteTrackListServiceProvider,
                    remoteMetadataServiceProvider));
            // Assigned after the API because nothing in this graph reads it; only the source graph
            // does.
            bitmapLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.media2.EventBufferProvider.getInstance());
            // thumbnailCacheProvider is assigned inside the argument list before the DASH
            // thumbnail loader wraps it.
            imageCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnailloader.DashThumbnailLoaderFactory.create(
                    thumbnailCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailDataHolderFactory.create())));
            // Uses the player-level DrmSessionManagerCache provider along with context, info and
            // emitter; each source's session source factory reads the result.
            seekPreviewControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm2.DrmSessionManagerProvider.create(
                    playerComponent.seekEventHandlerProvider, playerComponent.contextProvider,
                    (Provider) playerComponent.playerInfoProvider, (Provider) playerComponent.mainEventEmitterProvider));
        }

        /**
         * Each call returns a new factory tied to this playlist graph and its player graph.
         */
        @Override
        public SourceComponent.SourceComponentProvider getFactory() {
            return new SourceComponentFactory(playerComponent, playlistComponent);
        }

        /**
         * Returns the memoized playlist API, building it and its dependencies on the first call.
         */
        @Override
        public com.bitmovin.player.core.playback.PlayerApi getControls() {
            return playlistApiProvider.get();
        }

        /**
         * Returns the same registry instance the playlist API and pipeline were built with.
         */
        @Override
        public SourceRegistry getStore() {
            return sourceRegistryProvider.get();
        }
    }

    /**
     * Source-level graph, one per createSource call. It reads player and playlist providers
     * directly, and its own fields are read only within this class; nothing outside reaches them
     * besides getSourceManager.
     */
    private static final class SourceComponentImpl implements SourceComponent {
        /**
         * Wraps the source id passed to createSource; most source-level factories take it.
         */
        private Provider<String> sourceIdProvider;
        private Provider<com.bitmovin.player.core.di.SourceStore> sourceStateProvider;
        /**
         * Layered on the playlist state store and this source's state.
         */
        private Provider<com.bitmovin.player.core.di.SourceStateStore> sourceStateStoreProvider;
        /**
         * Wraps the listener registry passed to createSource.
         */
        private Provider<com.bitmovin.player.core.events.ListenerRegistry> sourceEventEmitterProvider;
        /**
         * Combines this source's listener registry with the main event emitter; most source-level
         * services emit through it.
         */
        private Provider<com.bitmovin.player.core.events.EventEmitter3> scopedEventEmitterProvider;
        private Provider<com.bitmovin.player.core.playback2.DurationProcessor> sourceTimeTrackerProvider;
        private Provider<com.bitmovin.player.core.playback.SourceLoader> sourceLoaderProvider;
        private Provider<com.bitmovin.player.core.quality2.TrackOverrideFilter> qualityFilterProvider;
        private Provider<com.bitmovin.player.core.errors.DefaultSourceDeficiencyReporter> sourceDeficiencyReporterProvider;
        private Provider<com.bitmovin.player.core.quality.TrackVideoQualityMapper> videoQualityFilterProvider;
        private Provider<com.bitmovin.player.core.quality2.CaptionLabelProvider> codecInfoProvider;
        private Provider<com.bitmovin.player.core.subtitle2.SubtitleTrackListFactory> trackFilterProvider;
        private Provider<com.bitmovin.player.core.audioquality2.DefaultAudioQualitiesProvider> audioQualityFilterProvider;
        private Provider<com.bitmovin.player.core.audio.TrackIdRegistry> metadataParserProvider;
        private Provider<com.bitmovin.player.core.audio.AudioTrackMapper> metadataFilterProvider;
        private Provider<com.bitmovin.player.core.quality2.SourceTrackHandler> trackSelectionConfiguratorProvider;
        private Provider<com.bitmovin.player.core.loading.CompositeLoaderFactory> mediaItemBuilderProvider;
        private Provider<com.bitmovin.player.core.buffer.ExoPlayerBufferCalculator> bufferConfigSourceProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferRangeUpdateService> bufferControllerProvider;
        private Provider<com.bitmovin.player.core.quality2.AudioTrackSelectionHandler> qualityMetadataTrackerProvider;
        private Provider<com.bitmovin.player.core.loading.MediaSourceStateAggregator> mediaSourceLoaderProvider;
        private Provider<com.bitmovin.player.core.thumbnail3.ThumbnailTimelineStore> thumbnailParserProvider;
        private Provider<com.bitmovin.player.core.thumbnail3.DefaultThumbnailLoader> thumbnailAssetLoaderProvider;
        private Provider<com.google.android.exoplayer2.text.webvtt.WebvttDecoder> idGeneratorProvider;
        private Provider<com.bitmovin.player.core.scheduling.WebVttThumbnailParser> imageRequestBuilderProvider;
        private Provider<com.bitmovin.player.core.scheduling.WebVttThumbnailTrackParser> imageLoaderProvider;
        private Provider<com.bitmovin.player.core.thumbnail.ImageMediaPlaylistParser> thumbnailDownloaderProvider;
        private Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> playerServiceProvider;
        private Provider<com.bitmovin.player.core.dash.BaseUrlSelector> timeSourceResolverProvider;
        private Provider<com.bitmovin.player.core.thumbnail3.DefaultThumbnailService> thumbnailServiceProvider;
        /**
         * The three TimedEventQueue fields have the same type but hold separate instances;
         * compositeTrackRegistryProvider combines all three.
         */
        private Provider<com.bitmovin.player.core.media2.TimedEventQueue<com.bitmovin.player.core.metadata.MediaStream>> subtitleTrackRegistryProvider;
        private Provider<com.bitmovin.player.core.media2.TimedEventQueue<com.bitmovin.player.core.metadata.MediaStream>> parsedTrackRegistryProvider;
        private Provider<com.bitmovin.player.core.media2.TimedEventQueue<com.bitmovin.player.core.metadata.MediaStream>> embeddedTrackRegistryProvider;
        private Provider<com.bitmovin.player.core.media2.TimelineController<com.bitmovin.player.core.metadata.MediaStream>> compositeTrackRegistryProvider;
        private Provider<com.bitmovin.player.core.source.DefaultDataSourceFactoryProvider> httpDataSourceConfigProvider;
        private Provider<com.bitmovin.player.core.source.DefaultMediaSourceFactoryProvider> manifestLoaderProvider;
        private Provider<com.bitmovin.player.core.source.DefaultSubtitleMediaSourceFactory> loadErrorPolicyProvider;
        private Provider<com.bitmovin.player.core.quality2.DownloadQualityEmitter> qualityChangeReporterProvider;
        private Provider<com.bitmovin.player.core.source.DefaultMediaSourceProvider> mediaSourceBuilderProvider;
        private Provider<com.bitmovin.player.core.quality.AvailableVideoQualityProcessor> videoQualityReporterProvider;
        private Provider<com.bitmovin.player.core.metadata.DashEventStreamMetadataTranslator> embeddedSubtitleServiceProvider;
        private Provider<com.bitmovin.player.core.metadata.DefaultScteMetadataTranslator> subtitleTrackControllerProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeTagParser> cueImageDecoderProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeDurationResolver> cueParserProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeParser> cueProcessorProvider;
        private Provider<com.bitmovin.player.core.daterange.DefaultDateRangeMetadataTranslator> sideloadedSubtitleServiceProvider;
        private Provider<com.bitmovin.player.core.playback2.SourceTimelineListener> sourceDurationTrackerProvider;
        private Provider<com.bitmovin.player.core.drm2.DefaultDrmService> seekableRangeTrackerProvider;
        private Provider<com.bitmovin.player.core.loading.DrmSourceSession> mediaSourceConfiguratorProvider;
        private Provider<com.bitmovin.player.core.buffer.LocalBufferLevelProvider> loadControlUpdaterProvider;
        private Provider<com.bitmovin.player.core.buffer.DelegatingBufferLevelProvider> bufferLevelReporterProvider;
        private Provider<com.bitmovin.player.core.quality2.SourceTrackSelector> qualityStateTrackerProvider;
        private Provider<com.bitmovin.player.core.quality2.SourceTrackObserver> qualitySelectorProvider;
        private Provider<com.bitmovin.player.core.quality.SelectedVideoQualityProcessor> videoQualityEventRelayProvider;
        private Provider<com.bitmovin.player.core.subtitle2.AvailableSubtitleTrackProcessor> trackListReporterProvider;
        private Provider<com.bitmovin.player.core.subtitle2.SelectedSubtitleTrackProcessor> trackEventRelayProvider;
        private Provider<com.bitmovin.player.core.subtitle2.ForcedSubtitleTrackProcessor> trackStateTrackerProvider;
        private Provider<com.bitmovin.player.core.audio.AvailableAudioProcessor> metadataReporterProvider;
        private Provider<com.bitmovin.player.core.audio.SelectedAudioProcessor> metadataEventRelayProvider;
        private Provider<com.bitmovin.player.core.audio.PreferredAudioProcessor> metadataTrackObserverProvider;
        private Provider<com.bitmovin.player.core.audioquality2.AutoPreferredAudioQualityProcessor> audioQualityStateTrackerProvider;
        /**
         * Holds the MediaSessionController returned by getSourceManager; it sits at the top of
         * this graph.
         */
        private Provider<com.bitmovin.player.core.playback.MediaSessionController> sourceBundleProvider;
        private final SourceComponentImpl sourceComponent = this;
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * The parent references are set before initialize because almost every step reads the
         * player and playlist graphs.
         */
        private SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent,
                String sourceId, com.bitmovin.player.core.events.ListenerRegistry eventEmitter) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
            initialize(sourceId, eventEmitter);
        }

        /**
         * Each line reads only fields assigned earlier here or fields of the parent graphs; moving
         * a line above the provider it reads passes null to that factory.
         */
        private void initialize(String sourceId, com.bitmovin.player.core.events.ListenerRegistry eventEmitter) {
            // The source id provider is assigned inside the argument list, then wrapped into this
            // source's state.
            sourceStateProvider = DoubleCheck.provider(com.bitmovin.player.core.di.StringProviderFactory.create(
                    sourceIdProvider = InstanceFactory.create(sourceId)));
            // Built on the playlist store, so source state sits under playlist state.
            sourceStateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.di.ServiceFactory.create(
                    (Provider) playlistComponent.playlistStateStoreProvider, sourceStateProvider));
            // The listener registry is wrapped inside the argument list and then combined with the
            // main emitter.
            scopedEventEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.factory.TrackProvider.create(
                    sourceEventEmitterProvider = InstanceFactory.create(eventEmitter), playerComponent.mainEventEmitterProvider));
            // Built from scope, this source's store and the scoped emitter.
            sourceTimeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.time.DurationProcessorFactory.create(
                    playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, scopedEventEmitterProvider));
            // Combines the source id, scoped emitter and store with the playlist's source lookup.
            sourceLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SourceLoaderFactory.create(sourceIdProvider,
                    scopedEventEmitterProvider, (Provider) sourceStateStoreProvider,
                    playlistComponent.sourceLookupProvider));
            // Needs only the player info.
            qualityFilterProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.MetadataStoreFactory.create(
                    (Provider) playerComponent.playerInfoProvider));
            // Reports through the scoped emitter rather than the main emitter used by the
            // player-level reporter.
            sourceDeficiencyReporterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.errors.ComponentFactory.create(playerComponent.contextProvider,
                            scopedEventEmitterProvider));
            // Reads the quality filter and source deficiency reporter built just above.
            videoQualityFilterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.VideoQualityControllerFactory.createFromProviders(sourceIdProvider,
                            playlistComponent.sourceLookupProvider, (Provider) qualityFilterProvider,
                            (Provider) sourceDeficiencyReporterProvider));
            // Takes no inputs.
            codecInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.ConfigProvider.getInstance());
            // Combines player config, source id and lookup with the caption label provider.
            trackFilterProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleTrackLoaderFactory.create(
                    playerComponent.playerConfigProvider, sourceIdProvider, playlistComponent.sourceLookupProvider,
                    (Provider) codecInfoProvider));
            // Takes the same inputs as the video quality mapper but produces audio qualities.
            audioQualityFilterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality2.PlaybackAudioQualityFactory.createFactory(sourceIdProvider,
                            playlistComponent.sourceLookupProvider, (Provider) qualityFilterProvider,
                            (Provider) sourceDeficiencyReporterProvider));
            // Takes no inputs; the track selector below and the audio track selection handler read
            // it.
            metadataParserProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.TrackSelectionStateFactory.instance());
            // Needs the audio quality filter and track id registry, both assigned above.
            Provider metadataFilter = metadataFilterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.TrackSelectorFactory.createFactory(sourceIdProvider,
                            playlistComponent.sourceLookupProvider, (Provider) audioQualityFilterProvider,
                            (Provider) sourceDeficiencyReporterProvider, (Provider) metadataParserProvider));
            // Combines the video, subtitle and audio track mappers with the emsg selector and
            // engine.
            trackSelectionConfiguratorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality2.TrackListFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, (Provider) videoQualityFilterProvider,
                            (Provider) trackFilterProvider, metadataFilter, playerComponent.emsgTrackSelectorProvider,
                            (Provider) playerComponent.exoPlayerProvider));
            // Built from player info; read by the buffer calculator, manifest loader and source
            // manager.
            Provider mediaItemBuilder = mediaItemBuilderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.loading.CompositeLoaderFactoryFactory.create(playerComponent.playerInfoProvider));
            // Uses the composite loader factory aliased just above.
            bufferConfigSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferKeyFactory.create(
                    sourceIdProvider, (Provider) sourceStateStoreProvider, mediaItemBuilder));
            // Combines the buffer calculator with the engine, scoped emitter and player module.
            bufferControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferSessionFactory.create(
                    sourceIdProvider, (Provider) sourceStateStoreProvider, playerComponent.scopeProvider,
                    (Provider) bufferConfigSourceProvider, (Provider) playerComponent.exoPlayerProvider, scopedEventEmitterProvider,
                    playerComponent.playerModuleProvider));
            qualityMetadataTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality2.ManifestFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, (Provider) metadataParserProvider));
            // Joins the source loader, track configurator, buffer service and audio selection
            // handler, so it must follow all of them.
            mediaSourceLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.ScopedSourceFactory.create(
                    sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                    (Provider) playerComponent.exoPlayerProvider, (Provider) sourceLoaderProvider,
                    (Provider) trackSelectionConfiguratorProvider, (Provider) bufferControllerProvider,
                    (Provider) qualityMetadataTrackerProvider));
            // Takes no inputs; the thumbnail service reads it.
            thumbnailParserProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailTimelineStoreFactory.create());
            // Built from the player-level asset manager and scope.
            thumbnailAssetLoaderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.thumbnail.ThumbnailSourceFactory.create(
                            playerComponent.assetManagerProvider, playerComponent.scopeProvider));
            // idGeneratorProvider, which holds a WebvttDecoder, is assigned inside the argument
            // list before the parser wraps it.
            Provider imageRequestBuilder = imageRequestBuilderProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.scheduling.SchedulerFactory.create(
                            idGeneratorProvider = DoubleCheck.provider(IdGeneratorProvider.create())));
            // Needs the asset loader, the parser aliased above and the deficiency reporter.
            imageLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.scheduling.SchedulerFactory2.create(
                    (Provider) thumbnailAssetLoaderProvider, imageRequestBuilder, (Provider) sourceDeficiencyReporterProvider));
            // Uses the playlist-level provider held in bitmapLoaderProvider, so that object is
            // shared across sources of the playlist.
            thumbnailDownloaderProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.SessionModule_Factory.create(
                    playerComponent.scopeProvider, (Provider) thumbnailAssetLoaderProvider,
                    (Provider) sourceDeficiencyReporterProvider, (Provider) playlistComponent.bitmapLoaderProvider));
            // playerServiceProvider, which holds a BaseUrlExclusionList, is assigned inside the
            // argument list and reused by the manifest loader.
            timeSourceResolverProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.SourceProvider.create(
                    playerServiceProvider = DoubleCheck.provider(PlayerServiceProvider.create())));
            // The thumbnail service takes fifteen inputs, mixing source, playlist and player
            // providers; all are assigned above.
            thumbnailServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.DefaultThumbnailServiceFactory.create(
                    sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                    scopedEventEmitterProvider, playlistComponent.sourceLookupProvider,
                    playerComponent.playerConfigProvider, playerComponent.exoPlayerProvider,
                    playerComponent.displaySizeProvider, (Provider) sourceDeficiencyReporterProvider,
                    (Provider) thumbnailParserProvider, imageLoaderProvider, thumbnailDownloaderProvider,
                    playlistComponent.imageCacheProvider, playlistComponent.bitmapLoaderProvider,
                    (Provider) timeSourceResolverProvider));
            // Takes no inputs; the SCTE translator writes into this registry.
            subtitleTrackRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.PrimaryStreamFactory.getInstance());
            // Takes no inputs; the date-range translator writes into this registry.
            parsedTrackRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.SecondaryStreamFactory.getInstance());
            // Takes no inputs; the DASH event stream translator reads it, and the alias feeds the
            // composite below.
            Provider embeddedTrackRegistry = embeddedTrackRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.TertiaryStreamFactory.getInstance());
            // Combines the three registries in the order primary, secondary, tertiary.
            compositeTrackRegistryProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.factory.CombinedStreamFactory.create(
                            subtitleTrackRegistryProvider, parsedTrackRegistryProvider, embeddedTrackRegistry));
            // Uses the player-level bandwidth state, so every source shares bandwidth measurement.
            httpDataSourceConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.source.DefaultDataSourceFactoryProviderFactory.create(
                    playerComponent.contextProvider, playerComponent.playerInfoProvider,
                    playerComponent.bandwidthStateProvider));
            // Reads the player-level clock sync, the composite loader factory, the base URL
            // exclusion list and the scoped emitter.
            manifestLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.source.ManifestParserFactory.provide(
                    (Provider) playerComponent.playerInfoProvider, (Provider) playerComponent.clockSyncTimeSourceProvider,
                    mediaItemBuilderProvider, playerServiceProvider, scopedEventEmitterProvider));
            // Built from the source deficiency reporter and engine.
            loadErrorPolicyProvider = DoubleCheck.provider(com.bitmovin.player.core.source.TrackSelectorFactory.provide(
                    (Provider) sourceDeficiencyReporterProvider, (Provider) playerComponent.exoPlayerProvider));
            // Built from source id, store and scoped emitter.
            qualityChangeReporterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality2.LabelFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, scopedEventEmitterProvider));
            // Takes nine inputs and must follow the data source, manifest, error policy and
            // quality change providers.
            mediaSourceBuilderProvider = DoubleCheck.provider(com.bitmovin.player.core.source.PlaybackSourceFactory.provide(
                    sourceIdProvider, playerComponent.playerConfigProvider, playerComponent.handlerProvider,
                    playlistComponent.sourceLookupProvider, (Provider) mediaSourceLoaderProvider,
                    (Provider) httpDataSourceConfigProvider, (Provider) manifestLoaderProvider,
                    (Provider) loadErrorPolicyProvider, qualityChangeReporterProvider));
            // Built from scope, store and scoped emitter.
            videoQualityReporterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.MediaSourceTrackerFactory.createFromProviders(
                            playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                            scopedEventEmitterProvider));
            embeddedSubtitleServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.DashEventStreamMetadataTranslatorFactory.create(
                            playerComponent.scopeProvider, sourceIdProvider, (Provider) sourceStateStoreProvider,
                            scopedEventEmitterProvider, playerComponent.exoPlayerProvider, embeddedTrackRegistryProvider));
            subtitleTrackControllerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.metadata.DefaultScteMetadataTranslatorFactory.create(sourceIdProvider,
                            playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                            scopedEventEmitterProvider, playerComponent.exoPlayerProvider,
                            subtitleTrackRegistryProvider));
            // Reads the playlist-level provider held in bitmapLoaderProvider.
            cueImageDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.daterange.RepositoryProvider.create(
                    (Provider) playlistComponent.bitmapLoaderProvider));
            // Takes no inputs; the alias feeds the date-range parser.
            Provider cueParser = cueParserProvider = DoubleCheck.provider(com.bitmovin.player.core.daterange.ComponentProvider.getInstance());
            // Combines the tag parser and duration resolver built just above.
            cueProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.daterange.SessionProvider.create(
                    (Provider) cueImageDecoderProvider, cueParser));
            // Reads the secondary registry and the date-range parser.
            sideloadedSubtitleServiceProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.daterange.ConfigProvider.create(sourceIdProvider,
                            playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                            scopedEventEmitterProvider, (Provider) playerComponent.exoPlayerProvider, parsedTrackRegistryProvider,
                            (Provider) cueProcessorProvider, (Provider) sourceDeficiencyReporterProvider));
            // Built from source id, store and engine.
            sourceDurationTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.time.SourceTimelineListenerFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, playerComponent.exoPlayerProvider));
            // Holds a DefaultDrmService built from source id, scope, store, scoped emitter and
            // engine.
            seekableRangeTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm2.ScopedDrmSessionProvider.create(
                    sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStateStoreProvider,
                    scopedEventEmitterProvider, (Provider) playerComponent.exoPlayerProvider));
            // Uses the playlist-level DRM session manager factory held in
            // seekPreviewControllerProvider.
            mediaSourceConfiguratorProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.loading.SessionSourceFactory.create(sourceIdProvider,
                            playerComponent.playerConfigProvider, (Provider) playlistComponent.playlistStateStoreProvider,
                            playlistComponent.sourceLookupProvider, (Provider) playlistComponent.seekPreviewControllerProvider,
                            scopedEventEmitterProvider));
            // Uses the player-level adaptive load control, so each source's load control updates
            // reach the shared instance.
            Provider loadControlUpdater = loadControlUpdaterProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.buffer.BufferQueueFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, playerComponent.adaptiveLoadControlProvider));
            // Wraps the local buffer level provider aliased above.
            bufferLevelReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferStateFactory.create(
                    (Provider) sourceStateStoreProvider, loadControlUpdater));
            // Needs only the source id and store.
            qualityStateTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.SessionFactory.create(
                    sourceIdProvider, (Provider) sourceStateStoreProvider));
            // Reads the track configurator and engine.
            qualitySelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.track.SourceTrackObserverFactory.create(
                    sourceIdProvider, (Provider) sourceStateStoreProvider, (Provider) trackSelectionConfiguratorProvider,
                    playerComponent.exoPlayerProvider));
            // Built from store, scoped emitter, emsg selector and scope.
            videoQualityEventRelayProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.quality.ScopedQualityTrackerFactory.createFromProviders(
                            (Provider) sourceStateStoreProvider, scopedEventEmitterProvider,
                            playerComponent.emsgTrackSelectorProvider, playerComponent.scopeProvider));
            // Built from scope, store and scoped emitter.
            trackListReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleSessionFactory.create(
                    playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, scopedEventEmitterProvider));
            // Takes the same inputs as the video quality relay.
            trackEventRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleLoaderFactory.create(
                    (Provider) sourceStateStoreProvider, scopedEventEmitterProvider,
                    playerComponent.emsgTrackSelectorProvider, playerComponent.scopeProvider));
            // Needs source id, store and scope.
            trackStateTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleFileLoaderFactory.create(
                    sourceIdProvider, (Provider) sourceStateStoreProvider, playerComponent.scopeProvider));
            // Built from scope, store and scoped emitter.
            metadataReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.PlayerScopeFactory.createFactory(
                    playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, scopedEventEmitterProvider));
            // Takes the same inputs as the available audio processor above.
            metadataEventRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.EventTrackerFactory.createFactory(
                    playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, scopedEventEmitterProvider));
            // Built from store, emsg selector and scope.
            metadataTrackObserverProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audio.MediaSessionFactory.createFactory(
                            (Provider) sourceStateStoreProvider, playerComponent.emsgTrackSelectorProvider,
                            playerComponent.scopeProvider));
            // Built from source id, store and scope.
            audioQualityStateTrackerProvider = DoubleCheck.provider(
                    com.bitmovin.player.core.audioquality.AudioQualityProcessorFactory.create(sourceIdProvider,
                            (Provider) sourceStateStoreProvider, playerComponent.scopeProvider));
            // The source manager takes thirty inputs, including the playlist-level cast timeline
            // relay; it must stay last because it reads nearly every field above, and the argument
            // order must match the factory's parameters.
            sourceBundleProvider = (Provider) DoubleCheck.provider(SourceManagerFactory.create(playerComponent.exoPlayerProvider,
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

        /**
         * The first call builds the source manager and its dependencies; later calls on this graph
         * return the same instance.
         */
        @Override
        public com.bitmovin.player.core.playback.MediaSessionController getSourceManager() {
            return sourceBundleProvider.get();
        }
    }

    /**
     * Holds the two parent graphs so each createSource call can build a new source graph under
     * them.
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
            // Each call builds a new source graph, so two calls with the same id still get
            // separate source-level objects while sharing player and playlist objects.
            return new SourceComponentImpl(playerComponent, playlistComponent, sourceId, eventEmitter);
        }
    }

    /**
     * Holds only the player graph; each create call builds a new playlist graph under it.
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
            // A new PlaylistModule per call keeps the ad scheduler and ad event relay from being
            // shared between playlists.
            return new PlaylistComponentImpl(playerComponent, new com.bitmovin.player.core.module.PlaylistModule(),
                    config);
        }
    }
}
