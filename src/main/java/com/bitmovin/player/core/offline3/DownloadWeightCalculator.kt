package com.bitmovin.player.core.offline3

import com.bitmovin.player.core.media2.MimeType
import com.bitmovin.player.core.offline2.RangeParcelable
import com.google.android.exoplayer2.offline.Download

/**
 * The relative share of one download in the overall progress: 1 for WebVTT subtitles, a
 * level-based share when range info exists, and 5 otherwise, including for unknown levels.
 */
internal fun getDownloadWeight(download: Download) =
    if (download.request.mimeType == MimeType.TextMimeType.WebVtt.mimeType) {
        1
    } else {
        (download.request.streamKeys.firstOrNull() as? RangeParcelable)?.let {
            // If range type information is available assign a progress share to the task.
            when (it.level) {
                2 -> 10
                1 -> 4
                3 -> 1
                else -> null
            }
        } ?: 5
    }
