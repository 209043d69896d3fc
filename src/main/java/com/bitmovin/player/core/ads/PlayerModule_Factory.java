/*
 * Dagger factory that builds PlayerImpl from nineteen injected dependencies. The constructor, or
 * the static create that wraps it, only stores one javax.inject.Provider per dependency, so
 * nothing is resolved at that point. Each get call asks every provider for its value in one fixed
 * order and passes the results to the static newInstance, which forwards them unchanged to the
 * PlayerImpl constructor. The parameter lists of the constructor, create and newInstance share one
 * order and must stay in step with each other and with PlayerImpl's constructor. The order in
 * which the fields are declared has no effect.
 */
package com.bitmovin.player.core.ads;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.advertising.AdViewGroupHolder;
import com.bitmovin.player.core.cast.CastRemoteControlApi;
import com.bitmovin.player.core.cast.CastSessionObserver;
import com.bitmovin.player.core.cast.RemoteVolumeProcessor;
import com.bitmovin.player.core.timer.ClockSync;
import com.bitmovin.player.core.licensing.LicensingService;
import com.bitmovin.player.core.di.CastSessionStore;
import com.bitmovin.player.core.drm2.DrmSessionManagerCache;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.errors.PlayerErrorListener;
import com.bitmovin.player.core.di3.EventEmitterLowLatencyApi;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.playback4.SeekEventHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no PlayerImpl and caches nothing, so every get produces a new player object, while the
 * dependencies it receives are whatever the providers return.
 */
public final class PlayerModule_Factory implements Factory<PlayerImpl> {
    /**
     * Despite its name, this holds the CastRemoteControlApi provider; its value becomes the
     * eighteenth PlayerImpl argument, just before the cast session observer.
     */
    private final Provider<CastRemoteControlApi> adSchedulerStoreProvider;
    private final Provider<AdViewGroupHolder> adViewGroupHolderProvider;
    private final Provider<BufferApi> bufferApiProvider;
    private final Provider<CastSessionObserver> castSessionObserverProvider;
    private final Provider<CastSessionStore> castSessionStoreProvider;
    private final Provider<ClockSync> clockSyncProvider;
    /**
     * Supplies the PlayerConfig, the first value fetched in get and the first PlayerImpl argument.
     */
    private final Provider<PlayerConfig> configProvider;
    private final Provider<ConfigService> configServiceProvider;
    private final Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider;
    private final Provider<EventEmitter2> eventEmitterProvider;
    private final Provider<EventEmitterLowLatencyApi> lowLatencyEventEmitterProvider;
    /**
     * Supplies the android.os.Handler given to PlayerImpl second; the factory itself never posts
     * to it.
     */
    private final Provider<Handler> handlerProvider;
    /**
     * Holds the LicensingService provider; its value fills the seventh newInstance parameter,
     * which carries the same playbackComponent name.
     */
    private final Provider<LicensingService> playbackComponentProvider;
    private final Provider<PlayerEngine> playerEngineProvider;
    private final Provider<PlayerErrorListener> playerErrorListenerProvider;
    private final Provider<SeekEventHandler> seekEventHandlerProvider;
    private final Provider<RemoteVolumeProcessor> remoteVolumeProcessorProvider;
    private final Provider<VolumeController> volumeControllerProvider;
    /**
     * Supplies the VrApi, which is passed thirteenth, between the DRM session manager cache and
     * the seek event handler.
     */
    private final Provider<VrApi> vrApiProvider;

    /**
     * Receives the providers in PlayerImpl's argument order, not in the order the fields are
     * declared. It only stores them and calls none, so no dependency is created or fetched until
     * get runs.
     */
    public PlayerModule_Factory(
            Provider<PlayerConfig> configProvider,
            Provider<Handler> handlerProvider,
            Provider<EventEmitter2> eventEmitterProvider,
            Provider<CastSessionStore> castSessionStoreProvider,
            Provider<ConfigService> configServiceProvider,
            Provider<PlayerErrorListener> playerErrorListenerProvider,
            Provider<LicensingService> playbackComponentProvider,
            Provider<BufferApi> bufferApiProvider,
            Provider<PlayerEngine> playerEngineProvider,
            Provider<ClockSync> clockSyncProvider,
            Provider<VolumeController> volumeControllerProvider,
            Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider,
            Provider<VrApi> vrApiProvider,
            Provider<SeekEventHandler> seekEventHandlerProvider,
            Provider<EventEmitterLowLatencyApi> lowLatencyEventEmitterProvider,
            Provider<AdViewGroupHolder> adViewGroupHolderProvider,
            Provider<RemoteVolumeProcessor> remoteVolumeProcessorProvider,
            Provider<CastRemoteControlApi> adSchedulerStoreProvider,
            Provider<CastSessionObserver> castSessionObserverProvider) {
        // Each field takes the parameter of the same name. Nothing is null-checked, so a null
        // provider only fails later, with a NullPointerException inside get.
        this.configProvider = configProvider;
        this.handlerProvider = handlerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.castSessionStoreProvider = castSessionStoreProvider;
        this.configServiceProvider = configServiceProvider;
        this.playerErrorListenerProvider = playerErrorListenerProvider;
        this.playbackComponentProvider = playbackComponentProvider;
        this.bufferApiProvider = bufferApiProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.clockSyncProvider = clockSyncProvider;
        this.volumeControllerProvider = volumeControllerProvider;
        this.drmSessionManagerCacheProvider = drmSessionManagerCacheProvider;
        this.vrApiProvider = vrApiProvider;
        this.seekEventHandlerProvider = seekEventHandlerProvider;
        this.lowLatencyEventEmitterProvider = lowLatencyEventEmitterProvider;
        this.adViewGroupHolderProvider = adViewGroupHolderProvider;
        this.remoteVolumeProcessorProvider = remoteVolumeProcessorProvider;
        this.adSchedulerStoreProvider = adSchedulerStoreProvider;
        this.castSessionObserverProvider = castSessionObserverProvider;
    }

