/*
 * Drives a Cast receiver from the local playback API. Play, pause and seek are posted to
 * mainHandler and sent straight to the session's RemoteMediaClient, while speed, time shift and
 * source loading go through castMessagingService. Incoming PrivateCastEvent.PlayerState messages
 * are compared with the previous remote state and turned into store playback states and Play or
 * Paused events. init subscribes to those events and registers a cast state listener, and dispose
 * undoes these registrations.
 */
package com.bitmovin.player.core.playback

import android.annotation.SuppressLint
import android.os.Handler
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.playlist.ReplayMode
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.cast.CastClientProvider
import com.bitmovin.player.core.cast.CastPlayerApi
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.di.PlaybackAction
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.media2.parseSeconds
import com.bitmovin.player.core.seek.PlaybackState
import com.bitmovin.player.core.seek.isActive
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener

/**
 * Routes playback interactions to the remote player of a Cast session.
 */
internal class CastPlayer(
    private val store: SessionComponent,
    private val sourceProvider: SourceProvider,
    private val remoteSourceLoader: CastSourceLoader,
    private val castContext: CastContext,
    private val castMessagingService: CastPlayerApi,
    private val mainHandler: Handler,
    private val eventEmitter: EventEmitter2,
    private val configService: ConfigService,
) : PlaybackController2 {
    /**
     * Local copy of the requested speed. getPlaybackSpeed answers from it without asking the
     * receiver, and it goes back to 1 at construction, on each CastStarted event and on dispose.
     */
    private var playbackSpeed = 1f
    // Last state received from the remote player, initially a default state.
    private var lastRemoteState: PlayerState = PlayerState()

    private val castStateListener = object : CastStateListener {
        private var count = 1
        override fun onCastStateChanged(state: Int) {
        }
    }

    init {
        resetPlaybackSpeed()
        eventEmitter.on(PlayerEvent.CastStarted::class, ::onCastStarted)
        castMessagingService.subscribeTo(PrivateCastEvent.PlayerState::class, ::syncRemotePlayerState)
        castContext.addCastStateListener(castStateListener)
    }

    override fun setSeekMode(seekMode: SeekMode) {
        // no-op
    }

    override fun getPlaybackSpeed(): Float = playbackSpeed

    override fun isLive(): Boolean = lastRemoteState.isLive

    override fun setPlaybackPosition(
        time: Double,
        issuer: Boolean,
    ) = seek(time)

    override fun pause() = ThreadingUtil.runOnHandler(mainHandler) { pauseRemote() }

    override fun play() = ThreadingUtil.runOnHandler(mainHandler) { playRemote() }

    override fun attachSource(
        to: InternalSource,
        startOffset: Double,
    ) = castMessagingService.loadSourceAt(to, startOffset)

    override fun dispose() {
        eventEmitter.off(::onCastStarted)
        castContext.removeCastStateListener(castStateListener)
        castMessagingService.unsubscribe(::syncRemotePlayerState)
        resetPlaybackSpeed()
    }

    override fun seek(time: Double) {
        // Live streams are never seeked here, so the call returns without posting anything.
        // Otherwise the seek runs on mainHandler, like play and pause.
        if (isLive()) return
        ThreadingUtil.runOnHandler(mainHandler) { seekRemote(time) }
    }

    override fun setVolume(volume: Float) {
        // no-op
    }

    override fun getVideoQualityIndex(): Int = lastRemoteState.droppedFrames

    override fun setPlaybackSpeed(playbackSpeed: Float) {
        // Zero or negative speeds are ignored and the previous value stays, so -1f leaves 1f in
        // place. A value such as 2f is stored and sent to the receiver.
        if (playbackSpeed <= 0) {
            return
        }

        this.playbackSpeed = playbackSpeed
        castMessagingService.setPlaybackSpeed(playbackSpeed)
    }

    override fun seekInternal(time: Double, issuer: Boolean) = timeShift(time)

    override fun timeShift(time: Double) = castMessagingService.timeShift(time)

    private fun onCastStarted(castStarted: PlayerEvent.CastStarted) = resetPlaybackSpeed()

    private fun syncRemotePlayerState(state: PrivateCastEvent.PlayerState) {
        // Read before any dispatch below, so the Play and Paused events reflect whether the store
        // was active before this update.
        val isActiveState = store.getPlaybackState().status.value.isActive
        val lastState = lastRemoteState
        lastRemoteState = state.playerState

        // Only edges trigger work: each branch fires when a flag turns on compared with the
        // previous remote state, so repeated identical messages dispatch nothing. Finished is
        // checked before playing, and playing before paused. For example, paused then playing
        // dispatches Play, emits Play only if the store was inactive, then dispatches Playing.
        if (lastRemoteState.isFinished && !lastState.isFinished) {
            store.dispatch(PlaybackAction.SetPlaybackState(PlaybackState.Finished))
        } else if (lastRemoteState.isPlaying && !lastState.isPlaying) {
            store.dispatch(PlaybackAction.SetPlaybackState(PlaybackState.Play))
            if (!isActiveState) {
                eventEmitter.emit(PlayerEvent.Play(state.playerState.currentTime))
            }
            store.dispatch(PlaybackAction.SetPlaybackState(PlaybackState.Playing))
        } else if (lastRemoteState.isPaused && !lastState.isPaused) {
            store.dispatch(PlaybackAction.SetPlaybackState(PlaybackState.Paused))
            if (isActiveState) {
                eventEmitter.emit(PlayerEvent.Paused(state.playerState.currentTime))
                eventEmitter.emit(PlayerEvent.CastPaused())
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun seekRemote(time: Double) {
        CastClientProvider.getCastSession(castContext)?.remoteMediaClient?.let {
            // Negative targets are clamped before parseSeconds builds the position, so -3.0
            // becomes 0.0. With no session or no RemoteMediaClient nothing is sent.
            val sanitizedTime = time.coerceAtLeast(0.0)
            it.seek(
                MediaSeekOptions.Builder()
                    .setPosition(sanitizedTime.parseSeconds()).build(),
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun pauseRemote() {
        CastClientProvider.getCastSession(castContext)?.remoteMediaClient?.let {
            if (!it.isPaused) {
                it.pause()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun playRemote() {
        // Sends play only when the receiver is not already playing. A missing session or client is
        // silently ignored, as in pauseRemote.
        CastClientProvider.getCastSession(castContext)?.remoteMediaClient?.let {
            if (!it.isPlaying) {
                it.play()
            }
        }
    }

    private fun resetPlaybackSpeed() {
        playbackSpeed = 1f
    }

    override fun onSourceLoaded() {
        val items = sourceProvider.getAllSources()
        val replayMode = configService.playlistOptions.replayMode

        // Chooses where the remote playlist starts. With three sources and ReplayMode.LastSource
        // the index is 2, otherwise it is 0; an empty source list gives lastIndex -1 for that
        // mode.
        val startIndex = if (replayMode == ReplayMode.LastSource) {
            items.lastIndex
        } else {
            0
        }

        // Every source is sent as one PlaylistConfig together with the current local speed, so a
        // speed set before this call carries over to the receiver.
        remoteSourceLoader.load(PlaylistConfig(items), getPlaybackSpeed().toDouble(), true, startIndex, 0.0, true)
    }
}
