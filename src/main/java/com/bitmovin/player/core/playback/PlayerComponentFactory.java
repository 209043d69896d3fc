/*
 * Assembles the player core for Dagger from the playlist configuration, session, events, source
 * loading, playback state, buffering, quality, subtitle, metadata, ad scheduling and cast
 * components. The constructor and create() only store providers; get() resolves them and calls
 * createPlayer, which forwards the values to the PlayerCore constructor. The wiring is purely
 * positional across the constructor, create(), createPlayer and get(), and all four must keep the
 * same order: several parameters share a type, so a misplaced argument can still compile.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.advertising.PlayerAdapter;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.impression.AnalyticsCollector;
import com.bitmovin.player.core.loading.DisposableSessionHandler;
import com.bitmovin.player.core.metadata.Releasable;
import com.bitmovin.player.core.playback2.PlayheadModeController;
import com.bitmovin.player.core.playback2.Resettable;
import com.bitmovin.player.core.playback4.MediaSourceHandler;
import com.bitmovin.player.core.playback4.Playlist;
import com.bitmovin.player.core.quality2.PlaybackQualityTranslator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PlayerCore from 27 providers; each get() call resolves every provider once and passes the
 * results straight to the PlayerCore constructor, so no instance is cached here.
 */
public final class PlayerComponentFactory implements Factory<PlayerCore> {
    /**
     * The fields are final and set once in the constructor, and the factory holds no other state,
     * so concurrent get() calls share only the providers.
     */
    private final Provider<PlaylistConfig> playlistConfig;
    /**
     * Named networkProvider, yet declared as a SessionComponent provider, the type that the
     * sibling factories in this package call sessionComponent; it fills the second slot of
     * PlayerCore.
     */
    private final Provider<SessionComponent> networkProvider;
    private final Provider<EventEmitter2> eventEmitter;
    private final Provider<SourceRegistry> sourceRegistry;
    private final Provider<SourceProvider> sourceProvider;
    private final Provider<PlaylistSourceLoader> playlistSourceLoader;
    private final Provider<PlayerFacade> playerFacade;
    private final Provider<AnalyticsCollector> analyticsCollector;
    private final Provider<MediaSourceHandler> mediaSourceHandler;
    /**
     * PlaybackStateSync and PlaybackStateController are the types that ComponentFactory5 and
     * ProviderFactory2 in this package construct.
     */
    private final Provider<PlaybackStateSync> playbackStateSync;
    private final Provider<PlaybackStateController> playbackStateController;
    private final Provider<PlayheadModeController> playheadModeController;
    private final Provider<Playlist> playlist;
    private final Provider<BufferApi> bufferApi;
    /**
     * Four fields, bufferSettingsProcessor, externalSubtitleHandler and the two remote selected
     * track processors, share the bound Provider<? extends Disposable>. The compiler cannot catch
     * them being swapped, and only their position tells them apart.
     */
    private final Provider<? extends Disposable> bufferSettingsProcessor;
    /**
     * Only the Releasable bound is known here, and createPlayer receives the resolved value typed
     * as Releasable.
     */
    private final Provider<? extends Releasable> metadataStore;
    private final Provider<DisposableSessionHandler> disposableSessionHandler;
    private final Provider<PlaybackQualityTranslator> playbackQualityTranslator;
    private final Provider<? extends Disposable> externalSubtitleHandler;
    private final Provider<Resettable> resettable;
    /**
     * LocalStartOffsetService is the type that ScopedComponentFactory in this package constructs.
     */
    private final Provider<LocalStartOffsetService> localStartOffsetService;
    /**
     * Bound to PlayerAdapter, and createPlayer takes the value as a PlayerAdapter.
     */
    private final Provider<? extends PlayerAdapter> adSchedulerStore;
    /**
     * castSourceLoader and castPlaybackController are unbounded Provider<?>, so any provider type
     * is accepted and their values reach createPlayer and PlayerCore as plain Object, with no type
     * check at this layer.
     */
    private final Provider<?> castSourceLoader;
    /**
     * The fully qualified type is the PlaybackController from the ads package, not this package's
     * PlaybackController2.
     */
    private final Provider<? extends com.bitmovin.player.core.ads.PlaybackController> castPlayerFacade;
    private final Provider<?> castPlaybackController;
    private final Provider<? extends Disposable> remoteSelectedSubtitleTrackProcessor;
    private final Provider<? extends Disposable> remoteSelectedAudioTrackProcessor;

