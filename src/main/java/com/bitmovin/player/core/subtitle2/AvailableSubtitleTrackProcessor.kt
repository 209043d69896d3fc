/*
 * Keeps the list of available subtitle tracks and emits added, removed and changed events whenever
 * it differs from the last list. While cast is connected, the list comes from the remote tracks.
 * While cast is disconnected, it is built from the side-loaded tracks plus the active period's
 * manifest tracks, minus denylisted tracks. localTracks and remoteTracks hold the last emitted
 * list, and that list is the baseline for the next diff. Calling dispose cancels the scope, which
 * stops the cast watcher and whichever processing job is running.
 */
package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.loading.matchesKey
import com.bitmovin.player.core.volume.CastConnectionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class AvailableSubtitleTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: ThumbnailComponent,
    private val eventEmitter: EventEmitter3
) : Disposable {
    private val scope = scopeProvider.createScope()

    private var localTracks: List<SubtitleTrack> = emptyList()
    private var localProcessingJob: Job? = null
    private var remoteTracks: List<SubtitleTrack> = emptyList()
    private var remoteProcessingJob: Job? = null

    /**
     * Cast states other than Connected and Disconnected are ignored, so the current processing job
     * keeps running. The opposite job is cancelled before the new one starts, so only one track
     * source feeds events.
     */
    init {
        scope.launch {
            store.cast.connectionState.asFlow().collect { castConnectionState ->
                if (castConnectionState == CastConnectionState.Connected) {
                    localProcessingJob?.cancel()
                    remoteProcessingJob = scope.launch {
                        continuouslyProcessRemoteSubtitleTracks()
                    }
                } else if (castConnectionState == CastConnectionState.Disconnected) {
                    remoteProcessingJob?.cancel()
                    localProcessingJob = scope.launch {
                        continuouslyProcessLocalSubtitleTracks()
                    }
                }
            }
        }
    }

    private suspend fun continuouslyProcessLocalSubtitleTracks() {
        // Example: side-loaded [A], active period [B, C] and denylisted [C] give [A, B]. If no
        // period key matches the active period, no manifest tracks are included.
        combine(
            store.sourceState.activePeriodId.asFlow(),
            store.sourceState.sideLoadedSubtitleTracks.asFlow(),
            store.sourceState.manifestSubtitleTracks.asFlow(),
            store.sourceState.denylistedSubtitleTracks.asFlow()
        ) { mediaSourceKey, localTracks, periodTracks, hiddenTracks ->
            val currentPeriodKey = periodTracks.keys.find { matchesKey(it, mediaSourceKey) }
            val currentPeriodTracks = currentPeriodKey?.let { periodTracks[it] }.orEmpty()
            (localTracks + currentPeriodTracks) - hiddenTracks
        }.collect { availableSubtitleTracks ->
            emitTrackEvents(availableSubtitleTracks)
            // The first local list after a switch is diffed against the stored remote tracks,
            // which removes those tracks in events. After that, remoteTracks is cleared so later
            // diffs only see local tracks.
            this.localTracks = availableSubtitleTracks
            this.remoteTracks = emptyList()
        }
    }

    private suspend fun continuouslyProcessRemoteSubtitleTracks() {
        store.sourceState.remoteSubtitleTracks.asFlow().collect { remoteSubtitleTracks ->
            emitTrackEvents(remoteSubtitleTracks)
            this.localTracks = emptyList()
            this.remoteTracks = remoteSubtitleTracks
        }
    }

    /**
     * Closed-caption tracks are left out of both sides of the diff. Example: old [A, B] and new
     * [B, D] emit the two removal events for A, then the two add events for D, then one changed
     * event. If nothing differs, nothing is emitted.
     */
    private fun emitTrackEvents(newSubtitleTracks: List<SubtitleTrack>) {
        val oldSubtitleTracks = getAllTracks().filterNot { it.isClosedCaptionsTrack() }
        val filteredSubtitleTracks = newSubtitleTracks.filterNot { it.isClosedCaptionsTrack() }
        val removed = oldSubtitleTracks - filteredSubtitleTracks
        val added = filteredSubtitleTracks - oldSubtitleTracks

        removed.forEach { eventEmitter.emit(SourceEvent.SubtitleTrackRemoved(it)) }
        removed.forEach { eventEmitter.emit(SourceEvent.SubtitleRemoved(it)) }

        added.forEach { eventEmitter.emit(SourceEvent.SubtitleTrackAdded(it)) }
        added.forEach { eventEmitter.emit(SourceEvent.SubtitleAdded(it)) }

        if (removed.isNotEmpty() || added.isNotEmpty()) {
            eventEmitter.emit(SourceEvent.SubtitleTracksChanged(oldSubtitleTracks, filteredSubtitleTracks))
        }
    }

    private fun getAllTracks(): List<SubtitleTrack> {
        return localTracks + remoteTracks
    }

    override fun dispose() {
        scope.cancel()
    }
}
