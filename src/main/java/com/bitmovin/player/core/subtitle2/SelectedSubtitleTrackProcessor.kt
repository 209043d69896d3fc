package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.selection.EmsgTrackSelector
import com.bitmovin.player.core.volume.CastConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * This class is responsible for processing the selected subtitle track changes and only emit
 * SubtitleTrackChanged and SubtitleChanged events if the selection has effectively changed.
 */
internal class SelectedSubtitleTrackProcessor(
    private val store: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
    private val trackSelector: EmsgTrackSelector,
    scopeProvider: ScopeProvider,
) : Disposable {

    private val coroutineScope: CoroutineScope = scopeProvider.createScope()

    /**
     * Last track reported to listeners, shared by the local and remote collectors so a switch
     * between cast states only emits when the reported track differs.
     */
    private var lastSubtitleTrack: SubtitleTrack? = null
    private var localTrackJob: Job? = null
    private var remoteTrackJob: Job? = null
    /**
     * Last local selection seen, kept apart from lastSubtitleTrack so remote updates never trigger
     * a selector reset.
     */
    private var localSubtitleTrack: SubtitleTrack? = null

    init {
        // Here we listen to the cast connection state. When the state is connected,
        // we launch a coroutine to continuously process the remote selected subtitle track.
        // While connected, we cancel any local track processing and when the state is disconnected,
        // we cancel the remote trackJob and launch a coroutine to continuously process the
        // local selected subtitle track. See `continuouslyProcessLocalSelectedSubtitleTrack()`
        // and `continuouslyProcessRemoteSelectedSubtitleTrack()`.
        coroutineScope.launch {
            // Only Connected and Disconnected change which collector runs; any other state leaves
            // the current job running.
            store.playerState.castConnectionState.stateFlow.collect { castConnectionState ->
                when (castConnectionState) {
                    CastConnectionState.Connected -> {
                        localTrackJob?.cancel()
                        // Launched in the shared scope, so dispose() cancels it along with the
                        // state collector.
                        remoteTrackJob = coroutineScope.launch {
                            continuouslyProcessRemoteSelectedSubtitleTrack()
                        }
                    }
                    CastConnectionState.Disconnected -> {
                        remoteTrackJob?.cancel()
                        localTrackJob = coroutineScope.launch {
                            continuouslyProcessLocalSelectedSubtitleTrack()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun continuouslyProcessLocalSelectedSubtitleTrack() {
        // A StateFlow replays its current value on collect, so each relaunch after disconnect
        // emits against the last reported track first.
        store.sourceState.selectedSubtitleTrack.stateFlow.collect { lastSelectedSubtitleTrack ->
            if (lastSelectedSubtitleTrack != localSubtitleTrack) {
                // A newly selected local track resets the current selection of the EmsgTrackSelector
                trackSelector.resetSelection()
            }
            // Forced tracks are reported as null, so switching between a forced track and no track
            // emits nothing.
            emitSubtitleTrackChange(
                oldTrack = lastSubtitleTrack?.takeIf { !it.isForced },
                newTrack = lastSelectedSubtitleTrack?.takeIf { !it.isForced },
                )
            // The raw track is stored, forced or not; the forced filter is applied again on the
            // next comparison.
            lastSubtitleTrack = lastSelectedSubtitleTrack
            localSubtitleTrack = lastSelectedSubtitleTrack
        }
    }

    private suspend fun continuouslyProcessRemoteSelectedSubtitleTrack() {
        store.sourceState.remoteSelectedSubtitleTrack.stateFlow.collect { lastSelectedSubtitleTrack ->
            emitSubtitleTrackChange(
                oldTrack = lastSubtitleTrack,
                newTrack = lastSelectedSubtitleTrack,
                )
            lastSubtitleTrack = lastSelectedSubtitleTrack
        }
    }

    private fun emitSubtitleTrackChange(oldTrack: SubtitleTrack?, newTrack: SubtitleTrack?) {
        // Equal tracks, including both null, emit nothing, which keeps repeated flow values from
        // producing duplicate events.
        if (newTrack == oldTrack) return

        eventEmitter.emit(
            SourceEvent.SubtitleTrackChanged(
                sourceSubtitle = oldTrack,
                targetSubtitle = newTrack,
                ),
            )
        // Both events always carry the same pair and are emitted in this order.
        eventEmitter.emit(
            SourceEvent.SubtitleChanged(
                sourceSubtitle = oldTrack,
                targetSubtitle = newTrack,
                ),
            )
    }

    /**
     * Cancelling the scope stops the state collector and whichever track job is active.
     */
    override fun dispose() {
        coroutineScope.cancel()
    }
}
