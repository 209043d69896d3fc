/*
 * Reports the loading lifecycle of one source id. onStart marks the source Loading in the store
 * and emits Load; onStop, under a lock on this object, sets the loaded flag, runs the stored
 * callbacks, then marks it Loaded and emits Loaded; onRelease clears the flag under the same lock.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter3

internal class SourceLoader(
    private val sourceId: String,
    private val eventEmitter: EventEmitter3,
    private val store: ThumbnailComponent,
    private val sourceProvider: SourceProvider,
) : PlayerListener {
    /**
     * Callbacks run in insertion order on each onStop and are not cleared afterwards, so a later
     * onStop runs them again.
     */
    private val listeners = mutableListOf<() -> Unit>()
    private var loaded = false

    override fun onStart() {
        store.dispatch(SourceAction.SourceLoadingStateEvent(sourceId, LoadingState.Loading))
        eventEmitter.emit(SourceEvent.Load(sourceProvider.getSource(sourceId)))
    }

    override fun onStop() {
        // Callbacks run before the Loaded state and event, so they see the flag set but the store
        // not yet updated to Loaded.
        synchronized(this) {
            loaded = true
            for (listener in listeners) {
                listener()
            }

            store.dispatch(SourceAction.SourceLoadingStateEvent(sourceId, LoadingState.Loaded))
            eventEmitter.emit(SourceEvent.Loaded(sourceProvider.getSource(sourceId)))
        }
    }

    override fun onRelease() {
        synchronized(this) {
            loaded = false
        }
    }
}
