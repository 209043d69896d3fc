/*
 * Constructs an OfflineDownloadManager from the given context, index, downloader factory and three
 * state files, passing each on unchanged.
 */
package com.bitmovin.player.core.offline6

import android.content.Context
import com.google.android.exoplayer2.offline.DownloaderFactory
import com.google.android.exoplayer2.offline.WritableDownloadIndex
import java.io.File

internal fun createOfflineDownloadManager(
    context: Context,
    downloadIndex: WritableDownloadIndex,
    downloaderFactory: DownloaderFactory,
    downloadStateFile: File,
    completedTaskCountFile: File,
    completedTaskWeightFile: File,
): OfflineDownloadManager {
    // OfflineDownloadManager's companion providers must be assigned before this call, because
    // construction reads them.
    return OfflineDownloadManager(
        context,
        downloadIndex,
        downloaderFactory,
        downloadStateFile,
        completedTaskCountFile,
        completedTaskWeightFile,
    )
}
