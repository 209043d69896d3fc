/*
 * Wires the player's object graph in three nested scopes: one PlayerComponentImpl per player, one
 * PlaylistComponentImpl per playlist config, and one SourceComponentImpl per source id. Each scope
 * builds its providers in its initDependencies, wrapping most in DoubleCheck so a binding yields
 * one cached instance within that component. Child components read their parent's provider fields
 * directly, so they share the parent's instances. Control runs from createRootFactory through
 * create, getPlaylistFactory, getFactory and createSource to the entry points getPlayer,
 * getControls, getStore and getSourceManager. Provider fields must be assigned before any later
 * statement passes them on.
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
import com.bitmovin.player.core.advertising.AdPlaybackManager;
import com.bitmovin.player.core.advertising.AdStateProvider;
import com.bitmovin.player.core.advertising.AdStateProviderFactory;
import com.bitmovin.player.core.advertising.AdViewGroupHolder;
import com.bitmovin.player.core.advertising.PlaybackEventEmitter;
import com.bitmovin.player.core.advertising.VolumeSynchronizer;
import com.bitmovin.player.core.audio.AudioTrackMapper;
import com.bitmovin.player.core.audio.AvailableAudioProcessor;
import com.bitmovin.player.core.audio.PreferredAudioProcessor;
import com.bitmovin.player.core.audio.RemoteSelectedAudioTrackProcessor;
import com.bitmovin.player.core.audio.SelectedAudioProcessor;
import com.bitmovin.player.core.audio.TrackIdRegistry;
import com.bitmovin.player.core.audioquality2.AutoPreferredAudioQualityProcessor;
import com.bitmovin.player.core.audioquality.AudioQualityProcessorFactory;
import com.bitmovin.player.core.audioquality2.DefaultAudioQualityManager;
import com.bitmovin.player.core.audioquality2.DefaultAudioQualityManagerFactory;
import com.bitmovin.player.core.audioquality2.DefaultAudioQualitiesProvider;
import com.bitmovin.player.core.audioquality2.PlaybackAudioQualityFactory;
import com.bitmovin.player.core.buffer.BufferRangeUpdateService;
import com.bitmovin.player.core.buffer.BufferReadinessChecker;
import com.bitmovin.player.core.buffer.BufferSettingsProcessor;
import com.bitmovin.player.core.buffer.DelegatingBufferLevelProvider;
import com.bitmovin.player.core.buffer.ExoPlayerBufferCalculator;
import com.bitmovin.player.core.buffer.LocalBufferLevelProvider;
import com.bitmovin.player.core.buffer.SourceBufferApi;
import com.bitmovin.player.core.buffer.ZeroBufferApi;
import com.bitmovin.player.core.buffer.BufferConfigFactory;
import com.bitmovin.player.core.cache.PageCache;
import com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapter;
import com.bitmovin.player.core.cast.AdSchedulerStore;
import com.bitmovin.player.core.cast.CastPlaybackController;
import com.bitmovin.player.core.cast.CastPlaybackSink;
import com.bitmovin.player.core.cast.CastSessionObserver;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.cast.RemoteVolumeProcessor;
import com.bitmovin.player.core.dash.BaseUrlSelector;
import com.bitmovin.player.core.dash.ClockSyncTimeSource;
import com.bitmovin.player.core.datasource.HttpBandwidthState;
import com.bitmovin.player.core.daterange.DefaultDateRangeDurationResolver;
import com.bitmovin.player.core.daterange.ComponentProvider;
import com.bitmovin.player.core.daterange.DefaultDateRangeMetadataTranslator;
import com.bitmovin.player.core.daterange.DefaultDateRangeParser;
import com.bitmovin.player.core.daterange.SessionProvider;
import com.bitmovin.player.core.daterange.DefaultDateRangeTagParser;
import com.bitmovin.player.core.daterange.RepositoryProvider;
import com.bitmovin.player.core.drm2.DefaultDrmService;
import com.bitmovin.player.core.drm2.DefaultDrmSessionManagerFactory;
import com.bitmovin.player.core.drm2.DrmSessionManagerCache;
import com.bitmovin.player.core.errors.DefaultPlayerDeficiencyReporter;
import com.bitmovin.player.core.errors.ContextAwareFactory;
import com.bitmovin.player.core.errors.DefaultSourceDeficiencyReporter;
import com.bitmovin.player.core.events.ListenerRegistry;
import com.bitmovin.player.core.events.MainEventEmitter;
import com.bitmovin.player.core.events.MainEventEmitterFactory;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.exoplayer.AdaptiveLoadControl;
import com.bitmovin.player.core.exoplayer.DefaultBitmovinExoPlayer;
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig;
import com.bitmovin.player.core.factory.SurfaceFactory;
import com.bitmovin.player.core.factory.EngineProvider;
import com.bitmovin.player.core.factory.AndroidProvider;
import com.bitmovin.player.core.factory.AssetManagerProvider;
import com.bitmovin.player.core.factory.ConfigProvider;
import com.bitmovin.player.core.factory.PlayerCoreProvider;
import com.bitmovin.player.core.factory.MetricsProvider;
import com.bitmovin.player.core.factory.DecoderFactory;
import com.bitmovin.player.core.factory.AnalyticsProvider;
import com.bitmovin.player.core.factory.PlayerServiceProvider;
import com.bitmovin.player.core.factory.CombinedStreamFactory;
import com.bitmovin.player.core.factory.ConfigFactory;
import com.bitmovin.player.core.factory.StorageProvider;
import com.bitmovin.player.core.factory.DecoderModule;
import com.bitmovin.player.core.factory.AdProvider;
import com.bitmovin.player.core.factory.EventBusProvider;
import com.bitmovin.player.core.factory.HandlerProvider;
import com.bitmovin.player.core.factory.IdGeneratorProvider;
import com.bitmovin.player.core.factory.LooperProvider;
import com.bitmovin.player.core.factory.PlaybackEngineFactory;
import com.bitmovin.player.core.factory.ConfigStoreFactory;
import com.bitmovin.player.core.factory.PlaylistModuleFactory;
import com.bitmovin.player.core.factory.PreferencesProvider;
import com.bitmovin.player.core.factory.PrimaryStreamFactory;
import com.bitmovin.player.core.factory.TimerProvider;
import com.bitmovin.player.core.factory.NetworkProvider;
import com.bitmovin.player.core.factory.MediaSessionFactory;
import com.bitmovin.player.core.factory.ScopeProviderFactory2;
import com.bitmovin.player.core.factory.SecondaryStreamFactory;
import com.bitmovin.player.core.factory.TrackProvider;
import com.bitmovin.player.core.factory.TertiaryStreamFactory;
import com.bitmovin.player.core.factory.VrRendererFactory2;
import com.bitmovin.player.core.thumbnail.ImageMediaPlaylistParser;
import com.bitmovin.player.core.thumbnail.SessionModule_Factory;
import com.bitmovin.player.core.impression.ImpressionService;
import com.bitmovin.player.core.licensing.DefaultLicensingService;
import com.bitmovin.player.core.licensing.DefaultLicensingServiceFactory;
import com.bitmovin.player.core.loading.CompositeLoaderFactory;
import com.bitmovin.player.core.loading.CompositeLoaderFactoryFactory;
import com.bitmovin.player.core.loading.DisposableSessionHandler;
import com.bitmovin.player.core.loading.PlaybackSourceFactory;
import com.bitmovin.player.core.loading.DrmSourceSession;
import com.bitmovin.player.core.loading.MediaSourceStateAggregator;
import com.bitmovin.player.core.di3.EventEmitterLowLatencyApi;
import com.bitmovin.player.core.di3.PlayerBridgeFactory;
import com.bitmovin.player.core.di3.TimeServiceLowLatencyApi;
import com.bitmovin.player.core.metadata.DashEventStreamMetadataTranslator;
import com.bitmovin.player.core.metadata.DashEventStreamMetadataTranslatorFactory;
import com.bitmovin.player.core.metadata.DefaultScteMetadataTranslator;
import com.bitmovin.player.core.metadata.DefaultScteMetadataTranslatorFactory;
import com.bitmovin.player.core.metadata.MediaStream;
import com.bitmovin.player.core.metadata.DefaultMetadataService;
import com.bitmovin.player.core.metadata.MetadataServiceFactory;
import com.bitmovin.player.core.orientation.VrOrientationController;
import com.bitmovin.player.core.orientation.VrOrientationControllerFactory;
import com.bitmovin.player.core.playback.CastPlayerFacade;
import com.bitmovin.player.core.playback.DefaultHttpClient;
import com.bitmovin.player.core.playback.DefaultSourceRegistry;
import com.bitmovin.player.core.playback.DefaultSourceRegistryFactory;
import com.bitmovin.player.core.playback.ExoErrorHandler;
import com.bitmovin.player.core.playback.ExoErrorHandlerFactory;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.LocalStartOffsetService;
import com.bitmovin.player.core.playback.LocalStartOffsetServiceFactory;
import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlaybackControllerFactory;
import com.bitmovin.player.core.playback.PlaybackStateController;
import com.bitmovin.player.core.playback.PlaybackStateControllerFactory;
import com.bitmovin.player.core.playback.PlaybackStateSync;
import com.bitmovin.player.core.playback.PlaybackStateSyncFactory;
import com.bitmovin.player.core.playback.PlayerApi;
import com.bitmovin.player.core.playback.PlayerCore;
import com.bitmovin.player.core.playback.PlayerComponentFactory;
import com.bitmovin.player.core.playback.PlayerFacade;
import com.bitmovin.player.core.playback.PlayerFacadeFactory;
import com.bitmovin.player.core.playback.PlayerInfoProvider;
import com.bitmovin.player.core.playback.PlayerInfoProviderFactory;
import com.bitmovin.player.core.playback.PlaylistSourceLoader;
import com.bitmovin.player.core.playback.PlaylistSourceLoaderFactory;
import com.bitmovin.player.core.playback.SchedulerProvider;
import com.bitmovin.player.core.playback.SchedulerProviderFactory;
import com.bitmovin.player.core.playback.SeekController;
import com.bitmovin.player.core.playback.SeekControllerFactory;
import com.bitmovin.player.core.playback.SourceLoader;
import com.bitmovin.player.core.playback.SourceLoaderFactory;
import com.bitmovin.player.core.playback.MediaSessionController;
import com.bitmovin.player.core.playback.SourceManagerFactory;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.playback.SourceRegistry;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.playback.VolumeControllerFactory;
import com.bitmovin.player.core.ads.PlayerImpl;
import com.bitmovin.player.core.player.PlayerImplFactory;
import com.bitmovin.player.core.quality.AvailableVideoQualityProcessor;
import com.bitmovin.player.core.quality.ExoVideoQualityTracker;
import com.bitmovin.player.core.quality.ExoVideoQualityTrackerFactory;
import com.bitmovin.player.core.quality.FrameTimestampTracker;
import com.bitmovin.player.core.quality.SelectedVideoQualityProcessor;
import com.bitmovin.player.core.quality.TrackVideoQualityMapper;
import com.bitmovin.player.core.playback4.PlayerSeekController;
import com.bitmovin.player.core.playback4.PlayerSourceTracker;
import com.bitmovin.player.core.playback4.SeekEventHandler;
import com.bitmovin.player.core.playback4.StateFactory;
import com.bitmovin.player.core.selection.EmsgTrackSelector;
import com.bitmovin.player.core.selection.EmsgTrackSelectorProvider;
import com.bitmovin.player.core.selection.EvaluatedTrackSelection;
import com.bitmovin.player.core.selection.EvaluatedTrackSelectionFactoryProvider;
import com.bitmovin.player.core.selection.TrackSelectionParametersProvider;
import com.bitmovin.player.core.source.DefaultDataSourceFactoryProvider;
import com.bitmovin.player.core.source.DefaultDataSourceFactoryProviderFactory;
import com.bitmovin.player.core.source.DefaultMediaSourceFactoryProvider;
import com.bitmovin.player.core.source.DefaultMediaSourceProvider;
import com.bitmovin.player.core.source.DefaultSubtitleMediaSourceFactory;
import com.bitmovin.player.core.di.PlaybackState;
import com.bitmovin.player.core.di.PlaybackStateStore;
import com.bitmovin.player.core.di.PlayerSessionFactory;
import com.bitmovin.player.core.di.PlayerStateStore;
import com.bitmovin.player.core.di.PlayerStateStore2;
import com.bitmovin.player.core.di.ConnectionFactory;
import com.bitmovin.player.core.di.SourceStateStore;
import com.bitmovin.player.core.di.ServiceFactory;
import com.bitmovin.player.core.di.SourceStore;
import com.bitmovin.player.core.di.StringProviderFactory;
import com.bitmovin.player.core.di.StateStore;
import com.bitmovin.player.core.subtitle2.AvailableSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle2.CueDispatcher;
import com.bitmovin.player.core.subtitle2.ExternalSubtitleHandler;
import com.bitmovin.player.core.subtitle2.ForcedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle2.RemoteSelectedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle2.SelectedSubtitleTrackProcessor;
import com.bitmovin.player.core.subtitle2.SubtitleTrackListFactory;
import com.bitmovin.player.core.thumbnail3.DefaultThumbnailService;
import com.bitmovin.player.core.thumbnail.DefaultThumbnailServiceFactory;
import com.bitmovin.player.core.thumbnail3.ThumbnailFactory;
import com.bitmovin.player.core.thumbnail.ThumbnailDataHolderFactory;
import com.bitmovin.player.core.thumbnail3.DefaultThumbnailLoader;
import com.bitmovin.player.core.thumbnail.ThumbnailSourceFactory;
import com.bitmovin.player.core.thumbnail3.ThumbnailTimelineStore;
import com.bitmovin.player.core.thumbnail.ThumbnailTimelineStoreFactory;
import com.bitmovin.player.core.thumbnail4.DashThumbnailLoader;
import com.bitmovin.player.core.thumbnailloader.DashThumbnailLoaderFactory;
import com.bitmovin.player.core.playback2.CurrentTimeProvider;
import com.bitmovin.player.core.playback2.DefaultTimeService;
import com.bitmovin.player.core.time.DefaultTimeServiceFactory;
import com.bitmovin.player.core.playback2.DurationProcessor;
import com.bitmovin.player.core.time.DurationProcessorFactory;
import com.bitmovin.player.core.playback2.LiveEdgeProvider;
import com.bitmovin.player.core.time.LiveEdgeProviderFactory;
import com.bitmovin.player.core.playback2.PlaybackTimeTranslator;
import com.bitmovin.player.core.time.PlaybackTimeTranslatorFactory;
import com.bitmovin.player.core.playback2.PlayheadModeController;
import com.bitmovin.player.core.time.PlayheadModeControllerFactory;
import com.bitmovin.player.core.playback2.SourceTimelineListener;
import com.bitmovin.player.core.time.SourceTimelineListenerFactory;
import com.bitmovin.player.core.playback2.StoreSourceSwitcher;
import com.bitmovin.player.core.time.StoreSourceSwitcherFactory;
import com.bitmovin.player.core.playback2.StoreTimeProvider;
import com.bitmovin.player.core.time.StoreTimeProviderFactory;
import com.bitmovin.player.core.playback2.TimeChangedEventEmittingService;
import com.bitmovin.player.core.time.TimeChangedEventEmittingServiceFactory;
import com.bitmovin.player.core.timer.SynchronizationManager;
import com.bitmovin.player.core.timer.SynchronizationManagerFactory;
import com.bitmovin.player.core.timer.TimeSourceFactory;
import com.bitmovin.player.core.quality2.AudioTrackSelectionHandler;
import com.bitmovin.player.core.quality2.CaptionLabelProvider;
import com.bitmovin.player.core.quality2.DownloadQualityEmitter;
import com.bitmovin.player.core.quality2.PlaybackQualityTranslator;
import com.bitmovin.player.core.quality2.SourceTrackHandler;
import com.bitmovin.player.core.quality2.SourceTrackObserver;
import com.bitmovin.player.core.track.SourceTrackObserverFactory;
import com.bitmovin.player.core.quality2.SourceTrackSelector;
import com.bitmovin.player.core.quality2.TrackOverrideFilter;
import com.bitmovin.player.core.media2.DisplaySizeProvider;
import com.bitmovin.player.core.media2.DiskCacheProvider;
import com.bitmovin.player.core.media2.EventBufferProvider;
import com.bitmovin.player.core.media2.HlsAttributeParser;
import com.bitmovin.player.core.media2.PlayerModule;
import com.bitmovin.player.core.media2.SampleQueueProvider;
import com.bitmovin.player.core.media2.SegmentQueue;
import com.bitmovin.player.core.media2.SegmentQueueProvider;
import com.bitmovin.player.core.media2.TimedEventQueue;
import com.bitmovin.player.core.media2.TimelineController;
import com.bitmovin.player.core.vr.LocalVrApi;
import com.bitmovin.player.core.vr.LocalVrApiFactory;
import com.bitmovin.player.core.vr.VrRendererHolder;
import com.bitmovin.player.core.vr.VrRendererHolderFactory;
import com.bitmovin.player.core.vr.VrSessionController;
import com.bitmovin.player.core.vr.VrSessionControllerFactory;
import com.bitmovin.player.core.scheduling.WebVttThumbnailParser;
import com.bitmovin.player.core.scheduling.SchedulerFactory;
import com.bitmovin.player.core.scheduling.WebVttThumbnailTrackParser;
import com.bitmovin.player.core.scheduling.SchedulerFactory2;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerComponentFactory2 {
    /**
     * Each call returns a new RootComponentFactory. It holds no state, so separate factories
     * behave the same, and each create call still yields an independent player graph.
     */
    public static PlayerComponent2.PlayerFactory createRootFactory() {
        return new RootComponentFactory();
    }

    /**
     * Entry point for the player scope. It owns no fields, so one factory instance can create many
     * independent player components, each with its own cached objects.
     */
    private static final class RootComponentFactory implements PlayerComponent2.PlayerFactory {
        @Override
        public PlayerComponent2 create(Context context, PlayerConfig config, LicenseKeyHolder licenseKeyHolder, ExoPlayerConfig engineInputs) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException on a null argument.
            // A missing context, config, license key holder or engine input therefore fails here,
            // before any provider is wired, rather than later when some factory first asks for the
            // value.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(licenseKeyHolder);
            Preconditions.checkNotNull(engineInputs);
            // New AndroidProvider, AdProvider and DecoderModule objects are created on every call.
            // Module-backed bindings, such as the ad view group holder and the cast session
            // observer, are therefore never shared between two player components.
            return new PlayerComponentImpl(new AndroidProvider(), new AdProvider(), new DecoderModule(), context, config, licenseKeyHolder, engineInputs);
        }
    }

    /**
     * Player scope. Its provider fields are read directly by the playlist and source components,
     * which hand them to their own factories. Whatever one of these DoubleCheck providers returns
     * is therefore the same object for the player and for every playlist and source created below
     * it.
     */
    private static final class PlayerComponentImpl implements PlayerComponent2 {
        private Provider<VolumeController> volumeControllerProvider;

        private Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider;

        private Provider<VrOrientationController> vrOrientationControllerProvider;

        /**
         * Assigned inline while the VR renderer holder is built; the holder wraps the one cached
         * VrRenderer, and nothing else in this component reads this field.
         */
        private Provider<VrRenderer> vrRendererProvider;

        private Provider<VrRendererHolder> vrRendererHolderProvider;

        private Provider<LocalVrApi> localVrApiProvider;

        private Provider<SeekEventHandler> seekEventHandlerProvider;

        private Provider<EventEmitterLowLatencyApi> eventEmitterLowLatencyApiProvider;

        private Provider<AdViewGroupHolder> adViewGroupHolderProvider;

        private Provider<RemoteVolumeProcessor> remoteVolumeProcessorProvider;

        private Provider<AdSchedulerStore> adSchedulerStoreProvider;

        private Provider<CastSessionObserver> castSessionObserverProvider;

        private Provider<PlayerImpl> playerImplProvider;

        /**
         * Read by the playlist's live edge provider, time service, frame timestamp tracker and
         * impression service, so all playlists of one player share one SegmentQueue.
         */
        private Provider<SegmentQueue> segmentQueueProvider;

        /**
         * Filled from DiskCacheProvider with the context. The playlist's video quality tracker and
         * each source's thumbnail service read it.
         */
        private Provider<DisplaySizeProvider> displaySizeProvider;

        /**
         * Its only reader is the playlist's impression service.
         */
        private Provider<SharedPreferences> sharedPreferencesProvider;

        /**
         * Its only reader is each source's buffer range update service.
         */
        private Provider<PlayerModule> playerModuleProvider;

        /**
         * Read by each source's thumbnail loader, so every source of a player shares one
         * AssetManager lookup.
         */
        private Provider<AssetManager> assetManagerProvider;

        /**
         * Built last in the player scope from the synchronization manager; each source's media
         * source factory is its only reader.
         */
        private Provider<ClockSyncTimeSource> clockSyncTimeSourceProvider;

        private Provider<PlayerConfig> playerConfigProvider;

        private Provider<Context> contextProvider;

        private Provider<Looper> looperProvider;

        private Provider<Handler> handlerProvider;

        private Provider<MainEventEmitter> mainEventEmitterProvider;

        private Provider<StateStore> stateStoreProvider;

        private Provider<PlayerStateStore2> playerStateStore2Provider;

        private Provider<PlayerStateStore> playerStateStoreProvider;

        private Provider<PlayerInfoProvider> playerInfoProvider;

        private Provider<DefaultPlayerDeficiencyReporter> deficiencyReporterProvider;

        private Provider<ScopeProvider> scopeProvider;

        private Provider<LicenseKeyHolder> licenseKeyHolderProvider;

        private Provider<SchedulerProvider> schedulerProvider;

        private Provider<DefaultLicensingService> licensingServiceProvider;

        private Provider<ZeroBufferApi> zeroBufferApiProvider;

        /**
         * Assigned inline inside the EMSG track selector wiring. The playlist's video and audio
         * quality components also take it, so they share the one factory instance with the track
         * selector.
         */
        private Provider<EvaluatedTrackSelection.EvaluatedTrackSelectionFactory> evaluatedTrackSelectionFactoryProvider;

        private Provider<EmsgTrackSelector> emsgTrackSelectorProvider;

        private Provider<AdaptiveLoadControl> adaptiveLoadControlProvider;

        /**
         * Assigned inline as the input of the reading period tracker adapter; nothing else in this
         * component reads it.
         */
        private Provider<PageCache> pageCacheProvider;

        private Provider<ReadingPeriodTrackerAdapter> readingPeriodTrackerAdapterProvider;

        private Provider<HttpBandwidthState> httpBandwidthStateProvider;

        private Provider<ExoPlayerConfig> engineInputsProvider;

        private Provider<DefaultBitmovinExoPlayer> defaultBitmovinExoPlayerProvider;

        /**
         * Holds a core.timer.TimerProvider from TimeSourceFactory; SynchronizationManagerFactory
         * is its only consumer here.
         */
        private Provider<com.bitmovin.player.core.timer.TimerProvider> timeSourceProvider;

        private Provider<SynchronizationManager> synchronizationManagerProvider;

        /**
         * Self-reference handed to each PlaylistComponentFactory; it is the same object as this.
         */
        private final PlayerComponentImpl playerComponent = this;

        /**
         * All wiring happens in initDependencies during construction. DoubleCheck defers each
         * binding's creation to its first get(), so the real objects appear only once an entry
         * point such as getPlayer asks for them.
         */
        private PlayerComponentImpl(AndroidProvider androidProvider, AdProvider engineModule,
                DecoderModule decoderModule, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder, ExoPlayerConfig engineInputs) {
            initDependencies(androidProvider, engineModule, decoderModule, context, config, licenseKeyHolder, engineInputs);
        }

        /**
         * Assignment order matters: each factory receives the current value of the provider fields
         * it needs, so a field assigned further down would be passed as null. For example,
         * volumeControllerProvider needs defaultBitmovinExoPlayerProvider, so the engine is wired
         * first. Nested assignments such as contextProvider inside the event emitter statement set
         * a field at the point of its first use for the same reason.
         */
        private void initDependencies(AndroidProvider androidProvider, AdProvider engineModule,
                DecoderModule decoderModule, Context context, PlayerConfig config,
                LicenseKeyHolder licenseKeyHolder, ExoPlayerConfig engineInputs) {
            // InstanceFactory wraps the given object and always returns that same object. Dagger's
            // InstanceFactory.create rejects null, a case the root factory's checks already
            // exclude.
            this.playerConfigProvider = InstanceFactory.create(config);
            // Evaluated inside out. contextProvider is assigned first, then the Looper from
            // AndroidProvider and the context, then the Handler from that Looper, and finally the
            // MainEventEmitter built on that Handler. contextProvider, looperProvider and
            // handlerProvider all stay set for the later statements that read them.
            this.mainEventEmitterProvider = DoubleCheck.provider(MainEventEmitterFactory.create(handlerProvider = DoubleCheck.provider(HandlerProvider.create(androidProvider, looperProvider = DoubleCheck.provider(LooperProvider.create(androidProvider, contextProvider = InstanceFactory.create(context)))))));
            this.stateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.di.ComponentFactory.create());
            this.playerStateStore2Provider = DoubleCheck.provider(ConfigFactory.create(playerConfigProvider));
            // PlayerStateStore combines the StateStore and the config-derived PlayerStateStore2,
            // so both must already be assigned. The raw Provider cast drops the generic type
            // check, so a type mismatch here would only show up at runtime, when the value is
            // used.
            this.playerStateStoreProvider = DoubleCheck.provider(ConnectionFactory.create((Provider) stateStoreProvider, playerStateStore2Provider));
            // PlayerInfoProvider reads the context and the player config. Bindings in all three
            // scopes take it, so it is wired early.
            this.playerInfoProvider = DoubleCheck.provider(PlayerInfoProviderFactory.create(contextProvider, playerConfigProvider));
            // This player-level deficiency reporter sends through the main event emitter. Source
            // components use their own reporter, built on the source event emitter instead.
            this.deficiencyReporterProvider = DoubleCheck.provider(ContextAwareFactory.create(contextProvider, mainEventEmitterProvider));
            this.scopeProvider = DoubleCheck.provider(ScopeProviderFactory2.getInstance());
            this.licenseKeyHolderProvider = InstanceFactory.create(licenseKeyHolder);
            // SchedulerProvider is built from the shared ScopeProvider; its only reader is the
            // playlist's impression service.
            this.schedulerProvider = DoubleCheck.provider(SchedulerProviderFactory.create(scopeProvider));
            // DefaultHttpClient::new is a constructor reference, not an instance, so the licensing
            // service factory decides when and how often to construct a client.
            this.licensingServiceProvider = DoubleCheck.provider(DefaultLicensingServiceFactory.create(scopeProvider, mainEventEmitterProvider, licenseKeyHolderProvider, playerInfoProvider, deficiencyReporterProvider, DefaultHttpClient::new));
            // ZeroBufferApi comes from the PlayerStateStore. The playlist's SourceBufferApi later
            // takes it alongside the source provider.
            this.zeroBufferApiProvider = DoubleCheck.provider(BufferConfigFactory.create((Provider) playerStateStoreProvider));
            // Evaluated inside out. evaluatedTrackSelectionFactoryProvider is assigned and cached
            // first, then used as the single input of the EMSG track selector.
            this.emsgTrackSelectorProvider = DoubleCheck.provider(EmsgTrackSelectorProvider.createProvider((Provider) (evaluatedTrackSelectionFactoryProvider = DoubleCheck.provider(EvaluatedTrackSelectionFactoryProvider.getInstance()))));
            // The engine, the playlist's BufferSettingsProcessor and each source's local buffer
            // level provider all read this field, so they all see the same AdaptiveLoadControl.
            this.adaptiveLoadControlProvider = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.PlayerEngineProvider.getInstance());
            // Evaluated inside out: the PageCache provider is assigned first and becomes the only
            // input of the reading period tracker adapter.
            this.readingPeriodTrackerAdapterProvider = DoubleCheck.provider(com.bitmovin.player.core.cache.ResourceCacheProvider.create(pageCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.cache.PageCacheProvider.instance())));
            // Shared by the engine and by each source's data source factory, so bandwidth state is
            // kept per player, not per source.
            this.httpBandwidthStateProvider = DoubleCheck.provider(com.bitmovin.player.core.datasource.HttpBandwidthStateProvider.getInstance());
            this.engineInputsProvider = InstanceFactory.create(engineInputs);
            // The exo player factory takes the engine inputs as a dagger factory rather than a plain provider.
            dagger.internal.Factory<ExoPlayerConfig> engineInputsFactory = (dagger.internal.Factory<ExoPlayerConfig>) engineInputsProvider;
            // There is one DefaultBitmovinExoPlayer per player. Every playlist and source
            // component reads this same cached provider, so they all drive the same engine
            // instance.
            this.defaultBitmovinExoPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.exoplayer.PlayerEngineFactory.create(contextProvider, (Provider) playerStateStoreProvider, scopeProvider, emsgTrackSelectorProvider, adaptiveLoadControlProvider, readingPeriodTrackerAdapterProvider, httpBandwidthStateProvider, engineInputsFactory));
            this.timeSourceProvider = DoubleCheck.provider(TimeSourceFactory.getInstance());
            // The synchronization manager must exist before clockSyncTimeSourceProvider is wired
            // at the end of this method, which takes it as its only input.
            this.synchronizationManagerProvider = DoubleCheck.provider(SynchronizationManagerFactory.fromProviders(mainEventEmitterProvider, (Provider) playerInfoProvider, timeSourceProvider));
            this.volumeControllerProvider = DoubleCheck.provider(VolumeControllerFactory.create(scopeProvider, playerStateStoreProvider, mainEventEmitterProvider, defaultBitmovinExoPlayerProvider));
            this.drmSessionManagerCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.drm2.LicenseLoaderProvider.getInstance());
            this.vrOrientationControllerProvider = DoubleCheck.provider(VrOrientationControllerFactory.create(contextProvider, mainEventEmitterProvider));
            // Evaluated inside out: vrRendererProvider is assigned and cached first, then wrapped
            // by the holder.
            this.vrRendererHolderProvider = DoubleCheck.provider(VrRendererHolderFactory.create(vrRendererProvider = DoubleCheck.provider(VrRendererFactory2.getInstance())));
            // LocalVrApi combines the emitter, the orientation controller and the renderer holder.
            // The playlist's VR session controller takes the same three objects again, so both act
            // on one orientation controller and one renderer holder.
            this.localVrApiProvider = DoubleCheck.provider(LocalVrApiFactory.create(mainEventEmitterProvider, vrOrientationControllerProvider, vrRendererHolderProvider));
            this.seekEventHandlerProvider = DoubleCheck.provider(StateFactory.create((Provider) mainEventEmitterProvider));
            this.eventEmitterLowLatencyApiProvider = DoubleCheck.provider(PlayerBridgeFactory.create(mainEventEmitterProvider));
            // These four bindings come from the module objects passed into the constructor rather
            // than from static factories, and DoubleCheck caches each per player. The ad view
            // group holder also reaches the playlist's ad playback manager.
            this.adViewGroupHolderProvider = DoubleCheck.provider(EngineProvider.create(engineModule));
            this.remoteVolumeProcessorProvider = DoubleCheck.provider(MediaSessionFactory.create(decoderModule));
            this.adSchedulerStoreProvider = DoubleCheck.provider(SurfaceFactory.create(decoderModule));
            this.castSessionObserverProvider = DoubleCheck.provider(DecoderFactory.create(decoderModule));
            // PlayerImpl takes nineteen providers, so every one of them must be assigned above
            // this statement; otherwise the factory would receive null.
            this.playerImplProvider = DoubleCheck.provider(PlayerImplFactory.create(playerConfigProvider, handlerProvider, mainEventEmitterProvider, playerStateStoreProvider, playerInfoProvider, deficiencyReporterProvider, licensingServiceProvider, zeroBufferApiProvider, defaultBitmovinExoPlayerProvider, synchronizationManagerProvider, volumeControllerProvider, drmSessionManagerCacheProvider, localVrApiProvider, seekEventHandlerProvider, eventEmitterLowLatencyApiProvider, adViewGroupHolderProvider, remoteVolumeProcessorProvider, adSchedulerStoreProvider, castSessionObserverProvider));
            // PlayerImpl does not need the remaining player bindings. They only have to be set
            // before a playlist or source component reads them. Construction guarantees this,
            // because children are created only through getPlaylistFactory after the constructor
            // has returned.
            this.segmentQueueProvider = DoubleCheck.provider(SegmentQueueProvider.getInstance());
            this.displaySizeProvider = DoubleCheck.provider(DiskCacheProvider.create(contextProvider));
            this.sharedPreferencesProvider = DoubleCheck.provider(PreferencesProvider.create(androidProvider, contextProvider));
            // The field named playerModuleProvider is filled from SampleQueueProvider, the player
            // module's factory (EventBufferProvider makes the HLS attribute parser). Source
            // components reach it under this name through the buffer range update service.
            this.playerModuleProvider = DoubleCheck.provider(SampleQueueProvider.getInstance());
            this.assetManagerProvider = DoubleCheck.provider(AssetManagerProvider.create(androidProvider, contextProvider));
            this.clockSyncTimeSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.DashComponentProvider.create((Provider) synchronizationManagerProvider));
        }

        /**
         * The first call creates the PlayerImpl through DoubleCheck, and every later call returns
         * that same object.
         */
        @Override
        public Player getPlayer() {
            return playerImplProvider.get();
        }

        /**
         * Returns a new factory on each call. Each one holds only this player component, so all of
         * them produce playlists that share this player's cached objects. Nothing caches a
         * playlist here: two create calls give two independent PlaylistComponentImpl instances.
         */
        @Override
        public PlaylistComponent.PlaylistFactory getPlaylistFactory() {
            return new PlaylistComponentFactory(playerComponent);
        }
    }

    /**
     * Playlist scope. Its own DoubleCheck providers cache one instance per playlist, while
     * anything read through playerComponent is shared with the player and with other playlists.
     * For example, two playlists of one player get two PlaybackStateStore objects but one
     * MainEventEmitter and one DefaultBitmovinExoPlayer.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent {
        private Provider<PlaylistConfig> playlistConfigProvider;

        private Provider<PlaybackState> playbackStateProvider;

        private Provider<PlaybackStateStore> playbackStateStoreProvider;

        private Provider<DefaultSourceRegistry> sourceRegistryProvider;

        private Provider<SourceProvider> sourceProviderProvider;

        private Provider<TrackSelectionParametersProvider> trackSelectionParametersProvider;

        private Provider<PlaylistSourceLoader> playlistSourceLoaderProvider;

        private Provider<BufferReadinessChecker> bufferReadinessCheckerProvider;

        private Provider<LiveEdgeProvider> liveEdgeProvider;

        private Provider<DefaultTimeService> timeServiceProvider;

        private Provider<StoreTimeProvider> storeTimeProvider;

        private Provider<TimeChangedEventEmittingService> timeChangedEmittingServiceProvider;

        private Provider<SeekController> seekControllerProvider;

        private Provider<StoreSourceSwitcher> storeSourceSwitcherProvider;

        private Provider<PlaybackController> playbackControllerProvider;

        private Provider<PlaybackController2> playbackController2Provider;

        private Provider<CueDispatcher> cueDispatcherProvider;

        private Provider<ExoVideoQualityTracker> exoVideoQualityTrackerProvider;

        private Provider<DefaultAudioQualityManager> defaultAudioQualityManagerProvider;

        private Provider<PlaybackEventEmitter> playbackEventEmitterProvider;

        private Provider<AdStateProvider> adStateProvider;

        private Provider<AdPlaybackManager> adPlaybackManagerProvider;

        private Provider<VolumeSynchronizer> volumeSynchronizerProvider;

        private Provider<FrameTimestampTracker> frameTimestampTrackerProvider;

        private Provider<ExoErrorHandler> exoErrorHandlerProvider;

        private Provider<TimeServiceLowLatencyApi> timeServiceLowLatencyApiProvider;

        private Provider<VrSessionController> vrSessionControllerProvider;

        private Provider<PlayerFacade> playerFacadeProvider;

        private Provider<ImpressionService> impressionServiceProvider;

        private Provider<PlayerSourceTracker> playerSourceTrackerProvider;

        private Provider<PlaybackStateSync> playbackStateSyncProvider;

        /**
         * A second PlaybackController2 binding, taken from the playlist module rather than from
         * PlaybackEngineFactory. The playback state controller and the seek pipeline receive both
         * bindings.
         */
        private Provider<PlaybackController2> eventBusPlaybackController2Provider;

        /**
         * Module-backed and not wrapped in DoubleCheck; its only reader is the playback time
         * translator.
         */
        private Provider<CurrentTimeProvider> currentTimeProvider;

        private Provider<PlaybackTimeTranslator> playbackTimeTranslatorProvider;

        private Provider<PlaybackStateController> playbackStateControllerProvider;

        private Provider<PlayheadModeController> playheadModeControllerProvider;

        private Provider<CastSourceLoader> castSourceLoaderProvider;

        private Provider<PlayerSeekController> playerSeekControllerProvider;

        private Provider<SourceBufferApi> sourceBufferApiProvider;

        private Provider<BufferSettingsProcessor> bufferSettingsProcessorProvider;

        private Provider<DefaultMetadataService> metadataServiceProvider;

        private Provider<DisposableSessionHandler> disposableSessionHandlerProvider;

        private Provider<PlaybackQualityTranslator> playbackQualityTranslatorProvider;

        private Provider<ExternalSubtitleHandler> externalSubtitleHandlerProvider;

        private Provider<LocalStartOffsetService> localStartOffsetServiceProvider;

        private Provider<CastPlayerFacade> castPlayerFacadeProvider;

        private Provider<CastPlaybackController> castPlaybackControllerProvider;

        private Provider<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider;

        private Provider<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider;

        private Provider<PlayerCore> playerCoreProvider;

        private Provider<CastPlaybackSink> castPlaybackSinkProvider;

        /**
         * Shared with every source of this playlist: the image playlist parser, the thumbnail
         * service and the date range tag parser all read it.
         */
        private Provider<HlsAttributeParser> hlsAttributeParserProvider;

        /**
         * Holds a ThumbnailFactory from ThumbnailDataHolderFactory. It is assigned inline, and the
         * DASH thumbnail loader is its only reader.
         */
        private Provider<ThumbnailFactory> thumbnailDataHolderProvider;

        private Provider<DashThumbnailLoader> dashThumbnailLoaderProvider;

        /**
         * Per-playlist DRM session manager factory; each source's DRM source session reads it.
         */
        private Provider<DefaultDrmSessionManagerFactory> drmSessionManagerFactoryProvider;

        /**
         * Parent component whose provider fields this playlist reads directly; it is never
         * reassigned after construction.
         */
        private final PlayerComponentImpl playerComponent;

        private final PlaylistComponentImpl playlistComponent = this;

        /**
         * playerComponent must be stored before initDependencies runs, because almost every
         * statement there reads one of its fields.
         */
        private PlaylistComponentImpl(PlayerComponentImpl playerComponent,
                PlaylistModuleFactory playlistModule, PlaylistConfig playlistConfig) {
            this.playerComponent = playerComponent;
            initDependencies(playlistModule, playlistConfig);
        }

        /**
         * The same ordering rule holds as in the player scope. Bindings here fall into three
         * groups. Some are DoubleCheck-wrapped and cached per playlist. Some are read from
         * playerComponent and shared. Eight are module-backed providers from playlistModule,
         * assigned without DoubleCheck, so this component adds no caching for them.
         */
        private void initDependencies(PlaylistModuleFactory playlistModule,
                PlaylistConfig playlistConfig) {
            this.playlistConfigProvider = InstanceFactory.create(playlistConfig);
            // PlaybackState combines the player config with this playlist's config, so different
            // playlists of one player can hold different state.
            this.playbackStateProvider = DoubleCheck.provider(ConfigStoreFactory.create(playerComponent.playerConfigProvider, playlistConfigProvider));
            // PlaybackStateStore layers this playlist's PlaybackState onto the player's
            // PlayerStateStore. Most playlist bindings and every source's SourceStateStore are
            // built from it.
            this.playbackStateStoreProvider = DoubleCheck.provider(PlayerSessionFactory.create((Provider) playerComponent.playerStateStoreProvider, playbackStateProvider));
            // The registry is built from this playlist's store and config. getStore exposes the
            // same cached instance.
            this.sourceRegistryProvider = DoubleCheck.provider(DefaultSourceRegistryFactory.create(playerComponent.mainEventEmitterProvider, playbackStateStoreProvider, playlistConfigProvider));
            // The playlist's source provider is playback.SourceProvider2 (its factory playback.ComponentFactory).
            this.sourceProviderProvider = (Provider) DoubleCheck.provider(com.bitmovin.player.core.playback.ComponentFactory.create((Provider) playbackStateStoreProvider, (Provider) sourceRegistryProvider));
            // TrackSelectionParametersProvider reads the player-wide state store and this
            // playlist's source provider, so both must already be assigned.
            this.trackSelectionParametersProvider = DoubleCheck.provider(com.bitmovin.player.core.selection.MetadataEmitterProvider.createProvider((Provider) playerComponent.playerStateStoreProvider, sourceProviderProvider));
            // The playlist source loader combines the player's engine, EMSG track selector and
            // context with this playlist's source provider and track selection parameters. The
            // seek pipeline later receives it together with the module's cast source loader.
            this.playlistSourceLoaderProvider = DoubleCheck.provider(PlaylistSourceLoaderFactory.create(playerComponent.mainEventEmitterProvider, playerComponent.contextProvider, playerComponent.playerConfigProvider, sourceProviderProvider, playerComponent.emsgTrackSelectorProvider, trackSelectionParametersProvider, playerComponent.defaultBitmovinExoPlayerProvider));
            this.bufferReadinessCheckerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferControllerFactory.create(sourceProviderProvider));
            this.liveEdgeProvider = DoubleCheck.provider(LiveEdgeProviderFactory.create(playbackStateStoreProvider, playerComponent.defaultBitmovinExoPlayerProvider, playerComponent.segmentQueueProvider, playerComponent.scopeProvider, playerComponent.playerConfigProvider));
            // The time service depends on the buffer readiness checker and the live edge provider,
            // so both are wired in the statements before it. The seek controller, the ad playback
            // manager, the low latency API and the player facade then all share it.
            this.timeServiceProvider = DoubleCheck.provider(DefaultTimeServiceFactory.create(playerComponent.scopeProvider, playbackStateStoreProvider, playerComponent.mainEventEmitterProvider, playerComponent.playerInfoProvider, bufferReadinessCheckerProvider, playerComponent.defaultBitmovinExoPlayerProvider, playerComponent.segmentQueueProvider, liveEdgeProvider));
            this.storeTimeProvider = DoubleCheck.provider(StoreTimeProviderFactory.create(playbackStateStoreProvider, sourceProviderProvider, playerComponent.defaultBitmovinExoPlayerProvider));
            this.timeChangedEmittingServiceProvider = DoubleCheck.provider(TimeChangedEventEmittingServiceFactory.create(playerComponent.scopeProvider, playbackStateStoreProvider, playerComponent.playerConfigProvider, playerComponent.mainEventEmitterProvider));
            // SeekController needs the time service, so it must follow the time service statement.
            this.seekControllerProvider = DoubleCheck.provider(SeekControllerFactory.create(playbackStateStoreProvider, sourceProviderProvider, timeServiceProvider));
            this.storeSourceSwitcherProvider = DoubleCheck.provider(StoreSourceSwitcherFactory.create(playbackStateStoreProvider));
            // playbackControllerProvider is assigned inline inside the argument to
            // PlaybackEngineFactory. The seek controller and source switcher it needs are
            // built on lines 631 and 632.
            this.playbackController2Provider = DoubleCheck.provider(PlaybackEngineFactory.create(playbackControllerProvider = DoubleCheck.provider(PlaybackControllerFactory.create(playerComponent.scopeProvider, playbackStateStoreProvider, playerComponent.mainEventEmitterProvider, playerComponent.playerInfoProvider, playerComponent.defaultBitmovinExoPlayerProvider, sourceProviderProvider, seekControllerProvider, storeSourceSwitcherProvider)), (Provider) timeServiceProvider));
            // The external subtitle handler is built further down on this same cached
            // CueDispatcher, so both see one dispatcher per playlist.
            this.cueDispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleRendererFactory.create((Provider) playbackStateStoreProvider, (Provider) playerComponent.mainEventEmitterProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider));
            // Video and audio quality tracking both receive the player's Handler, along with the
            // engine and the shared track selection factory.
            this.exoVideoQualityTrackerProvider = DoubleCheck.provider(ExoVideoQualityTrackerFactory.createFromProviders((Provider) playerComponent.mainEventEmitterProvider, (Provider) playerComponent.displaySizeProvider, sourceProviderProvider, (Provider) playerComponent.playerInfoProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider, playerComponent.emsgTrackSelectorProvider, (Provider) playerComponent.evaluatedTrackSelectionFactoryProvider, playerComponent.handlerProvider));
            this.defaultAudioQualityManagerProvider = DoubleCheck.provider(DefaultAudioQualityManagerFactory.createFactory((Provider) playerComponent.mainEventEmitterProvider, sourceProviderProvider, (Provider) playerComponent.playerInfoProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider, playerComponent.emsgTrackSelectorProvider, (Provider) playerComponent.evaluatedTrackSelectionFactoryProvider, playerComponent.handlerProvider));
            // The ad chain is wired in dependency order. The PlaybackEventEmitter and
            // AdStateProvider come first, then the AdPlaybackManager, which also takes the time
            // service and PlaybackController2, then the VolumeSynchronizer built on that manager.
            // Reordering these statements would pass a null provider.
            this.playbackEventEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdSessionFactory.create((Provider) playerComponent.mainEventEmitterProvider));
            this.adStateProvider = DoubleCheck.provider(AdStateProviderFactory.getInstance());
            this.adPlaybackManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdsModule_Factory.create(playerComponent.scopeProvider, playerComponent.contextProvider, (Provider) playbackStateStoreProvider, (Provider) playerComponent.mainEventEmitterProvider, (Provider) playerComponent.playerInfoProvider, (Provider) timeServiceProvider, playbackController2Provider, (Provider) playbackEventEmitterProvider, playerComponent.adViewGroupHolderProvider, (Provider) adStateProvider));
            this.volumeSynchronizerProvider = DoubleCheck.provider(com.bitmovin.player.core.advertising.AdControllerFactory.create(playerComponent.scopeProvider, (Provider) playbackStateStoreProvider, (Provider) adPlaybackManagerProvider));
            this.frameTimestampTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.VideoAdaptationTrackerFactory.createFromProviders((Provider) playerComponent.defaultBitmovinExoPlayerProvider, (Provider) playerComponent.segmentQueueProvider));
            this.exoErrorHandlerProvider = DoubleCheck.provider(ExoErrorHandlerFactory.create(playerComponent.deficiencyReporterProvider, playerComponent.defaultBitmovinExoPlayerProvider, sourceProviderProvider));
            this.timeServiceLowLatencyApiProvider = DoubleCheck.provider(com.bitmovin.player.core.di3.ConfigFactory.create((Provider) timeServiceProvider));
            this.vrSessionControllerProvider = DoubleCheck.provider(VrSessionControllerFactory.create(playerComponent.mainEventEmitterProvider, sourceProviderProvider, playerComponent.vrOrientationControllerProvider, playerComponent.localVrApiProvider, playerComponent.vrRendererHolderProvider));
            // The player facade takes nineteen providers. It mixes per-playlist time, playback,
            // subtitle, quality, ad and VR bindings with the player's emitter, info provider, VR
            // API, track selector and engine.
            this.playerFacadeProvider = DoubleCheck.provider(PlayerFacadeFactory.create(playbackStateStoreProvider, playerComponent.mainEventEmitterProvider, playerComponent.playerInfoProvider, timeServiceProvider, storeTimeProvider, timeChangedEmittingServiceProvider, playbackController2Provider, cueDispatcherProvider, exoVideoQualityTrackerProvider, defaultAudioQualityManagerProvider, adPlaybackManagerProvider, volumeSynchronizerProvider, frameTimestampTrackerProvider, exoErrorHandlerProvider, timeServiceLowLatencyApiProvider, vrSessionControllerProvider, playerComponent.localVrApiProvider, playerComponent.emsgTrackSelectorProvider, playerComponent.defaultBitmovinExoPlayerProvider));
            // The impression service is the only playlist binding that reads the player's
            // SharedPreferences and SchedulerProvider.
            this.impressionServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.impression.StorageProvider.create(playerComponent.scopeProvider, (Provider) playbackStateStoreProvider, (Provider) playerComponent.mainEventEmitterProvider, playerComponent.licenseKeyHolderProvider, (Provider) playerComponent.playerInfoProvider, playerComponent.sharedPreferencesProvider, (Provider) playerComponent.schedulerProvider, (Provider) playerComponent.segmentQueueProvider));
            this.playerSourceTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback4.SessionFactory.create((Provider) playbackStateStoreProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider, (Provider) playerComponent.mainEventEmitterProvider, sourceProviderProvider));
            this.playbackStateSyncProvider = DoubleCheck.provider(PlaybackStateSyncFactory.create(playbackStateStoreProvider, playerComponent.mainEventEmitterProvider, playerComponent.defaultBitmovinExoPlayerProvider));
            // Module-backed providers are assigned directly from playlistModule. Because they are
            // not wrapped in DoubleCheck, each get() goes back to the module's provider.
            this.eventBusPlaybackController2Provider = EventBusProvider.create(playlistModule);
            this.currentTimeProvider = StorageProvider.create(playlistModule);
            // The playback time translator needs currentTimeProvider, which the statement before
            // assigns.
            this.playbackTimeTranslatorProvider = DoubleCheck.provider(PlaybackTimeTranslatorFactory.create(playerComponent.scopeProvider, playbackStateStoreProvider, storeTimeProvider, currentTimeProvider));
            // The state controller receives both PlaybackController2 bindings: the cached one from
            // PlaybackEngineFactory and the module-backed one.
            this.playbackStateControllerProvider = DoubleCheck.provider(PlaybackStateControllerFactory.create(playerComponent.scopeProvider, playbackStateStoreProvider, playerComponent.mainEventEmitterProvider, playbackController2Provider, eventBusPlaybackController2Provider, playbackTimeTranslatorProvider));
            this.playheadModeControllerProvider = DoubleCheck.provider(PlayheadModeControllerFactory.create(playerComponent.scopeProvider, playbackStateStoreProvider, playerComponent.mainEventEmitterProvider, sourceProviderProvider, playerComponent.defaultBitmovinExoPlayerProvider, playbackTimeTranslatorProvider));
            this.castSourceLoaderProvider = AnalyticsProvider.create(playlistModule);
            // The seek pipeline receives both source loaders, the playlist source loader and the
            // module's cast source loader, plus both PlaybackController2 bindings, so all four
            // must already be assigned.
            this.playerSeekControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.playback4.PipelineFactory.create((Provider) playbackStateStoreProvider, (Provider) sourceRegistryProvider, sourceProviderProvider, (Provider) playerComponent.mainEventEmitterProvider, playlistSourceLoaderProvider, castSourceLoaderProvider, playbackController2Provider, eventBusPlaybackController2Provider));
            // SourceBufferApi is built from this playlist's source provider and the player's
            // ZeroBufferApi.
            this.sourceBufferApiProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferApiFactory.create(sourceProviderProvider, (Provider) playerComponent.zeroBufferApiProvider));
            this.bufferSettingsProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferManagerFactory.create(playerComponent.scopeProvider, (Provider) playbackStateStoreProvider, playerComponent.adaptiveLoadControlProvider));
            this.metadataServiceProvider = DoubleCheck.provider(MetadataServiceFactory.create(playerComponent.scopeProvider, playbackStateStoreProvider, playerComponent.mainEventEmitterProvider, sourceProviderProvider, playerComponent.defaultBitmovinExoPlayerProvider));
            this.disposableSessionHandlerProvider = DoubleCheck.provider(PlaybackSourceFactory.create((Provider) playbackStateStoreProvider, sourceProviderProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider));
            this.playbackQualityTranslatorProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.SubtitleFactory.create(playerComponent.scopeProvider, (Provider) playbackStateStoreProvider, sourceProviderProvider, (Provider) playerComponent.mainEventEmitterProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider));
            this.externalSubtitleHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleTrackControllerFactory.create((Provider) playbackStateStoreProvider, playerComponent.scopeProvider, (Provider) cueDispatcherProvider));
            // The local start offset service reuses the seek controller, source switcher and live
            // edge provider wired above. These are therefore the same objects that the playback
            // controller and time service use.
            this.localStartOffsetServiceProvider = DoubleCheck.provider(LocalStartOffsetServiceFactory.create(playbackStateStoreProvider, sourceProviderProvider, playerComponent.scopeProvider, seekControllerProvider, storeSourceSwitcherProvider, liveEdgeProvider));
            this.castPlayerFacadeProvider = MetricsProvider.create(playlistModule);
            this.castPlaybackControllerProvider = ConfigProvider.create(playlistModule);
            this.remoteSelectedSubtitleTrackProcessorProvider = NetworkProvider.create(playlistModule);
            this.remoteSelectedAudioTrackProcessorProvider = TimerProvider.create(playlistModule);
            // The core aggregates twenty-seven providers, including the playlist's ad playback
            // manager. All of them must be assigned above this line.
            this.playerCoreProvider = DoubleCheck.provider(PlayerComponentFactory.create(playlistConfigProvider, (Provider) playbackStateStoreProvider, (Provider) playerComponent.mainEventEmitterProvider, (Provider) sourceRegistryProvider, sourceProviderProvider, playlistSourceLoaderProvider, playerFacadeProvider, (Provider) impressionServiceProvider, (Provider) playerSourceTrackerProvider, playbackStateSyncProvider, playbackStateControllerProvider, playheadModeControllerProvider, (Provider) playerSeekControllerProvider, (Provider) sourceBufferApiProvider, (Provider) bufferSettingsProcessorProvider, (Provider) metadataServiceProvider, disposableSessionHandlerProvider, playbackQualityTranslatorProvider, (Provider) externalSubtitleHandlerProvider, (Provider) playbackTimeTranslatorProvider, localStartOffsetServiceProvider, adPlaybackManagerProvider, castSourceLoaderProvider, (Provider) castPlayerFacadeProvider, castPlaybackControllerProvider, (Provider) remoteSelectedSubtitleTrackProcessorProvider, (Provider) remoteSelectedAudioTrackProcessorProvider));
            // Assigned after the core because only source components read it, through
            // SourceManagerFactory; it is module-backed and not cached here.
            this.castPlaybackSinkProvider = PlayerCoreProvider.create(playlistModule);
            this.hlsAttributeParserProvider = DoubleCheck.provider(EventBufferProvider.getInstance());
            // Evaluated inside out: thumbnailDataHolderProvider is assigned and cached first, then
            // used as the DASH thumbnail loader's only input.
            this.dashThumbnailLoaderProvider = DoubleCheck.provider(DashThumbnailLoaderFactory.create(thumbnailDataHolderProvider = DoubleCheck.provider(ThumbnailDataHolderFactory.create())));
            // The DRM session manager factory is per playlist, but it wraps the player-wide
            // session manager cache. All playlists of one player therefore reach one cache.
            this.drmSessionManagerFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.drm2.DrmSessionManagerProvider.create(playerComponent.drmSessionManagerCacheProvider, playerComponent.contextProvider, (Provider) playerComponent.playerInfoProvider, (Provider) playerComponent.mainEventEmitterProvider));
        }

        /**
         * Returns a new factory on each call. Every source component it creates shares this
         * playlist's PlaybackStateStore and source provider, and the player's engine.
         */
        @Override
        public SourceComponent.SourceComponentProvider getFactory() {
            return new SourceComponentFactory(playerComponent, playlistComponent);
        }

        /**
         * The first call builds the PlayerCore through DoubleCheck; later calls return the same
         * object, typed as PlayerApi.
         */
        @Override
        public PlayerApi getControls() {
            return playerCoreProvider.get();
        }

        /**
         * Returns the cached DefaultSourceRegistry as a SourceRegistry. It is the same registry
         * that the source provider, the seek pipeline and the core were given.
         */
        @Override
        public SourceRegistry getStore() {
            return sourceRegistryProvider.get();
        }
    }

    /**
     * Source scope, created once per createSource call. Its DoubleCheck providers cache per
     * source, and it reads the fields of both parent components. Stores, processors and
     * translators are therefore per source, while the engine, the main emitter and the playlist
     * stores are shared.
     */
    private static final class SourceComponentImpl implements SourceComponent {
        /**
         * Wraps the source id string. It is assigned inline in the first statement of
         * initDependencies, so every later statement sees it set.
         */
        private Provider<String> sourceIdProvider;

        private Provider<SourceStore> sourceStoreProvider;

        private Provider<SourceStateStore> sourceStateStoreProvider;

        /**
         * Assigned inline while the source event emitter is wired; the emitter is its only reader.
         */
        private Provider<ListenerRegistry> listenerRegistryProvider;

        private Provider<EventEmitter3> sourceEventEmitterProvider;

        private Provider<DurationProcessor> durationProcessorProvider;

        private Provider<SourceLoader> sourceLoaderProvider;

        private Provider<TrackOverrideFilter> trackOverrideFilterProvider;

        private Provider<DefaultSourceDeficiencyReporter> sourceDeficiencyReporterProvider;

        private Provider<TrackVideoQualityMapper> trackVideoQualityMapperProvider;

        private Provider<CaptionLabelProvider> captionLabelProvider;

        private Provider<SubtitleTrackListFactory> subtitleTrackListFactoryProvider;

        /**
         * Holds a DefaultAudioQualitiesProvider from PlaybackAudioQualityFactory; the audio track
         * mapper is its only reader.
         */
        private Provider<DefaultAudioQualitiesProvider> playbackAudioQualityProvider;

        private Provider<TrackIdRegistry> trackIdRegistryProvider;

        private Provider<AudioTrackMapper> audioTrackMapperProvider;

        private Provider<SourceTrackHandler> sourceTrackHandlerProvider;

        private Provider<CompositeLoaderFactory> compositeLoaderFactoryProvider;

        private Provider<ExoPlayerBufferCalculator> exoPlayerBufferCalculatorProvider;

        private Provider<BufferRangeUpdateService> bufferRangeUpdateServiceProvider;

        private Provider<AudioTrackSelectionHandler> audioTrackSelectionHandlerProvider;

        private Provider<MediaSourceStateAggregator> mediaSourceStateAggregatorProvider;

        private Provider<ThumbnailTimelineStore> thumbnailTimelineStoreProvider;

        /**
         * Holds a DefaultThumbnailLoader from ThumbnailSourceFactory; both thumbnail track parsers
         * read it.
         */
        private Provider<DefaultThumbnailLoader> thumbnailSourceProvider;

        /**
         * Holds the WebvttDecoder from IdGeneratorProvider. It is assigned inline, and the WebVTT
         * thumbnail parser is its only reader.
         */
        private Provider<com.google.android.exoplayer2.text.webvtt.WebvttDecoder> idGeneratorProvider;

        private Provider<WebVttThumbnailParser> webVttThumbnailParserProvider;

        private Provider<WebVttThumbnailTrackParser> webVttThumbnailTrackParserProvider;

        private Provider<ImageMediaPlaylistParser> imageMediaPlaylistParserProvider;

        /**
         * Holds a BaseUrlExclusionList from PlayerServiceProvider. Both the base URL selector and
         * the media source factory read it, so they share one list per source.
         */
        private Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> clockProvider;

        private Provider<BaseUrlSelector> baseUrlSelectorProvider;

        private Provider<DefaultThumbnailService> defaultThumbnailServiceProvider;

        /**
         * Three separate TimedEventQueue bindings of the same type: each feeds one metadata
         * translator and the combined stream.
         */
        private Provider<TimedEventQueue<MediaStream>> primaryTimedEventQueueProvider;

        private Provider<TimedEventQueue<MediaStream>> secondaryTimedEventQueueProvider;

        private Provider<TimedEventQueue<MediaStream>> tertiaryTimedEventQueueProvider;

        private Provider<TimelineController<MediaStream>> combinedStreamProvider;

        private Provider<DefaultDataSourceFactoryProvider> dataSourceFactoryProvider;

        private Provider<DefaultMediaSourceFactoryProvider> mediaSourceFactoryProvider;

        private Provider<DefaultSubtitleMediaSourceFactory> subtitleMediaSourceFactoryProvider;

        private Provider<DownloadQualityEmitter> downloadQualityEmitterProvider;

        private Provider<DefaultMediaSourceProvider> mediaSourceProviderProvider;

        private Provider<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider;

        private Provider<DashEventStreamMetadataTranslator> dashEventStreamMetadataTranslatorProvider;

        private Provider<DefaultScteMetadataTranslator> defaultScteMetadataTranslatorProvider;

        private Provider<DefaultDateRangeTagParser> defaultDateRangeTagParserProvider;

        private Provider<DefaultDateRangeDurationResolver> dateRangeDurationResolverProvider;

        private Provider<DefaultDateRangeParser> dateRangeParserProvider;

        private Provider<DefaultDateRangeMetadataTranslator> dateRangeMetadataTranslatorProvider;

        private Provider<SourceTimelineListener> sourceTimelineListenerProvider;

        private Provider<DefaultDrmService> drmServiceProvider;

        private Provider<DrmSourceSession> drmSourceSessionProvider;

        private Provider<LocalBufferLevelProvider> localBufferLevelProvider;

        private Provider<DelegatingBufferLevelProvider> delegatingBufferLevelProvider;

        private Provider<SourceTrackSelector> sourceTrackSelectorProvider;

        private Provider<SourceTrackObserver> sourceTrackObserverProvider;

        private Provider<SelectedVideoQualityProcessor> selectedVideoQualityProcessorProvider;

        private Provider<AvailableSubtitleTrackProcessor> availableSubtitleTrackProcessorProvider;

        private Provider<SelectedSubtitleTrackProcessor> selectedSubtitleTrackProcessorProvider;

        private Provider<ForcedSubtitleTrackProcessor> forcedSubtitleTrackProcessorProvider;

        private Provider<AvailableAudioProcessor> availableAudioProcessorProvider;

        private Provider<SelectedAudioProcessor> selectedAudioProcessorProvider;

        private Provider<PreferredAudioProcessor> preferredAudioProcessorProvider;

        private Provider<AutoPreferredAudioQualityProcessor> audioQualityProcessorProvider;

        /**
         * Holds the MediaSessionController that getSourceManager returns; the raw cast on
         * assignment bypasses the generic type check.
         */
        private Provider<MediaSessionController> sourceManagerProvider;

        private final SourceComponentImpl sourceComponent = this;

        /**
         * Parents whose provider fields this source reads directly; they are never reassigned
         * after construction.
         */
        private final PlayerComponentImpl playerComponent;

        private final PlaylistComponentImpl playlistComponent;

        /**
         * Both parent components must be stored before initDependencies runs, because its
         * statements read their fields.
         */
        private SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent,
                String sourceId, ListenerRegistry listenerRegistry) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
            initDependencies(sourceId, listenerRegistry);
        }

        /**
         * The same ordering rule holds as in the other scopes. The chain starts from the source id
         * and the listener registry, each assigned inline at its first use.
         */
        private void initDependencies(String sourceId, ListenerRegistry listenerRegistry) {
            // Evaluated inside out: sourceIdProvider is set first, then the SourceStore built from
            // that id.
            this.sourceStoreProvider = DoubleCheck.provider(StringProviderFactory.create(sourceIdProvider = InstanceFactory.create(sourceId)));
            // SourceStateStore ties this source's SourceStore to the playlist's
            // PlaybackStateStore, so per-source state lives inside the playlist store.
            this.sourceStateStoreProvider = DoubleCheck.provider(ServiceFactory.create((Provider) playlistComponent.playbackStateStoreProvider, sourceStoreProvider));
            // The source event emitter combines the caller's ListenerRegistry with the player's
            // main emitter. Most per-source processors and translators send through it rather than
            // directly through the main emitter.
            this.sourceEventEmitterProvider = DoubleCheck.provider(TrackProvider.create(listenerRegistryProvider = InstanceFactory.create(listenerRegistry), playerComponent.mainEventEmitterProvider));
            this.durationProcessorProvider = DoubleCheck.provider(DurationProcessorFactory.create(playerComponent.scopeProvider, sourceStateStoreProvider, sourceEventEmitterProvider));
            this.sourceLoaderProvider = DoubleCheck.provider(SourceLoaderFactory.create(sourceIdProvider, sourceEventEmitterProvider, sourceStateStoreProvider, playlistComponent.sourceProviderProvider));
            this.trackOverrideFilterProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.MetadataStoreFactory.create((Provider) playerComponent.playerInfoProvider));
            // The source deficiency reporter is built on the source event emitter. The quality
            // mappers, the thumbnail parsers and the date range translator all receive it.
            this.sourceDeficiencyReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.errors.ComponentFactory.create(playerComponent.contextProvider, sourceEventEmitterProvider));
            // The track handler further down needs the video quality mapper, the subtitle track
            // list factory and the audio track mapper. Those chains, with the shared track
            // override filter and deficiency reporter, are wired in the statements before it.
            this.trackVideoQualityMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.VideoQualityControllerFactory.createFromProviders(sourceIdProvider, playlistComponent.sourceProviderProvider, (Provider) trackOverrideFilterProvider, (Provider) sourceDeficiencyReporterProvider));
            this.captionLabelProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.ConfigProvider.getInstance());
            this.subtitleTrackListFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleTrackLoaderFactory.create(playerComponent.playerConfigProvider, sourceIdProvider, playlistComponent.sourceProviderProvider, (Provider) captionLabelProvider));
            this.playbackAudioQualityProvider = DoubleCheck.provider(PlaybackAudioQualityFactory.createFactory(sourceIdProvider, playlistComponent.sourceProviderProvider, (Provider) trackOverrideFilterProvider, (Provider) sourceDeficiencyReporterProvider));
            // There is one TrackIdRegistry per source. The audio track mapper, the audio track
            // selection handler and the source manager all receive it.
            this.trackIdRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.TrackSelectionStateFactory.instance());
            this.audioTrackMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.TrackSelectorFactory.createFactory(sourceIdProvider, playlistComponent.sourceProviderProvider, (Provider) playbackAudioQualityProvider, (Provider) sourceDeficiencyReporterProvider, (Provider) trackIdRegistryProvider));
            this.sourceTrackHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.TrackListFactory.create(sourceIdProvider, (Provider) sourceStateStoreProvider, (Provider) trackVideoQualityMapperProvider, (Provider) subtitleTrackListFactoryProvider, (Provider) audioTrackMapperProvider, playerComponent.emsgTrackSelectorProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider));
            // The composite loader factory is shared by the buffer calculator, the media source
            // factory and the source manager.
            this.compositeLoaderFactoryProvider = DoubleCheck.provider(CompositeLoaderFactoryFactory.create(playerComponent.playerInfoProvider));
            this.exoPlayerBufferCalculatorProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferKeyFactory.create(sourceIdProvider, sourceStateStoreProvider, compositeLoaderFactoryProvider));
            // The buffer range update service takes the buffer calculator from the statement
            // before and the player-wide playerModuleProvider.
            this.bufferRangeUpdateServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferSessionFactory.create(sourceIdProvider, sourceStateStoreProvider, playerComponent.scopeProvider, exoPlayerBufferCalculatorProvider, playerComponent.defaultBitmovinExoPlayerProvider, sourceEventEmitterProvider, playerComponent.playerModuleProvider));
            this.audioTrackSelectionHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.ManifestFactory.create(sourceIdProvider, (Provider) sourceStateStoreProvider, (Provider) trackIdRegistryProvider));
            // The aggregator takes the source loader, the track handler, the buffer range update
            // service and the audio track selection handler, so all of them must be wired above.
            this.mediaSourceStateAggregatorProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.ScopedSourceFactory.create(sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider, (Provider) sourceLoaderProvider, (Provider) sourceTrackHandlerProvider, (Provider) bufferRangeUpdateServiceProvider, (Provider) audioTrackSelectionHandlerProvider));
            this.thumbnailTimelineStoreProvider = DoubleCheck.provider(ThumbnailTimelineStoreFactory.create());
            this.thumbnailSourceProvider = DoubleCheck.provider(ThumbnailSourceFactory.create(playerComponent.assetManagerProvider, playerComponent.scopeProvider));
            // Evaluated inside out: idGeneratorProvider is assigned and cached first, then used as
            // the parser's only input.
            this.webVttThumbnailParserProvider = DoubleCheck.provider(SchedulerFactory.create(idGeneratorProvider = DoubleCheck.provider(IdGeneratorProvider.create())));
            this.webVttThumbnailTrackParserProvider = DoubleCheck.provider(SchedulerFactory2.create((Provider) thumbnailSourceProvider, (Provider) webVttThumbnailParserProvider, (Provider) sourceDeficiencyReporterProvider));
            // The image media playlist parser uses the playlist's HLS attribute parser, so every
            // source of a playlist shares it.
            this.imageMediaPlaylistParserProvider = DoubleCheck.provider(SessionModule_Factory.create(playerComponent.scopeProvider, (Provider) thumbnailSourceProvider, (Provider) sourceDeficiencyReporterProvider, (Provider) playlistComponent.hlsAttributeParserProvider));
            // Evaluated inside out: clockProvider is assigned and cached first. The media source
            // factory reads it again further down.
            this.baseUrlSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.SourceProvider.create(clockProvider = DoubleCheck.provider(PlayerServiceProvider.create())));
            // The thumbnail service takes fifteen providers from all three scopes. The DASH
            // thumbnail loader and HLS parser come from the playlist, and the engine, display size
            // and config come from the player.
            this.defaultThumbnailServiceProvider = DoubleCheck.provider(DefaultThumbnailServiceFactory.create(sourceIdProvider, playerComponent.scopeProvider, sourceStateStoreProvider, sourceEventEmitterProvider, playlistComponent.sourceProviderProvider, playerComponent.playerConfigProvider, playerComponent.defaultBitmovinExoPlayerProvider, playerComponent.displaySizeProvider, sourceDeficiencyReporterProvider, thumbnailTimelineStoreProvider, webVttThumbnailTrackParserProvider, imageMediaPlaylistParserProvider, playlistComponent.dashThumbnailLoaderProvider, playlistComponent.hlsAttributeParserProvider, baseUrlSelectorProvider));
            // Each queue is cached, so the same queue object reaches both the combined stream and
            // its one translator. The primary queue feeds the SCTE translator, the secondary the
            // date range translator and the tertiary the DASH event stream translator.
            this.primaryTimedEventQueueProvider = DoubleCheck.provider(PrimaryStreamFactory.getInstance());
            this.secondaryTimedEventQueueProvider = DoubleCheck.provider(SecondaryStreamFactory.getInstance());
            this.tertiaryTimedEventQueueProvider = DoubleCheck.provider(TertiaryStreamFactory.getInstance());
            // CombinedStreamFactory receives all three queues in primary, secondary, tertiary
            // order.
            this.combinedStreamProvider = DoubleCheck.provider(CombinedStreamFactory.create(primaryTimedEventQueueProvider, secondaryTimedEventQueueProvider, tertiaryTimedEventQueueProvider));
            // The data source factory reads the player's httpBandwidthStateProvider, which the
            // engine also uses.
            this.dataSourceFactoryProvider = DoubleCheck.provider(DefaultDataSourceFactoryProviderFactory.create(playerComponent.contextProvider, playerComponent.playerInfoProvider, playerComponent.httpBandwidthStateProvider));
            // The media source factory needs the player's clock sync time source, the composite
            // loader factory and the shared BaseUrlExclusionList.
            this.mediaSourceFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.source.ManifestParserFactory.provide((Provider) playerComponent.playerInfoProvider, (Provider) playerComponent.clockSyncTimeSourceProvider, compositeLoaderFactoryProvider, clockProvider, sourceEventEmitterProvider));
            this.subtitleMediaSourceFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.source.TrackSelectorFactory.provide((Provider) sourceDeficiencyReporterProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider));
            this.downloadQualityEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.LabelFactory.create(sourceIdProvider, (Provider) sourceStateStoreProvider, sourceEventEmitterProvider));
            // The media source provider gathers the data source, media source and subtitle media
            // source factories, the download quality emitter and the aggregator. All five must be
            // wired above.
            this.mediaSourceProviderProvider = DoubleCheck.provider(com.bitmovin.player.core.source.PlaybackSourceFactory.provide(sourceIdProvider, playerComponent.playerConfigProvider, playerComponent.handlerProvider, playlistComponent.sourceProviderProvider, (Provider) mediaSourceStateAggregatorProvider, (Provider) dataSourceFactoryProvider, (Provider) mediaSourceFactoryProvider, (Provider) subtitleMediaSourceFactoryProvider, downloadQualityEmitterProvider));
            this.availableVideoQualityProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.MediaSourceTrackerFactory.createFromProviders(playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, sourceEventEmitterProvider));
            this.dashEventStreamMetadataTranslatorProvider = DoubleCheck.provider(DashEventStreamMetadataTranslatorFactory.create(playerComponent.scopeProvider, sourceIdProvider, sourceStateStoreProvider, sourceEventEmitterProvider, playerComponent.defaultBitmovinExoPlayerProvider, tertiaryTimedEventQueueProvider));
            this.defaultScteMetadataTranslatorProvider = DoubleCheck.provider(DefaultScteMetadataTranslatorFactory.create(sourceIdProvider, playerComponent.scopeProvider, sourceStateStoreProvider, sourceEventEmitterProvider, playerComponent.defaultBitmovinExoPlayerProvider, primaryTimedEventQueueProvider));
            // The date range chain runs in order: the tag parser from the playlist's HLS parser,
            // the duration resolver, the parser combining both, then the translator that also
            // takes the secondary queue.
            this.defaultDateRangeTagParserProvider = DoubleCheck.provider(RepositoryProvider.create((Provider) playlistComponent.hlsAttributeParserProvider));
            this.dateRangeDurationResolverProvider = DoubleCheck.provider(ComponentProvider.getInstance());
            this.dateRangeParserProvider = DoubleCheck.provider(SessionProvider.create((Provider) defaultDateRangeTagParserProvider, (Provider) dateRangeDurationResolverProvider));
            this.dateRangeMetadataTranslatorProvider = DoubleCheck.provider(com.bitmovin.player.core.daterange.ConfigProvider.create(sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, sourceEventEmitterProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider, secondaryTimedEventQueueProvider, (Provider) dateRangeParserProvider, (Provider) sourceDeficiencyReporterProvider));
            this.sourceTimelineListenerProvider = DoubleCheck.provider(SourceTimelineListenerFactory.create(sourceIdProvider, sourceStateStoreProvider, playerComponent.defaultBitmovinExoPlayerProvider));
            this.drmServiceProvider = DoubleCheck.provider(com.bitmovin.player.core.drm2.ScopedDrmSessionProvider.create(sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, sourceEventEmitterProvider, (Provider) playerComponent.defaultBitmovinExoPlayerProvider));
            // The DRM source session reads the playlist's DRM session manager factory, which wraps
            // the player-wide session manager cache. All sources of a player therefore reach one
            // cache.
            this.drmSourceSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.SessionSourceFactory.create(sourceIdProvider, playerComponent.playerConfigProvider, (Provider) playlistComponent.playbackStateStoreProvider, playlistComponent.sourceProviderProvider, (Provider) playlistComponent.drmSessionManagerFactoryProvider, sourceEventEmitterProvider));
            // The local buffer level provider reads the player's AdaptiveLoadControl. The
            // delegating provider in the next statement wraps it together with the source state
            // store.
            this.localBufferLevelProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferQueueFactory.create(sourceIdProvider, (Provider) sourceStateStoreProvider, playerComponent.adaptiveLoadControlProvider));
            this.delegatingBufferLevelProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferStateFactory.create((Provider) sourceStateStoreProvider, localBufferLevelProvider));
            this.sourceTrackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.quality2.SessionFactory.create(sourceIdProvider, (Provider) sourceStateStoreProvider));
            this.sourceTrackObserverProvider = DoubleCheck.provider(SourceTrackObserverFactory.create(sourceIdProvider, sourceStateStoreProvider, sourceTrackHandlerProvider, playerComponent.defaultBitmovinExoPlayerProvider));
            // Each of the processors below receives this source's state store, and most of them
            // also receive the shared ScopeProvider. Several also take the player's EMSG track
            // selector.
            this.selectedVideoQualityProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.quality.ScopedQualityTrackerFactory.createFromProviders((Provider) sourceStateStoreProvider, sourceEventEmitterProvider, playerComponent.emsgTrackSelectorProvider, playerComponent.scopeProvider));
            this.availableSubtitleTrackProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleSessionFactory.create(playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, sourceEventEmitterProvider));
            this.selectedSubtitleTrackProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleLoaderFactory.create((Provider) sourceStateStoreProvider, sourceEventEmitterProvider, playerComponent.emsgTrackSelectorProvider, playerComponent.scopeProvider));
            this.forcedSubtitleTrackProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.subtitle2.SubtitleFileLoaderFactory.create(sourceIdProvider, (Provider) sourceStateStoreProvider, playerComponent.scopeProvider));
            this.availableAudioProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.PlayerScopeFactory.createFactory(playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, sourceEventEmitterProvider));
            this.selectedAudioProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.EventTrackerFactory.createFactory(playerComponent.scopeProvider, (Provider) sourceStateStoreProvider, sourceEventEmitterProvider));
            this.preferredAudioProcessorProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.MediaSessionFactory.createFactory(sourceStateStoreProvider, playerComponent.emsgTrackSelectorProvider, playerComponent.scopeProvider));
            this.audioQualityProcessorProvider = DoubleCheck.provider(AudioQualityProcessorFactory.create(sourceIdProvider, sourceStateStoreProvider, playerComponent.scopeProvider));
            // The source manager takes thirty providers, including the playlist's module-backed
            // castPlaybackSinkProvider. Every one of them must be assigned above this statement.
            this.sourceManagerProvider = (Provider) DoubleCheck.provider(SourceManagerFactory.create(playerComponent.defaultBitmovinExoPlayerProvider, sourceStateStoreProvider, playlistComponent.castPlaybackSinkProvider, durationProcessorProvider, mediaSourceStateAggregatorProvider, defaultThumbnailServiceProvider, combinedStreamProvider, mediaSourceProviderProvider, availableVideoQualityProcessorProvider, dashEventStreamMetadataTranslatorProvider, defaultScteMetadataTranslatorProvider, dateRangeMetadataTranslatorProvider, sourceTimelineListenerProvider, drmServiceProvider, drmSourceSessionProvider, compositeLoaderFactoryProvider, delegatingBufferLevelProvider, downloadQualityEmitterProvider, sourceTrackSelectorProvider, sourceTrackObserverProvider, selectedVideoQualityProcessorProvider, availableSubtitleTrackProcessorProvider, selectedSubtitleTrackProcessorProvider, forcedSubtitleTrackProcessorProvider, trackIdRegistryProvider, availableAudioProcessorProvider, selectedAudioProcessorProvider, preferredAudioProcessorProvider, audioQualityProcessorProvider, sourceDeficiencyReporterProvider));
        }

        /**
         * The first call builds the source manager through DoubleCheck, and later calls return the
         * same object.
         */
        @Override
        public MediaSessionController getSourceManager() {
            return sourceManagerProvider.get();
        }
    }

    /**
     * Holds only the two parent components. Each createSource call yields a new
     * SourceComponentImpl, so two calls with the same id give two components with separate
     * SourceStore and SourceStateStore instances.
     */
    private static final class SourceComponentFactory implements SourceComponent.SourceComponentProvider {
        private final PlayerComponentImpl playerComponent;

        private final PlaylistComponentImpl playlistComponent;

        private SourceComponentFactory(PlayerComponentImpl playerComponent,
                PlaylistComponentImpl playlistComponent) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
        }

        @Override
        public SourceComponent createSource(String sourceId, ListenerRegistry listenerRegistry) {
            // A null id or registry fails here with NullPointerException, before any provider of
            // the new source is wired.
            Preconditions.checkNotNull(sourceId);
            Preconditions.checkNotNull(listenerRegistry);
            return new SourceComponentImpl(playerComponent, playlistComponent, sourceId, listenerRegistry);
        }
    }

    /**
     * Holds only the player component, so every playlist it creates shares that player's cached
     * objects.
     */
    private static final class PlaylistComponentFactory implements PlaylistComponent.PlaylistFactory {
        private final PlayerComponentImpl playerComponent;

        private PlaylistComponentFactory(PlayerComponentImpl playerComponent) {
            this.playerComponent = playerComponent;
        }

        @Override
        public PlaylistComponent create(PlaylistConfig playlistConfig) {
            // A null playlist config fails here with NullPointerException, before any playlist
            // provider is wired.
            Preconditions.checkNotNull(playlistConfig);
            // Each playlist gets its own new PlaylistModuleFactory, so the module-backed providers do not
            // share a module across playlists.
            return new PlaylistComponentImpl(playerComponent, new PlaylistModuleFactory(), playlistConfig);
        }
    }
}
