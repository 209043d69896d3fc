package com.bitmovin.player.api.offline

import com.google.android.exoplayer2.offline.DownloadManager

/**
 * Settings of the offline downloads: how many downloads run at the same time.
 */
data class OfflineConfig(
    val downloadThreadCount: Int = DownloadManager.DEFAULT_MAX_PARALLEL_DOWNLOADS,
)
