package com.bitmovin.player.core.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.volume.CastConnectionState
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.source.matchesKey
import com.bitmovin.player.core.di.ThumbnailComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class AvailableAudioProcessor(
    scopeProvider: ScopeProvider,
    private val store: ThumbnailComponent,
    private val eventEmitter: EventEmitter,
) : Disposable {

    private val scope = scopeProvider()

    private var qualitiesByTrack = mapOf<AudioTrack, List<AudioQuality>>()
    private var audioTracks = listOf<AudioTrack>()
    private var audioQualities = listOf<AudioQuality>()

    private var localJob: Job? = null
    private var remoteJob: Job? = null

    init {
        scope.launch {
            // Switching between local and remote cancels the other collector so only one source
            // updates the shared track and quality state at a time.
            store.a().g().a().collect { castConnectionState ->
                if (castConnectionState == CastConnectionState.Connected) {
                    localJob?.cancel()
                    remoteJob = scope.launch { continuouslyProcessRemoteAudioTracks() }
                } else if (castConnectionState == CastConnectionState.Disconnected) {
                    remoteJob?.cancel()
                    localJob = scope.launch { continuouslyProcessLocalAudio() }
                }
            }
        }
    }

    /**
     * Keys from both fields form the previously known track set; an entry in audioTracks replaces
     * a matching key's qualities with an empty list.
     */
    private fun mergeTrackQualities() = qualitiesByTrack + audioTracks.associateWith { emptyList<AudioQuality>() }

    private suspend fun continuouslyProcessLocalAudio() {
        combine(
            store.d().c().a(),
            store.d().e().a(),
            store.d().s().a(),
        ) {
                currentMediaSource, availableAudioQualities, qualitySourcePerMediaItem,
            ->

            val combinedPeriodId = availableAudioQualities
                .keys
                .firstOrNull { it.matchesKey(currentMediaSource) }

            val currentMediaItemState = combinedPeriodId
                ?.let { availableAudioQualities[it] }
                ?: mapOf()

            // The quality source is looked up with the same matched period key, so both halves
            // refer to the same media item or are both empty.
            currentMediaItemState to combinedPeriodId?.let { qualitySourcePerMediaItem[it] }
        }.collect { (qualitiesByTrack, qualitiesForTrack) ->
            emitTrackChanges(qualitiesByTrack, qualitiesForTrack?.b())

            this.qualitiesByTrack = qualitiesByTrack
            // Local mode keeps tracks inside qualitiesByTrack, so the remote-only track list is
            // cleared to avoid them being merged in twice.
            audioTracks = listOf()
            audioQualities = qualitiesForTrack?.let { qualitiesByTrack[it.b()] }
                ?: emptyList()
        }
    }

    private suspend fun continuouslyProcessRemoteAudioTracks() {
        store.d().n().a()
            .combine(store.d().p().a()) { tracks, trackForActiveQuality -> Pair(tracks, trackForActiveQuality) }
            .collect { (remoteTracks, trackForActiveQuality) ->
                val audioTracks = remoteTracks.associateWith { emptyList<AudioQuality>() }
                emitTrackChanges(audioTracks, trackForActiveQuality)

                // Remote tracks carry no qualities; they are held in audioTracks, and
                // mergeTrackQualities maps them to empty lists.
                qualitiesByTrack = emptyMap()
                this.audioTracks = remoteTracks
                audioQualities = emptyList()
            }
    }

    private fun emitTrackChanges(
        qualitiesByTrack: Map<AudioTrack, List<AudioQuality>>,
        qualityTrack: AudioTrack?,
    ) {
        // Both diffs are taken against the previous state, so this must run before the fields are
        // reassigned by the caller.
        val removedAudioTracks = mergeTrackQualities().keys - qualitiesByTrack.keys
        val addedAudioTracks = qualitiesByTrack.keys - mergeTrackQualities().keys
        val audioBitrate = store.c().e().value.toDouble()

        removedAudioTracks.forEach {
            eventEmitter.E(SourceEvent.AudioTrackRemoved(it))
            eventEmitter.E(SourceEvent.AudioRemoved(it, audioBitrate))
        }
        addedAudioTracks.forEach {
            eventEmitter.E(SourceEvent.AudioTrackAdded(it))
            eventEmitter.E(SourceEvent.AudioAdded(it, audioBitrate))
        }
        if (removedAudioTracks.isNotEmpty() || addedAudioTracks.isNotEmpty()) {
            eventEmitter.E(
                SourceEvent.AudioTracksChanged(
                    mergeTrackQualities().keys.toList(),
                    qualitiesByTrack.keys.toList(),
                ),
            )
        }

        // A null quality track, or one absent from the map, yields an empty list, so every
        // previously known quality is reported as removed.
        updateQualities(qualityTrack?.let { qualitiesByTrack[it] } ?: emptyList())
    }

    private fun updateQualities(audioQualities: List<AudioQuality>) {
        val removedQualityTracks = this.audioQualities - audioQualities
        val addedQualityTracks = audioQualities - this.audioQualities


        removedQualityTracks.forEach {
            eventEmitter.E(SourceEvent.AudioQualityRemoved(it))
        }
        addedQualityTracks.forEach {
            eventEmitter.E(SourceEvent.AudioQualityAdded(it))
        }

        if (removedQualityTracks.isNotEmpty() || addedQualityTracks.isNotEmpty()) {
            // The old list is still held in this.audioQualities, so the event carries old and new;
            // the caller assigns the field afterwards.
            eventEmitter.E(SourceEvent.AudioQualitiesChanged(this.audioQualities, audioQualities))
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
