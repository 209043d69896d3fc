/*
 * Tests the core's engine-facing pieces against the engine's classes and a MockWebServer. These
 * cover the HTTPS-fallback and redirect-remembering data sources, request preprocessing, the DASH
 * manifest parser, ClearKey and Widevine licence callbacks, DRM error mapping, track labels, live
 * DASH clock handling, HLS fMP4 extractor flags and a progressive media source. JUnit makes a new
 * instance per test, so each test has its own started server and empty warning list. The server
 * answers /moved with a 302 to /target, /clip.wav with a short WAV clip and any other path with
 * "body of " plus the path. Each read can therefore be checked against the path actually
 * requested.
 */
package com.bitmovin.player.core.datasource

import android.net.Uri
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import com.bitmovin.player.api.drm.PrepareLicenseCallback
import com.bitmovin.player.api.drm.PrepareMessageCallback
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.network.PreprocessHttpRequestCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.dash.CustomDashMediaSource
import com.bitmovin.player.core.dash2.BitmovinDashManifestParser
import com.bitmovin.player.core.format.HlsExtractorFactory
import com.bitmovin.player.core.dash2.TimedManifest
import com.bitmovin.player.core.drm3.ClearKeyMediaDrmCallback
import com.bitmovin.player.core.drm3.DrmSessionErrorListener
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.errors.SourceWarningListener
import com.bitmovin.player.core.media3.DrmLicenseHelper
import com.bitmovin.player.core.media3.TrackLabeler
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSourceUtil
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.util.concurrent.CompletableFuture
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.bitmovin.player.core.loading.CustomProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.util.MimeTypes
import android.os.Looper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import okio.Buffer
import org.robolectric.Shadows.shadowOf
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Rules of the engine-bound core parts, through the core's classes on the served engine: the data
 * sources (HTTPS fallback, request preprocessing), the DASH manifest parser and the DRM configs.
 */
@RunWith(RobolectricTestRunner::class)
class EngineBoundCoreTest {
    /**
     * Started in the initializer, so server.url and server.port are valid in every test; the live
     * DASH test replaces the dispatcher.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path == "/moved") {
                MockResponse().setResponseCode(302).setHeader("Location", "/target")
            } else if (request.path == "/clip.wav") {
                MockResponse().setBody(Buffer().write(wavClip()))
            } else {
                MockResponse().setBody("body of ${request.path}")
            }
        }
        start()
    }
    private val warnings = mutableListOf<String>()
    /**
     * Only the message is kept; tests check the list as exactly one message or empty.
     */
    private val warningSink = SourceWarningListener { _, message -> warnings += message }

    @After
    fun stop() = server.shutdown()

    /**
     * Opens, reads the whole body and closes only after a successful read.
     */
    private fun readAll(source: HttpDataSource, uri: String): String {
        source.open(DataSpec(Uri.parse(uri)))
        return String(DataSourceUtil.readToEnd(source)).also { source.close() }
    }

    @Test
    fun `a scheme-relative URI is tried over https first, then over http with a warning`() {
        val source = HttpsFallbackDataSourceFactory("test-agent", null, warningSink).createDataSource()

        // The URI has no scheme. The server speaks only plain HTTP, so the https attempt fails and
        // the http retry returns the body.
        assertEquals("body of /media.mp4", readAll(source, "//127.0.0.1:${server.port}/media.mp4"))
        assertEquals(listOf("Network-path reference URI could not be reached over https, falling back to http."), warnings)
    }

    @Test
    fun `with redirects off, a redirected URI is followed and its response code reported`() {
        val source = HttpsFallbackDataSourceFactory("test-agent", null, warningSink).createDataSource()

        // Through the short factory call, the 302 is followed during open, so the open ends on
        // /target with code 200.
        source.open(DataSpec(Uri.parse(server.url("/moved").toString())))
        assertEquals(200, source.responseCode)
        assertEquals("body of /target", String(DataSourceUtil.readToEnd(source)).also { source.close() })
    }

