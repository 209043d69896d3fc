/*
 * Serves the player API for one loaded playlist on top of services injected from outside. On
 * creation it loads the playlist locally, also loads it on the receiver when a cast session is
 * already connected, and then listens for ad starts. Play, pause, seek and speed calls choose
 * their target on every call: the cast facade while casting, the local facade otherwise. The
 * getters and timeShift always use the local facade or the session store. release empties the
 * source registry, while dispose unsubscribes and tears down the held services, ending with the
 * local facade.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.ads.PlaybackController
import com.bitmovin.player.core.advertising.PlayerAdapter
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.getActiveVolume
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.impression.AnalyticsCollector
import com.bitmovin.player.core.loading.DisposableSessionHandler
import com.bitmovin.player.core.internal.off
import com.bitmovin.player.core.internal.on
import com.bitmovin.player.core.metadata.Releasable
import com.bitmovin.player.core.playback2.PlayheadModeController
import com.bitmovin.player.core.playback2.Resettable
import com.bitmovin.player.core.playback4.MediaSourceHandler
import com.bitmovin.player.core.playback4.Playlist
import com.bitmovin.player.core.quality2.PlaybackQualityTranslator
import com.bitmovin.player.core.volume.isCasting

/**
 * The controls of one loaded playlist: it hands the playlist's sources to the engine when it is
 * made, answers the player's playback calls through the [PlayerFacade], and releases the
 * playlist's services when the playlist is unloaded. The services it holds start themselves when
 * they are made; holding them here ties their lifetime to the playlist.
 */
