/*
 * Checks single parts of the core's ExoPlayer integration in isolation, from track selection and
 * timeline lookups to renderers, source wrapping, offline stream keys, load control and subtitle
 * decoding. Each test builds its part directly, using Robolectric's application context where one
 * is needed. Interface implementations written in the test record calls or supply fixed data. Only
 * the video renderer capabilities and the format builder are shared between tests.
 */
package com.bitmovin.player.core.exoplayer

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.core.media.includes
import com.bitmovin.player.core.media.isFlagged
import com.bitmovin.player.core.media.toMediaTrackRoles
import com.bitmovin.player.core.loading.MediaPeriodManager
import com.bitmovin.player.core.loading.MediaSourceWrapper
import com.bitmovin.player.core.loading.SourceController
import com.bitmovin.player.core.media2.MediaUtils
import com.bitmovin.player.core.media2.toMediaItem
import com.bitmovin.player.core.streamkey.DashStreamKey
import com.bitmovin.player.core.trackstate.ProgressiveSerializable
import com.bitmovin.player.core.trackstate.TrackState
import com.bitmovin.player.core.trackstate.TrackStateStore
import com.bitmovin.player.core.renderer.SurfaceWorkaroundVideoRenderer
import com.bitmovin.player.core.selection.EmsgTrackSelectorProvider
import com.bitmovin.player.core.selection.EvaluatedTrackSelection
import com.bitmovin.player.core.selection.EvaluatedTrackSelectionFactoryProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SilenceMediaSource
import com.google.android.exoplayer2.source.SinglePeriodTimeline
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.video.VideoRendererEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Rules of the core's engine parts (track selection, timeline lookups, renderers, source wrapping) on ExoPlayer 2.19.1. */
@RunWith(RobolectricTestRunner::class)
class EngineRulesTest {

    /**
     * Renderer capabilities that accept every format, with seamless adaptation and no tunneling,
     * so the selector can keep all three formats.
     */
    private val videoRenderer = object : RendererCapabilities {
        override fun getName() = "video"
        override fun getTrackType() = C.TRACK_TYPE_VIDEO
        override fun supportsFormat(format: Format) = RendererCapabilities.create(
            C.FORMAT_HANDLED,
            RendererCapabilities.ADAPTIVE_SEAMLESS,
            RendererCapabilities.TUNNELING_NOT_SUPPORTED,
        )
        override fun supportsMixedMimeTypeAdaptation() = RendererCapabilities.ADAPTIVE_SEAMLESS
    }

    /**
     * An H.264 format with equal average and peak bitrate; the width is derived at 16:9, so a
     * height of 720 gives a width of 1280.
     */
    private fun video(bitrate: Int, height: Int) = Format.Builder()
        .setSampleMimeType(MimeTypes.VIDEO_H264)
        .setAverageBitrate(bitrate)
        .setPeakBitrate(bitrate)
        .setWidth(height * 16 / 9)
        .setHeight(height)
        .build()

    @Test
    fun theCoreTrackSelectorPicksAdaptiveVideoWhoseEvaluatorOverridesTheChoice() {
        // A track selector must be initialised with a listener and a bandwidth meter before
        // selectTracks; the listener does nothing here.
        val selector = EmsgTrackSelectorProvider.createSelector(EvaluatedTrackSelectionFactoryProvider.createFactory())
        selector.init({}, DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build())
        val group = TrackGroup(video(4_000_000, 1080), video(1_500_000, 720), video(400_000, 360))

        // One video renderer, one track group, an arbitrary period id and an empty timeline.
        val result = selector.selectTracks(
            arrayOf(videoRenderer),
            TrackGroupArray(group),
            MediaSource.MediaPeriodId(Any()),
            Timeline.EMPTY,
        )
        // The selection is the core's evaluated type and covers all three formats.
        val selection = result.selections[0] as EvaluatedTrackSelection
        assertEquals(3, selection.length())
        // Enabled before updateSelectedTrack, as ExoTrackSelection expects.
        selection.enable()
        // One empty chunk iterator per track.
        val iterators = Array(selection.length()) { MediaChunkIterator.EMPTY }

        // The evaluator's index wins and is reported with the core's own reason.
        var chosen = -1
        // The evaluator receives the formats, the previous index and the adaptive index. Returning
        // a valid index overrides the adaptive pick; here it is the index after the previous one,
        // so 2 wraps to 0.
        selection.setEvaluator { evaluated, previous, _ ->
            assertEquals(3, evaluated.length)
            chosen = (previous + 1) % 3
            chosen
        }
        selection.updateSelectedTrack(0, 0, C.TIME_UNSET, emptyList(), iterators)
        assertEquals(chosen, selection.selectedIndex)
        assertEquals(group.getFormat(chosen), selection.selectedFormat)
        assertEquals(10000, selection.selectionReason)

        // An index outside the selection leaves the adaptive choice in place.
        var adaptive = -1
        // Returns -1, which is outside 0..2, and records the adaptive index for comparison.
        selection.setEvaluator { _, _, adaptiveIndex ->
            adaptive = adaptiveIndex
            -1
        }
        selection.updateSelectedTrack(0, 0, C.TIME_UNSET, emptyList(), iterators)
        assertEquals(adaptive, selection.selectedIndex)
    }

