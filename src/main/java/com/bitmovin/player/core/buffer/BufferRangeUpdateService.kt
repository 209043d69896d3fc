package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindow
import com.bitmovin.player.core.media2.PlayerModule
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import kotlinx.coroutines.withContext

/**
 * A service which updates the buffered ranges of a source in the store and warns once about multi-period streams.
 */
internal class BufferRangeUpdateService(
    private val sourceId: String,
    private val store: ThumbnailComponent,
    private val scopeProvider: ScopeProvider,
    private val sourceBufferPositionTranslator: BufferRangeSource,
    private val exoplayer: PlayerEngine,
    private val sourceEventEmitter: EventEmitter3,
    dependencyCreator: PlayerModule,
) : BufferFlusher {

    /**
     * Guards the two multi-period warnings so they are emitted at most once per service instance,
     * even though flush runs repeatedly.
     */
    private var warningsEmitted = false
    private val scope = dependencyCreator.createScope(exoplayer.playbackLooper)

    private fun createBufferState(): AppSession {
        val timeline = exoplayer.timeline
        val window = timeline.findWindow(sourceId)
        // With no window for this source the duration falls back to 0 rather than querying a
        // period.
        val duration = when {
            window != null -> timeline
                .getPeriod(window.firstPeriodIndex, Timeline.Period())
                .positionInWindowUs
            else -> 0L
        }
        // -9223372036854775807 marks an unset time
        val position = window?.windowStartTimeMs?.takeIf { it != -9223372036854775807L } ?: 0L
        // The first flag is true when the window's first and last period indices differ, which is
        // what marks the stream as multi-period.
        return AppSession(
            window?.firstPeriodIndex != window?.lastPeriodIndex,
            exoplayer.bufferedPosition,
            position,
            duration,
            window?.manifest is DashManifest && window.isLive(),
        )
    }

    private suspend fun getBufferedRanges(value: String, appSession: AppSession): BufferedRanges {
        // The translator calls run on the scope built from the playback looper, so both range
        // reads use the same player thread.
        return withContext(scope) {
            // The loaders give only end positions: each range ends at its media's buffered position
            // and has no known start (the engine keeps no back buffer by default).
            BufferedRanges(
                BufferedRange(
                    null,
                    sourceBufferPositionTranslator.getPlaybackPosition(value, appSession),
                ),
                BufferedRange(
                    null,
                    sourceBufferPositionTranslator.getBufferedStart(value, appSession),
                ),
            )
        }
    }

    private fun emitBufferRanges(ranges: BufferedRanges) {
        store.dispatch(SourceAction.BufferedVideoRangeEvent(sourceId, ranges.video))
        store.dispatch(SourceAction.BufferedAudioRangeEvent(sourceId, ranges.audio))
    }

    private fun sendBackwardWarning() {
        sourceEventEmitter.emit(
            SourceEvent.Warning(
                SourceWarningCode.General,
                "Reading backward buffer levels is currently not supported for multi-period streams.",
            ),
        )
    }

    private fun sendSeparateBufferWarning() {
        sourceEventEmitter.emit(
            SourceEvent.Warning(
                SourceWarningCode.General,
                "Separate Audio & Video forward buffer levels currently aren't supported for multi-period streams. " +
                    "Falling back to joint Audio & Video buffer level.",
            ),
        )
    }

    override suspend fun flush() {
        // The work runs in the scope provider's context; the ranges are dispatched before the
        // warnings, so the store is updated even on the first multi-period flush.
        withContext(scopeProvider.dispatcherProvider.mainDispatcher) {
            val value = store.playbackState.activeSourceId.value
            val appSession = createBufferState()
            getBufferedRanges(value, appSession).also(::emitBufferRanges)
            // The flag is set before sending so that a failure while emitting cannot cause the
            // warnings to repeat on the next flush.
            if (appSession.isMultiPeriod && !warningsEmitted) {
                warningsEmitted = true
                sendSeparateBufferWarning()
                sendBackwardWarning()
            }
        }
    }
}

/** A source's buffered video and audio ranges, as the store keeps them. */
private class BufferedRanges(val video: BufferedRange, val audio: BufferedRange)
