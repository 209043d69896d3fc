package com.bitmovin.player.core.di

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.seek.PlaybackState as SeekPlaybackState
import com.bitmovin.player.core.seek.isActive

/**
 * Allowed transitions, keyed by the target state.
 */
private fun checkTransition(from: SeekPlaybackState, to: SeekPlaybackState): Boolean {
    return when (to) {
        // Any state may return to Initial.
        SeekPlaybackState.Initial -> {
            true
        }
        // Play can only start from an inactive state: Initial, Paused or Finished.
        SeekPlaybackState.Play -> when (from) {
            SeekPlaybackState.Initial -> true
            SeekPlaybackState.Paused -> true
            SeekPlaybackState.Finished -> true
            else -> false
        }
        // Playing can be paused directly, without going through Play.
        SeekPlaybackState.Paused -> from == SeekPlaybackState.Play || from == SeekPlaybackState.Stalled || from == SeekPlaybackState.Playing
        SeekPlaybackState.Playing -> from == SeekPlaybackState.Play || from == SeekPlaybackState.Stalled
        SeekPlaybackState.Stalled -> from == SeekPlaybackState.Play || from == SeekPlaybackState.Playing
        SeekPlaybackState.Finished -> from == SeekPlaybackState.Play || from == SeekPlaybackState.Playing
    }
}

/**
 * Dispatches a play action, also emitting [PlayerEvent.Play] when transitioning
 * from an inactive state.
 */
fun dispatchPlay(store: PlaybackComponent, eventEmitter: EventEmitter2) {
    val state = store.playbackState
    // The active check is read before dispatch so it reflects the state being left, not the new
    // Play state.
    val wasActive = state.playback.value.isActive
    store.dispatch(PlaybackAction.SetPlaybackState(SeekPlaybackState.Play))
    if (!wasActive) {
        // The event time comes from the snapshot taken before dispatch.
        eventEmitter.emit(PlayerEvent.Play(time = state.playbackTime.value))
    }
}

/**
 * Dispatches a pause action, also emitting [PlayerEvent.Paused] (and
 * [PlayerEvent.CastPaused] if casting) when transitioning from an active state.
 */
fun dispatchPause(store: PlaybackComponent, eventEmitter: EventEmitter2, isCasting: Boolean) {
    val state = store.playbackState
    // Captured before dispatch; pausing an already inactive state emits nothing.
    val wasActive = state.playback.value.isActive
    store.dispatch(PlaybackAction.SetPlaybackState(SeekPlaybackState.Paused))
    if (wasActive) {
        eventEmitter.emit(PlayerEvent.Paused(time = state.playbackTime.value))
        // CastPaused is only emitted together with Paused, never on its own.
        if (isCasting) {
            eventEmitter.emit(PlayerEvent.CastPaused())
        }
    }
}

/**
 * Returns true if the transition from [from] to [to] is valid.
 */
fun isValidTransition(from: SeekPlaybackState, to: SeekPlaybackState): Boolean {
    return checkTransition(from, to)
}

suspend fun PlaybackState.collectFlow(collector: suspend (String) -> Unit): Unit = this.activeSourceId
    .observe()
    .collect { collector(it) }

/** Unsafe cast from observable to mutable state value */
private fun <T> ObservableValue<T>.castToMutableState(): MutableStateValue<T> {
    // The cast is unchecked, so a wrong runtime type fails only when a mutable member is used.
    @Suppress("UNCHECKED_CAST")
    return this as MutableStateValue<T>
}

fun <T> ObservableValue<T>.asMutableState(): MutableStateValue<T> = this.castToMutableState()
