/*
 * Gives the player one PlaybackController surface that answers each query and command either from
 * the optional engine adapter (playbackEngine) or from the session store's playback state.
 * isSeeking picks the path: it is true only when the adapter exists and reports isReady, and then
 * getCurrentTime, isPaused, isPlaying, pause and play go to the adapter, while otherwise they read
 * the store or dispatch actions into it. Time shift, speed, live status and qualities come
 * straight from the injected services. init must run before any playback call, and release tears
 * the services down when the facade is no longer used.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.core.ads.PlaybackController
import com.bitmovin.player.core.advertising.PlayerAdapter
import com.bitmovin.player.core.advertising.VolumeSynchronizer
import com.bitmovin.player.core.audioquality2.AudioQualitySelector
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.dispatchPause
import com.bitmovin.player.core.di.dispatchPlay
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.playback2.CurrentTimeProvider
import com.bitmovin.player.core.playback2.TimeChangedEventEmittingService
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.bitmovin.player.core.quality.QualityHandle
import com.bitmovin.player.core.quality.VideoQualityTracker
import com.bitmovin.player.core.seek.PlaybackState
import com.bitmovin.player.core.seek.isActive
import com.bitmovin.player.core.selection.EmsgTrackSelector
import com.bitmovin.player.core.subtitle2.SubtitleDefaults
import com.bitmovin.player.core.vr.VrService

internal class PlayerFacade(
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val configService: ConfigService,
    private val timeService: TimeShiftPlayback,
    private val playbackTimeProvider: CurrentTimeProvider,
    private val timeChangedEventEmittingService: TimeChangedEventEmittingService,
    private val playbackService: PlaybackController2,
    private val subtitleService: SubtitleDefaults,
    private val videoQualityService: VideoQualityTracker,
    private val audioQualityService: AudioQualitySelector,
    private val playbackEngine: PlayerAdapter?,
    private val sessionHandle: VolumeSynchronizer?,
    private val frameRateService: QualityHandle,
    private val exoPlayerErrorTranslator: ExoErrorHandler,
    private val lowLatencyApi: LowLatencyApi,
    private val vrService: VrService,
    val vrApi: VrApi,
    private val trackSelector: EmsgTrackSelector,
    private val exoPlayer: PlayerEngine
) : PlaybackController {
    
    /**
     * False when there is no adapter, so with a null playbackEngine play() always takes the store
     * path.
     */
    private val isReadyToPlay: Boolean
        get() = playbackEngine?.isLoaded ?: false
    
    /**
     * Reads the store's current value on each access, so every state-based getter below sees the
     * latest state and never a cached copy.
     */
    private val playbackState: PlaybackState
        get() = store.playback.playbackState.value
    
    private val isEnginePaused: Boolean
        get() = playbackEngine?.isPaused() ?: false
    
    private val isEnginePlaying: Boolean
        get() = playbackEngine?.isPlaying() ?: false
    
    private val isPausedState: Boolean
        get() = playbackState == PlaybackState.Paused
    
    private val isPlayingState: Boolean
        get() = playbackState.isActive
    
    /**
     * Runs at construction, so the seek mode is set from config before any playback call arrives.
     */
    init {
        playbackService.setSeekMode(configService.playerConfig.playbackConfig.seekMode)
    }
    
    /**
     * Disposes the held services one after another, skipping the adapter and session handle when
     * they are null; vrApi, trackSelector, exoPlayer, store, eventEmitter and lowLatencyApi are
     * left untouched here.
     */
    fun release() {
        sessionHandle?.dispose()
        
        playbackEngine?.dispose()
        frameRateService.dispose()
        subtitleService.dispose()
        videoQualityService.dispose()
        audioQualityService.dispose()
        vrService.destroy()
        timeChangedEventEmittingService.dispose()
        playbackService.dispose()
        playbackTimeProvider.dispose()
        timeService.dispose()
        exoPlayerErrorTranslator.dispose()
    }
    
    /**
     * Stops the engine, moves its position to 0 while it is stopped, then starts it, so playback
     * resumes from the beginning; for example a position of 120000 becomes 0 before play().
     */
    fun reset() {
        exoPlayer.stop()
        exoPlayer.setSeekPosition(0L)
        exoPlayer.play()
    }
    
    /**
     * Returns null whenever isSeeking is false or there is no adapter; otherwise the adapter's
     * current time value.
     */
    override fun getCurrentTimeOrNull(): Double? {
        return playbackEngine?.getCurrentTime()?.takeIf { isSeeking }
    }
    
    override fun getVideoQuality(): VideoQuality? {
        return store.playback.videoQuality.value
    }
    
    /**
     * Audio quality comes from the selector service, whereas video quality comes from the store,
     * so the two can be updated by different paths.
     */
    override fun getAudioQuality(): AudioQuality {
        return audioQualityService.currentQuality
    }
    
    /**
     * Acts as the switch for the adapter-or-store choice made by the getters and commands below;
     * with no adapter it is always false.
     */
    override fun isSeeking(): Boolean {
        return playbackEngine?.isReady ?: false
    }
    
    /**
     * With an adapter that reports isReady, returns its time, or 0.0 when the adapter returns
     * null; otherwise returns the store's currentTime, for example 42.5 after a store update.
     */
    override fun getCurrentTime(): Double {
        return if (isSeeking) {
            playbackEngine?.getCurrentTime() ?: 0.0
        } else {
            store.playback.currentTime.value
        }
    }
    
    /**
     * Returns the playback controller's videoQualityIndex unchanged.
     */
    override fun getDroppedVideoFrames(): Int {
        return playbackService.videoQualityIndex
    }
    
    override fun getMaxTimeShift(): Double {
        return timeService.maxTimeShift
    }
    
    override fun getPlaybackSpeed(): Float {
        return playbackService.playbackSpeed
    }
    
    override fun getTimeShift(): Double {
        return timeService.timeShift
    }
    
    override fun isLive(): Boolean {
        return playbackService.isLive
    }
    
    override fun isPaused(): Boolean {
        return if (isSeeking) isEnginePaused else isPausedState
    }
    
    override fun isPlaying(): Boolean {
        return if (isSeeking) isEnginePlaying else isPlayingState
    }
    
    /**
     * Always answered from the store, even when the adapter is ready.
     */
    override fun isStalled(): Boolean {
        return playbackState == PlaybackState.Stalled
    }
    
    /**
     * When the adapter is ready it pauses the adapter directly; otherwise it dispatches a pause
     * into the store with isCasting set to false.
     */
    override fun pause() {
        if (isSeeking) {
            pauseEngine()
        } else {
            setPausedState()
        }
    }
    
    /**
     * The adapter plays when it is ready or already loaded; if neither holds, which is always the
     * case with no adapter, playback is started through the store state.
     */
    override fun play() {
        if (isSeeking || isReadyToPlay) {
            playbackEngine?.play()
        } else {
            startFromState()
        }
    }
    
    /**
     * Ignored while the adapter reports ready; only otherwise is the time passed to the playback
     * controller.
     */
    override fun seek(time: Double) {
        if (isSeeking) return
        
        playbackService.seek(time)
    }
    
    fun setSpeed(speed: Float) {
        playbackService.setPlaybackSpeed(speed)
    }
    
    override fun timeShift(offset: Double) {
        playbackService.timeShift(offset)
    }
    
    private fun pauseEngine() {
        playbackEngine?.pause()
    }
    
    private fun setPausedState() {
        dispatchPause(store, eventEmitter, isCasting = false)
    }
    
    /**
     * From Finished it calls onSourceLoaded on the playback controller instead of dispatching
     * play; any other state dispatches a play action to the store.
     */
    private fun startFromState() {
        if (playbackState == PlaybackState.Finished) {
            playbackService.onSourceLoaded()
        } else {
            dispatchPlay(store, eventEmitter)
        }
    }
}
