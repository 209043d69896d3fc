/*
 * Implements the public Player interface by forwarding nearly every call to the PlayerApi
 * controller built for the loaded playlist, and falls back to fixed defaults or injected fallback
 * objects while no controller exists. Loading runs loadPlaylistConfig, then loadPlaylist, which
 * disposes the old controller and builds a new one from the playlist factory of the
 * PlayerComponent2, so setPlayerComponent must run before the first load. Two pieces of state
 * govern every call: playbackController, which is null when nothing is loaded, and the one-way
 * destroyed flag, after which mutating calls only emit a warning. Volume and mute go through the
 * cast session store, which picks remote or local actions by connection state. Error events are
 * re-posted to the main handler, where they unload the player, and licence errors destroy it.
 */
package com.bitmovin.player.core.ads

import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.exception.EmptyPlaylistException
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.base.internal.plugin.DefaultExtensionPoint
import com.bitmovin.player.base.internal.plugin.ExtensionPoint
import com.bitmovin.player.core.advertising.AdViewGroupHolder
import com.bitmovin.player.core.cast.CastRemoteControlApi
import com.bitmovin.player.core.cast.CastSessionObserver
import com.bitmovin.player.core.cast.RemoteVolumeProcessor
import com.bitmovin.player.core.di.CastSessionStore
import com.bitmovin.player.core.di.SetAction
import com.bitmovin.player.core.di.getActiveVolume
import com.bitmovin.player.core.di3.EventEmitterLowLatencyApi
import com.bitmovin.player.core.di2.PlayerComponent2
import com.bitmovin.player.core.drm2.DrmSessionManagerCache
import com.bitmovin.player.core.errors.PlayerErrorListener
import com.bitmovin.player.core.errors.emitNoActiveSessionWarning
import com.bitmovin.player.core.errors.emitSeekWarning
import com.bitmovin.player.core.errors2.PlayerException
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.licensing.LicensingService
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.PlayerApi
import com.bitmovin.player.core.playback.VolumeController
import com.bitmovin.player.core.playback4.SeekEventHandler
import com.bitmovin.player.core.subtitle2.SubtitleDefaults
import com.bitmovin.player.core.timer.ClockSync
import com.bitmovin.player.core.volume.CastConnectionState
import com.bitmovin.player.core.volume.isCastActive
import com.google.android.exoplayer2.util.EventLogger
import kotlin.reflect.KClass

/**
 * Each instance gets its own DefaultExtensionPoint for the ExtensionPoint members; sourceProvider
 * is the only mutable constructor property because destroyInternal drops it.
 */
