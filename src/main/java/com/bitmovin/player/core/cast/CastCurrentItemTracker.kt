package com.bitmovin.player.core.cast

import com.bitmovin.player.core.playback.InternalSource
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlin.properties.Delegates

/**
 * Listens for changes to the currently playing
 * MediaQueueItem/[InternalSource] of the remote media client.
 */
internal class CastCurrentItemTracker(
    private val castSourcesMapper: CastRemoteController,
    private val castSourcesManager: CastPlaybackSink,
) : CastMediaClientListener {

    // A pending source update means that the client we got passed in wasn't mapped at the time of assignment.
    // This should only happen when the mapping is not ready at the time of assignment
    private var pendingSourceUpdate = false

    private var currentItemIndex = NO_ITEM_INDEX

    /**
     * The change handler runs on every assignment, including reset, so setting null while mapped
     * attaches the track for NO_ITEM_ID.
     */
    private var currentItemId: Int? by Delegates.observable(null) { _, oldId, newId ->
        val isMediaClientMapped = castSourcesMapper.isConnected()
        // only fire when value changes and mapping is ready, otherwise cache the most recent value
        if (oldId != newId && isMediaClientMapped) {
            pendingSourceUpdate = false
            castSourcesManager.attachListener(castSourcesMapper.getTrackAt(newId ?: NO_ITEM_ID))
        } else {
            // Reached on an unchanged id too; the pending flag then tracks only whether the
            // mapping was unavailable.
            pendingSourceUpdate = isMediaClientMapped.not()
        }
    }

    init {
        // Retries a deferred attach once the mapper reports it is ready.
        castSourcesMapper.whenReady(::onMappingChanged)
    }

    override fun onRemoteClientChanged(client: RemoteMediaClient?) {
        currentItemId = client?.mediaStatus?.currentItemId
    }

    /**
     * A null item id is looked up as NO_ITEM_ID (-1).
     */
    override fun getCurrentSource(): InternalSource {
        return castSourcesMapper.getTrackAt(currentItemId ?: NO_ITEM_ID)
    }

    fun onMappingChanged() {
        // if we received a pending source update, the mapping can be re-tried here. we know that the mapping itself
        // was not ready when the client was passed in. This should only happen whenever the mapping wasn't ready at the
        // time the media client changed.
        val isMediaClientMapped = castSourcesMapper.isConnected()
        if (isMediaClientMapped && pendingSourceUpdate) {
            pendingSourceUpdate = false
            castSourcesManager.attachListener(castSourcesMapper.getTrackAt(currentItemId ?: NO_ITEM_ID))
        }
    }

    override fun reset() {
        // The flag is cleared before the id so that the observer, not the stale flag, decides the
        // pending state after reset.
        pendingSourceUpdate = false
        currentItemId = null
        currentItemIndex = NO_ITEM_INDEX
    }

    companion object {
        private const val NO_ITEM_INDEX = -1
        private const val NO_ITEM_ID = -1
    }
}