    @Test
    fun `with redirects on, a redirected URI is remembered and later opened at its target`() {
        // The longer constructor is used so the result is a RedirectingHttpDataSource, which the
        // cast below needs.
        val source = HttpsFallbackDataSourceFactory("test-agent", null, 8000, 8000, false, true, warningSink)
            .createDataSource() as RedirectingHttpDataSource
        val moved = server.url("/moved").toString()

        assertEquals("body of /target", readAll(source, moved))
        assertEquals(server.url("/target").toString(), source.getRedirect(Uri.parse(moved)).toString())
        assertEquals("body of /target", readAll(source, moved))
        // Requests taken in order: /moved then /target on the first read, and only /target on the
        // second, so the remembered redirect skips /moved.
        assertEquals(listOf("/moved", "/target", "/target"), List(server.requestCount) { server.takeRequest().path })
    }

    @Test
    fun `the request callback's rewritten request is what is sent, with only its headers`() {
        // The assertion runs inside the callback, so a wrong request type fails the read itself.
        val rewrite = PreprocessHttpRequestCallback { type, request ->
            assertEquals(HttpRequestType.ManifestDash, type)
            CompletableFuture.completedFuture(
                HttpRequest(request.url.replace("/original", "/rewritten"), mapOf("X-Token" to "t1"), null, "GET"),
            )
        }
        val source = PreprocessingHttpDataSource(
            HttpRequestType.ManifestDash,
            DefaultHttpDataSource.Factory().createDataSource(),
            NetworkConfig(preprocessHttpRequestCallback = rewrite),
            warningSink,
        )
        // Set on the wrapper before open; the sent request must not carry it, because only the
        // callback's headers go out.
        source.setRequestProperty("X-Dropped", "d")

        assertEquals("body of /rewritten", readAll(source, server.url("/original").toString()))
        val sent = server.takeRequest()
        assertEquals("t1", sent.getHeader("X-Token"))
        assertNull(sent.getHeader("X-Dropped"))
        assertTrue(warnings.isEmpty())
    }

    @Test
    fun `the DASH parser reads an undashed default KID and marks forced subtitles`() {
        // The default_KID is 32 hex digits with no dashes, the form this test is about.
        val mpd = """<?xml version="1.0" encoding="UTF-8"?>
            <MPD xmlns="urn:mpeg:dash:schema:mpd:2011" xmlns:cenc="urn:mpeg:cenc:2013" type="static"
                mediaPresentationDuration="PT10S" minBufferTime="PT2S">
              <Period id="p0" duration="PT10S">
                <AdaptationSet mimeType="video/mp4" contentType="video">
                  <ContentProtection schemeIdUri="urn:mpeg:dash:mp4protection:2011" value="cenc"
                      cenc:default_KID="0123456789abcdef0123456789abcdef"/>
                  <Representation id="v1" bandwidth="1000" codecs="avc1.42c01e" width="640" height="360">
                    <BaseURL>v1.mp4</BaseURL>
                  </Representation>
                </AdaptationSet>
                <AdaptationSet mimeType="text/vtt" contentType="text" lang="en">
                  <Role schemeIdUri="urn:mpeg:dash:role:2011" value="forced-subtitle"/>
                  <Representation id="s1" bandwidth="100"><BaseURL>s1.vtt</BaseURL></Representation>
                </AdaptationSet>
              </Period>
            </MPD>"""
        val period = BitmovinDashManifestParser(warningSink)
            .parse(Uri.parse("http://127.0.0.1/manifest.mpd"), mpd.byteInputStream())
            .getPeriod(0)

        val video = period.adaptationSets[0].representations[0]
        assertTrue(video is TimedManifest)
        val schemeData = video.format.drmInitData!!.get(0)
        // The KID must end up in a PSSH under the common scheme id.
        assertEquals(C.COMMON_PSSH_UUID, schemeData.uuid)
        val pssh = schemeData.data!!.joinToString("") { "%02x".format(it) }
        // The bytes are hex-formatted, so the KID's 16 bytes must appear in that order; on failure
        // the message shows the whole PSSH.
        assertTrue(pssh, pssh.contains("0123456789abcdef0123456789abcdef"))

        val subtitle = period.adaptationSets[1].representations[0]
        // Masking with the constant and comparing to it checks that its single bit is set,
        // whatever other role bits are present.
        assertEquals(1048576, subtitle.format.roleFlags and 1048576)
        assertTrue(warnings.isEmpty())
    }

