/*
 * Tracks the selected audio source and emits audio track and audio quality change events whenever
 * it changes. A collector on the cast connection state switches between two loops. While
 * connected, one loop follows the remote selected audio track. While disconnected, the other
 * follows the local selected audio for the active period. Both loops write the shared
 * selectedAudio, so after a switch the first comparison is against whatever the other loop last
 * recorded.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.audioquality.AudioQualitySource
import com.bitmovin.player.core.audioquality.toAudioQuality
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.loading.matchesKey
import com.bitmovin.player.core.volume.CastConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class SelectedAudioProcessor(
    scopeProvider: ScopeProvider,
    private val store: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
) : Disposable {

    private val scope: CoroutineScope = scopeProvider.createScope()
    private var remoteJob: Job? = null
    private var localJob: Job? = null

    /**
     * Last value handed to notifyAudioChanges; null before the first emission, so the first
     * non-null source produces change events.
     */
    private var selectedAudio: AudioQualitySource? = null

    init {
        scope.launch {
            store.playerState.castConnectionState.flow.collect {
                when (it) {
                    CastConnectionState.Connected -> {
                        // The opposite job is cancelled before the new one starts, so only one
                        // loop writes selectedAudio at a time; any other connection state leaves
                        // the running loop untouched.
                        localJob?.cancel()
                        remoteJob = scope.launch { continuouslyProcessRemoteSelectedAudio() }
                    }

                    CastConnectionState.Disconnected -> {
                        remoteJob?.cancel()
                        localJob = scope.launch { continuouslyProcessLocalSelectedAudio() }
                    }

                    else -> Unit
                }
            }
        }
    }

    private suspend fun continuouslyProcessLocalSelectedAudio() {
        combine(
            store.sourceState.activePeriodId.flow,
            store.sourceState.selectedAudio.flow,
        ) { currentKey, sources ->
            // The matching key is looked up in the playlist's current value, not in the emitted map
            val matchingKey = store.sourceState.selectedAudio.value.keys.find { matchesKey(it, currentKey) }
            // When no key matches the active period, this yields null and is handled as no audio
            // selected.
            sources[matchingKey]
        }.collect {
            notifyAudioChanges(selectedAudio, it)
            selectedAudio = it
        }
    }

    private fun notifyAudioChanges(oldValue: AudioQualitySource?, newValue: AudioQualitySource?) {
        // A track change emits both AudioTrackChanged and AudioChanged with the same old and new
        // tracks.
        if (oldValue?.audioTrack != newValue?.audioTrack) {
            eventEmitter.emit(
                SourceEvent.AudioTrackChanged(
                    oldValue?.audioTrack,
                    newValue?.audioTrack,
                ),
            )
            eventEmitter.emit(
                SourceEvent.AudioChanged(
                    oldValue?.audioTrack,
                    newValue?.audioTrack,
                ),
            )
        }

        // Quality is compared on its own, so a different quality on the same track emits only
        // AudioQualityChanged.
        val oldQuality = oldValue?.let { it.toAudioQuality() }
        val newQuality = newValue?.let { it.toAudioQuality() }
        if (oldQuality != newQuality) {
            eventEmitter.emit(
                SourceEvent.AudioQualityChanged(
                    oldValue?.let { it.toAudioQuality() },
                    newValue?.let { it.toAudioQuality() },
                ),
            )
        }
    }

    private suspend fun continuouslyProcessRemoteSelectedAudio() {
        store.sourceState.remoteSelectedAudioTrack.flow.collect { audioTrack ->
            val source = audioTrack?.let { AudioQualitySource(it, null, null) }

            notifyAudioChanges(selectedAudio, source)
            selectedAudio = source
        }
    }

    override fun dispose() {
        // Cancelling the scope also stops the connection-state collector and whichever loop is
        // running.
        scope.cancel()
    }
}