    /**
     * Resolves all nineteen dependencies anew on every call, one get per provider, and builds a
     * fresh PlayerImpl from them. Whether a repeated call yields the same dependency objects
     * depends on each provider's binding, not on this factory.
     */
    @Override
    public PlayerImpl get() {
        // Java evaluates these arguments left to right, so any side effects of creating
        // dependencies run in this order, from the config provider first to the cast session
        // observer provider last.
        return newInstance(
                configProvider.get(),
                handlerProvider.get(),
                eventEmitterProvider.get(),
                castSessionStoreProvider.get(),
                configServiceProvider.get(),
                playerErrorListenerProvider.get(),
                playbackComponentProvider.get(),
                bufferApiProvider.get(),
                playerEngineProvider.get(),
                clockSyncProvider.get(),
                volumeControllerProvider.get(),
                drmSessionManagerCacheProvider.get(),
                vrApiProvider.get(),
                seekEventHandlerProvider.get(),
                lowLatencyEventEmitterProvider.get(),
                adViewGroupHolderProvider.get(),
                remoteVolumeProcessorProvider.get(),
                adSchedulerStoreProvider.get(),
                castSessionObserverProvider.get()
        );
    }

    /**
     * Static alternative to the constructor that takes the same nineteen providers in the same
     * order and wraps them without fetching any value.
     */
    public static PlayerModule_Factory create(
            Provider<PlayerConfig> configProvider,
            Provider<Handler> handlerProvider,
            Provider<EventEmitter2> eventEmitterProvider,
            Provider<CastSessionStore> castSessionStoreProvider,
            Provider<ConfigService> configServiceProvider,
            Provider<PlayerErrorListener> playerErrorListenerProvider,
            Provider<LicensingService> playbackComponentProvider,
            Provider<BufferApi> bufferApiProvider,
            Provider<PlayerEngine> playerEngineProvider,
            Provider<ClockSync> clockSyncProvider,
            Provider<VolumeController> volumeControllerProvider,
            Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider,
            Provider<VrApi> vrApiProvider,
            Provider<SeekEventHandler> seekEventHandlerProvider,
            Provider<EventEmitterLowLatencyApi> lowLatencyEventEmitterProvider,
            Provider<AdViewGroupHolder> adViewGroupHolderProvider,
            Provider<RemoteVolumeProcessor> remoteVolumeProcessorProvider,
            Provider<CastRemoteControlApi> adSchedulerStoreProvider,
            Provider<CastSessionObserver> castSessionObserverProvider) {
        // Passes the providers through in the order received; keeping this order equal to the
        // constructor's is what makes each field hold the provider of its own type.
        return new PlayerModule_Factory(
                configProvider,
                handlerProvider,
                eventEmitterProvider,
                castSessionStoreProvider,
                configServiceProvider,
                playerErrorListenerProvider,
                playbackComponentProvider,
                bufferApiProvider,
                playerEngineProvider,
                clockSyncProvider,
                volumeControllerProvider,
                drmSessionManagerCacheProvider,
                vrApiProvider,
                seekEventHandlerProvider,
                lowLatencyEventEmitterProvider,
                adViewGroupHolderProvider,
                remoteVolumeProcessorProvider,
                adSchedulerStoreProvider,
                castSessionObserverProvider
        );
    }

    /**
     * Builds a PlayerImpl straight from resolved dependencies, with no providers involved; get
     * relies on it, so the PlayerImpl construction happens in one place. Because the parameters
     * have distinct declared types, a swapped pair of arguments compiles only if each type can be
     * assigned to the other's.
     */
    public static PlayerImpl newInstance(
            PlayerConfig playerConfig,
            Handler handler,
            EventEmitter2 eventEmitter2,
            CastSessionStore castSessionStore,
            ConfigService configService,
            PlayerErrorListener playerErrorListener,
            LicensingService playbackComponent,
            BufferApi bufferApi,
            PlayerEngine playerEngine,
            ClockSync clockSync,
            VolumeController volumeController,
            DrmSessionManagerCache drmSessionManagerCache,
            VrApi vrApi,
            SeekEventHandler seekEventHandler,
            EventEmitterLowLatencyApi eventEmitterLowLatencyApi,
            AdViewGroupHolder adViewGroupHolder,
            RemoteVolumeProcessor remoteVolumeProcessor,
            CastRemoteControlApi adSchedulerStore,
            CastSessionObserver castSessionObserver) {
        // Forwards every argument in the order received and adds no defaults or checks, so null
        // values reach PlayerImpl unchanged.
        return new PlayerImpl(
                playerConfig,
                handler,
                eventEmitter2,
                castSessionStore,
                configService,
                playerErrorListener,
                playbackComponent,
                bufferApi,
                playerEngine,
                clockSync,
                volumeController,
                drmSessionManagerCache,
                vrApi,
                seekEventHandler,
                eventEmitterLowLatencyApi,
                adViewGroupHolder,
                remoteVolumeProcessor,
                adSchedulerStore,
                castSessionObserver
        );
    }
}