    @Test
    fun `a ClearKey config becomes the licence the engine gets, and DRM errors become source errors`() {
        val callback = ClearKeyMediaDrmCallback(ClearKeyConfig(ClearKeyConfigEntry(key = "0011223344556677", kid = null)))
        // One kid and type temporary in the request; the licence URL argument is left empty.
        val request = ExoMediaDrm.KeyRequest("""{"kids":["a2lkLTE"],"type":"temporary"}""".toByteArray(), "")

        // The licence comes straight from the callback, with no network, and is parsed as JSON.
        val license = Json.parseToJsonElement(String(callback.executeKeyRequest(C.CLEARKEY_UUID, request))).jsonObject
        assertEquals("temporary", license["type"]!!.jsonPrimitive.content)
        val key = license["keys"]!!.jsonArray[0].jsonObject
        assertEquals("a2lkLTE", key["kid"]!!.jsonPrimitive.content)
        // The configured key comes back under k in the encoded form given here, and the kid is
        // echoed from the request.
        assertEquals("ABEiM0RVZnc", key["k"]!!.jsonPrimitive.content)
        // kty oct is the symmetric-key type of the JSON Web Key format that ClearKey licences use.
        assertEquals("oct", key["kty"]!!.jsonPrimitive.content)

        val errors = mutableListOf<Pair<SourceErrorCode, List<String>>>()
        val listener = DrmSessionErrorListener(object : SourceEventListener {
            override fun onWarning(event: SourceEvent.Warning) = Unit
            override fun onError(code: SourceErrorCode, data: Any?, vararg params: String) {
                errors += code to params.toList()
            }
            override fun onWarningCode(code: SourceWarningCode, vararg params: String) = Unit
        })
        val refused = HttpDataSource.InvalidResponseCodeException(
            403, "Forbidden", null, emptyMap(), DataSpec(Uri.parse("http://127.0.0.1/licence")), ByteArray(0),
        )
        // The listener takes the response code from the exception and passes it as a string
        // parameter.
        listener.onDrmSessionManagerError(0, null, refused)
        // Exactly one error, DrmRequestFailed with "403".
        assertEquals(listOf(SourceErrorCode.DrmRequestFailed to listOf("403")), errors)
    }

    @Test
    fun `a Widevine config's headers and message and licence callbacks shape the engine's licence request`() {
        val config = WidevineConfig("http://127.0.0.1:${server.port}/licence").apply {
            httpHeaders = mutableMapOf("X-Token" to "t1")
            // Prepends the bytes of "wrapped:" to the challenge before it is sent.
            prepareMessageCallback = PrepareMessageCallback { "wrapped:".toByteArray() + it }
            // Reverses the server's response bytes, so the result shows the callback ran on the
            // reply.
            prepareLicenseCallback = PrepareLicenseCallback { it.reversedArray() }
        }
        val callback = DrmLicenseHelper.createLicenseDataSource(config, "test-agent", null, null, warningSink)

        // This request goes over HTTP to the mock server at /licence.
        val license = callback.executeKeyRequest(C.WIDEVINE_UUID, ExoMediaDrm.KeyRequest("challenge".toByteArray(), ""))

        // The default branch answered "body of /licence"; the reversed text proves the licence
        // callback processed it.
        assertEquals("body of /licence".reversed(), String(license))
        val sent = server.takeRequest()
        // Sent as POST, with the wrapped challenge as its body and the configured header.
        assertEquals("POST", sent.method)
        assertEquals("wrapped:challenge", sent.body.readUtf8())
        assertEquals("t1", sent.getHeader("X-Token"))
    }