    /**
     * Only stores the providers, and none is resolved, so building the factory constructs no
     * player component. Parameter order here must match create(), which forwards its arguments in
     * the same order.
     */
    public PlayerComponentFactory(final Provider<PlaylistConfig> playlistConfig, final Provider<SessionComponent> networkProvider,
                                  final Provider<EventEmitter2> eventEmitter, final Provider<SourceRegistry> sourceRegistry,
                                  final Provider<SourceProvider> sourceProvider, final Provider<PlaylistSourceLoader> playlistSourceLoader,
                                  final Provider<PlayerFacade> playerFacade, final Provider<AnalyticsCollector> analyticsCollector,
                                  final Provider<MediaSourceHandler> mediaSourceHandler, final Provider<PlaybackStateSync> playbackStateSync,
                                  final Provider<PlaybackStateController> playbackStateController, final Provider<PlayheadModeController> playheadModeController,
                                  final Provider<Playlist> playlist, final Provider<BufferApi> bufferApi,
                                  final Provider<? extends Disposable> bufferSettingsProcessor, final Provider<? extends Releasable> metadataStore,
                                  final Provider<DisposableSessionHandler> disposableSessionHandler, final Provider<PlaybackQualityTranslator> playbackQualityTranslator,
                                  final Provider<? extends Disposable> externalSubtitleHandler, final Provider<Resettable> resettable,
                                  final Provider<LocalStartOffsetService> localStartOffsetService, final Provider<? extends PlayerAdapter> adSchedulerStore,
                                  final Provider<?> castSourceLoader, final Provider<? extends com.bitmovin.player.core.ads.PlaybackController> castPlayerFacade,
                                  final Provider<?> castPlaybackController, final Provider<? extends Disposable> remoteSelectedSubtitleTrackProcessor,
                                  final Provider<? extends Disposable> remoteSelectedAudioTrackProcessor) {
        this.playlistConfig = playlistConfig;
        this.networkProvider = networkProvider;
        this.eventEmitter = eventEmitter;
        this.sourceRegistry = sourceRegistry;
        this.sourceProvider = sourceProvider;
        this.playlistSourceLoader = playlistSourceLoader;
        this.playerFacade = playerFacade;
        this.analyticsCollector = analyticsCollector;
        this.mediaSourceHandler = mediaSourceHandler;
        this.playbackStateSync = playbackStateSync;
        this.playbackStateController = playbackStateController;
        this.playheadModeController = playheadModeController;
        this.playlist = playlist;
        this.bufferApi = bufferApi;
        this.bufferSettingsProcessor = bufferSettingsProcessor;
        this.metadataStore = metadataStore;
        this.disposableSessionHandler = disposableSessionHandler;
        this.playbackQualityTranslator = playbackQualityTranslator;
        this.externalSubtitleHandler = externalSubtitleHandler;
        this.resettable = resettable;
        this.localStartOffsetService = localStartOffsetService;
        this.adSchedulerStore = adSchedulerStore;
        this.castSourceLoader = castSourceLoader;
        this.castPlayerFacade = castPlayerFacade;
        this.castPlaybackController = castPlaybackController;
        this.remoteSelectedSubtitleTrackProcessor = remoteSelectedSubtitleTrackProcessor;
        this.remoteSelectedAudioTrackProcessor = remoteSelectedAudioTrackProcessor;
    }

    /**
     * Takes already resolved values and forwards them unchanged and in order to PlayerCore. Here
     * the wildcard provider types narrow to Disposable, Releasable, PlayerAdapter, the ads
     * PlaybackController and Object. A null passes through untouched.
     */
    public static PlayerCore createPlayer(PlaylistConfig playlistConfig, SessionComponent networkProvider,
                                      EventEmitter2 eventEmitter, SourceRegistry sourceRegistry, SourceProvider sourceProvider,
                                      PlaylistSourceLoader playlistSourceLoader, PlayerFacade playerFacade,
                                      AnalyticsCollector analyticsCollector, MediaSourceHandler mediaSourceHandler,
                                      PlaybackStateSync playbackStateSync, PlaybackStateController playbackStateController,
                                      PlayheadModeController playheadModeController, Playlist playlist,
                                      BufferApi bufferApi, Disposable bufferSettingsProcessor,
                                      Releasable metadataStore, DisposableSessionHandler disposableSessionHandler,
                                      PlaybackQualityTranslator playbackQualityTranslator, Disposable externalSubtitleHandler,
                                      Resettable resettable, LocalStartOffsetService localStartOffsetService,
                                      PlayerAdapter adSchedulerStore, Object castSourceLoader,
                                      com.bitmovin.player.core.ads.PlaybackController castPlayerFacade, Object castPlaybackController,
                                      Disposable remoteSelectedSubtitleTrackProcessor,
                                      Disposable remoteSelectedAudioTrackProcessor) {
        // The argument order mirrors the parameter list one to one. Reordering either side alone
        // would misroute same-typed components; for example, swapping externalSubtitleHandler with
        // remoteSelectedSubtitleTrackProcessor still compiles.
        return new PlayerCore(playlistConfig, networkProvider, eventEmitter, sourceRegistry,
                sourceProvider, playlistSourceLoader, playerFacade, analyticsCollector,
                mediaSourceHandler, playbackStateSync, playbackStateController, playheadModeController,
                playlist, bufferApi, bufferSettingsProcessor, metadataStore,
                disposableSessionHandler, playbackQualityTranslator, externalSubtitleHandler, resettable,
                localStartOffsetService, adSchedulerStore, castSourceLoader, castPlayerFacade,
                castPlaybackController, remoteSelectedSubtitleTrackProcessor, remoteSelectedAudioTrackProcessor);
    }

