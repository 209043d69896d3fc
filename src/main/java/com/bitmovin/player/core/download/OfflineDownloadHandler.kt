/*
 * Tracks the offline state of MP4 video content that has separate WebVTT text downloads, and
 * builds the offline options from that state. Track states loaded at startup seed selectedState.
 * Later download change and removal events move it. MP4 events are handled here, and WebVTT events
 * are passed to helpers of the base class. getOptions may only be called once the base reports the
 * handler finished, and it reports NotDownloaded until a state is known.
 */
package com.bitmovin.player.core.download

import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.core.media2.MimeType.TextMimeType
import com.bitmovin.player.core.media2.MimeType.VideoMimeType
import com.bitmovin.player.core.media2.MediaUtils.equalsNullSafe
import com.bitmovin.player.core.offline3.AbstractOfflineDownloader
import com.bitmovin.player.core.offline3.createOfflineEntry
import com.bitmovin.player.core.offline3.fromStatusCode
import com.bitmovin.player.core.offline3.resolveNextState
import com.bitmovin.player.core.trackstate.TrackState
import com.google.android.exoplayer2.offline.Download

/**
 * Handles download changes for MP4 media with separate WebVTT text representations.
 */
internal class OfflineDownloadHandler : AbstractOfflineDownloader() {

    /**
     * Null until a track state or an MP4 event sets it; readers treat null as NotDownloaded.
     */
    private var selectedState: OfflineOptionEntryState? = null

    override fun getOptions(): OfflineContentOptions {
        if (!isFinished()) {
            throw IllegalStateException("DownloadHandler not prepared")
        }

        return createOfflineEntry(selectedState ?: OfflineOptionEntryState.NotDownloaded, selectedTrackOption)
    }

    override fun onTracksLoaded(trackStates: Array<TrackState>) {
        // track states not applied by the base class determine the selected state
        trackStates.toList().forEach { trackState ->
            if (!applyTrackState(trackState)) {
                // If several track states are not applied by the base, the last one in the array
                // wins.
                selectedState = fromStatusCode(trackState.version)
            }
        }
    }

    override fun onDownloadChanged(download: Download) {
        super.onDownloadChanged(download)

        // Stays false for mime types other than MP4 and WebVTT, so those changes never notify.
        var updated = false

        if (equalsNullSafe(download.request.mimeType, VideoMimeType.Mp4.mimeType)) {
            val nextState = resolveNextState(selectedState ?: OfflineOptionEntryState.NotDownloaded, download.state)
            // Compared before the assignment below, so this checks against the old value: a null
            // old state and a resolved NotDownloaded still count as updated.
            updated = nextState != selectedState
            optionState = OfflineOptionEntryState.NotDownloaded
            selectedState = nextState
        } else if (equalsNullSafe(download.request.mimeType, TextMimeType.WebVtt.mimeType)) {
            updated = updateStateFromDownload(download)
        }

        // A download whose state is 3 sends no notification here, even when its state changed.
        if (updated && download.state != 3) {
            onDownloadsChanged()
        }
    }

    override fun onDownloadRemoved(download: Download) {
        super.onDownloadRemoved(download)

        if (equalsNullSafe(download.request.mimeType, VideoMimeType.Mp4.mimeType)) {
            // Removing the MP4 download resets both the option state and the selected state to
            // NotDownloaded.
            optionState = OfflineOptionEntryState.NotDownloaded
            selectedState = optionState
        } else if (equalsNullSafe(download.request.mimeType, TextMimeType.WebVtt.mimeType)) {
            hasStateChanged()
        }
    }
}
