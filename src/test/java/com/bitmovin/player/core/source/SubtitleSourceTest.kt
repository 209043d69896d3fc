/*
 * Runs a side-loaded subtitle through the core's subtitle source factory and then, driven by hand,
 * through the engine's media period and text renderer. The engine is a proxy reporting one text
 * renderer, and the mock server serves one WebVTT file. The test prepares the source, creates and
 * prepares its period, selects the single track, hands the stream to an enabled renderer and polls
 * until a cue arrives. The second test points a source at a server that is already shut down and
 * counts data source creations, to show the failed load ends without another attempt.
 */
package com.bitmovin.player.core.source

import android.os.Looper
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.RendererConfiguration
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SampleStream
import com.google.android.exoplayer2.text.TextRenderer
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.FixedTrackSelection
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A side-loaded subtitle through the core's subtitle source factory and the engine's period and
 * text renderer: the served WebVTT file's cue reaches the engine's text output.
 */
@RunWith(RobolectricTestRunner::class)
class SubtitleSourceTest {
    /**
     * Only one response is queued, a WebVTT file with a single cue from 0 to 5 s, so the test
     * expects exactly one request.
     */
    private val server = MockWebServer().apply {
        enqueue(MockResponse().setBody("WEBVTT\n\n00:00:00.000 --> 00:00:05.000\nHello gym\n"))
        start()
    }

    @After
    fun stop() = server.shutdown()

