/*
 * Translates ExoPlayer download status codes into OfflineOptionEntryState values, and builds a
 * minimal options object that holds a single video entry in a given state. resolveNextState adds
 * one exception on top of fromStatusCode.
 */
package com.bitmovin.player.core.offline3

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.core.offline4.OfflineEntryCallback
import com.bitmovin.player.core.offline4.OfflineOptionGroups
import com.bitmovin.player.core.offline4.VideoOptionEntry
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.StreamKey
import java.util.UUID

internal fun fromStatusCode(statusCode: Int) = when (statusCode) {
    // Queued and restarting both map to Suspended; stopped and unknown codes both map to
    // NotDownloaded.
    Download.STATE_QUEUED, Download.STATE_RESTARTING -> OfflineOptionEntryState.Suspended
    Download.STATE_REMOVING -> OfflineOptionEntryState.Deleting
    Download.STATE_FAILED -> OfflineOptionEntryState.Failed
    Download.STATE_COMPLETED -> OfflineOptionEntryState.Downloaded
    Download.STATE_DOWNLOADING -> OfflineOptionEntryState.Downloading
    Download.STATE_STOPPED -> OfflineOptionEntryState.NotDownloaded
    else -> OfflineOptionEntryState.NotDownloaded
}

/**
 * For example, Failed with STATE_QUEUED stays Failed, while Failed with STATE_DOWNLOADING becomes
 * Downloading.
 */
internal fun resolveNextState(oldState: OfflineOptionEntryState, statusCode: Int) = if (oldState == OfflineOptionEntryState.Failed && statusCode == Download.STATE_QUEUED) {
    // a failed download keeps its failed state when it gets queued again
    OfflineOptionEntryState.Failed
} else {
    fromStatusCode(statusCode)
}

internal fun createOfflineEntry(offlineOptionEntryState: OfflineOptionEntryState, callback: OfflineEntryCallback?): OfflineContentOptions {
    // Uses a random UUID id, -1 for numeric fields, a zero StreamKey and the given state. The
    // audio and text lists are empty, and the callback is passed as trackKeys.
    val video = VideoOptionEntry(
        UUID.randomUUID().toString(),
        -1,
        null,
        null,
        null,
        -1,
        -1,
        -1f,
        StreamKey(0, 0, 0),
        offlineOptionEntryState
    )

    return OfflineOptionGroups(
        videoOptions = listOf(video),
        audioOptions = emptyList(),
        textOptions = emptyList(),
        trackKeys = callback
    )
}
