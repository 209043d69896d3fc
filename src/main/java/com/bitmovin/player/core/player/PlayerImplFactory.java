/*
 * Builds com.bitmovin.player.core.ads.PlayerImpl for dependency injection from nineteen providers,
 * one per PlayerImpl constructor parameter and in the same order. The constructor and create only
 * keep the providers. get asks each provider once per call and passes the results to newInstance,
 * the single place that calls the PlayerImpl constructor. Several field names differ from the
 * types their providers give, so match arguments by type and position rather than by name. Whether
 * two players share a dependency is decided by what each provider returns.
 */
package com.bitmovin.player.core.player;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for PlayerImpl; get builds a new instance on every call.
 */
public final class PlayerImplFactory implements Factory<com.bitmovin.player.core.ads.PlayerImpl> {
    private final Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider;
    private final Provider<? extends android.os.Handler> mainHandlerProvider;
    /**
     * Gives an EventEmitter2, the emitter type VolumeControllerFactory also takes; it is passed
     * third.
     */
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    /**
     * Its CastSessionStore is the same type that VolumeControllerFactory's store provider gives;
     * whether the instances match is up to the providers.
     */
    private final Provider<? extends com.bitmovin.player.core.di.CastSessionStore> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider;
    /**
     * The value is a PlayerErrorListener, passed sixth.
     */
    private final Provider<? extends com.bitmovin.player.core.errors.PlayerErrorListener> deficiencyServiceProvider;
    /**
     * The value is a LicensingService, passed seventh.
     */
    private final Provider<? extends com.bitmovin.player.core.licensing.LicensingService> playbackComponentProvider;
    /**
     * The value is a BufferApi, passed eighth.
     */
    private final Provider<? extends com.bitmovin.player.api.buffer.BufferApi> limitedBufferApiProvider;
    /**
     * The value is a PlayerEngine, passed ninth; SourceManagerFactory and VolumeControllerFactory
     * take the same type.
     */
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;
    /**
     * The value is a ClockSync, passed tenth.
     */
    private final Provider<? extends com.bitmovin.player.core.timer.ClockSync> clockSynchronizationServiceProvider;
    /**
     * Gives a VolumeController, the type VolumeControllerFactory builds, as PlayerImpl's eleventh
     * argument.
     */
    private final Provider<? extends com.bitmovin.player.core.playback.VolumeController> localVolumeProcessingServiceProvider;
    /**
     * The value is a DrmSessionManagerCache, passed twelfth.
     */
    private final Provider<? extends com.bitmovin.player.core.drm2.DrmSessionManagerCache> drmSessionManagerCacheProvider;
    private final Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider;
    /**
     * The value is a SeekEventHandler, passed fourteenth.
     */
    private final Provider<? extends com.bitmovin.player.core.playback4.SeekEventHandler> emptyPlaylistApiProvider;
    /**
     * The value is an EventEmitterLowLatencyApi, passed fifteenth.
     */
    private final Provider<? extends com.bitmovin.player.core.di3.EventEmitterLowLatencyApi> emptyLowLatencyApiProvider;
    /**
     * The value is an AdViewGroupHolder, passed sixteenth.
     */
    private final Provider<? extends com.bitmovin.player.core.advertising.AdViewGroupHolder> adViewManagerProvider;
    /**
     * The value is a RemoteVolumeProcessor, passed seventeenth.
     */
    private final Provider<? extends com.bitmovin.player.core.cast.RemoteVolumeProcessor> sourceProviderProvider;
    /**
     * The value is a CastRemoteControlApi, passed eighteenth.
     */
    private final Provider<? extends com.bitmovin.player.core.cast.CastRemoteControlApi> remoteControlApiProvider;
    /**
     * The value is a CastSessionObserver, passed last.
     */
    private final Provider<? extends com.bitmovin.player.core.cast.CastSessionObserver> pluginHandlerProvider;

