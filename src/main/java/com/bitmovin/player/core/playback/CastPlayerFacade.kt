/*
 * Answers player queries for a Cast session from the shared store and delegated services, and
 * forwards commands to playbackService or to dispatchPlay and dispatchPause. Status checks such as
 * isPlaying, isPaused and getCurrentTime read the store, which the remote state sync keeps up to
 * date, rather than asking the receiver. release tears down every injected Cast collaborator, and
 * stopRemote separately tells the receiver to stop.
 */
package com.bitmovin.player.core.playback

import android.annotation.SuppressLint
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.core.ads.PlaybackController
import com.bitmovin.player.core.cast.CastClientProvider
import com.bitmovin.player.core.cast.CastPlayerApi
import com.bitmovin.player.core.cast.CastPlaybackSink
import com.bitmovin.player.core.cast.CastRemoteController
import com.bitmovin.player.core.cast.CastSessionController
import com.bitmovin.player.core.cast.CastStateObserver
import com.bitmovin.player.core.cast.CastTrackRelay
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.dispatchPause
import com.bitmovin.player.core.di.dispatchPlay
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback2.CurrentTimeProvider
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.bitmovin.player.core.quality.VideoQualityTracker
import com.bitmovin.player.core.audioquality2.AudioQualitySelector
import com.bitmovin.player.core.seek.PlaybackState
import com.bitmovin.player.core.seek.isActive
import com.google.android.gms.cast.framework.CastContext

/**
 * Player facade for Cast sessions.
 *
 * Routes interactions with the local player to the Cast session and remote player.
 */
internal class CastPlayerFacade(
    private val store: SessionComponent,
    private val castContext: CastContext,
    private val castMessagingService: CastPlayerApi,
    private val eventEmitter: EventEmitter2,
    private val configService: ConfigService,
    private val timeService: TimeShiftPlayback,
    private val playbackTimeProvider: CurrentTimeProvider,
    private val playbackService: PlaybackController2,
    private val videoQualityService: VideoQualityTracker,
    private val audioQualityService: AudioQualitySelector,
    private val remoteTrackChangeObserver: CastTrackRelay,
    private val remoteDurationObserver: CastStateObserver,
    private val lowLatencyApi: LowLatencyApi,
    private val vrApi: VrApi,
    private val castSourcesManager: CastPlaybackSink,
    private val castSourcesMapper: CastRemoteController,
    private val cafStateConverter: CastSessionController,
) : PlaybackController {

    private var seeking = false

    override fun isPlaying(): Boolean {
        // True for whichever store states the isActive extension groups as active, which need not
        // match the remote client's own playing flag.
        return store.getPlaybackState().status.value.isActive
    }

    override fun isStalled(): Boolean {
        return store.getPlaybackState().status.value == PlaybackState.Stalled
    }

    override fun isPaused(): Boolean {
        return store.getPlaybackState().status.value == PlaybackState.Paused
    }

    override fun pause() {
        dispatchPause(store, eventEmitter, isCasting = true)
    }

    override fun play() {
        // A finished session is not simply resumed. Instead, play asks playbackService to load the
        // sources again, which in CastPlayer restarts the playlist at index 0 or at the last
        // source depending on ReplayMode, and no Play is dispatched.
        if (store.getPlaybackState().status.value == PlaybackState.Finished) {
            playbackService.onSourceLoaded()
        } else {
            dispatchPlay(store, eventEmitter)
        }
    }

    override fun seek(time: Double) {
        playbackService.seek(time)
    }

    override fun isSeeking(): Boolean {
        return seeking
    }

    override fun timeShift(time: Double) {
        playbackService.timeShift(time)
    }

    override fun getCurrentTime(): Double {
        // Reported from the store's currentTime converted to Double, while getCurrentTimeOrNull
        // below always returns null for this facade.
        return store.getPlaybackState().currentTime.value.toDouble()
    }

    override fun getMaxTimeShift(): Double {
        return timeService.maxTimeShift
    }

    override fun getTimeShift(): Double {
        return timeService.timeShift
    }

    override fun getPlaybackSpeed(): Float {
        return playbackService.getPlaybackSpeed()
    }

    fun applyPlaybackSpeed(playbackSpeed: Float) {
        // Passes straight through, and CastPlayer ignores speeds at or below zero.
        playbackService.setPlaybackSpeed(playbackSpeed)
    }

    override fun getDroppedVideoFrames(): Int = playbackService.getVideoQualityIndex()

    override fun isLive(): Boolean = playbackService.isLive

    fun release() {
        // Releases the messaging service first and then the other collaborators one by one.
        // castSourcesMapper is the only one ended with destroy rather than dispose, and in
        // CastPlayer playbackService.dispose also resets its speed to 1.
        castMessagingService.dispose()
        castSourcesManager.dispose()
        castSourcesMapper.destroy()
        cafStateConverter.dispose()
        remoteTrackChangeObserver.dispose()
        playbackService.dispose()
        playbackTimeProvider.dispose()
        timeService.dispose()
        videoQualityService.dispose()
        audioQualityService.dispose()
        remoteDurationObserver.dispose()
    }

    override fun getVideoQuality(): VideoQuality {
        return videoQualityService.currentQuality
    }

    override fun getCurrentTimeOrNull(): Double? = null

    override fun getAudioQuality(): AudioQuality {
        return audioQualityService.currentQuality
    }

    fun getVrApi(): VrApi {
        return vrApi
    }

    @SuppressLint("MissingPermission")
    fun stopRemote() {
        // Does nothing when no Cast session or RemoteMediaClient exists. Otherwise the receiver is
        // stopped directly, without any store update.
        CastClientProvider.getCastSession(castContext)?.remoteMediaClient?.let {
            it.stop()
        }
    }
}
