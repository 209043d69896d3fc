package com.bitmovin.player.core.tracks

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.scheduling.WebVttThumbnailParser
import com.bitmovin.player.core.scheduling.WebVttThumbnailTrackParser
import com.bitmovin.player.core.thumbnail3.DefaultThumbnailLoader
import com.bitmovin.player.core.thumbnail3.PlaylistLoadResult
import com.bitmovin.player.core.thumbnail3.getThumbnail
import com.google.android.exoplayer2.text.webvtt.WebvttDecoder
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the player's track jobs rest on, through the core's own classes and the served engine. */
@RunWith(RobolectricTestRunner::class)
class TrackRulesTest {
    private val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
    private val warnings = mutableListOf<SourceEvent.Warning>()
    private val deficiencies = object : SourceEventListener {
        override fun onWarning(event: SourceEvent.Warning) { warnings += event }
        override fun onError(code: SourceErrorCode, data: Any?, vararg params: String) {}
        override fun onWarningCode(code: SourceWarningCode, vararg params: String) {}
    }

    @After
    fun tearDown() = server.shutdown()

    private fun thumbnailTracks(body: String) = runBlocking {
        server.enqueue(MockResponse().setBody(body))
        WebVttThumbnailTrackParser(
            DefaultThumbnailLoader(RuntimeEnvironment.getApplication().assets, DefaultScopeProvider()),
            WebVttThumbnailParser(WebvttDecoder()),
            deficiencies,
        ).parse(PlaylistLoadResult.WebVtt(server.url("/media/thumbs.vtt").toString()))
    }

    @Test
    fun webVttThumbnailTrackGivesTheTileForATime() {
        val track = thumbnailTracks(
            "WEBVTT\n\n00:00.000 --> 00:10.000\nsprite.jpg#xywh=0,0,160,90\n\n" +
                "00:10.000 --> 00:20.000\nsprite.jpg#xywh=160,0,160,90\n\n" +
                "00:25.000 --> 00:30.000\nhttp://127.0.0.1/other.jpg\n",
        ).single()

        val second = getThumbnail(track, 12.5)!!
        assertEquals(10.0, second.start, 0.0)
        assertEquals(20.0, second.end, 0.0)
        assertEquals(listOf(160, 0, 160, 90), listOf(second.x, second.y, second.width, second.height))
        assertEquals(server.url("/media/sprite.jpg").toString(), second.url.toString())
        // a tile without a region keeps -1 and its absolute url; a gap between tiles has none
        assertEquals(-1, getThumbnail(track, 26.0)!!.width)
        assertEquals("http://127.0.0.1/other.jpg", getThumbnail(track, 26.0)!!.url.toString())
        assertNull(getThumbnail(track, 22.0))
        assertTrue(warnings.isEmpty())
    }

    @Test
    fun unreadableThumbnailTrackWarnsAndGivesNoTrack() {
        assertTrue(thumbnailTracks("not a vtt file").isEmpty())
        assertEquals(SourceWarningCode.UnsupportedCodecOrFormat, warnings.single().code)
    }
}
