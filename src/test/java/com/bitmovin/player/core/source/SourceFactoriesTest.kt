/*
 * Exercises the data source factories created for one source, against a local mock server that
 * echoes each request path in its body. The factories helper builds a player config whose network
 * hook records every request type. Reflective proxies stand in for the source, its event bus and
 * the config service, and emitted events are collected in a shared list. Tests read through the
 * factories, then check bodies, recorded request types, download events and server request counts.
 * The last two tests cover conversion of engine metadata and TTML decoding, which need no server.
 */
package com.bitmovin.player.core.source

import android.net.Uri
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.bitmovin.player.api.metadata.id3.ChapterFrame
import com.bitmovin.player.api.metadata.id3.PrivFrame
import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.network.PreprocessHttpRequestCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.datasource.HttpBandwidthState
import com.bitmovin.player.core.events.ListenerRegistry
import com.bitmovin.player.core.media3.MetadataConverter
import com.bitmovin.player.core.metadata.ScteTag
import com.bitmovin.player.core.metadata.scteTags
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback3.ConditionalDataSource
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSourceUtil
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.common.collect.ImmutableList
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.metadata.Metadata as EngineMetadata
import com.google.android.exoplayer2.metadata.emsg.EventMessage as EngineEventMessage
import com.google.android.exoplayer2.metadata.id3.ChapterFrame as EngineChapterFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame as EnginePrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame as EngineTextFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame as EngineUrlLinkFrame

/**
 * Rules the per-source media pipeline rests on: the data source factories a source gets (request
 * tagging through the network config's hook, download events, the read-only tweaks cache) reading
 * from 127.0.0.1, and the conversion of the engine's ID3, emsg and SCTE metadata.
 */
@RunWith(RobolectricTestRunner::class)
class SourceFactoriesTest {
    /**
     * Every request, whatever its path, gets a 200 response whose body names the path, so a test
     * can tell from the body which URL was read. The server starts when the instance is built.
     * JUnit creates a new instance per test method, so each test has its own server and request
     * count.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("body of ${request.path}")
        }
        start()
    }
    /**
     * Filled by any proxy built with answering whenever its emit method is called, whatever the
     * interface.
     */
    private val events = mutableListOf<SourceEvent>()
    /**
     * Filled by the preprocess hook in the order requests are made.
     */
    private val requestTypes = mutableListOf<HttpRequestType>()

    /**
     * Shuts down the per-test server after each test.
     */
    @After
    fun stop() = server.shutdown()

