package com.bitmovin.player.core.audio

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.cast.CastPlayerApi
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Responsible for keeping in sync the selected audio track
 * between the local store and the remote cast player.
 *
 * All state changes coming from private events
 * will issue a [SourceAction.SetSelectedAudioTrack].
 *
 * Changes in the selected audio track will be applied to the cast player.
 */
internal class RemoteSelectedAudioTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val castMessagingService: CastPlayerApi,
) : Disposable {
    private var activeJob: Job? = null
    private var currentAudioTrack: AudioTrack? = null
    private val scope = scopeProvider.createScope()

    private val playerStateListener = { event: PrivateCastEvent.PlayerState ->
        val track = event.playerState.audioTrack

        // only a track that differs from the last one seen is written to the store
        if (track != currentAudioTrack) {
            // Recorded before dispatching so the store collector sees it as already applied and
            // does not send it back.
            currentAudioTrack = track
            // The track is assigned to whichever source is active when the event arrives.
            store.dispatch(SourceAction.RemoteSelectedAudioTrackEvent(store.playbackState.activeSourceId.value, track))
        }
    }

    init {
        castMessagingService.subscribeTo(PrivateCastEvent.PlayerState::class, playerStateListener)

        scope.launch {
            continuouslySelectActiveAudioTrackOnRemoteDevice()
        }
    }

    private suspend fun continuouslySelectActiveAudioTrackOnRemoteDevice() {
        store.playbackState.activeSourceId.asStateFlow().collect { activeSourceId ->
            activeJob?.cancel()
            // Each active source change cancels the previous collector, so only the current
            // source's selection is sent to the cast player.
            activeJob = scope.launch {
                val activeSourceStore = store.getSourceStore(activeSourceId)

                activeSourceStore.remoteSelectedAudioTrack.asStateFlow().collect { selectedAudioTrack ->
                    if (selectedAudioTrack != currentAudioTrack) {
                        // Skipping the track last reported by the cast player keeps a remote
                        // change from being echoed back to the device.
                        castMessagingService.setAudio(selectedAudioTrack?.id)
                    }
                }
            }
        }
    }

    override fun dispose() {
        // Unsubscribing before cancelling the scope stops remote events from dispatching into the
        // store after disposal.
        castMessagingService.unsubscribe(playerStateListener)
        scope.cancel()
    }
}
