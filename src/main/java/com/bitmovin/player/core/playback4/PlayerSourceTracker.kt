package com.bitmovin.player.core.playback4

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.di.PlaybackAction
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.sourceId
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.SourceProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * Tracks the currently active source in a playlist and emits
 * `PlayerEvent.PlaylistTransition` whenever the active item changes.
 *
 * It observes player playlist state to resolve which source is
 * currently playing, updates the active source in the store, and emits
 * events to notify about playlist transitions.
 *
 * @property store Session data access component used to update the active source.
 * @property exoPlayer Abstraction over Exo player used to observe
 *   playlist state changes.
 * @property eventEmitter Event emitter used to dispatch
 *   playlist transition events.
 * @property sourceProvider Provides source metadata needed for event emission.
 */
internal class PlayerSourceTracker(
    private val store: SessionComponent,
    private val exoPlayer: PlayerEngine,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: SourceProvider,
) : MediaSourceHandler {
    /**
     * Resolves the new item's source ID from the engine's media item; a null item gives a null ID,
     * which is ignored.
     */
    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // The previous ID is read from the store before it is overwritten, so the transition
            // can name both sources.
            onSourceChanged(
                previousSourceId = store.playbackState.activeSourceId.value,
                currentSourceId = mediaItem?.sourceId,
            )
        }
    }

    init {
        // The listener is registered for the tracker's whole lifetime and must be removed in
        // dispose to avoid leaks.
        exoPlayer.addPlayerListener(listener)
    }

    override fun dispose() {
        exoPlayer.removePlayerListener(listener)
    }

    /**
     * The previous argument is not used; the store's active ID is taken as the previous source
     * instead.
     */
    override fun onSourcesChanged(previous: InternalSource?, current: InternalSource?) {
        applySourceChange(
            previousSourceId = store.playbackState.activeSourceId.value,
            currentSourceId = current?.id,
        )
    }

    private fun emitPlaylistTransition(fromId: String, toId: String) {
        // No transition event is emitted if either source can no longer be found.
        val fromSource = sourceProvider.findSource(fromId) ?: return
        val toSource = sourceProvider.findSource(toId) ?: return
        eventEmitter.emit(PlayerEvent.PlaylistTransition(fromSource, toSource))
    }

    private fun applySourceChange(previousSourceId: String?, currentSourceId: String?) {
        // A null current ID leaves the active source unchanged and emits nothing.
        val newSourceId = currentSourceId ?: return

        store.dispatch(PlaybackAction.SetActiveSource(newSourceId))

        // A transition is emitted only for a real change between two known IDs, so reselecting the
        // same source stays quiet.
        if (previousSourceId != null && previousSourceId != newSourceId) {
            emitPlaylistTransition(previousSourceId, newSourceId)
        }
    }

    private fun onSourceChanged(previousSourceId: String?, currentSourceId: String?) {
        applySourceChange(
            previousSourceId = previousSourceId,
            currentSourceId = currentSourceId,
        )
    }
}