    @Test
    fun theTimelineFindsASourcesWindowAndThePeriodOfAPositionInSeconds() {
        // The tag is the source id that the lookups below match.
        val item = MediaItem.Builder().setUri("http://127.0.0.1/clip.mp4").setTag("source-1").build()
        // One seekable window holding one period of 10_000_000 µs, which is 10 s.
        val timeline = SinglePeriodTimeline(10_000_000L, true, false, false, null, item)

        // findWindowIndex returns null for an unknown id, while requireWindow throws
        // NoSuchElementException.
        assertEquals(0, timeline.findWindowIndex("source-1"))
        assertNull(timeline.findWindowIndex("source-2"))
        assertThrows(NoSuchElementException::class.java) { timeline.requireWindow("source-2") }
        // Positions are given in seconds: 5.0 falls inside the 10 s period, at index 0.
        assertEquals(0, timeline.getPeriodIndexForPosition(5.0, "source-1"))
        // 20 s lies past the 10 s period.
        assertNull(timeline.getPeriodIndexForPosition(20.0, "source-1"))
        // Maps a period uid back to the tag of its source.
        assertEquals("source-1", timeline.getSourceIdForMediaPeriod(MediaSource.MediaPeriodId(timeline.getUidOfPeriod(0))))
    }

    @Test
    fun renderersApplyTheSurfaceWorkaroundToListedDevicesAndPreferSoftwareDecoders() {
        // Builds renderers that differ only in their device list.
        fun renderer(devices: List<DeviceDescription>) = SurfaceWorkaroundVideoRenderer(
            onFrameRenderedBlock = {},
            devicesThatRequireSurfaceWorkaround = devices,
            context = RuntimeEnvironment.getApplication(),
            codecAdapterFactory = MediaCodecAdapter.Factory.DEFAULT,
            mediaCodecSelector = MediaCodecSelector.DEFAULT,
            allowedJoiningTimeMs = 0,
            enableDecoderFallback = false,
            eventHandler = Handler(Looper.getMainLooper()),
            eventListener = object : VideoRendererEventListener {},
            maxDroppedFramesToNotify = 50,
        )
        // Listing either Build.MODEL or Build.DEVICE turns the workaround on for the codec; an
        // unlisted model leaves it off.
        assertTrue(renderer(listOf(DeviceDescription.ModelName(Build.MODEL))).codecNeedsSetOutputSurfaceWorkaround("c2.test.decoder"))
        assertTrue(renderer(listOf(DeviceDescription.DeviceName(Build.DEVICE))).codecNeedsSetOutputSurfaceWorkaround("c2.test.decoder"))
        assertFalse(renderer(listOf(DeviceDescription.ModelName("other-model"))).codecNeedsSetOutputSurfaceWorkaround("c2.test.decoder"))

        // For a hardware codec the hardware-accelerated and vendor flags are set and software-only
        // is cleared; a software codec gets the opposite.
        fun codec(name: String, hardware: Boolean) =
            MediaCodecInfo.newInstance(name, MimeTypes.VIDEO_H264, MimeTypes.VIDEO_H264, null, hardware, !hardware, hardware, false, false)
        // The lambda returns hardware and software decoders interleaved; getDecoderInfos puts the
        // software ones first and keeps the order within each kind.
        val decoders = DecoderInfoProvider { _, _, _ ->
            listOf(codec("hw1", true), codec("sw1", false), codec("hw2", true), codec("sw2", false))
        }.getDecoderInfos(MimeTypes.VIDEO_H264, false, false)
        assertEquals(listOf("sw1", "sw2", "hw1", "hw2"), decoders.map { it.name })
    }