    /**
     * Only stores the nineteen providers and calls none of them, so building the factory creates
     * nothing.
     */
    public PlayerImplFactory(Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider, Provider<? extends android.os.Handler> mainHandlerProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.di.CastSessionStore> storeProvider, Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider, Provider<? extends com.bitmovin.player.core.errors.PlayerErrorListener> deficiencyServiceProvider, Provider<? extends com.bitmovin.player.core.licensing.LicensingService> playbackComponentProvider, Provider<? extends com.bitmovin.player.api.buffer.BufferApi> limitedBufferApiProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.timer.ClockSync> clockSynchronizationServiceProvider, Provider<? extends com.bitmovin.player.core.playback.VolumeController> localVolumeProcessingServiceProvider, Provider<? extends com.bitmovin.player.core.drm2.DrmSessionManagerCache> drmSessionManagerCacheProvider, Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider, Provider<? extends com.bitmovin.player.core.playback4.SeekEventHandler> emptyPlaylistApiProvider, Provider<? extends com.bitmovin.player.core.di3.EventEmitterLowLatencyApi> emptyLowLatencyApiProvider, Provider<? extends com.bitmovin.player.core.advertising.AdViewGroupHolder> adViewManagerProvider, Provider<? extends com.bitmovin.player.core.cast.RemoteVolumeProcessor> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.cast.CastRemoteControlApi> remoteControlApiProvider, Provider<? extends com.bitmovin.player.core.cast.CastSessionObserver> pluginHandlerProvider) {
        this.playerConfigProvider = playerConfigProvider;
        this.mainHandlerProvider = mainHandlerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.storeProvider = storeProvider;
        this.configServiceProvider = configServiceProvider;
        this.deficiencyServiceProvider = deficiencyServiceProvider;
        this.playbackComponentProvider = playbackComponentProvider;
        this.limitedBufferApiProvider = limitedBufferApiProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.clockSynchronizationServiceProvider = clockSynchronizationServiceProvider;
        this.localVolumeProcessingServiceProvider = localVolumeProcessingServiceProvider;
        this.drmSessionManagerCacheProvider = drmSessionManagerCacheProvider;
        this.vrApiProvider = vrApiProvider;
        this.emptyPlaylistApiProvider = emptyPlaylistApiProvider;
        this.emptyLowLatencyApiProvider = emptyLowLatencyApiProvider;
        this.adViewManagerProvider = adViewManagerProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.remoteControlApiProvider = remoteControlApiProvider;
        // The last assignment. Every field is final, so the providers are fixed for the factory's
        // lifetime.
        this.pluginHandlerProvider = pluginHandlerProvider;
    }

    /**
     * Builds a player from values already in hand, without providers. get passes through here, so
     * a change to PlayerImpl's constructor has to be mirrored in this argument list, in create and
     * in the constructor above.
     */
    public static com.bitmovin.player.core.ads.PlayerImpl newInstance(com.bitmovin.player.api.PlayerConfig playerConfig, android.os.Handler mainHandler, com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.di.CastSessionStore store, com.bitmovin.player.core.playback.ConfigService configService, com.bitmovin.player.core.errors.PlayerErrorListener deficiencyService, com.bitmovin.player.core.licensing.LicensingService playbackComponent, com.bitmovin.player.api.buffer.BufferApi limitedBufferApi, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer, com.bitmovin.player.core.timer.ClockSync clockSynchronizationService, com.bitmovin.player.core.playback.VolumeController localVolumeProcessingService, com.bitmovin.player.core.drm2.DrmSessionManagerCache drmSessionManagerCache, com.bitmovin.player.api.vr.VrApi vrApi, com.bitmovin.player.core.playback4.SeekEventHandler emptyPlaylistApi, com.bitmovin.player.core.di3.EventEmitterLowLatencyApi emptyLowLatencyApi, com.bitmovin.player.core.advertising.AdViewGroupHolder adViewManager, com.bitmovin.player.core.cast.RemoteVolumeProcessor sourceProvider, com.bitmovin.player.core.cast.CastRemoteControlApi remoteControlApi, com.bitmovin.player.core.cast.CastSessionObserver pluginHandler) {
        // Arguments go in the constructor's order, first to nineteenth, matching the field order
        // above.
        return new com.bitmovin.player.core.ads.PlayerImpl(playerConfig, mainHandler, eventEmitter, store, configService, deficiencyService, playbackComponent, limitedBufferApi, exoPlayer, clockSynchronizationService, localVolumeProcessingService, drmSessionManagerCache, vrApi, emptyPlaylistApi, emptyLowLatencyApi, adViewManager, sourceProvider, remoteControlApi, pluginHandler);
    }

