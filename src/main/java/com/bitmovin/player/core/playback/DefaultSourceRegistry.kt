/*
 * Keeps the ordered list of sources for a playback session, and gives each source a manager
 * created by the playlist component plus a listener for its error events. init must run once,
 * before any add or remove; it fills the list from the playlist config without dispatching
 * AddSource to the store. Removing a source releases its manager, dispatches Unloaded and
 * RemoveSource, clears its SourceStore state, unloads it and emits the matching events. Every
 * change replaces the source list with a new copy instead of editing it in place.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.ads.toInternalSources
import com.bitmovin.player.core.di.PlaybackAction
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.di2.PlaylistComponent
import com.bitmovin.player.core.events.EventEmitter2

internal class DefaultSourceRegistry(
    private val playerEventEmitter: EventEmitter2,
    private val store: SessionComponent,
    private val playlistConfig: PlaylistConfig,
) : SourceRegistry {

    /**
     * Keyed by source id; holds the manager from createSource so that removeSource can release it.
     */
    private val sessions = mutableMapOf<String, MediaSessionController>()
    /**
     * Keeps the exact handler instance per source id, because unregistering passes that same
     * instance to off().
     */
    private val errorListeners = mutableMapOf<String, (SourceEvent.Error) -> Unit>()
    private lateinit var playbackSessionComponent: PlaylistComponent

    override fun init(playbackSessionComponent: PlaylistComponent) {
        // The lateinit component also serves as the initialized flag, so a second call throws.
        if (isInitialized()) {
            throw IllegalStateException("Source registry is already initialized")
        }

        this.playbackSessionComponent = playbackSessionComponent

        val sources = playlistConfig.toInternalSources()
        sources.forEach {
            // lastIndex + 1 always appends, so config order is kept: with two sources, the first
            // goes to index 0 and the second to index 1.
            addSource(it, index = this.sources.lastIndex + 1, internallyCreated = true)
        }
    }

    private fun addSource(
        source: InternalSource,
        index: Int,
        internallyCreated: Boolean,
    ) {
        if (!isInitialized()) {
            throw IllegalStateException("Source registry is not initialized")
        }

        SourceAttachGuard.ensureDetached(source)

        registerErrorListener(source)

        // add(index) on the copied list throws if index is greater than the current size;
        // inserting at 0 shifts all existing sources right by one.
        sourceList = sources.toMutableList().apply { add(index, source) }.toList()

        // Only sources created outside the playlist config are announced to the store here.
        if (!internallyCreated) {
            store.dispatch(PlaybackAction.AddSource(sourceId = source.id, index = index))
        }

        val sourceId = source.id

        val sourceConfig = playbackSessionComponent
            .factory
            .createSource(sourceId, source.eventBus)
            .sourceManager

        source.setSourceConfig(sourceConfig)
        sessions[sourceId] = sourceConfig

        playerEventEmitter.emit(PlayerEvent.SourceAdded(source, index))
    }

    private fun registerErrorListener(source: InternalSource) {
        val handler = createErrorListener(source)
        errorListeners[source.id] = handler
        source.eventBus.on(SourceEvent.Error::class, handler)
    }

    private fun unregisterErrorListener(source: InternalSource) {
        errorListeners.remove(source.id)?.let {
            source.eventBus.off(it)
        }
    }

    private fun createErrorListener(source: InternalSource): (SourceEvent.Error) -> Unit =
        SourceErrorHandler(source, this)

    private class SourceErrorHandler(
        private val source: InternalSource,
        private val registry: DefaultSourceRegistry,
    ) : (SourceEvent.Error) -> Unit {
        override fun invoke(event: SourceEvent.Error) {
            // Errors from the active source are not forwarded by this handler; only errors from
            // inactive sources reach the player emitter.
            if (!source.isActiveSource) {
                registry.playerEventEmitter.emit(event)
            }
        }
    }

    private fun isInitialized(): Boolean {
        return this::playbackSessionComponent.isInitialized
    }

    override fun removeSource(source: InternalSource) {
        if (!isInitialized()) {
            throw IllegalStateException("Source registry is not initialized")
        }

        // Unknown or already removed sources return silently, so removing the same source twice is
        // a no-op.
        if (!sources.contains(source)) {
            return
        }

        unregisterErrorListener(source)

        sessions.remove(source.id)?.release()

        // Both values are read before the store dispatches and unload below, so the checks further
        // down use the state from before removal.
        val sourceWasActive = source.isActiveSource

        val sourceState = source.loadingState

        // Taken before the list is replaced, since indexOf on the new list would return -1.
        val index = sources.indexOf(source)

        store.dispatch(SourceAction.SourceLoadingStateEvent(source.id, LoadingState.Unloaded))
        store.dispatch(PlaybackAction.RemoveSource(source.id))

        store.removeState(SourceStore::class, source.id)

        sourceList = sources - source

        source.unload()

        // Unloaded is emitted only for a source that was not already unloaded, and reaches player
        // listeners only if that source was active.
        if (sourceState != LoadingState.Unloaded) {
            SourceEvent.Unloaded().also {
                source.eventBus.emit(it)
                if (sourceWasActive) {
                    playerEventEmitter.emit(it)
                }
            }
        }

        playerEventEmitter.emit(PlayerEvent.SourceRemoved(source, index))
    }

    override fun removeAllSources() {
        // removeSource replaces sourceList rather than changing it, so this loop walks the old
        // snapshot safely.
        sources.forEach(::removeSource)
    }

    private var sourceList: List<InternalSource> = emptyList()

    override val sources: List<InternalSource>
        get() = sourceList
}