    /**
     * The whole chain from subtitle track to rendered cue text is checked end to end.
     */
    @Test
    fun `a side-loaded WebVTT track becomes a subtitle source whose cue reaches the engine's text output`() {
        val cues = mutableListOf<String>()
        // The output callback appends each cue's text to cues. With no output looper, the renderer
        // hands cues to the callback directly from render.
        val renderer = TextRenderer({ group -> group.cues.forEach { cues += it.text.toString() } }, null)
        // An engine whose one renderer is the engine's text renderer.
        val engine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerEngine::class.java)) { _, method, _ ->
            when (method.name) {
                "getRendererCount" -> 1
                "getTrackType" -> C.TRACK_TYPE_TEXT
                "getRenderers" -> arrayOf<RendererCapabilities>(renderer)
                else -> null
            }
        } as PlayerEngine
        // Collects warning codes so the test can check that mapping the track raised none.
        val warnings = mutableListOf<SourceWarningCode>()
        val listener = object : SourceEventListener {
            override fun onWarning(event: SourceEvent.Warning) = Unit
            override fun onError(code: SourceErrorCode, data: Any?, vararg params: String) = Unit
            override fun onWarningCode(code: SourceWarningCode, vararg params: String) { warnings += code }
        }
        // URL of the served file on the mock server.
        val url = server.url("/subs/en.vtt").toString()

        // One track in gives one media source, loading over a plain HTTP data source factory.
        val sources = DefaultSubtitleMediaSourceFactory(listener, engine).mapSubtitles(
            listOf(SubtitleTrack(url = url, label = "English", id = "sub-en", language = "en")),
            DefaultHttpDataSource.Factory(),
        )
        assertEquals(1, sources.size)
        val source = sources.single()
        // The source's format takes the VTT MIME type and the track's language.
        assertEquals(MimeTypes.TEXT_VTT, source.format.sampleMimeType)
        assertEquals("en", source.format.language)
        assertTrue(warnings.isEmpty())

        var period: MediaPeriod? = null
        // The source listener can be called for each timeline change. The null check creates and
        // prepares the period only once, for the first period of the first timeline.
        source.prepareSource({ _, timeline ->
            if (period == null) {
                period = source.createPeriod(MediaSource.MediaPeriodId(timeline.getUidOfPeriod(0)), DefaultAllocator(true, 1024), 0)
                period!!.prepare(object : MediaPeriod.Callback {
                    override fun onPrepared(mediaPeriod: MediaPeriod) = Unit
                    override fun onContinueLoadingRequested(source: MediaPeriod) = Unit
                }, 0)
            }
        }, null, PlayerId.UNSET)
        // selectTracks fills this array in place, so it starts with nulls although its declared
        // type says non-null.
        @Suppress("UNCHECKED_CAST") // the engine fills the (nullable) stream array
        val streams = arrayOfNulls<SampleStream>(1) as Array<SampleStream>
        val group = period!!.trackGroups[0]
        // One fixed selection of the group's only track. The false flag means no existing stream
        // may be kept, so the period puts a new stream into streams[0].
        period!!.selectTracks(arrayOf<ExoTrackSelection>(FixedTrackSelection(group, 0)), booleanArrayOf(false), streams, booleanArrayOf(false), 0)
        // Starts loading the file from position 0.
        period!!.continueLoading(0)
        // The renderer is initialised before it is enabled. enable gives it the group's format and
        // the new stream at position 0, and start lets render consume samples.
        renderer.init(0, PlayerId.UNSET)
        renderer.enable(RendererConfiguration.DEFAULT, arrayOf(group.getFormat(0)), streams[0], 0, false, true, 0, 0)
        renderer.start()

        // Polls for at most 5 s. Each pass sleeps, runs the main looper's pending tasks so load
        // callbacks are delivered, then renders at the current time in microseconds, until a cue
        // has arrived.
        val deadline = System.currentTimeMillis() + 5000
        while (cues.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            renderer.render(0, android.os.SystemClock.elapsedRealtime() * 1000)
        }

        // Exactly the one cue text was output, and the server was asked for the file at its path.
        assertEquals(listOf("Hello gym"), cues)
        assertEquals("/subs/en.vtt", server.takeRequest().path)
    }

    /**
     * A refused connection ends loading after a single attempt.
     */
    @Test
    fun `a subtitle whose server refuses the connection is not retried`() {
        // A renderer that discards its output; this test only needs the engine to report a text
        // renderer.
        val renderer = TextRenderer({ }, null)
        val engine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerEngine::class.java)) { _, method, _ ->
            when (method.name) {
                "getRendererCount" -> 1
                "getTrackType" -> C.TRACK_TYPE_TEXT
                "getRenderers" -> arrayOf<RendererCapabilities>(renderer)
                else -> null
            }
        } as PlayerEngine
        // A listener proxy that ignores every call and returns null.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SourceEventListener::class.java)) { _, _, _ -> null } as SourceEventListener
        val url = server.url("/subs/en.vtt").toString()
        // Shut down before any load, so the connection to the URL fails.
        server.shutdown() // nothing listens on the port any more
        var loads = 0
        // The data source factory counts each data source it creates, which is one per load
        // attempt.
        val source = DefaultSubtitleMediaSourceFactory(listener, engine).mapSubtitles(
            listOf(SubtitleTrack(url = url, id = "sub-en")),
            { loads++; DefaultHttpDataSource.Factory().createDataSource() },
        ).single()

        var period: MediaPeriod? = null
        source.prepareSource({ _, timeline ->
            if (period == null) period = source.createPeriod(MediaSource.MediaPeriodId(timeline.getUidOfPeriod(0)), DefaultAllocator(true, 1024), 0)
        }, null, PlayerId.UNSET)
        loads = 0 // the format read made no load; count only the period's
        // continueLoading returns true, showing a load was started.
        assertTrue(period!!.continueLoading(0))
        val deadline = System.currentTimeMillis() + 5000
        // Waits at most 5 s for the period to stop loading, running the main looper so the failure
        // is delivered.
        while (period!!.isLoading && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The engine's default policy would retry after a delay; the connection failure ends loading.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        // The period is still idle after that delay and refuses to start another load.
        assertEquals(false, period!!.isLoading)
        assertEquals(false, period!!.continueLoading(0))
        // Only one data source was created, so the load was attempted exactly once.
        assertEquals(1, loads)
    }
}
