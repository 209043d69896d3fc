/*
 * Adapts a Cast MediaQueue so callers can suspend until an item at a given index has been fetched.
 * The constructor registers this object as the queue's callback. Each batch of updated indexes is
 * sent one by one into a rendezvous channel, and loadItem reads that channel on the main
 * dispatcher. close and release unregister the callback, close the channel and cancel the scope.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class DefaultMediaQueueWrapper(
    private val mediaQueue: MediaQueue,
    private val scopeProvider: ScopeProvider,
) : MediaQueue.Callback(), CastMediaQueue {

    private val scope = scopeProvider.createScope("MediaQueueWrapper")

    private val indexesChannel = Channel<Int>()

    init {
        mediaQueue.registerCallback(this)
    }

    // Forwards updated indexes to callers waiting in loadItem.
    override fun itemsUpdatedAtIndexes(indexes: IntArray) {
        scope.launch {
            indexes.forEach { index -> indexesChannel.send(index) }
        }
    }

    override fun getItemCount(): Int {
        return mediaQueue.getItemCount()
    }

    override fun close() {
        release()
    }

    fun release() {
        mediaQueue.unregisterCallback(this)
        indexesChannel.close()
        scope.cancel()
    }

    override suspend fun loadItem(index: Int): MediaQueueItem? {
        return withContext(scopeProvider.dispatcherProvider.mainDispatcher) {
            val item = mediaQueue.getItemAtIndex(index)
            if (item != null) return@withContext item

            // A null item inside 0 until getItemCount means the slot exists but is not fetched
            // yet; outside that range the method returns null without waiting.
            val isIndexInRangeOfNotYetLoadedItems = index >= 0 && index < mediaQueue.getItemCount()
            if (!isIndexInRangeOfNotYetLoadedItems) return@withContext null

            // Indexes for other positions are read and dropped until the requested one arrives,
            // and then the item is read from the queue again.
            var receivedIndexFromCallback = indexesChannel.receive()
            while (receivedIndexFromCallback != index) {
                yield()
                receivedIndexFromCallback = indexesChannel.receive()
            }

            mediaQueue.getItemAtIndex(index)
        }
    }
}
