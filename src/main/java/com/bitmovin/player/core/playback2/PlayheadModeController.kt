package com.bitmovin.player.core.playback2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindowIndex
import com.bitmovin.player.core.media2.parseSeconds
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.seek.PlayheadVisibility
import com.bitmovin.player.core.seek.SeekRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Handles a new [SeekRequest] sent to the playhead mode StateFlow.
 * Converts a [SeekRequest.Seek] and a [SeekRequest.TimeShift] to external facing [PlayerEvent.Seek] and
 * [PlayerEvent.TimeShift] events and sends the appropriate event when under a [PlayheadVisibility.Public]
 * context and triggers the associated playback action, such as seek or setting a seek position.
 */
internal class PlayheadModeController(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: PlayerEngine,
    private val playbackTimeTranslator: Resettable,
) : Disposable {

    // If Unspecified, no Seek or TimeShift is in progress hence the current transition is not considered Public
    // and can be ignored.
    private var currentMode: SeekRequest? = null
    private val scope = scopeProvider.createScope()

    init {
        store.playbackState.playheadMode.state
            .onEach(::processPlayheadModeChange)
            .launchIn(scope)
    }

    private fun SeekRequest.Seek.toSeekEvent() = PlayerEvent.Seek(
        SeekPosition(
            sourceProvider.getSource(from.sourceId),
            from.time,
        ),
        SeekPosition(
            sourceProvider.getSource(to.sourceId),
            to.time,
        ),
    )

    private fun SeekRequest.TimeShift.toTimeShiftEvent() = PlayerEvent.TimeShift(
        from,
        to,
    )

    /**
     * Applies the output of the playbackMode StateFlow and calls the seek or set seek position functions to
     * perform the seek or time shift.
     */
    private fun processPlayheadModeChange(request: SeekRequest) {
        // The reset runs for every new playhead mode, Unspecified included, so translated times
        // never carry over from an earlier seek or time shift.
        playbackTimeTranslator.reset()
        when (request) {
            is SeekRequest.Seek -> {
                // Only Public requests are remembered and announced; a non-Public seek still moves
                // the player but later emits no Seeked event.
                if (request.origin == PlayheadVisibility.Public) {
                    currentMode = request
                    eventEmitter.emit(request.toSeekEvent())
                }

                // A seek target whose source has no window in the current timeline throws here
                // rather than seeking to a wrong window.
                val windowIndex = exoPlayer.getTimeline().findWindowIndex(request.to.sourceId) ?: error(
                    "No window index found for seek target ${request.to}",
                )

                // Seek times are converted from seconds by parseSeconds before being handed to the
                // engine.
                exoPlayer.seekTo(windowIndex, request.to.time.parseSeconds())
            }

            is SeekRequest.TimeShift -> {
                if (request.origin == PlayheadVisibility.Public) {
                    currentMode = request
                    eventEmitter.emit(request.toTimeShiftEvent())
                }

                // The time shift target is resolved against the live window of the active source,
                // so this cast fails if that store holds no LiveWindowInformation.
                val activeSourceId = store.playbackState.activeSourceId.value
                val liveWindowInformation = store.getSourceStore(activeSourceId)
                    .windowInformation.value as LiveWindowInformation
                val targetTime = SourceTimeUtils.getRelativeTime(
                    liveWindowInformation,
                    request.to,
                    sourceProvider.getActiveSource().sourceConfig.type,
                )

                // The time shift only sets a seek position and does not call seekTo with a window
                // index, unlike the Seek branch.
                exoPlayer.setSeekPosition(targetTime.parseSeconds())
            }

            is SeekRequest.Unspecified -> {
                // if there is already an in progress seek or time shift and the seek request
                // is Unspecified, then the in progress seek or time shift has completed
                when (currentMode) {
                    is SeekRequest.Seek -> eventEmitter.emit(PlayerEvent.Seeked())
                    is SeekRequest.TimeShift -> eventEmitter.emit(PlayerEvent.TimeShifted())
                    else -> Unit
                }
                // Clearing the mode makes a repeated Unspecified emit nothing, so each finish
                // event fires once per Public request.
                currentMode = null
            }
        }
    }

    /**
     * Cancelling the scope stops collection of the playhead mode flow; no further events are
     * emitted after dispose.
     */
    override fun dispose() = scope.cancel()
}
