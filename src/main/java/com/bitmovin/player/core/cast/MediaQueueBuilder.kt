/*
 * Compares a remote Cast queue with the local source list, and builds queue data to load those
 * sources onto a receiver. Each source becomes a cast media source through the PlayerModule, using
 * the remote control config. The comparison checks the item count first and then checks content
 * IDs position by position. The build step wraps each source's media info in an autoplaying queue
 * item.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.core.media2.PlayerModule
import com.bitmovin.player.core.playback.InternalSource
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.MediaQueueItem

internal class MediaQueueBuilder(
    private val sources: List<InternalSource>,
    private val remoteControlConfig: RemoteControlConfig,
    private val dependencyCreator: PlayerModule,
) {

    private suspend fun isMediaQueueEqualInternal(mediaQueue: CastMediaQueue): Boolean {
        val remoteItemsCount = mediaQueue.getItemCount()

        // A count mismatch returns false at once, and use still closes the queue here, as it does
        // on every other path.
        if (remoteItemsCount != sources.size) return mediaQueue.use { false }

        return mediaQueue.use {
            val localCastSources =
                sources.map { source ->
                    dependencyCreator.createCastMediaSource(source.sourceConfig, remoteControlConfig)
                }

            if (localCastSources.isEmpty()) return@use true

            // Items are loaded in order, and the first missing media or non-matching content ID
            // ends the check with false. For example, three sources whose second remote item has
            // another content ID return false after two loads.
            localCastSources.forEachIndexed { index, localCastSource ->
                val loadedItem = mediaQueue.loadItem(index)
                if (loadedItem?.media == null || !localCastSource.matchesContentId(loadedItem.media?.contentId)) {
                    return@use false
                }
            }

            return@use true
        }
    }

    suspend fun isMediaQueueEqual(mediaQueue: CastMediaQueue) = isMediaQueueEqualInternal(mediaQueue)

    /**
     * startIndex tells the receiver which item of the built list to play first.
     */
    fun buildMediaQueueData(startIndex: Int): MediaQueueData {
        return MediaQueueData.Builder()
            .setItems(
                sources.map { source ->
                    MediaQueueItem.Builder(
                        dependencyCreator.createCastMediaSource(source.sourceConfig, remoteControlConfig)
                            .buildMediaInfo(),
                    ).apply {
                        setAutoplay(true)
                    }.build()
                },
            )
            .setStartIndex(startIndex)
            .build()
    }
}
