/*
 * Helpers for CastMediaLoader that compare the local queue with the receiver's queue and report
 * load outcomes as player events. The comparison wraps the remote client's MediaQueue in a
 * CastMediaQueue from PlayerModule and asks the MediaQueueBuilder whether the two are equal. A
 * result carrying a MediaError becomes a RemotePlaybackFailed warning listing the status, reason,
 * type and detailed code. Any other result becomes an Info event with the cast status.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.media2.PlayerModule
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Status

private fun createMediaQueue(
    mediaQueue: MediaQueue,
    dependencyCreator: PlayerModule,
    scopeProvider: ScopeProvider,
): CastMediaQueue {
    return dependencyCreator.createMediaQueueController(mediaQueue, scopeProvider)
}

/**
 * Returns true exactly when the queues are equal, so CastMediaLoader sends a load only on false or
 * when forced.
 */
internal suspend fun loadQueueIfNeeded(
    remoteMediaClient: RemoteMediaClient,
    builder: MediaQueueBuilder,
    dependencyCreator: PlayerModule,
    scopeProvider: ScopeProvider,
): Boolean {
    return if (remoteMediaClient.shouldLoadQueue(builder, dependencyCreator, scopeProvider)) {
        true
    } else false
}

private suspend fun RemoteMediaClient.shouldLoadQueue(
    builder: MediaQueueBuilder,
    dependencyCreator: PlayerModule,
    scopeProvider: ScopeProvider,
) : Boolean {
    // Each check creates a fresh queue controller over the receiver's current mediaQueue.
    return builder.isMediaQueueEqual(createMediaQueue(mediaQueue, dependencyCreator, scopeProvider))
}

internal fun emitLoadError(
    eventEmitter: EventEmitter2,
    mediaError: MediaError,
    status: Status,
) = eventEmitter.emitLoadWarning(mediaError, status)

private fun EventEmitter2.emitLoadWarning(mediaError: MediaError, status: Status) {
    // trimIndent strips the shared indentation, so the multi-line message starts each line at
    // column zero.
    emit(
        PlayerEvent.Warning(
            PlayerWarningCode.RemotePlaybackFailed,
            """
            A media error occurred when loading the stream on the connected cast-compatible device:
            Cast Status: $status
            Reason: ${mediaError.reason}
            Type: ${mediaError.type}
            Detailed error code: ${mediaError.detailedErrorCode}

            See https://developers.google.com/android/reference/com/google/android/gms/cast/MediaError for details.
            """.trimIndent()
        )
    )

}

internal fun emitLoadResult(
    eventEmitter: EventEmitter2,
    result: RemoteMediaClient.MediaChannelResult
) = eventEmitter.emitLoadInfo(result)

private fun EventEmitter2.emitLoadInfo(result: RemoteMediaClient.MediaChannelResult) {
    // Emitted for every result without a MediaError, including results whose status is not a
    // success.
    emit(
        PlayerEvent.Info("Loading the stream on the connected cast-compatible device resulted in cast status ${result.status}. " +
                "See https://developers.google.com/android/reference/com/google/android/gms/cast/CastStatusCodes for details. ")
    )
}
