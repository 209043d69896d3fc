/*
 * Mirrors the local player engine into the store. A Player.Listener turns playback-state and
 * playWhenReady changes into SetPlaybackState actions and Ready, Play and Paused events. init
 * registers the listener and immediately applies the engine's current values so the store starts
 * in step with it. Callbacks are dropped after dispose and while the Cast connection state counts
 * as connecting.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.di.PlaybackAction
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.seek.PlaybackState
import com.bitmovin.player.core.seek.SeekRequest
import com.bitmovin.player.core.seek.isActive
import com.bitmovin.player.core.volume.PlaybackStateUtils
import com.google.android.exoplayer2.Player

/**
 * Propagates playback state changes of the local player to the store
 * and emits the corresponding player events.
 *
 * @param store The store to update the playback state.
 * @param eventEmitter The emitter to dispatch the playback events.
 * @param exoPlayer The local player to observe.
 */
internal class PlaybackStateSync(
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val exoPlayer: PlayerEngine,
) : Disposable {
    /**
     * Set once per instance and never cleared, so Ready is emitted only the first time the engine
     * reaches STATE_READY.
     */
    private var readyEmitted = false
    private var disposed = false

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (disposed || PlaybackStateUtils.isConnecting(store.cast.connectionState.value)) {
                return
            }
            // Captured before updating, so a seek request that arrives while the update dispatches
            // is not cleared by the reset below.
            val previousCastState = castState

            updatePlaybackState(playbackState)

            // Reset the seek request once the player is ready and no new request came in meanwhile
            if (playbackState == Player.STATE_READY && castState == previousCastState) {
                store.dispatch(PlaybackAction.SelectSource(SeekRequest.Unspecified))
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (disposed || PlaybackStateUtils.isConnecting(store.cast.connectionState.value)) {
                return
            }

            // A change caused by an audio focus loss produces no Play or Paused transition; the
            // playback state below is still refreshed.
            if (reason != Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS) {
                this@PlaybackStateSync.onPlayWhenReadyChanged(playWhenReady, exoPlayer.playbackState)
            }

            updatePlaybackState(exoPlayer.playbackState)
        }
    }

    init {
        exoPlayer.addPlayerListener(playerListener)
        // Applied after the listener is added, so a player that is already playing or paused at
        // construction is reflected in the store and events without waiting for a callback.
        onPlayWhenReadyChanged(
            exoPlayer.playWhenReady,
            exoPlayer.playbackState,
        )
        updatePlaybackState(exoPlayer.playbackState)
    }

    private val playbackState: PlaybackState
        get() = store.getPlaybackState().status.value

    private val playbackPosition: Double
        get() = store.getPlaybackState().currentTime.value.toDouble()

    private val castState: SeekRequest
        get() = store.getPlaybackState().seekRequest.value

    override fun dispose() {
        disposed = true
        exoPlayer.removePlayerListener(playerListener)
    }

    private fun updatePlaybackState(state: Int) {
        // Sampled before the switch. STATE_IDLE and any other value leave the store unchanged.
        val isActivePlaybackState = playbackState.isActive
        when (state) {
            Player.STATE_ENDED -> {
                store.dispatch(PlaybackAction.SetPlaybackState(PlaybackState.Finished))
            }
            Player.STATE_READY -> {
                if (!readyEmitted) {
                    readyEmitted = true
                    eventEmitter.emit(PlayerEvent.Ready())
                }

                if (isActivePlaybackState) {
                    store.dispatch(PlaybackAction.SetPlaybackState(PlaybackState.Playing))
                }
            }
            Player.STATE_BUFFERING -> {
                // Stalled is only set when the seek request is an internal source and playback is
                // active; otherwise buffering leaves the current status as it is.
                if (castState.isInternalSource && isActivePlaybackState) {
                    store.dispatch(PlaybackAction.SetPlaybackState(PlaybackState.Stalled))
                }
            }
        }
    }

    private fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        // The store state is read through this.playbackState because the parameter of the same
        // name holds the engine's Player state.
        val isActivePlaybackState = this.playbackState.isActive
        if (playWhenReady) {
            store.dispatch(PlaybackAction.SetPlaybackState(PlaybackState.Play))
            // For example, with the store Paused, playWhenReady true and the engine BUFFERING,
            // this call dispatches Play and emits Play at the store position, but Playing is not
            // dispatched in this call.
            if (!isActivePlaybackState) {
                eventEmitter.emit(PlayerEvent.Play(playbackPosition))
            }
            if (playbackState == Player.STATE_READY) {
                store.dispatch(PlaybackAction.SetPlaybackState(PlaybackState.Playing))
            }
        } else {
            // Paused is always dispatched, but the Paused event only fires if the store was active
            // before, so repeated pauses emit it once.
            store.dispatch(PlaybackAction.SetPlaybackState(PlaybackState.Paused))
            if (isActivePlaybackState) {
                eventEmitter.emit(PlayerEvent.Paused(playbackPosition))
            }
        }
    }
}
