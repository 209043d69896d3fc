package com.bitmovin.player.core.playback2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.di.collectFlow
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media2.TimeProvider
import com.bitmovin.player.core.media2.elapsedMillis
import com.bitmovin.player.core.media2.millisToSeconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Provides the live edge position, the time shift offset and the maximum time shift of the active
 * live source. The live edge is extrapolated from a snapshot taken from the first live window
 * information of the active source.
 */
internal class LiveEdgeProvider(
    private val store: SessionComponent,
    private val exoPlayer: PlayerEngine,
    private val timeProvider: TimeProvider,
    scopeProvider: ScopeProvider,
    private val playerConfig: PlayerConfig,
) : TimeShiftSource {

    // Reset whenever the active source changes, so data of a previous source is never used.
    private var latestSnapshot: LiveEdgeCapture? = null
    private val scope = scopeProvider.createScope()

    init {
        // Holds the capture of the current source so it can be cancelled when the source changes.
        var captureJob: Job? = null
        scope.launch {
            store.playbackState.collectFlow { sourceId ->
                captureJob?.cancel()
                // Cleared before the new capture starts, so the previous source's snapshot is
                // never extrapolated.
                latestSnapshot = null

                captureJob = scope.launch {
                    val sourceStore = store.resolve(SourceStore::class, sourceId)
                    captureLiveEdge(sourceStore)
                }
            }
        }
    }

    private fun computeLiveEdgeTime(liveWindowState: LiveWindowInformation): Long {
        val snapshot = latestSnapshot
        // Without a snapshot for the active source, the window's own time shift is used
        // unextrapolated.
        if (snapshot == null) {
            return liveWindowState.liveStartOffset
        }
        // Time passed since the snapshot was captured.
        val elapsedMillis = timeProvider.elapsedMillis(liveWindowState.manifestTimestamp) - snapshot.captureTimestamp
        // Example: snapshot edge 60000 ms, 5000 ms elapsed, window duration 30000 ms gives 35000
        // ms.
        return snapshot.defaultPositionInSession + elapsedMillis - liveWindowState.getWindowDuration()
    }


    private suspend fun captureLiveEdge(sourceStore: SourceStore) {
        val windowInformation = sourceStore.windowInformation.asFlow()

        // Only the first live window information of the source is captured
        windowInformation
            .filterIsInstance<LiveWindowInformation>()
            .take(1)
            .collect { windowState ->
                this.latestSnapshot = LiveEdgeCapture.create(windowState)
            }
    }

    private fun findLiveEdgeState(): LiveWindowInformation? {
        val activeSourceId = store.playbackState.activeSourceId.value
        val sourceStore = store.resolve(SourceStore::class, activeSourceId)
        return sourceStore.windowInformation.value as? LiveWindowInformation
    }

    // Live edge position in seconds, or 0 if the active source has no live window information.
    override fun getCurrentPosition(): Double {
        return this.findLiveEdgeState()?.let { liveWindowState ->
            millisToSeconds(computeLiveEdgeTime(liveWindowState))
        } ?: 0.0
    }

    override fun getMaxTimeShift(): Double {
        // Reports 0.0 when time shift is disabled, the source is not live, or the window is less
        // deep than the configured minimum time shift buffer depth.
        return findLiveEdgeState()?.takeIf { playerConfig.playbackConfig.isTimeShiftEnabled }?.let {
            // The max time shift is the negated time shift of the live window.
            millisToSeconds(-it.liveStartOffset).takeIf { timeShift ->
                // A window shallower than the configured depth offers no time shift
                timeShift <= playerConfig.liveConfig.minTimeShiftBufferDepth
            }
        } ?: 0.0
    }

    /**
     * Cancelling the whole scope also ends the source collection, so no later source change starts
     * a new capture.
     */
    override fun dispose() {
        // Cancels the live edge capture and any further snapshot updates.
        scope.cancel()
    }

    override fun getTimeShiftOffset(): Double {
        return findLiveEdgeState()?.let { liveWindowState ->
            millisToSeconds(exoPlayer.currentPosition - computeLiveEdgeTime(liveWindowState))
        } ?: 0.0
    }
}
