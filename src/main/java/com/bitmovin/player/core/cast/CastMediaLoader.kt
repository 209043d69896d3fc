/*
 * Sends the local source list as a queue to a connected cast receiver. loadMediaQueue builds the
 * queue through PlayerModule and then, in its own coroutine scope, cancels any earlier pending
 * request. It compares the local queue with the receiver's queue and loads only when they differ
 * or a load is forced. The load carries the start index, playback rate, autoplay flag and optional
 * start time. The returned PendingResult is kept so a later call can cancel it, and its callback
 * turns the outcome into an Info or Warning event; both the coroutine and the callback write
 * sessionId and pendingResult.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.media2.PlayerModule
import com.bitmovin.player.core.media2.parseSeconds
import com.bitmovin.player.core.playback.InternalSource
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import kotlinx.coroutines.launch

internal class CastMediaLoader(
    private val dependencyCreator: PlayerModule,
    private val scopeProvider: ScopeProvider,
    private val eventEmitter: EventEmitter2,
) {
    private var sessionId: String? = null
    /**
     * The latest load request; a new loadMediaQueue call cancels it before sending another.
     */
    private var pendingResult: PendingResult<RemoteMediaClient.MediaChannelResult>? = null
    private val scope = scopeProvider.createScope("CastMediaLoader")

    fun loadMediaQueue(
        session: CastSession?,
        sources: List<InternalSource>,
        remoteControlConfig: RemoteControlConfig,
        autoplay: Boolean,
        playbackRate: Double,
        startIndex: Int,
        startTime: Double?,
        forceLoad: Boolean
    ) {
        val builder = dependencyCreator.createCastQueue(sources, remoteControlConfig)
        // A null or disconnected session ends the call before anything is launched.
        session?.takeIf { it.isConnected } ?: return

        // Runs in a coroutine because the queue comparison suspends.
        scope.launch {
            // Discard if some load request is ongoing
            pendingResult?.cancel()
            sessionId = null
            pendingResult = null

            // Without a remote media client nothing is loaded, though any earlier request has
            // already been cancelled.
            val remoteMediaClient = session.remoteMediaClient ?: return@launch

            // Only load when forced or when the remote queue differs from the local one
            if (forceLoad || !loadQueueIfNeeded(remoteMediaClient, builder, dependencyCreator, scopeProvider)) {
                // The whole queue is sent, with startIndex selecting the item that plays first.
                val loadRequestData = MediaLoadRequestData.Builder().apply {
                    setQueueData(builder.buildMediaQueueData(startIndex))
                    setPlaybackRate(playbackRate)
                    setAutoplay(autoplay)
                    // With a null startTime no current time is set; otherwise the seconds value
                    // goes through parseSeconds before it is sent.
                    startTime?.let {
                        setCurrentTime(it.parseSeconds())
                    }
                }.build()

                val result = remoteMediaClient.load(loadRequestData)
                // The callback is attached before the result is stored, so a later call can still
                // cancel a request whose callback is registered.
                result.setResultCallback(MediaLoadResultCallback())
                pendingResult = result
            }
        }
    }

    /**
     * Inner class so the callback can reset the loader's fields and reach its eventEmitter.
     */
    private inner class MediaLoadResultCallback : ResultCallback<RemoteMediaClient.MediaChannelResult> {
        override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
            handleResult(result)
        }

        private fun handleResult(result: RemoteMediaClient.MediaChannelResult) {
            // Only a failed status clears the state; after a success pendingResult stays set until
            // the next call replaces it.
            if (!result.status.isSuccess) {
                // Invalidate the session if there was an error loading the media
                sessionId = null
                pendingResult = null
            }

            val mediaError = result.mediaError
            // The event type depends on whether a MediaError is present, not on the status, so a
            // failed status without a MediaError still produces an Info event.
            if (mediaError == null) {
                emitLoadResult(eventEmitter, result)
            } else {
                emitLoadError(eventEmitter, mediaError, result.status)
            }
        }
    }
}
