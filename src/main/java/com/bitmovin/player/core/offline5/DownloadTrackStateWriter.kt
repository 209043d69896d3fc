/*
 * Keeps the track states stored for an offline content item in step with an ExoPlayer Download.
 * The two public methods only post work to ioHandler. The matching *OnIo method then reads every
 * stored TrackState from the content's data file, edits the list in memory and writes the whole
 * list back. The download request's stream keys are turned into typed keys according to its MIME
 * type. Those keys decide which stored states are removed, replaced or added. An IOException is
 * printed and not rethrown, so callers are never told about a failed read or write.
 */
package com.bitmovin.player.core.offline5

import android.os.Handler
import com.bitmovin.player.core.media2.MimeType
import com.bitmovin.player.core.offline2.SourceTypes
import com.bitmovin.player.core.offline2.getContentDataFile
import com.bitmovin.player.core.streamkey.DashStreamKey
import com.bitmovin.player.core.streamkey.HlsStreamKey
import com.bitmovin.player.core.streamkey.SmoothStreamKey
import com.bitmovin.player.core.trackstate.ProgressiveSerializable
import com.bitmovin.player.core.trackstate.ThumbnailSerializable
import com.bitmovin.player.core.trackstate.TrackState
import com.bitmovin.player.core.trackstate.TrackStateStore
import com.bitmovin.player.core.trackstate.TypedSerializable
import com.bitmovin.player.offline.OfflineContent
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.StreamKey
import java.io.IOException

internal class DownloadTrackStateWriter(private val ioHandler: Handler) {

    /**
     * Returns at once; the store is edited later on the ioHandler thread, in the order the posts
     * were made.
     */
    fun removeStreamKeys(offlineContent: OfflineContent, download: Download) {
        ioHandler.post { removeStreamKeysOnIo(offlineContent, download) }
    }

    fun updateTrackStates(offlineContent: OfflineContent, download: Download) {
        ioHandler.post { updateTrackStatesOnIo(offlineContent, download) }
    }

    // This function may do I/O and must always be invoked on the ioHandler thread
    private fun removeStreamKeysOnIo(offlineContent: OfflineContent, download: Download) {
        val trackStateStore = TrackStateStore(offlineContent.getContentDataFile())
        val streamKeys = download.getStreamKeys()

        try {
            val trackStates = mutableListOf(*trackStateStore.read(*SourceTypes.DEFAULT_HANDLERS)).apply {
                // An empty key list also comes from an unknown MIME type or a request with no
                // stream keys. In that case every stored state is dropped, not just a matching
                // subset.
                if (streamKeys.isEmpty()) {
                    clear()
                } else {
                    // Matching compares each stored state's serializer with the typed keys by
                    // equality.
                    removeAll { streamKeys.contains(it.serializer) }
                }
            }
            trackStateStore.write(*trackStates.toTypedArray())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // This function may do I/O and must always be invoked on the ioHandler thread
    private fun updateTrackStatesOnIo(offlineContent: OfflineContent, download: Download) {
        val trackStateStore = TrackStateStore(offlineContent.getContentDataFile())

        // Built outside the try block, so this step needs only the Download and no file access.
        val newTrackStates = createTrackStates(download)

        try {
            var trackStates: MutableList<TrackState> =
                ArrayList(listOf(*trackStateStore.read(*SourceTypes.DEFAULT_HANDLERS)))

            // This list is empty for the same inputs that make getStreamKeys return an empty list.
            if (newTrackStates.isEmpty()) {
                // Without new track states only the version of the stored ones is updated
                trackStates.forEach { it.version = download.state }
            } else {
                // Stored track states with the same key are replaced by the new ones
                trackStates = mergeTrackStates(trackStates, newTrackStates)
            }

            trackStateStore.write(*trackStates.toTypedArray())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * MP4 and WebVTT requests ignore their stream keys and yield one fixed key each. DASH, HLS and
     * Smooth yield one key per request stream key.
     */
    private fun Download.getStreamKeys(): List<TypedSerializable<*>> {
        val mimeType = request.mimeType
        return when {
            mimeType == MimeType.Dash.mimeType -> request.streamKeys.map { it.toDashKey() }
            mimeType == MimeType.Hls.mimeType -> request.streamKeys.map { it.toHlsKey() }
            mimeType == MimeType.SmoothStreaming.mimeType -> request.streamKeys.map { it.toSmoothKey() }
            mimeType == MimeType.VideoMimeType.Mp4.mimeType -> listOf(ProgressiveSerializable())
            mimeType == MimeType.TextMimeType.WebVtt.mimeType -> listOf(ThumbnailSerializable())
            else -> return emptyList()
        }
    }

    /**
     * Each new state takes the download's current state as its version.
     */
    private fun createTrackStates(download: Download) =
        download.getStreamKeys().map { TrackState(it, download.state) }

    private fun mergeTrackStates(
        trackStates: MutableList<TrackState>,
        newTrackStates: List<TrackState>
    ): MutableList<TrackState> {
        // With stored [A, B] and new [B', C], B is removed here and the result is [A, B', C].
        // Replaced entries move to the end of the list.
        trackStates.removeAll { s -> newTrackStates.any { it.serializer == s.serializer } }
        trackStates += newTrackStates
        return trackStates
    }

    companion object {
        /**
         * The DASH key also carries periodIndex; the HLS and Smooth keys do not. All three take
         * their track index from TrackIndexUtils.
         */
        fun StreamKey.toHlsKey() = HlsStreamKey(this.groupIndex, this.streamIndex, TrackIndexUtils.getTrackIndex(this))
        fun StreamKey.toDashKey() = DashStreamKey(this.periodIndex, this.groupIndex, this.streamIndex, TrackIndexUtils.getTrackIndex(this))
        fun StreamKey.toSmoothKey() = SmoothStreamKey(this.groupIndex, this.streamIndex, TrackIndexUtils.getTrackIndex(this))
    }
}