    /**
     * Wraps the providers in a new factory without resolving any, with the same argument order as
     * the constructor.
     */
    public static PlayerComponentFactory create(final Provider<PlaylistConfig> playlistConfig, final Provider<SessionComponent> networkProvider,
                                                final Provider<EventEmitter2> eventEmitter, final Provider<SourceRegistry> sourceRegistry,
                                                final Provider<SourceProvider> sourceProvider, final Provider<PlaylistSourceLoader> playlistSourceLoader,
                                                final Provider<PlayerFacade> playerFacade, final Provider<AnalyticsCollector> analyticsCollector,
                                                final Provider<MediaSourceHandler> mediaSourceHandler, final Provider<PlaybackStateSync> playbackStateSync,
                                                final Provider<PlaybackStateController> playbackStateController, final Provider<PlayheadModeController> playheadModeController,
                                                final Provider<Playlist> playlist, final Provider<BufferApi> bufferApi,
                                                final Provider<? extends Disposable> bufferSettingsProcessor, final Provider<? extends Releasable> metadataStore,
                                                final Provider<DisposableSessionHandler> disposableSessionHandler, final Provider<PlaybackQualityTranslator> playbackQualityTranslator,
                                                final Provider<? extends Disposable> externalSubtitleHandler, final Provider<Resettable> resettable,
                                                final Provider<LocalStartOffsetService> localStartOffsetService, final Provider<? extends PlayerAdapter> adSchedulerStore,
                                                final Provider<?> castSourceLoader, final Provider<? extends com.bitmovin.player.core.ads.PlaybackController> castPlayerFacade,
                                                final Provider<?> castPlaybackController, final Provider<? extends Disposable> remoteSelectedSubtitleTrackProcessor,
                                                final Provider<? extends Disposable> remoteSelectedAudioTrackProcessor) {
        // The argument list matches the constructor's parameter list one to one.
        return new PlayerComponentFactory(playlistConfig, networkProvider, eventEmitter, sourceRegistry, sourceProvider, playlistSourceLoader, playerFacade, analyticsCollector, mediaSourceHandler, playbackStateSync, playbackStateController, playheadModeController, playlist, bufferApi, bufferSettingsProcessor, metadataStore, disposableSessionHandler, playbackQualityTranslator, externalSubtitleHandler, resettable, localStartOffsetService, adSchedulerStore, castSourceLoader, castPlayerFacade, castPlaybackController, remoteSelectedSubtitleTrackProcessor, remoteSelectedAudioTrackProcessor);
    }

    @Override
    public PlayerCore get() {
        // Java evaluates these get() calls left to right, so providers run in exactly this
        // sequence. If one throws, those before it have already been resolved, the exception
        // leaves get(), and no PlayerCore is built.
        return createPlayer(playlistConfig.get(), networkProvider.get(), eventEmitter.get(), sourceRegistry.get(),
                sourceProvider.get(), playlistSourceLoader.get(), playerFacade.get(), analyticsCollector.get(),
                mediaSourceHandler.get(), playbackStateSync.get(), playbackStateController.get(), playheadModeController.get(),
                playlist.get(), bufferApi.get(), bufferSettingsProcessor.get(), metadataStore.get(),
                disposableSessionHandler.get(), playbackQualityTranslator.get(), externalSubtitleHandler.get(), resettable.get(),
                localStartOffsetService.get(), adSchedulerStore.get(), castSourceLoader.get(), castPlayerFacade.get(),
                castPlaybackController.get(), remoteSelectedSubtitleTrackProcessor.get(), remoteSelectedAudioTrackProcessor.get());
    }
}