    /**
     * The static form of the constructor, taking the same nineteen providers in the same order; it
     * calls no provider.
     */
    public static PlayerImplFactory create(Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider, Provider<? extends android.os.Handler> mainHandlerProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.di.CastSessionStore> storeProvider, Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider, Provider<? extends com.bitmovin.player.core.errors.PlayerErrorListener> deficiencyServiceProvider, Provider<? extends com.bitmovin.player.core.licensing.LicensingService> playbackComponentProvider, Provider<? extends com.bitmovin.player.api.buffer.BufferApi> limitedBufferApiProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.timer.ClockSync> clockSynchronizationServiceProvider, Provider<? extends com.bitmovin.player.core.playback.VolumeController> localVolumeProcessingServiceProvider, Provider<? extends com.bitmovin.player.core.drm2.DrmSessionManagerCache> drmSessionManagerCacheProvider, Provider<? extends com.bitmovin.player.api.vr.VrApi> vrApiProvider, Provider<? extends com.bitmovin.player.core.playback4.SeekEventHandler> emptyPlaylistApiProvider, Provider<? extends com.bitmovin.player.core.di3.EventEmitterLowLatencyApi> emptyLowLatencyApiProvider, Provider<? extends com.bitmovin.player.core.advertising.AdViewGroupHolder> adViewManagerProvider, Provider<? extends com.bitmovin.player.core.cast.RemoteVolumeProcessor> sourceProviderProvider, Provider<? extends com.bitmovin.player.core.cast.CastRemoteControlApi> remoteControlApiProvider, Provider<? extends com.bitmovin.player.core.cast.CastSessionObserver> pluginHandlerProvider) {
        return new PlayerImplFactory(playerConfigProvider, mainHandlerProvider, eventEmitterProvider, storeProvider, configServiceProvider, deficiencyServiceProvider, playbackComponentProvider, limitedBufferApiProvider, exoPlayerProvider, clockSynchronizationServiceProvider, localVolumeProcessingServiceProvider, drmSessionManagerCacheProvider, vrApiProvider, emptyPlaylistApiProvider, emptyLowLatencyApiProvider, adViewManagerProvider, sourceProviderProvider, remoteControlApiProvider, pluginHandlerProvider);
    }

    @Override
    public com.bitmovin.player.core.ads.PlayerImpl get() {
        // Java evaluates these calls left to right, so the PlayerConfig is obtained first and the
        // CastSessionObserver last. If, say, the eighth provider (the buffer API) throws,
        // providers nine to nineteen are not asked and no PlayerImpl is built.
        return newInstance(playerConfigProvider.get(), mainHandlerProvider.get(), eventEmitterProvider.get(), storeProvider.get(), configServiceProvider.get(), deficiencyServiceProvider.get(), playbackComponentProvider.get(), limitedBufferApiProvider.get(), exoPlayerProvider.get(), clockSynchronizationServiceProvider.get(), localVolumeProcessingServiceProvider.get(), drmSessionManagerCacheProvider.get(), vrApiProvider.get(), emptyPlaylistApiProvider.get(), emptyLowLatencyApiProvider.get(), adViewManagerProvider.get(), sourceProviderProvider.get(), remoteControlApiProvider.get(), pluginHandlerProvider.get());
    }
}