    @Test
    fun `a source's labeler names its tracks, and a labeler's null keeps the track's own label`() {
        val config = SourceConfig("http://127.0.0.1/a.mpd", SourceType.Dash).apply {
            labelingConfig = LabelingConfig(
                subtitleTrackLabeler = { null },
                audioTrackLabeler = { "Audio ${it.lang}" },
            )
        }

        // The audio labeler's text replaces the track's own label a1.
        assertEquals("Audio de", TrackLabeler.getLabel(config, AudioTrack(label = "a1", id = "a1", lang = "de")))
        // The subtitle labeler returns null, so the track's own label stays.
        assertEquals("Deutsch", TrackLabeler.getLabel(config, SubtitleTrack(label = "Deutsch", id = "s1")))
    }

    @Test
    fun `a live DASH source with a time delegate takes the delegate's clock offset, not the manifest's UTC timing`() {
        // Inside the raw string, ${'$'} writes a literal $, giving the $Number$ template.
        // UTCTiming points at /time on this server, so a fetch of it would show as a request.
        val mpd = """<?xml version="1.0"?><MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="dynamic"
            availabilityStartTime="2020-01-01T00:00:00Z" minimumUpdatePeriod="PT500S" timeShiftBufferDepth="PT60S"
            minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-live:2011">
            <UTCTiming schemeIdUri="urn:mpeg:dash:utc:http-xsdate:2014" value="${server.url("/time")}"/>
            <Period id="0" start="PT0S"><AdaptationSet mimeType="video/mp4" contentType="video">
            <SegmentTemplate timescale="1000" duration="2000" media="seg-${'$'}Number${'$'}.m4s" initialization="init.mp4"/>
            <Representation id="v" bandwidth="500000" codecs="avc1.42c01e" width="640" height="360"/>
            </AdaptationSet></Period></MPD>"""
        // Every path now returns the MPD, /time included.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(mpd)
        }
        val offsetMs = 1_700_000_000_000L
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val source = CustomDashMediaSource.DashMediaSourceFactory(DefaultDashChunkSource.Factory(dataSourceFactory), dataSourceFactory)
            .apply {
                setInjectionCallback(object : CustomDashMediaSource.InjectionCallback {
                    override fun getUtcOffset() = offsetMs
                    override fun isUtcInjected() = false
                })
            }
            .createMediaSource(MediaItem.fromUri(server.url("/live.mpd").toString()))
        var timeline: Timeline? = null
        val caller = MediaSource.MediaSourceCaller { _, refreshed -> timeline = refreshed }
        source.prepareSource(caller, null, PlayerId.UNSET)
        // A wall-clock deadline of 10 s, sleeping 20 ms and idling the main looper so posted
        // callbacks run.
        val deadline = System.currentTimeMillis() + 10_000
        while (timeline == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // Throws if no timeline arrived before the deadline.
        val window = timeline!!.getWindow(0, Timeline.Window())
        assertTrue(window.isLive())
        // Within 1_000 ms of the delegate's offset; the message shows the actual value.
        assertTrue("offset ${window.elapsedRealtimeEpochOffsetMs}", Math.abs(window.elapsedRealtimeEpochOffsetMs - offsetMs) < 1_000)
        // Only the manifest was requested, so the UTCTiming URL was never fetched.
        assertEquals(listOf("/live.mpd"), (0 until server.requestCount).map { server.takeRequest().path })
        source.releaseSource(caller)
    }

