package com.bitmovin.player.offline.service

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

/**
 * The state of one download as its notification shows it: how far it is and how many bytes it has.
 */
class BitmovinDownloadState(
    val id: String,
    val entryState: OfflineOptionEntryState,
    val percentDownloaded: Float,
    val bytesDownloaded: Long,
)
