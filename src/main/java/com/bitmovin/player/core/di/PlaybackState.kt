package com.bitmovin.player.core.di

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.seek.PlaybackState as SeekPlaybackState
import com.bitmovin.player.core.seek.SeekRequest
import com.bitmovin.player.core.seek.isActive

/**
 * Mutable playback state reduced by [PlaybackAction] instances.
 *
 * @param sourceIds registered source IDs in order
 * @param activeSourceId currently active source ID
 * @param playback playback phase
 * @param playheadMode playhead mode
 * @param isPreloadingEnabled whether preloading is enabled
 * @param playbackVideoQuality currently selected video quality
 * @param playbackTime current playback time
 */
class PlaybackState(
    val sourceIds: ObservableValue<List<String>>,
    val activeSourceId: ObservableValue<String>,
    val playback: ObservableValue<com.bitmovin.player.core.seek.PlaybackPhase> =
        MutableValue(com.bitmovin.player.core.seek.PlaybackPhase.Initial),
    val playheadMode: ObservableValue<com.bitmovin.player.core.seek.SeekRequest> =
        MutableValue(com.bitmovin.player.core.seek.SeekRequest.Unspecified),
    val isPreloadingEnabled: ObservableValue<Boolean> = MutableValue(true),
    val playbackVideoQuality: ObservableValue<VideoQuality?> = MutableValue(null),
    val playbackTime: ObservableValue<Double> = MutableValue(0.0),
) : State<PlaybackAction>() {
    /** The playback phase under the names its readers use. */
    val status get() = playback
    val state get() = playback
    val playerState get() = playback
    val playbackState get() = playback

    /** The playback time under the names its readers use. */
    val time get() = playbackTime
    val currentTime get() = playbackTime
    val position get() = playbackTime
    val playhead get() = playbackTime
    val playheadTime get() = playbackTime

    /** The pending seek or time shift; [SeekRequest.Unspecified] when none is. */
    val seekRequest get() = playheadMode

    /** The active source's id, the preloading flag and the video quality under their readers' names. */
    val selectedSourceId get() = activeSourceId
    val sourceId get() = activeSourceId
    val preloading get() = isPreloadingEnabled
    val videoQuality get() = playbackVideoQuality

    /**
     * Apply [action] to the playback state.
     */
    fun reduce(action: PlaybackAction) {
        when (action) {
            is PlaybackAction.AddSource -> {
                sourceIds.asMutableState().update { sourceIds ->
                    val index = action.index ?: sourceIds.lastIndex + 1
                    sourceIds.toMutableList().apply {
                        // Duplicates are not rejected, so the same id can appear twice.
                        add(index = index, element = action.sourceId)
                    }.toList()
                }
            }

            is PlaybackAction.RemoveSource -> {
                // List minus removes only the first match; for [a, b, a] minus a it yields [b, a].
                sourceIds.asMutableState().update { it - action.sourceId }
            }

            is PlaybackAction.ActiveSource -> {
                // Checked before the update, so an unknown id throws IllegalArgumentException and
                // leaves the active source unchanged.
                require(sourceIds.value.contains(action.sourceId)) {
                    "Active source ID is not part of registered sources"
                }

                activeSourceId.asMutableState().update { action.sourceId }
            }

            is PlaybackAction.SetPlaybackState -> {
                // Invalid transitions are dropped without error and the phase keeps its current
                // value.
                if (!isValidTransition(playback.value, action.playbackState)) {
                    return
                }

                playback.asMutableState().update { action.playbackState }
            }

            is PlaybackAction.SelectSource -> {
                playheadMode.asMutableState().update { action.seekRequest }
            }

            is PlaybackAction.PlayerStateValues -> {
                // Always sets true, whatever the action carries.
                isPreloadingEnabled.asMutableState().update { true }
            }

            is PlaybackAction.VideoQualityChangedEvent -> {
                playbackVideoQuality.asMutableState().update { action.videoQuality }
            }

            is PlaybackAction.SetTime -> {
                playbackTime.asMutableState().update { action.time }
            }
        }
    }
}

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