    @Test
    fun `an HLS fMP4 segment's extractor gets the core's mp4 flags, sniffed or not`() {
        // An ISO BMFF ftyp box: size 0x18 is 24 bytes, made of 4 size, 4 type, 4 major brand iso6,
        // 4 minor version, and the compatible brands iso6 and dash.
        val ftyp = byteArrayOf(0, 0, 0, 0x18) + "ftypiso6".toByteArray() + byteArrayOf(0, 0, 0, 1) + "iso6dash".toByteArray()
        // Both the sniffing and the non-sniffing paths must pass the flag on.
        for (sniff in listOf(false, true)) {
            val dataSource = ByteArrayDataSource(ftyp)
            val input = DefaultExtractorInput(dataSource, 0, dataSource.open(DataSpec(Uri.EMPTY)))
            val result = HlsExtractorFactory(4, sniff).createExtractor(
                Uri.parse("http://127.0.0.1/seg.m4s"), Format.Builder().setSampleMimeType("video/mp4").build(), null,
                TimestampAdjuster(0), emptyMap(), input, PlayerId.UNSET,
            )
            // The extractor and its flags are read by reflection, as the test has no other access
            // to them.
            val extractor = result.javaClass.getDeclaredField("extractor").apply { isAccessible = true }.get(result)
            val flags = FragmentedMp4Extractor::class.java.getDeclaredField("flags").apply { isAccessible = true }.get(extractor) as Int
            // The flag value handed to the factory must be set on the extractor inside the result.
            assertEquals("sniff=$sniff", 4, flags and 4)
        }
    }

    @Test
    fun `a progressive source from the core's factory asks for its media as progressive and reads the served clip`() {
        val requestTypes = mutableListOf<HttpRequestType>()
        // Records the request type of each typed call before returning a plain HTTP source.
        val http = object : HttpDataSourceFactory {
            override fun createDataSource(requestType: HttpRequestType): DataSource =
                createDataSource().also { requestTypes += requestType }
            override fun createDataSource(): DataSource = DefaultHttpDataSource.Factory().createDataSource()
        }
        val source = CustomProgressiveMediaSource.CustomProgressiveMediaSourceFactory(http)
            .createMediaSource(MediaItem.fromUri(server.url("/clip.wav").toString()))
        var tracks: TrackGroupArray? = null
        // The tracks guard stops a later timeline callback from creating and preparing a second
        // period.
        val caller = MediaSource.MediaSourceCaller { _, timeline ->
            if (tracks != null) return@MediaSourceCaller
            val id = MediaSource.MediaPeriodId(timeline.getUidOfPeriod(0))
            // The allocator hands out 64 KiB segments.
            source.createPeriod(id, DefaultAllocator(true, 64 * 1024), 0).prepare(object : MediaPeriod.Callback {
                override fun onPrepared(mediaPeriod: MediaPeriod) { tracks = mediaPeriod.trackGroups }
                override fun onContinueLoadingRequested(source: MediaPeriod) = Unit
            }, 0)
        }
        source.prepareSource(caller, null, PlayerId.UNSET)
        // A wall-clock deadline of 5 s, sleeping 10 ms and idling the main looper between checks.
        val deadline = System.currentTimeMillis() + 5000
        while (tracks == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The WAV parses as raw audio at the header's 8000 Hz.
        assertEquals(MimeTypes.AUDIO_RAW, tracks!!.get(0).getFormat(0).sampleMimeType)
        assertEquals(8000, tracks!!.get(0).getFormat(0).sampleRate)
        // The first data source the media source asks for is typed as progressive media.
        assertEquals(HttpRequestType.MediaProgressive, requestTypes.first())
        assertEquals("/clip.wav", server.takeRequest().path)
    }

    /** A 0.1 s mono 16-bit PCM WAV clip at 8 kHz. */
    private fun wavClip(): ByteArray {
        // 1600 bytes of 16-bit mono is 800 samples, which is 0.1 s at 8000 Hz; the RIFF size is 36
        // + 1600.
        val data = 1600
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data).array()
    }
}
