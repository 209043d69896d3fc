/*
 * Applies a source's configured start offset by seeking, using time shift for live windows and the
 * position listener otherwise. Two coroutines feed handleWindowInformation: one reacts to Play or
 * Playing states while the active source is live, the other waits for the first window information
 * of each newly active source. A shared offsetApplied flag stops both paths once it is true. When
 * no offset applies to a live window, it falls back to a time-shift seek. dispose cancels the
 * scope and with it both collectors.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.collectFlow
import com.bitmovin.player.core.media2.millisToSeconds
import com.bitmovin.player.core.playback2.LiveWindowInformation
import com.bitmovin.player.core.playback2.PositionListener
import com.bitmovin.player.core.playback2.TimeShiftSource
import com.bitmovin.player.core.playback2.WindowInformation
import com.bitmovin.player.core.playback2.isLive
import com.bitmovin.player.core.seek.PlaybackState
import com.bitmovin.player.core.seek.SeekRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

internal class LocalStartOffsetService constructor(
    private val store: SessionComponent,
    private val sourceProvider: SourceProvider,
    scopeProvider: ScopeProvider,
    private val timeShiftService: TimeShiftProvider,
    private val seekService: PositionListener,
    private val liveEdgeProvider: TimeShiftSource,
) : Disposable {
    /**
     * Never reset, so once any source sets it, later sources get no offset handling.
     */
    private var offsetApplied = false
    private val scope: CoroutineScope = scopeProvider.createScope("LocalStartOffsetService")

    init {
        scope.launch {
            store.playback.playerState.flow
                .filter {
                    it == PlaybackState.Play || it == PlaybackState.Playing
                }
                .filter {
                    // Checked per emission, so states emitted after the offset is handled are
                    // dropped here.
                    !offsetApplied
                }
                .collect {
                    val sourceId = store.playback.activeSourceId.value
                    val windowInformation = store.getSourceStore(sourceId).windowInformation.value

                    if (windowInformation != null && windowInformation.isLive) {
                        // force is false, so a live window is handled here even if the
                        // source-change path deferred it.
                        handleWindowInformation(sourceId, windowInformation, false)
                    }
                }
        }

        // Apply the start offset whenever the active source changes
        scope.launch {
            observeActiveSource()
        }
    }

    private suspend fun observeActiveSource() {
        var sourceChangeJob: Job? = null
        // Each new active source id cancels the previous wait, so only the newest source's window
        // information is handled.
        store.playback.collectFlow { sourceId ->
            sourceChangeJob?.cancel()
            sourceChangeJob = scope.launch {
                applyStartOffset(sourceId)
            }
        }
    }

    private suspend fun applyStartOffset(sourceId: String) {
        if (offsetApplied) return

        val sourceStore = store.getSourceStore(sourceId)
        // take(1) limits this to the first non-null window information for the source.
        sourceStore.windowInformation.asFlow().filterNotNull().take(1).collect { windowInformation ->
            if (offsetApplied) return@collect
            // force is true in Initial or Paused state; handleWindowInformation then returns early
            // for live windows without setting offsetApplied, leaving the play-state collector to
            // handle them once playback starts.
            handleWindowInformation(sourceId, windowInformation, force = readPlayerState() == PlaybackState.Initial || readPlayerState() == PlaybackState.Paused)
        }
    }

    private fun seekToReferencePoint(
        position: Double,
        point: TimelineReferencePoint,
    ) {
        // Reference points other than Start and End return without seeking.
        val seekPositionMs = when (point) {
            // If getMaxTimeShift returned -60, an offset of 10 would give -50; negative offsets
            // are first raised to 0.
            TimelineReferencePoint.Start -> position.coerceAtLeast(0.0) + liveEdgeProvider.getMaxTimeShift()
            TimelineReferencePoint.End -> position
            else -> return
        }

        // Capping at 0.0 turns a positive End offset into a seek to 0.0.
        timeShiftService.seek(seekPositionMs.coerceAtMost(0.0), false)
    }

    private fun handleWindowInformation(sourceId: String, windowInformation: WindowInformation, force: Boolean) {
        // This callback should only remain active for live streams to process a late arriving offset.
        if (force && windowInformation.isLive) {
            return
        }

        // Set before the pending-seek check, so a skipped seek still counts as handled.
        offsetApplied = true

        // Skip if a seek request is pending.
        if (store.playback.seekRequest.value != SeekRequest.Unspecified) {
            return
        }

        if (applyOffsetToSource(sourceId, windowInformation)) {
            return
        }

        if (windowInformation is LiveWindowInformation) {
            // A 30 second window gives 30.0 here, which the cap below turns into 0.0.
            val startPositionSeconds = windowInformation.let {
                (it.endTime - it.startTime).millisToSeconds()
            }
            timeShiftService.seek(startPositionSeconds.coerceAtMost(0.0), false)
        }
    }

    private fun seekToStartOffset(
        source: InternalSource,
        windowInformation: WindowInformation,
        startOffset: Double,
        point: TimelineReferencePoint,
    ): Boolean {
        // VOD
        when (point) {
            TimelineReferencePoint.Start -> {
                // Returning false lets the caller fall through to its live-window fallback.
                if (startOffset <= 0) return false
                val durationSeconds = windowInformation.duration.millisToSeconds()
                // The offset is clamped to the duration; 500 against a 120 second duration seeks
                // to 120.
                seekService.onPositionChanged(
                    source,
                    startOffset.coerceIn(0.0, durationSeconds),
                    false,
                )
            }
            // Duration 120 with offset -30 seeks to 90; a positive offset is capped at 0 and seeks
            // to 120.
            TimelineReferencePoint.End ->
                seekService.onPositionChanged(
                    source,
                    windowInformation.duration.millisToSeconds() + startOffset.coerceAtMost(0.0),
                    false,
                )
            else -> Unit
        }
        // Also reached for other reference points, which report true without seeking.
        return true
    }

    private fun applyOffsetToSource(sourceId: String, windowInformation: WindowInformation): Boolean {
        val source = sourceProvider.findSource(sourceId) ?: return false
        val startOffset = source.sourceConfig.options.startOffset ?: return false
        // Without an explicit reference point, live windows count from the End and others from the
        // Start.
        val point = source.sourceConfig.options.startOffsetTimelineReference
            ?: if (windowInformation.isLive) TimelineReferencePoint.End else TimelineReferencePoint.Start

        if (windowInformation.isLive) {
            seekToReferencePoint(startOffset, point)
            return true
        }

        return seekToStartOffset(source, windowInformation, startOffset, point)
    }

    private fun readPlayerState(): PlaybackState {
        return store.playback.playerState.value
    }

    override fun dispose() {
        scope.cancel()
    }
}
