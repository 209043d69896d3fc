/*
 * Turns the store's audio state into source events. While no cast session is connected it follows
 * the local available and selected audio for the active period. While one is connected it follows
 * the remote track list and the selected remote track. Each new state is diffed against the tracks
 * and qualities kept from the previous emission, and the added, removed and changed events are
 * emitted before the kept fields are replaced.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.volume.CastConnectionState
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.loading.matchesKey
import com.bitmovin.player.core.di.ThumbnailComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class AvailableAudioProcessor(
    scopeProvider: ScopeProvider,
    private val store: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
) : Disposable {

    private val scope = scopeProvider.createScope()

    /**
     * Tracks and their qualities from local playback; emptied while remote tracks are followed.
     */
    private var qualitiesByTrack = mapOf<AudioTrack, List<AudioQuality>>()
    /**
     * Remote tracks, which carry no qualities; emptied while local audio is followed.
     */
    private var audioTracks = listOf<AudioTrack>()
    /**
     * Qualities of the currently selected track, used as the baseline for quality diffs.
     */
    private var audioQualities = listOf<AudioQuality>()

    private var localJob: Job? = null
    private var remoteJob: Job? = null

    /**
     * States other than Connected and Disconnected leave the running job as it is. A new job's
     * first emission diffs against the fields left by the previous mode, so switching reports the
     * old mode's tracks as removed and the new ones as added.
     */
    init {
        scope.launch {
            store.playerState.castConnectionState.state.collect { castConnectionState ->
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
     * The keys are every track known from the last emission in either mode; for example {A:[q1]}
     * with tracks [B] yields {A:[q1], B:[]}.
     */
    private fun mergeTrackQualities() = qualitiesByTrack + audioTracks.associateWith { emptyList<AudioQuality>() }

    private suspend fun continuouslyProcessLocalAudio() {
        combine(
            store.sourceState.activePeriodId.state,
            store.sourceState.availableAudio.state,
            store.sourceState.selectedAudio.state,
        ) {
                currentMediaSource, availableAudioQualities, qualitySourcePerMediaItem,
            ->

            val combinedPeriodId = availableAudioQualities
                .keys
                .firstOrNull { matchesKey(it, currentMediaSource) }

            // With no key matching the active period, the track map falls back to empty and the
            // selection to null.
            val currentMediaItemState = combinedPeriodId
                ?.let { availableAudioQualities[it] }
                ?: mapOf()

            currentMediaItemState to combinedPeriodId?.let { qualitySourcePerMediaItem[it] }
        }.collect { (qualitiesByTrack, qualitiesForTrack) ->
            emitTrackChanges(qualitiesByTrack, qualitiesForTrack?.audioTrack)

            // Fields are replaced only after emitting, because emitTrackChanges and
            // updateQualities diff against their previous values.
            this.qualitiesByTrack = qualitiesByTrack
            audioTracks = listOf()
            audioQualities = qualitiesForTrack?.let { qualitiesByTrack[it.audioTrack] }
                ?: emptyList()
        }
    }

    private suspend fun continuouslyProcessRemoteAudioTracks() {
        store.sourceState.remoteAudioTracks.state
            .combine(store.sourceState.remoteSelectedAudioTrack.state) { tracks, trackForActiveQuality -> Pair(tracks, trackForActiveQuality) }
            .collect { (remoteTracks, trackForActiveQuality) ->
                val audioTracks = remoteTracks.associateWith { emptyList<AudioQuality>() }
                // Remote tracks map to empty quality lists, so the quality update here always ends
                // with an empty list.
                emitTrackChanges(audioTracks, trackForActiveQuality)

                qualitiesByTrack = emptyMap()
                this.audioTracks = remoteTracks
                audioQualities = emptyList()
            }
    }

    private fun emitTrackChanges(
        qualitiesByTrack: Map<AudioTrack, List<AudioQuality>>,
        qualityTrack: AudioTrack?,
    ) {
        // Example: previous keys {A, B} and new keys {B, C} give removed A, added C, then one
        // AudioTracksChanged from [A, B] to [B, C].
        val removedAudioTracks = mergeTrackQualities().keys - qualitiesByTrack.keys
        val addedAudioTracks = qualitiesByTrack.keys - mergeTrackQualities().keys
        // The current playback time value is sent with every AudioRemoved and AudioAdded event.
        val audioBitrate = store.playbackState.playbackTime.value.toDouble()

        removedAudioTracks.forEach {
            eventEmitter.emit(SourceEvent.AudioTrackRemoved(it))
            eventEmitter.emit(SourceEvent.AudioRemoved(it, audioBitrate))
        }
        addedAudioTracks.forEach {
            eventEmitter.emit(SourceEvent.AudioTrackAdded(it))
            eventEmitter.emit(SourceEvent.AudioAdded(it, audioBitrate))
        }
        if (removedAudioTracks.isNotEmpty() || addedAudioTracks.isNotEmpty()) {
            eventEmitter.emit(
                SourceEvent.AudioTracksChanged(
                    mergeTrackQualities().keys.toList(),
                    qualitiesByTrack.keys.toList(),
                ),
            )
        }

        // A null selected track, or one missing from the map, counts as having no qualities.
        updateQualities(qualityTrack?.let { qualitiesByTrack[it] } ?: emptyList())
    }

    private fun updateQualities(audioQualities: List<AudioQuality>) {
        val removedQualityTracks = this.audioQualities - audioQualities
        val addedQualityTracks = audioQualities - this.audioQualities


        removedQualityTracks.forEach {
            eventEmitter.emit(SourceEvent.AudioQualityRemoved(it))
        }
        addedQualityTracks.forEach {
            eventEmitter.emit(SourceEvent.AudioQualityAdded(it))
        }

        if (removedQualityTracks.isNotEmpty() || addedQualityTracks.isNotEmpty()) {
            // Sends the old list first and the new list second; callers overwrite the stored list
            // afterwards.
            eventEmitter.emit(SourceEvent.AudioQualitiesChanged(this.audioQualities, audioQualities))
        }
    }

    /**
     * Cancelling the scope also stops the local or remote job, since both were launched in it.
     */
    override fun dispose() {
        scope.cancel()
    }
}
