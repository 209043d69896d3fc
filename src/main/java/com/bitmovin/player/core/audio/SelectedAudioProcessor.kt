package com.bitmovin.player.core.audio

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.audioquality.AudioQualitySource
import com.bitmovin.player.core.audioquality.AudioQualityUtils
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter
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
    private val eventEmitter: EventEmitter,
) : Disposable {

    private val scope: CoroutineScope = scopeProvider.createScope()
    private var remoteJob: Job? = null
    private var localJob: Job? = null

    /**
     * Shared between local and remote processing so the first emission after a cast switch reports
     * a change against the last value seen in the other mode.
     */
    private var selectedAudio: AudioQualitySource? = null

    init {
        scope.launch {
            store.castSessionStore.connectionState.flow.collect {
                // Any other connection state leaves the running job untouched.
                when (it) {
                    CastConnectionState.Connected -> {
                        localJob?.cancel()
                        // Only one of the two processors runs at a time; both write selectedAudio,
                        // so the other job is cancelled before this one starts.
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
            store.playbackState.source.flow,
            store.playbackState.playlist.flow,
        ) { currentKey, sources ->
            // The matching key is looked up in the playlist's current value, not in the emitted map
            val matchingKey = store.playbackState.playlist.value.keys.find { it.matchesKey(currentKey) }
            // A null key (no playlist entry matches the current source) yields null from the map,
            // so the selected audio is reported as cleared.
            sources[matchingKey]
        }.collect {
            notifyAudioChanges(selectedAudio, it)
            selectedAudio = it
        }
    }

    private fun notifyAudioChanges(oldValue: AudioQualitySource?, newValue: AudioQualitySource?) {
        // Track events fire only when the track differs; quality is compared separately, so a
        // quality-only change emits just AudioQualityChanged.
        if (oldValue?.track != newValue?.track) {
            eventEmitter.emit(
                SourceEvent.AudioTrackChanged(
                    oldValue?.track,
                    newValue?.track,
                ),
            )
            eventEmitter.emit(
                SourceEvent.AudioChanged(
                    oldValue?.track,
                    newValue?.track,
                ),
            )
        }

        val oldQuality = oldValue?.let { AudioQualityUtils.quality(it) }
        val newQuality = newValue?.let { AudioQualityUtils.quality(it) }
        if (oldQuality != newQuality) {
            eventEmitter.emit(
                SourceEvent.AudioQualityChanged(
                    oldValue?.let { AudioQualityUtils.quality(it) },
                    newValue?.let { AudioQualityUtils.quality(it) },
                ),
            )
        }
    }

    private suspend fun continuouslyProcessRemoteSelectedAudio() {
        store.playbackState.currentAudioTrack.flow.collect { audioTrack ->
            val source = audioTrack?.let { AudioQualitySource(it, null, isRemote = true) }

            notifyAudioChanges(selectedAudio, source)
            selectedAudio = source
        }
    }

    override fun dispose() {
        // Cancelling the scope also stops the connection collector and whichever processing job is
        // active.
        scope.cancel()
    }
}
