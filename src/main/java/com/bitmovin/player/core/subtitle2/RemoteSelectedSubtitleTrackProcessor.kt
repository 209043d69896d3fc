/*
 * Syncs subtitle selection both ways between a cast receiver and the store. Receiver PlayerState
 * events update the cached selectedTrack and dispatch a remote selection for the active source.
 * For each active source, a job collects that source store's remoteSelectedSubtitleTrack and sends
 * it to the receiver when it differs from the cache. The cache keeps receiver-reported tracks from
 * being sent back.
 */
package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.cast.CastPlayerApi
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.event.PrivateCastEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class RemoteSelectedSubtitleTrackProcessor(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val castMessagingService: CastPlayerApi
) : Disposable {

    private val scope = scopeProvider.createScope()
    /**
     * The last track the receiver reported, with null meaning off. Both directions compare against
     * it.
     */
    private var selectedTrack: SubtitleTrack? = null
    private var remoteSubtitleSelectionJob: Job? = null

    /**
     * OFF_TRACK is mapped to null so that "off" matches a store value of no track. The store is
     * updated only when the value changes.
     */
    private val playerStateListener: (PrivateCastEvent.PlayerState) -> Unit = { event ->
        val selectedTrack = event.playerState.subtitleTrack
            .takeIf { track -> track != SubtitleDefaults.OFF_TRACK }

        if (selectedTrack != this.selectedTrack) {
            this.selectedTrack = selectedTrack
            store.dispatch(
                SourceAction.RemoteSelectedSubtitleTrackEvent(
                    sourceId = store.playbackState.activeSourceId.value,
                    subtitleTrack = selectedTrack
                )
            )
        }
    }

    init {
        castMessagingService.subscribeTo(PrivateCastEvent.PlayerState::class, playerStateListener)
        scope.launch {
            continuouslySelectActiveSubtitleOnRemoteDevice()
        }
    }

    private suspend fun continuouslySelectActiveSubtitleOnRemoteDevice() {
        store.playbackState.activeSourceId.asFlow().collect { sourceId ->
            remoteSubtitleSelectionJob?.cancel()
            remoteSubtitleSelectionJob = scope.launch {
                store.resolve(SourceStore::class, sourceId).remoteSelectedSubtitleTrack.asFlow().collect { track ->
                    if (track != selectedTrack) {
                        // A null track sends a null id, which turns subtitles off on the receiver.
                        castMessagingService.setSubtitle(track?.id)
                    }
                }
            }
        }
    }

    override fun dispose() {
        // Without unsubscribing, receiver events would keep dispatching to the store after
        // dispose.
        castMessagingService.unsubscribe(playerStateListener)
        scope.cancel()
    }
}