    /**
     * Builds a proxy of interface T that answers each method by its name from the given pairs and
     * returns null for anything else. hashCode must answer 0, because returning null for a
     * primitive return type makes a proxy call throw. Calls to emit are also recorded into events.
     */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name == "emit") events += args[0] as SourceEvent
            answers.toMap()[method.name] ?: if (method.name == "hashCode") 0 else null
        } as T

    /**
     * Returns the factory holder the provider creates for a source of the given type, whose
     * manifest URL points at the mock server. The tweaks config is passed through so a test can
     * hand in a cache.
     */
    private fun factories(type: SourceType, tweaksConfig: TweaksConfig = TweaksConfig()): DataSourceFactoryHolder {
        // Records the request type and hands the request back unchanged in an already completed
        // future, so no request is delayed or altered.
        val hook = PreprocessHttpRequestCallback { requestType, request ->
            requestTypes += requestType
            CompletableFuture.completedFuture(request)
        }
        val config = PlayerConfig(networkConfig = NetworkConfig(preprocessHttpRequestCallback = hook), tweaksConfig = tweaksConfig)
        // The source answers only its config and its event bus. Downloads it reports through that
        // bus land in events through the answering proxy.
        val source = answering<InternalSource>(
            "getSourceConfig" to SourceConfig(server.url("/manifest").toString(), type),
            "getEventBus" to answering<ListenerRegistry>(),
        )
        // The provider gets the Robolectric application, a config service proxy answering the
        // player config, and a fresh bandwidth state; create then builds the holder for this one
        // source.
        return DefaultDataSourceFactoryProvider(RuntimeEnvironment.getApplication(), answering<ConfigService>("getPlayerConfig" to config), HttpBandwidthState())
            .create(source)
    }

    /**
     * Opens the data source on the server URL of the path, reads the whole body, decodes it as
     * UTF-8 and closes the source.
     */
    private fun read(source: DataSource, path: String): String {
        source.open(DataSpec(Uri.parse(server.url(path).toString())))
        return String(DataSourceUtil.readToEnd(source)).also { source.close() }
    }

    /**
     * Each DASH factory carries its own request type through the hook and into the download
     * events.
     */
    @Test
    fun `a DASH source's manifest and segment loads are tagged through the request hook and reported as downloads`() {
        val holder = factories(SourceType.Dash)

        // The manifest is read through the manifest factory and a segment through the data
        // factory, in that order, so the recorded lists below follow the same order.
        assertEquals("body of /stream.mpd", read(holder.manifestDataSourceFactory.createDataSource(), "/stream.mpd"))
        assertEquals("body of /seg-1.m4s", read(holder.dataDataSourceFactory.createDataSource(), "/seg-1.m4s"))

        // A DASH source gets no variant playlist factory.
        assertNull(holder.variantDataSourceFactory)
        // The hook sees the manifest as ManifestDash and the segment as Unknown.
        assertEquals(listOf(HttpRequestType.ManifestDash, HttpRequestType.Unknown), requestTypes)
        // Each read is also reported as a DownloadFinished event with the same types. The first
        // event carries the full manifest URL and status 200.
        val downloads = events.filterIsInstance<SourceEvent.DownloadFinished>()
        assertEquals(listOf(HttpRequestType.ManifestDash, HttpRequestType.Unknown), downloads.map { it.downloadType })
        assertEquals(server.url("/stream.mpd").toString(), downloads[0].url)
        assertEquals(200, downloads[0].httpStatus)
    }

    /**
     * An HLS source gets a variant playlist factory with its own request type.
     */
    @Test
    fun `an HLS source gets a variant playlist factory of its own`() {
        val holder = factories(SourceType.Hls)

        // A read through the HLS variant factory is tagged ManifestHlsVariant, and it is the only
        // request, so the list holds exactly one entry.
        assertEquals("body of /v1.m3u8", read(holder.variantDataSourceFactory!!.createDataSource(), "/v1.m3u8"))
        assertEquals(listOf(HttpRequestType.ManifestHlsVariant), requestTypes)
    }

    /**
     * The cache from the tweaks config serves hits but never stores misses.
     */
    @Test
    fun `the tweaks cache is read but never written`() {
        val context = RuntimeEnvironment.getApplication()
        // A SimpleCache over a new temporary directory that never evicts, so whatever is written
        // stays for the whole test.
        val cache = SimpleCache(Files.createTempDirectory("cache").toFile(), NoOpCacheEvictor(), StandaloneDatabaseProvider(context))
        try {
            val cachedUri = Uri.parse(server.url("/cached.mpd").toString())
            // The cache is filled through a plain cache data source, outside the player's
            // factories; this download is the server's only request so far.
            CacheWriter(CacheDataSource(cache, DefaultHttpDataSource.Factory().createDataSource()), DataSpec(cachedUri), null, null).cache()
            assertEquals(1, server.requestCount)

            // The same cache is handed to the player through the tweaks config.
            val holder = factories(SourceType.Dash, TweaksConfig(cache = cache))

            // The cached manifest comes from the cache: no request reaches the server.
            assertEquals("body of /cached.mpd", read(holder.manifestDataSourceFactory.createDataSource(), "/cached.mpd"))
            assertEquals(1, server.requestCount)
            // A miss goes to the network and is not stored.
            assertEquals("body of /seg-2.m4s", read(holder.dataDataSourceFactory.createDataSource(), "/seg-2.m4s"))
            // The miss reaches the server, raising the count from 1 to 2.
            assertEquals(2, server.requestCount)
            // Only the pre-filled key is in the cache afterwards, so the player's factories did
            // not write the segment.
            assertEquals(setOf(cachedUri.toString()), cache.keys)
        } finally {
            // Released in finally so the cache gives up its directory and database even when an
            // assertion fails.
            cache.release()
        }
    }

    /**
     * Engine ID3, emsg and SCTE metadata are converted into the player's own metadata types,
     * keeping order and values.
     */
    @Test
    fun `engine ID3, emsg and SCTE metadata become the player's metadata`() {
        // Three engine ID3 frames, a text frame, a private frame and a chapter with a URL
        // sub-frame, converted with a start time of 1.5 s.
        val id3 = MetadataConverter.parseID3Metadata(
            EngineMetadata(
                EngineTextFrame("TIT2", null, ImmutableList.of("Title")),
                EnginePrivFrame("owner", byteArrayOf(7)),
                EngineChapterFrame("ch1", 0, 1000, -1, -1, arrayOf(EngineUrlLinkFrame("WXXX", "link", "http://127.0.0.1/"))),
            ),
            1.5,
        )
        // The start time passes through, and the frames keep their order, so indexes 0 to 2 match
        // the input.
        assertEquals(1.5, id3.startTime, 0.0)
        val text = id3.get(0) as TextInformationFrame
        assertEquals("TIT2" to "Title", text.id to text.value)
        assertArrayEquals(byteArrayOf(7), (id3.get(1) as PrivFrame).privateData)
        val chapter = id3.get(2) as ChapterFrame
        // The chapter's end time stays in milliseconds (1000), and its URL sub-frame is converted
        // as well.
        assertEquals(1000, chapter.endTimeMs)
        assertEquals("http://127.0.0.1/", (chapter.subFrames[0] as UrlLinkFrame).url)

        // An engine event message with an unset duration and id 42.
        val emsg = MetadataConverter.parseEmsg(
            EngineMetadata(EngineEventMessage("urn:scheme", "v", C.TIME_UNSET, 42, byteArrayOf(1, 2))),
            3.0,
        ).get(0) as EventMessage
        // The engine's unset-duration sentinel becomes null, not a number.
        assertNull(emsg.durationMs)
        assertEquals(42L, emsg.id)

        // The tag's time is in microseconds, so 2_500_000 gives 2.5 s. Attributes are split at
        // commas outside quotes, so "a,b" stays one value with its quotes removed.
        val scte = MetadataConverter.parseScteMetadata(ScteTag("CUE=\"a,b\",DURATION=30", 2_500_000))
        assertEquals(2.5, scte.startTime, 0.0)
        assertEquals(listOf(ScteMessage("CUE", "a,b"), ScteMessage("DURATION", "30")), List(scte.length()) { scte.get(it) })

        // As a live playlist hands its SCTE tags over: one message per attribute, none empty, and a
        // base64 value keeps its '=' padding.
        val live = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-CUE-OUT:12.0\n#EXTINF:10,\nseg0.ts\n" +
            "#EXT-X-SCTE35:CUE=\"/DAv8A==\",B=\"x,y\"\n#EXT-X-CUE-IN\n#EXTINF:10,\nseg1.ts\n"
        // The engine's HLS parser reads the playlist, and scteTags then collects the SCTE tags of
        // the media playlist.
        val playlist = HlsPlaylistParser().parse(Uri.parse("http://127.0.0.1/live.m3u8"), live.byteInputStream())
        // Three tags in playlist order. CUE-OUT becomes one message named after the tag with value
        // 12.0. SCTE35 becomes one message per attribute. CUE-IN, having no value, becomes one
        // message with null.
        assertEquals(
            listOf(
                listOf(ScteMessage("EXT-X-CUE-OUT", "12.0")),
                listOf(ScteMessage("CUE", "/DAv8A=="), ScteMessage("B", "x,y")),
                listOf(ScteMessage("EXT-X-CUE-IN", null)),
            ),
            (playlist as HlsMediaPlaylist).scteTags().map { tag ->
                MetadataConverter.parseScteMetadata(tag).let { m -> List(m.length()) { m.get(it) } }
            },
        )
    }

    /**
     * A TTML document decodes to timed cues through the player's decoder.
     */
    @Test
    fun `the player's TTML decoder decodes through the engine's parser`() {
        // A minimal TTML document with one paragraph shown from 1 s to 2 s.
        val ttml = """<tt xmlns="http://www.w3.org/ns/ttml"><body><div>
            <p begin="00:00:01.000" end="00:00:02.000">Hello</p></div></body></tt>""".toByteArray()

        // The lambda always answers true, and the whole byte array is decoded.
        val subtitle = ConditionalDataSource { true }.decode(ttml, ttml.size, false)

        // Event times are in microseconds: the first, 1_000_000, is the paragraph's 1 s start.
        assertEquals(1_000_000L, subtitle.getEventTime(0))
        // At 1.5 s, inside the paragraph's interval, exactly one cue is active and it carries the
        // paragraph text.
        assertEquals("Hello", subtitle.getCues(1_500_000L).single().text.toString())
    }
}
