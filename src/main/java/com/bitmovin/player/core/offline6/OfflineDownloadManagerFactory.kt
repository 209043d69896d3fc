package com.bitmovin.player.core.offline6

import android.content.Context
import g6.d0_2
import g6.w_2
import java.io.File

/**
 * Builds the manager with the three files that persist suspension state, completed task count and
 * completed weight.
 */
internal fun createOfflineDownloadManager(
    context: Context,
    downloadIndex: d0_2,
    downloaderFactory: w_2,
    downloadStateFile: File,
    completedTaskCountFile: File,
    completedTaskWeightFile: File,
): OfflineDownloadManager {
    return OfflineDownloadManager(
        context,
        downloadIndex,
        downloaderFactory,
        downloadStateFile,
        completedTaskCountFile,
        completedTaskWeightFile,
    )
}
