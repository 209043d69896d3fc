/*
 * Keeps a map from each player source to the Google Cast queue item ID at the same position, and
 * rebuilds it whenever the queue reports a change. CastStarted and CastStopped events register and
 * unregister this object as the queue's callback. Every reassignment of the map runs the action
 * given to whenReady. isConnected reports true only when every source has an entry.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.internal.off
import com.bitmovin.player.core.internal.on
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.SourceProvider
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlin.properties.Delegates

/**
 * Handles the mapping of [InternalSource] items to their Google Cast Queue Item IDs
 */
internal class CastMediaQueueManager(
    private val castContext: CastContext,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: SourceProvider,
) : MediaQueue.Callback(), CastRemoteController {

    /**
     * Set by whenReady; only the most recent action is kept.
     */
    private var onItemsChanged: (() -> Unit)? = null

    override fun whenReady(action: () -> Unit) {
        onItemsChanged = action
    }

    /**
     * The mapping between sources and their related MediaQueue IDs.
     */
    private var sourceCastIdMapping: Map<InternalSource, Int> by
        Delegates.observable(mapOf()) { _, _, _ -> onItemsChanged?.invoke() }

    init {
        eventEmitter.on<PlayerEvent.CastStarted>(::onCastStarted)
        eventEmitter.on<PlayerEvent.CastStopped>(::onCastStopped)

        refreshMediaQueueItems()
    }

    private fun onCastStarted(castStarted: PlayerEvent.CastStarted) {
        // Cleared first so item IDs from an earlier session are never used. The observer fires
        // even if no queue is available yet.
        sourceCastIdMapping = mapOf()

        val mediaQueue = CastClientProvider.mediaQueue(castContext) ?: return
        // Unregistering before registering stops repeated CastStarted events from adding this
        // callback twice.
        mediaQueue.unregisterCallback(this)
        mediaQueue.registerCallback(this)

        refreshMediaQueueItems()
    }

    private fun onCastStopped(castStopped: PlayerEvent.CastStopped) {
        val mediaQueue = CastClientProvider.mediaQueue(castContext) ?: return
        mediaQueue.unregisterCallback(this)
    }

    override fun mediaQueueChanged() {
        refreshMediaQueueItems()
    }

    override fun isConnected(): Boolean =
        sourceCastIdMapping.isNotEmpty() && sourceCastIdMapping.size == sourceProvider.getAllSources().size

    override fun destroy() {
        eventEmitter.off<PlayerEvent.CastStarted>(::onCastStarted)
        eventEmitter.off<PlayerEvent.CastStopped>(::onCastStopped)

        CastClientProvider.mediaQueue(castContext)?.unregisterCallback(this)
        sourceCastIdMapping = emptyMap()
    }

    /**
     * The argument is matched against the queue item IDs stored as map values, by a linear scan.
     * Returns null when no source has that ID.
     */
    override fun getTrackAt(index: Int): InternalSource? = sourceCastIdMapping
        .entries
        .firstOrNull { (_, value) -> value == index }?.key

    override fun getSourceIndex(source: Source): Int? = sourceCastIdMapping[source]

    private fun refreshMediaQueueItems() {
        val mediaQueue = CastClientProvider.mediaQueue(castContext) ?: return
        val sources = sourceProvider.getAllSources()
        val queueItemIds = mediaQueue.itemIds.toTypedArray()

        // Sources and item IDs are paired by position. A count mismatch, such as 3 sources and 2
        // queue items, yields an empty map rather than a partial one, which makes isConnected
        // false.
        sourceCastIdMapping = if (queueItemIds.size != sources.size) {
            emptyMap()
        } else {
            sources.zip(queueItemIds).toMap()
        }
    }
}