internal class PlayerCore(
    private val playlistConfig: PlaylistConfig,
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val sourceRegistry: SourceRegistry,
    private val sourceProvider: SourceProvider,
    private val playlistSourceLoader: PlaylistSourceLoader,
    private val playerFacade: PlayerFacade,
    private val analyticsCollector: AnalyticsCollector,
    private val mediaSourceHandler: MediaSourceHandler,
    private val playbackStateSync: PlaybackStateSync,
    private val playbackStateController: PlaybackStateController,
    private val playheadModeController: PlayheadModeController,
    private val playlist: Playlist,
    private val bufferApi: BufferApi,
    private val bufferSettingsProcessor: Disposable,
    private val metadataStore: Releasable,
    private val disposableSessionHandler: DisposableSessionHandler,
    private val playbackQualityTranslator: PlaybackQualityTranslator,
    private val externalSubtitleHandler: Disposable,
    private val resettable: Resettable,
    private val localStartOffsetService: LocalStartOffsetService,
    private val adSchedulerStore: PlayerAdapter?,
    private val castSourceLoader: Any?,
    private val castPlayerFacade: PlaybackController?,
    private val castPlaybackController: Any?,
    private val remoteSelectedSubtitleTrackProcessor: Disposable?,
    private val remoteSelectedAudioTrackProcessor: Disposable?,
) : PlayerApi {
    /**
     * Duration of the most recent AdStarted event; each new ad overwrites it, so after ads of 15
     * and then 30 seconds it holds 30.0. It is 0.0 until the first ad starts and is never reset.
     */
    private var adDuration = 0.0

    init {
        // The local load always runs first; the cast load is added on top of it, not in its place.
        // Because castSourceLoader is typed Any?, that load runs only when it is non-null and
        // really a CastSourceLoader, and it starts at the local facade's current speed.
        playlistSourceLoader.loadPlaylist(playlistConfig)
        // With a cast device connected the receiver gets the playlist too; playback then runs there.
        if (store.cast.connectionState.value.isCasting) {
            (castSourceLoader as? CastSourceLoader)?.load(playlistConfig, playerFacade.getPlaybackSpeed().toDouble())
        }
        // dispose later passes a fresh ::onAdStarted to off. The two bound references are
        // different objects, but they compare equal under Kotlin's rules for references to the
        // same function on the same receiver.
        eventEmitter.on(::onAdStarted)
    }

    private fun onAdStarted(event: PlayerEvent.AdStarted) {
        adDuration = event.duration
    }

    /**
     * Unloads the playlist: every source leaves the registry (and with it its session).
     */
    override fun release() {
        // release does not stop the services held here, and dispose does not empty the registry,
        // so a full teardown needs both calls.
        sourceRegistry.removeAllSources()
    }

    override fun dispose() {
        // The ad listener is removed first, so no AdStarted can change adDuration during the
        // teardown below. The nullable remote track processors are skipped when they are absent,
        // and the local facade is released last.
        eventEmitter.off(::onAdStarted)
        playbackStateSync.dispose()
        playbackStateController.dispose()
        playheadModeController.dispose()
        localStartOffsetService.dispose()
        disposableSessionHandler.dispose()
        playbackQualityTranslator.dispose()
        mediaSourceHandler.dispose()
        bufferSettingsProcessor.dispose()
        externalSubtitleHandler.dispose()
        remoteSelectedSubtitleTrackProcessor?.dispose()
        remoteSelectedAudioTrackProcessor?.dispose()
        metadataStore.release()
        playerFacade.release()
    }

    /**
     * Getters like this one read the local playerFacade even while casting; only the calls routed
     * through activeFacade switch to the cast facade.
     */
    override fun getVr(): VrApi = playerFacade.vrApi

    /**
     * A null active source stays null, but a non-null source that is not an InternalSource makes
     * this cast throw a ClassCastException.
     */
    override fun getSource(): InternalSource? = sourceProvider.getActiveSourceOrNull() as InternalSource?

    override fun getVolume(): Double = store.playerState.getActiveVolume().value.toDouble()

    override fun isMuted(): Boolean = store.playerState.getActiveVolume().isMuted

    override fun getVideoQuality(): VideoQuality? = playerFacade.getVideoQuality()

    override fun getAudioQuality(): AudioQuality? = playerFacade.getAudioQuality()

    override fun getCurrentTime(): Double = playerFacade.getCurrentTime()

    override fun getDroppedVideoFrames(): Int = playerFacade.getDroppedVideoFrames()

    override fun getMaxTimeShift(): Double = playerFacade.getMaxTimeShift()

    override fun getPlaybackSpeed(): Float = playerFacade.getPlaybackSpeed()

    override fun getTimeShift(): Double = playerFacade.getTimeShift()

    override fun isPaused(): Boolean = playerFacade.isPaused()

    override fun isPlaying(): Boolean = playerFacade.isPlaying()

    override fun isStalled(): Boolean = playerFacade.isStalled()

    override fun getBuffer(): BufferApi = bufferApi

    /** While a cast device plays, its facade takes the playback calls. */
    private val activeFacade: PlaybackController
        get() = castPlayerFacade?.takeIf { store.cast.connectionState.value.isCasting } ?: playerFacade

    /**
     * activeFacade is computed on every call, so connecting or disconnecting a cast device
     * redirects later calls without rebuilding this object. If no cast facade was injected, the
     * local one is used even while casting.
     */
    override fun pause() = activeFacade.pause()

    override fun play() = activeFacade.play()

    override fun seek(deltaTimeInMs: Double) = activeFacade.seek(deltaTimeInMs)

    /**
     * applyPlaybackSpeed is used only when the active facade's runtime type is CastPlayerFacade.
     * Otherwise the as? cast yields null and the elvis sends the speed to the local facade, so
     * setPlaybackSpeed(1.5f) while not casting calls playerFacade.setSpeed(1.5f).
     */
    override fun setPlaybackSpeed(speed: Float) =
        (activeFacade as? CastPlayerFacade)?.applyPlaybackSpeed(speed) ?: playerFacade.setSpeed(speed)

    /**
     * Unlike play, pause and seek, time shifting always goes to the local facade.
     */
    override fun timeShift(deltaTimeShift: Double) = playerFacade.timeShift(deltaTimeShift)

    /**
     * False when no ad scheduler was injected; true only when one exists and its isReady returns
     * true.
     */
    override fun g(): Boolean = adSchedulerStore?.isReady() == true

    override fun getAdDuration(): Double = adDuration
}
