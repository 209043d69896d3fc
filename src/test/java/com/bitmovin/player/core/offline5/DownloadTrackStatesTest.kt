/*
 * Tests DownloadTrackStateWriter and StreamKeyUtils. The writer is given a content and an engine
 * Download, and its work is posted to a main-looper handler. Each call is therefore followed by
 * idling the looper before the stored states are read back from the content's data file through
 * TrackStateStore. StreamKeyUtils.getFormatType is checked for how it types a format from its MIME
 * type or dimensions.
 */
package com.bitmovin.player.core.offline5

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.offline2.SourceTypes
import com.bitmovin.player.core.offline2.getContentDataFile
import com.bitmovin.player.core.offline2.getContentFolder
import com.bitmovin.player.core.offline3.StreamKeyUtils
import com.bitmovin.player.core.streamkey.DashStreamKey
import com.bitmovin.player.core.trackstate.TrackStateStore
import com.bitmovin.player.offline.OfflineContent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.util.MimeTypes
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The track states the offline core keeps for a content's downloads: the stream keys of the tracks
 * a download request picked are stored with the download's state, updated in place as the download
 * moves on, and dropped when their download is removed.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTrackStatesTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val url = "http://127.0.0.1/manifest.mpd"

    /**
     * Builds a DASH Download in the given state whose request picks exactly the given keys; the
     * length is unset and the other counters are zero, since the tests read only the state and the
     * keys.
     */
    private fun dashDownload(state: Int, vararg keys: StreamKey): Download {
        val request = DownloadRequest.Builder("dash", Uri.parse(url))
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .setStreamKeys(keys.toList())
            .build()
        return Download(request, state, 0, 0, C.LENGTH_UNSET.toLong(), 0, Download.FAILURE_REASON_NONE)
    }

    /**
     * Reads the writer's file and pairs each key with the state stored in its version field, in
     * file order.
     */
    private fun storedStates(content: OfflineContent) =
        TrackStateStore(content.getContentDataFile()).read(*SourceTypes.DEFAULT_HANDLERS)
            .map { (it.serializer as DashStreamKey).streamKey to it.version }

    @Test
    fun selectedTracksStreamKeysAreStoredWithTheDownloadStateAndDroppedOnRemoval() {
        val content = OfflineContent.create("content", folder.root.path, SourceConfig(url, SourceType.Dash))
        // Creates the folder that holds the data file before anything is written.
        File(content.getContentFolder()).mkdirs()
        val writer = DownloadTrackStateWriter(Handler(Looper.getMainLooper()))
        val video = StreamKey(0, 1, 2)
        val audio = StreamKey(0, 2, 0)

        writer.updateTrackStates(content, dashDownload(Download.STATE_DOWNLOADING, video, audio))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(video to Download.STATE_DOWNLOADING, audio to Download.STATE_DOWNLOADING),
            storedStates(content),
        )

        // The same tracks completing replace their stored states instead of adding new ones.
        writer.updateTrackStates(content, dashDownload(Download.STATE_COMPLETED, video, audio))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(video to Download.STATE_COMPLETED, audio to Download.STATE_COMPLETED),
            storedStates(content),
        )

        // Removing a download that lists only the video key drops that key and leaves audio with
        // its last stored state.
        writer.removeStreamKeys(content, dashDownload(Download.STATE_REMOVING, video))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(audio to Download.STATE_COMPLETED), storedStates(content))
    }

    @Test
    fun formatWithoutMimeTypeIsVideoOnlyWithBothDimensions() {
        // When a sample MIME type is present, it decides the type.
        assertEquals(C.TRACK_TYPE_AUDIO, StreamKeyUtils.getFormatType(Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build()))
        assertEquals(C.TRACK_TYPE_VIDEO, StreamKeyUtils.getFormatType(Format.Builder().setWidth(640).setHeight(360).build()))
        // Without a MIME type, a width alone is not enough: a format needs both width and height
        // to count as video.
        assertEquals(C.TRACK_TYPE_UNKNOWN, StreamKeyUtils.getFormatType(Format.Builder().setWidth(640).build()))
    }
}
