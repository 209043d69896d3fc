/*
 * Emits VideoQualityChanged events when the store's selected video quality changes and when a cast
 * session starts or ends. Two coroutines on one scope collect the cast connection state and the
 * selected quality. They share the connected flag and the last selected quality, so while
 * connected the reported old quality is the default quality rather than the local selection.
 * dispose cancels both collectors.
 */
package com.bitmovin.player.core.quality

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.selection.EmsgTrackSelector
import com.bitmovin.player.core.volume.CastConnectionState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Responsible for processing quality selection changes and emitting quality change events.
 * This processor also takes into account cast connection state.
 *
 * @param sourceStore [ThumbnailComponent] where state is managed
 * @param eventEmitter [EventEmitter3] used to dispatch events
 * @param trackSelector [EmsgTrackSelector] used to control quality selection
 * @param scopeProvider [ScopeProvider] on which to collect flows
 */
internal class SelectedVideoQualityProcessor(
    private val sourceStore: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
    private val trackSelector: EmsgTrackSelector,
    scopeProvider: ScopeProvider
) : Disposable {

    private val scope = scopeProvider.createScope()

    /**
     * This is true between a Connected state and the next Disconnected state or selection change.
     */
    private var connected = false
    /**
     * It starts as auto, so an initial auto selection from the store produces no event.
     */
    private var selectedQuality: VideoQuality = VideoQualityTracker.AUTO_QUALITY

    init {
        scope.launch {
            sourceStore.playerState.castConnectionState.state.collect {
                if (it == CastConnectionState.Connected) {
                    connected = true
                    // On connect, this reports a switch from the local selection to the default
                    // quality.
                    emitQualityChanged(selectedQuality, DefaultVideoQualityHolder.getDefaultQuality())
                } else if (it == CastConnectionState.Disconnected && connected) {
                    // Disconnected only emits after Connected has been seen, so a starting
                    // Disconnected state is ignored.
                    connected = false
                    emitQualityChanged(DefaultVideoQualityHolder.getDefaultQuality(), selectedQuality)
                }
            }
        }

        scope.launch {
            sourceStore.sourceState.selectedVideoQuality.state.collect {
                if (it == selectedQuality) return@collect
                // Every real change resets the track selector before the event is emitted.
                trackSelector.resetSelection()

                // While connected, the previous quality is reported as the default one and the
                // flag is cleared, so a later Disconnected emits nothing.
                val oldVideoQuality = when {
                    connected -> {
                        connected = false
                        DefaultVideoQualityHolder.getDefaultQuality()
                    }
                    else -> selectedQuality
                }

                emitQualityChanged(oldVideoQuality, it)
                // The new quality is stored only after the event, so the event carries the prior
                // value.
                selectedQuality = it
            }
        }
    }

    private fun emitQualityChanged(oldQuality: VideoQuality, newQuality: VideoQuality) {
        // Identical old and new qualities emit nothing, for example when connecting while the
        // selection already equals the default.
        if (newQuality == oldQuality) {
            return
        }

        eventEmitter.emit(SourceEvent.VideoQualityChanged(oldQuality, newQuality))
    }

    override fun dispose() = scope.cancel()
}