internal class PlayerImpl(
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val eventEmitter: EventEmitter2,
    private val store: CastSessionStore,
    private val configService: ConfigService,
    private val deficiencyService: PlayerErrorListener,
    private val playbackComponent: LicensingService?,
    private val limitedBufferApi: BufferApi,
    private val exoPlayer: PlayerEngine,
    private val clockSynchronizationService: ClockSync,
    private val localVolumeProcessingService: VolumeController,
    private val drmSessionManagerCache: DrmSessionManagerCache,
    private val vrApi: VrApi,
    private val emptyPlaylistApi: SeekEventHandler,
    private val emptyLowLatencyApi: EventEmitterLowLatencyApi,
    private val adViewManager: AdViewGroupHolder?,
    private var sourceProvider: RemoteVolumeProcessor?,
    private val remoteControlApi: CastRemoteControlApi?,
    private val pluginHandler: CastSessionObserver?,
) : Player, ExtensionPoint by DefaultExtensionPoint() {
    /**
     * Reading this before setPlayerComponent throws; inside loadPlaylist that throw is caught by
     * runCatching and rethrown by handleLoadError's else branch.
     */
    private lateinit var playerComponent: PlayerComponent2
    /**
     * Null before the first load and after unload, a failed load or destroy; getters then return
     * their fallback values.
     */
    private var playbackController: PlayerApi? = null
    /**
     * Set only by destroyInternal and never cleared, so a destroyed instance stays unusable.
     */
    private var destroyed = false

    /**
     * Both player and source errors go through the same onError path.
     */
    init {
        eventEmitter.on(PlayerEvent.Error::class, ::onError)
        eventEmitter.on(SourceEvent.Error::class, ::onError)

        // The licence check starts once, when the player is made.
        playbackComponent?.validateLicense()

        // An ExoPlayer log listener is attached only when the config's debug logging flag is set.
        if (playerConfig.tweaksConfig.enableExoPlayerDebugLogging) {
            exoPlayer.addAnalyticsListener(EventLogger("ExoPlayerLog"))
        }
    }

    /**
     * Returns the controller, or emits a no-active-session warning naming the caller and returns
     * null so callers can bail out with ?: return.
     */
    private fun requireController(
        methodName: String,
    ): PlayerApi? = playbackController ?: run {
        eventEmitter.emitNoActiveSessionWarning(methodName)
        null
    }

    fun setPlayerComponent(playerComponent: PlayerComponent2) {
        this.playerComponent = playerComponent
    }

    /**
     * A second destroy only warns; destroyInternal also guards itself for the internal error path.
     */
    override fun destroy() {
        if (isDestroyedAndWarn("destroy")) return
        destroyInternal()
    }

    override fun isPlaying(): Boolean {
        return playbackController?.isPlaying() ?: false
    }

    override fun isPaused(): Boolean {
        return playbackController?.isPaused() ?: false
    }

    override fun isStalled(): Boolean {
        return playbackController?.isStalled() ?: false
    }

    /**
     * The trailing elvis covers both branches: with no controller, g() is null rather than true,
     * so the else branch runs, yields null, and the result is -1.0.
     */
    override fun getDuration(): Double = if (playbackController?.g() == true) {
        playbackController?.getAdDuration()
    } else {
        playbackController?.getSource()?.duration
    } ?: -1.0

    /**
     * Time-shift getters report negative infinity when nothing is loaded, while current time and
     * dropped frames report zero.
     */
    override fun getTimeShift(): Double {
        return playbackController?.getTimeShift() ?: Double.NEGATIVE_INFINITY
    }

    override fun getCurrentTime(): Double {
        return playbackController?.getCurrentTime() ?: 0.0
    }

    override fun getMaxTimeShift(): Double {
        return playbackController?.getMaxTimeShift() ?: Double.NEGATIVE_INFINITY
    }

    override fun getDroppedVideoFrames(): Int {
        return playbackController?.getDroppedVideoFrames() ?: 0
    }

    override fun isLive(): Boolean {
        return playbackController?.getSource()?.isLive ?: false
    }

    /**
     * Prefers the controller's VR API and otherwise returns the injected vrApi, so callers always
     * get a non-null object.
     */
    override fun O(): VrApi {
        return playbackController?.getVr() ?: vrApi
    }

    /**
     * Same fallback pattern, using limitedBufferApi when no controller exists.
     */
    override fun h(): BufferApi {
        return playbackController?.getBuffer() ?: limitedBufferApi
    }

    /**
     * The surface goes straight to the engine, so it can be set before any playlist is loaded;
     * only destruction blocks it.
     */
    override fun R(surface: Surface?) {
        if (isDestroyedAndWarn("setSurface")) return
        exoPlayer.setVideoSurface(surface)
    }

    override fun c0(holder: SurfaceHolder?) {
        if (isDestroyedAndWarn("setSurface")) return
        exoPlayer.setVideoSurfaceHolder(holder)
    }

    /**
     * The field is cleared before dispose runs, so any read of playbackController during disposal
     * already sees null.
     */
    private fun releasePlaybackController() {
        val controller = playbackController
        playbackController = null
        controller?.dispose()
    }

    override fun g(): Boolean {
        return playbackController?.g() ?: false
    }

    @Suppress("TooGenericExceptionCaught", "NestedBlockDepth")
    private fun loadPlaylist(
        playlistConfig: PlaylistConfig,
    ) {
        // The previous controller is disposed and the new playlist options are stored before the
        // factory builds the next controller.
        releasePlaybackController()
        configService.playlistOptions = playlistConfig.options

        // If the factory, the store init or getControls throws, the controller stays unset,
        // onSuccess is skipped and the error goes to handleLoadError.
        runCatching {
            playerComponent.getPlaylistFactory().create(playlistConfig).also {
                val player = it.getStore()
                player.init(it)
                playbackController = it.getControls()
            }
        }.onFailure { error ->
            handleLoadError(playlistConfig, error)
        }.onSuccess {
            eventEmitter.emit(PlayerEvent.Active())
            autoPlayIfNeeded()
        }
    }

    /**
     * Player errors go to the error listener; source errors go to the event bus of the source
     * whose id matches, and nothing is emitted if none matches; any other throwable propagates to
     * the caller of load.
     */
    private fun handleLoadError(playlistConfig: PlaylistConfig, error: Throwable) {
        when (error) {
            is PlayerException.PlayerErrorException -> deficiencyService.onError(error.errorEvent)
            is PlayerException.SourceErrorException -> {
                playlistConfig.toInternalSources().firstOrNull { it.id == error.sourceId }?.eventBus?.emit(error.errorEvent)
            }

            else -> throw error
        }
    }

    /**
     * Posting defers handling to the main handler's thread instead of running it inside the
     * emitter's dispatch.
     */
    private fun onError(event: ErrorEvent) {
        mainHandler.post { handleErrorEvent(event) }
    }

    /**
     * Every error first unloads; the unload is a warned no-op if nothing is loaded or the player
     * is already destroyed.
     */
    private fun handleErrorEvent(event: ErrorEvent) {
        N()

        // License errors tear the player down
        if (event.code == PlayerErrorCode.LicenseKeyNotFound ||
            event.code == PlayerErrorCode.LicenseAuthenticationFailed
        ) {
            // destroy sets the flag through destroyInternal, and the following check covers the
            // case where destroy returned early.
            destroy()

            if (!destroyed) {
                destroyInternal()
            }
        }
    }

    /**
     * Autoplay is skipped while casting is active, and the flag is read from configService's
     * current config rather than the constructor config.
     */
    private fun autoPlayIfNeeded() {
        val cast = store.state.connectionState.value

        if (cast.isCastActive) return

        if (configService.playerConfig.playbackConfig.isAutoplayEnabled) {
            playbackController?.play()
        }
    }

    /**
     * For example, "play" yields "The player was destroyed and must not be used any more,
     * therefore play has no effect."
     */
    private fun isDestroyedAndWarn(methodName: String): Boolean {
        if (destroyed) {
            reportApiUsageWarning(
                eventEmitter,
                DESTROYED_MESSAGE_FORMAT.format(methodName),
            )
            return true
        }
        return false
    }

    /**
     * The flag is set first, so re-entrant calls, such as from a Destroy listener, return at the
     * guard above.
     */
    private fun destroyInternal() {
        if (destroyed) {
            return
        }

        destroyed = true
        // The store is reset and Destroy is emitted before the controller is released and the
        // services are disposed.
        store.dispatch(SetAction.Reset)
        eventEmitter.emit(PlayerEvent.Destroy())

        releasePlaybackController()
        playbackComponent?.cancel()
        clockSynchronizationService.dispose()
        localVolumeProcessingService.dispose()
        sourceProvider?.dispose()
        // The reference is dropped after dispose so this instance no longer holds the processor.
        sourceProvider = null
        pluginHandler?.dispose()
        drmSessionManagerCache.releaseAll()
        // The engine is only paused here, not released.
        exoPlayer.pause()
    }

    override fun f0(): AudioQuality? {
        return playbackController?.getSource()?.audioQuality
    }

    override fun n(): AudioQuality? {
        return playbackController?.getAudioQuality()
    }

    /**
     * Quality and track setters warn and do nothing when the player is destroyed or has no
     * controller; otherwise they forward the id unchanged to the current source.
     */
    override fun o(qualityId: String) {
        if (isDestroyedAndWarn("setVideoQuality")) return

        val source = requireController("setVideoQuality") ?: return
        source.getSource().setVideoQuality(qualityId)
    }

    override fun p(qualityId: String) {
        if (isDestroyedAndWarn("setAudioQuality")) return

        val source = requireController("setAudioQuality") ?: return
        source.getSource().setAudioQuality(qualityId)
    }

    override fun q(): List<VideoQuality> {
        return playbackController?.getSource()?.videoQualities ?: emptyList()
    }

    override fun w(): List<AudioQuality> {
        return playbackController?.getSource()?.audioQualities ?: emptyList()
    }

    /**
     * The OFF entry is prepended only when a source exists: two source tracks give three entries
     * with OFF first, and no source gives an empty list.
     */
    override fun B(): List<SubtitleTrack> {
        return playbackController
            ?.getSource()
            ?.subtitleTracks
            ?.let { defaultSubtitleTracks -> listOf(SubtitleDefaults.OFF_TRACK) + defaultSubtitleTracks }
            ?: emptyList()
    }

    /**
     * Returns null with no controller, and OFF_TRACK when a controller exists but no subtitle is
     * selected.
     */
    override fun Z(): SubtitleTrack? {
        val controller = playbackController ?: return null
        val subtitleTrack = controller.getSource()?.subtitleTrack
        return subtitleTrack ?: return SubtitleDefaults.OFF_TRACK
    }

    override fun b0(): AudioTrack? {
        return playbackController?.getSource()?.audioTrack
    }

    override fun j(): VideoQuality? {
        return playbackController?.getVideoQuality()
    }

    override fun I(): VideoQuality? {
        return playbackController?.getSource()?.videoQuality
    }

    /**
     * Remote volume is read only when the state is exactly Connected; every other connection state
     * uses the local volume.
     */
    override fun H(): Boolean {
        val cast = store.state.connectionState.value
        val volume = if (cast == CastConnectionState.Connected) {
            store.state.remoteVolume
        } else {
            store.state.localVolume
        }

        return volume.value.muted
    }

    override fun M(): Int {
        return store.state.getActiveVolume().value
    }

    /**
     * Both single-source loads wrap the source in a one-entry playlist and share the same checks.
     */
    override fun T(sourceConfig: SourceConfig) {
        loadPlaylistConfig(PlaylistConfig(listOf(Source.P(sourceConfig))))
    }

    override fun j0(source: Source) {
        loadPlaylistConfig(
            PlaylistConfig(listOf(source)),
        )
    }

    /**
     * The destroyed check comes first, so a destroyed player warns instead of throwing for an
     * empty playlist.
     */
    fun loadPlaylistConfig(playlistConfig: PlaylistConfig) {
        if (isDestroyedAndWarn("load")) return

        if (playlistConfig.sources.isEmpty()) {
            throw EmptyPlaylistException()
        }

        loadPlaylist(playlistConfig)
    }

    /**
     * The controller is released first and then disposed through releasePlaybackController, which
     * also clears the field.
     */
    override fun N() {
        if (isDestroyedAndWarn("unload")) return

        val source = requireController("unload") ?: return
        source.release()
        releasePlaybackController()
    }

    override fun play() {
        if (isDestroyedAndWarn("play")) return
        requireController("play")?.play()
    }

    override fun pause() {
        if (isDestroyedAndWarn("pause")) return
        requireController("pause")?.pause()
    }

    /**
     * Listener registration and removal are silently skipped, apart from the warning, once
     * destroyed; the Java-style variants adapt the listener through a bound reference to onEvent.
     */
    override fun <E : Event> a0(eventClass: KClass<E>, action: (E) -> Unit) {
        if (isDestroyedAndWarn("on")) return
        eventEmitter.on(eventClass, action)
    }

    override fun <E : Event> J(eventClass: Class<E>, eventListener: EventListener<in E>) {
        if (isDestroyedAndWarn("on")) return
        eventEmitter.on(eventClass.kotlin, eventListener::onEvent)
    }

    override fun <E : Event> F(eventListener: EventListener<in E>) {
        if (isDestroyedAndWarn("off")) return
        eventEmitter.off(eventListener::onEvent)
    }

    override fun <E : Event> D(action: (E) -> Unit) {
        if (isDestroyedAndWarn("off")) return
        eventEmitter.off(action)
    }

    override fun <E : Event> Y(eventClass: KClass<E>, action: (E) -> Unit) {
        if (isDestroyedAndWarn("off")) return
        eventEmitter.off(eventClass, action)
    }

    /**
     * Checks run in order: destroyed, no controller, g() true with the ad warning, live source
     * with the seek warning; only then is the time clamped at zero, so -5.0 seeks to 0.0 and 12.5
     * stays 12.5.
     */
    override fun seek(time: Double) {
        if (isDestroyedAndWarn("seek")) return

        val source = requireController("seek") ?: return

        if (g()) {
            reportApiUsageWarning(eventEmitter, GENERIC_AD_INFO)
            return
        }

        if (isLive()) {
            eventEmitter.emitSeekWarning()
            return
        }

        source.seek(time.coerceAtLeast(0.0))
    }

    /**
     * Only live sources accept time shifts, and the value is passed through without clamping.
     */
    override fun timeShift(time: Double) {
        if (isDestroyedAndWarn("timeShift")) return

        val source = requireController("timeShift") ?: return

        if (!isLive()) {
            reportApiUsageWarning(eventEmitter, TIMESHIFT_LIVE_ONLY)
            return
        }

        source.timeShift(time)
    }

    /**
     * The value is dispatched without a range check here; the store action chosen depends on
     * whether casting is Connected.
     */
    override fun setVolume(volume: Int) {
        if (isDestroyedAndWarn("setVolume")) return

        val cast = store.state.connectionState.value
        store.dispatch(
            if (cast == CastConnectionState.Connected) {
                SetAction.SetRemoteVolume(volume)
            } else {
                SetAction.SetLocalVolume(volume)
            },
        )
    }

    override fun mute() {
        if (isDestroyedAndWarn("mute")) return

        val cast = store.state.connectionState.value
        store.dispatch(
            if (cast == CastConnectionState.Connected) {
                SetAction.MuteRemote
            } else {
                SetAction.MuteLocal
            },
        )
    }

    override fun unmute() {
        if (isDestroyedAndWarn("unmute")) return

        val cast = store.state.connectionState.value
        store.dispatch(
            if (cast == CastConnectionState.Connected) {
                SetAction.UnmuteRemote
            } else {
                SetAction.UnmuteLocal
            },
        )
    }

    /**
     * Without a remote control API both cast calls emit an unsupported-feature warning instead of
     * failing.
     */
    override fun x() {
        if (isDestroyedAndWarn("castStop")) return

        val remoteControlApi = remoteControlApi
        if (remoteControlApi == null) {
            reportUnsupportedFeature(
                eventEmitter,
                CAST_NOT_SUPPORTED,
            )
            return
        }
        remoteControlApi.x()
    }

    override fun r() {
        if (isDestroyedAndWarn("castVideo")) return

        val remoteControlApi = remoteControlApi
        if (remoteControlApi == null) {
            reportUnsupportedFeature(
                eventEmitter,
                CAST_NOT_SUPPORTED,
            )
            return
        }
        remoteControlApi.r()
    }

    /**
     * The OFF track's id is mapped to null so the source clears its subtitle; a null argument also
     * stays null, and any other id passes through.
     */
    override fun setSubtitle(s: String?) {
        if (isDestroyedAndWarn("setSubtitle")) return

        val source = requireController("setSubtitle") ?: return
        source.getSource().setSubtitleTrack(
            s.takeIf { it != SubtitleDefaults.OFF_TRACK.id },
        )
    }

    override fun setAudio(trackId: String) {
        if (isDestroyedAndWarn("setAudio")) return

        val source = requireController("setAudio") ?: return
        source.getSource().setAudioTrack(trackId)
    }

    /**
     * Returns null when nothing is loaded or the source has no thumbnail for that time.
     */
    override fun l(d: Double): Thumbnail? {
        return playbackController?.getSource()?.getThumbnail(d)
    }

    /**
     * Without an ad view holder the group is dropped with no warning.
     */
    override fun X(group: ViewGroup?) {
        if (isDestroyedAndWarn("setAdViewGroup")) return
        adViewManager?.viewGroup = group
    }

    /**
     * Both cast queries report false once destroyed or when casting is not configured.
     */
    override fun u(): Boolean {
        if (destroyed) return false
        return remoteControlApi?.u() ?: false
    }

    override fun K(): Boolean {
        if (destroyed) return false
        return remoteControlApi?.K() ?: false
    }

    /**
     * Speed changes are ignored when nothing is loaded, and the getter then reports normal speed,
     * 1.0.
     */
    override fun setPlaybackSpeed(f: Float) {
        playbackController?.setPlaybackSpeed(f)
    }

    override fun getPlaybackSpeed(): Float {
        return playbackController?.getPlaybackSpeed() ?: 1.0f
    }

    override fun z(): InternalSource? {
        return playbackController?.getSource()
    }

    /**
     * Get the current player config.
     * When the Player has already been destroyed, this returns the config given at creation time.
     *
     * @return the current player config
     */
    override fun k(): PlayerConfig {
        return if (destroyed) playerConfig else configService.playerConfig
    }

    /**
     * The destroyed message has one %s slot that isDestroyedAndWarn fills with the method name.
     */
    private companion object {
        const val DESTROYED_MESSAGE_FORMAT =
            "The player was destroyed and must not be used any more, therefore %s has no effect."
        const val GENERIC_AD_INFO = "Seeking is not allowed during an active ad."
        const val TIMESHIFT_LIVE_ONLY = "Time shifting is only allowed in live sources."
        const val CAST_NOT_SUPPORTED = "Casting is not supported as it is not configured."
    }
}
