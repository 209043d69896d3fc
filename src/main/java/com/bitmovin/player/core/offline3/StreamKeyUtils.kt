/*
 * Maps ExoPlayer formats to track types and to the stream keys a DownloadHelper would request for
 * a single track. findStreamKey works by replacing the helper's track selection, and it leaves the
 * selection for that period set to the one track it looked up.
 */
package com.bitmovin.player.core.offline3

import com.bitmovin.player.base.internal.logging.InternalLogger
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.MimeTypes
import org.slf4j.LoggerFactory

internal object StreamKeyUtils {

    internal val logger = LoggerFactory.getLogger(OfflineTrackDownloader::class.java)

    internal val supportedTrackTypes = listOf(C.TRACK_TYPE_TEXT, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO)

    internal fun getFormatType(format: Format): Int {
        return when {
            // A sample mime type decides the type on its own. Only without one do a known width
            // and height mark a video; anything else is unknown.
            format.sampleMimeType != null -> MimeTypes.getTrackType(format.sampleMimeType)
            format.width != Format.NO_VALUE && format.height != Format.NO_VALUE -> {
                C.TRACK_TYPE_VIDEO
            }
            else -> {
                C.TRACK_TYPE_UNKNOWN
            }
        }
    }

    internal fun findStreamKey(downloadHelper: DownloadHelper, periodIndex: Int, group: TrackGroup, index: Int): StreamKey? {
        // The first renderer whose mapped groups contain this group is used. The mapped track info
        // is fetched again on every pass.
        for (rendererIndex in 0 until downloadHelper.getMappedTrackInfo(periodIndex).rendererCount) {
            val groupIndex = downloadHelper.getMappedTrackInfo(periodIndex)
                .getTrackGroups(rendererIndex)
                .indexOf(group)
            if (groupIndex != C.INDEX_UNSET) {
                // Clearing first makes the request describe only the one selected track.
                downloadHelper.clearTrackSelections(periodIndex)

                downloadHelper.addTrackSelectionForSingleRenderer(
                    periodIndex,
                    rendererIndex,
                    DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT,
                    listOf(
                        DefaultTrackSelector.SelectionOverride(
                            groupIndex,
                            index,
                        ),
                    ),
                )

                // Returns the first stream key in this period from the request, or null if there
                // is none.
                return downloadHelper.getDownloadRequest(null)
                    .streamKeys.find { it.periodIndex == periodIndex }
            }
        }
        "Unable to retrieve valid stream key for ${group.getFormat(index)}.".let {
            InternalLogger.debug(it)
            logger.debug(it)
        }
        return null
    }
}