    @Test
    fun aWrappedSourcePreparesItsFirstPeriodEagerlyAndHandsThatPeriodToThePlayer() {
        val calls = mutableListOf<String>()
        // Records the calls the wrapper makes, to check their order and that the player's later
        // request adds none.
        val controller = object : SourceController {
            override fun clear() = Unit
            override fun prepareSource(mediaSource: MediaSource) { calls += "prepareSource" }
            override fun prepareSourceWithTimeline(mediaSource: MediaSource, timeline: Timeline) { calls += "timeline" }
            override fun prepareTracks(id: Any, trackGroups: Array<out ExoTrackSelection>) = Unit
            override fun releaseSource(mediaSource: MediaSource) { calls += "releaseSource" }
            override fun replaceSource(id: Any, mediaSource: MediaPeriod) { calls += "prepared" }
            override fun setMediaItems(list: Set<Format>) = Unit
            override fun dispose() = Unit
        }
        // One second of silence (1_000_000 µs) with a single track group.
        val silence = SilenceMediaSource(1_000_000L)
        // The manager and the wrapper share one controller, so both write to the same call list.
        val wrapper = MediaSourceWrapper(silence, MediaPeriodManager(silence, controller, true), controller)
        var refreshed: Timeline? = null
        // The listener keeps the timeline the wrapper reports, which provides the period uid
        // below.
        wrapper.prepareSource({ _, timeline -> refreshed = timeline }, null, PlayerId.UNSET)

        // The first period is made and prepared before the player asks for it.
        assertEquals(listOf("prepared", "timeline", "prepareSource"), calls)
        val periodUid = refreshed!!.getUidOfPeriod(0)
        // Requests the period the way the player would, and receives the one already prepared.
        val period = wrapper.createPeriod(MediaSource.MediaPeriodId(periodUid), DefaultAllocator(true, 1024), 0)
        var preparedForPlayer = false
        // onPrepared must arrive with this very period, compared by identity.
        period.prepare(object : MediaPeriod.Callback {
            override fun onPrepared(mediaPeriod: MediaPeriod) { preparedForPlayer = mediaPeriod === period }
            override fun onContinueLoadingRequested(source: MediaPeriod) = Unit
        }, 0)
        assertTrue(preparedForPlayer)
        assertEquals(1, period.trackGroups.length)
        // The list is unchanged, so handing the period over prepared nothing again.
        assertEquals(listOf("prepared", "timeline", "prepareSource"), calls)
    }

    @Test
    fun roleFlagsBecomeDashRolesInOrderAndTheFilterKeepsScoresByItsStrictness() {
        // The three flags give three roles, and the expected order follows the mapping, not the
        // order the flags are written in.
        val forcedMain = Format.Builder().setRoleFlags(C.ROLE_FLAG_CAPTION or C.ROLE_FLAG_MAIN or 0x100000).build()
        assertEquals(listOf("main", "caption", "forced_subtitle"), forcedMain.toMediaTrackRoles().map { it.value })
        // isFlagged is true for this combination and false for a plain subtitle flag.
        assertTrue(forcedMain.isFlagged())
        assertFalse(Format.Builder().setRoleFlags(C.ROLE_FLAG_SUBTITLE).build().isFlagged())
        // Strict excludes a score of 3 that Loose keeps; None includes 0.
        assertFalse(MediaFilter.Strict.includes(3))
        assertTrue(MediaFilter.Loose.includes(3))
        assertTrue(MediaFilter.None.includes(0))
    }

