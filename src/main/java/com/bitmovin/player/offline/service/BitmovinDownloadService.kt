package com.bitmovin.player.offline.service

import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements

/**
 * The download service's settings: the requirements downloads wait for until others are set.
 */
open class BitmovinDownloadService {
    companion object {
        @JvmField
        val DEFAULT_REQUIREMENTS: Requirements = DownloadManager.DEFAULT_REQUIREMENTS
    }
}
