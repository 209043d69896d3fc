/*
 * Turns the store's active period, its map of available video qualities and the cast connection
 * flag into VideoQualityRemoved, VideoQualityAdded and VideoQualitiesChanged events. One coroutine
 * on its own scope combines the three state flows. It diffs each combined value against the last
 * published list, and dispose cancels that scope to stop the collection.
 */
package com.bitmovin.player.core.quality

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.loading.matchesKey
import com.bitmovin.player.core.volume.isConnected
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Processor that listens to the available video qualities and emits events
 * about quality updates.
 *
 * @param scopeProvider used to launch flow collection
 * @param store [ThumbnailComponent] in which state updates are stored
 * @param eventEmitter [EventEmitter3] where events will be dispatched
 */
internal class AvailableVideoQualityProcessor(
    scopeProvider: ScopeProvider,
    store: ThumbnailComponent,
    eventEmitter: EventEmitter3,
) : Disposable {

    private val scope = scopeProvider.createScope()
    /**
     * This is the last list published to listeners. It starts empty, so the first non-empty list
     * emits an Added event for every quality.
     */
    private var availableQualities: List<VideoQuality> = listOf()
    /**
     * This holds the cast flag from the previous value. It is read before being overwritten.
     */
    private var isCastReceiver = false

    init {
        scope.launch {
            combine(
                store.sourceState.activePeriodId.state,
                store.sourceState.availableVideoQualities.state,
                store.playerState.castConnectionState.state.map { it.isConnected },
            ) { key, map, isCastReceiver ->
                map.keys.firstOrNull { matchesKey(it, key) }?.let { map[it] } to isCastReceiver
            }.collect { (qualities, isCastReceiver) ->
                val oldQualities = if (this@AvailableVideoQualityProcessor.isCastReceiver) {
                    // While casting, the list that was published was empty, so the old list counts
                    // as empty.
                    listOf()
                } else {
                    availableQualities
                }

                // If no map key matches the active period, or casting is active, the list is
                // cleared. For example, qualities [A, B] while connected publish [] and emit
                // Removed for A and B.
                availableQualities = when {
                    qualities == null -> listOf()
                    isCastReceiver -> listOf()
                    else -> qualities
                }

                this@AvailableVideoQualityProcessor.isCastReceiver = isCastReceiver

                // Equal lists emit nothing, so repeated values with unchanged content are silent.
                if (oldQualities == availableQualities) return@collect
                (oldQualities - availableQualities).forEach {
                    eventEmitter.emit(SourceEvent.VideoQualityRemoved(videoQuality = it))
                }
                (availableQualities - oldQualities).forEach {
                    eventEmitter.emit(SourceEvent.VideoQualityAdded(videoQuality = it))
                }
                // The summary event follows the per-quality events and carries both full lists.
                eventEmitter.emit(SourceEvent.VideoQualitiesChanged(oldQualities, availableQualities))
            }
        }
    }

    override fun dispose() = scope.cancel()
}