    @Test
    fun anOfflineSourcesMediaItemIsRestrictedToTheDownloadedStreamKeys() {
        // A directory in the app cache that holds the state files; mkdirs does nothing if it
        // already exists.
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "offline-keys").apply { mkdirs() }
        // The same offline config for any state file, so only the file decides the keys.
        fun config(stateFile: File) =
            OfflineSourceConfig("http://127.0.0.1/a.mpd", SourceType.Dash, null, dir, stateFile, true)
        val saved = File(dir, "tracks.state")
        // Writes a DASH key and a progressive entry; the item below keeps only the DASH key, as
        // StreamKey(0, 1, 2) without its fourth value.
        TrackStateStore(saved).write(TrackState(DashStreamKey(0, 1, 2, -1), 1), TrackState(ProgressiveSerializable(), 1))

        val item = config(saved).toMediaItem(MediaUtils.getOfflineStreamKeys(config(saved)), PlayerConfig())
        assertEquals(listOf(StreamKey(0, 1, 2)), item.localConfiguration!!.streamKeys)
        // A missing state file yields null, not an empty list.
        assertNull(MediaUtils.getOfflineStreamKeys(config(File(dir, "missing.state"))))
    }

    @Test
    fun loadControlLimitsSetInSecondsDriveTheEnginesLoadingAndStartDecisions() {
        // Limits are set in seconds and compared against buffered durations given in microseconds.
        val control = AdaptiveLoadControl()
        control.minBufferSeconds = 10.0
        control.setMaxBufferSeconds(20.0)
        control.playbackBufferSeconds = 3.0
        control.setRebufferBufferSeconds(6.0)
        val period = MediaSource.MediaPeriodId(Any())
        // The start check runs at normal speed with no target live offset.
        fun starts(bufferedUs: Long, rebuffering: Boolean) =
            control.shouldStartPlayback(Timeline.EMPTY, period, bufferedUs, 1f, rebuffering, C.TIME_UNSET)

        assertEquals(10.0, control.minBufferSeconds, 0.0)
        // 9 s buffered is under the 10 s minimum, so loading goes on; 21 s is over the 20 s
        // maximum, so loading stops.
        assertTrue(control.shouldContinueLoading(0, 9_000_000, 1f))
        assertFalse(control.shouldContinueLoading(0, 21_000_000, 1f))
        // A first start needs the 3 s playback buffer: 2 s is too little and 3 s is enough.
        assertFalse(starts(2_000_000, rebuffering = false))
        assertTrue(starts(3_000_000, rebuffering = false))
        // After a rebuffer the 6 s limit applies, so 5 s does not start playback.
        assertFalse(starts(5_000_000, rebuffering = true))
        // When disabled, it stops loading even with an empty buffer.
        control.setEnabled(false)
        assertFalse(control.shouldContinueLoading(0, 0, 1f))
    }

    @Test
    fun theCoreSubripDecoderShowsACueFromItsStartUntilItsEnd() {
        val decoder = com.bitmovin.player.core.subtitle3.SubripDecoder()
        // Feeds one SubRip text through the decoder and waits for its output.
        fun decode(text: String): SubtitleOutputBuffer {
            val srt = text.toByteArray()
            // flip makes the written bytes readable from the start of the buffer.
            val input = decoder.dequeueInputBuffer()!!.apply { ensureSpaceForWrite(srt.size); data!!.put(srt).flip() }
            decoder.queueInputBuffer(input)
            var output = decoder.dequeueOutputBuffer()
            // Decoding runs off the calling thread, so the output is polled every 5 ms.
            while (output == null) { Thread.sleep(5); output = decoder.dequeueOutputBuffer() }
            return output
        }
        val output = decode("1\n00:00:01,000 --> 00:00:02,000\nHello\n")
        // The cue runs from 1 s to 2 s, with times given in µs: at 1.5 s it shows, and at 2.0 s,
        // its end, it is gone.
        assertEquals(listOf("Hello"), output.getCues(1_500_000).map { it.text.toString() })
        assertTrue(output.getCues(2_000_000).isEmpty())
        // Returns the output buffer so the decoder can reuse it.
        output.release()

        // Two cues that start together both show.
        val together = decode("1\n00:00:00,000 --> 00:00:02,000\nHello\n\n2\n00:00:00,000 --> 00:00:03,000\ngym\n")
        // Both cues starting at 0 show at 1 s, in file order.
        assertEquals(listOf("Hello", "gym"), together.getCues(1_000_000).map { it.text.toString() })
        decoder.release()
    }
}
