package com.bitmovin.player.core.tracks

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.core.daterange.DefaultDateRangeMetadataTranslator
import com.bitmovin.player.core.di.PlaybackState
import com.bitmovin.player.core.media2.TimedEventScheduler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.SinglePeriodTimeline
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.subtitle2.CueDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.text.Cue as EngineCue
import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.buffer.BufferedRange
import com.bitmovin.player.core.buffer.LocalBufferLevelProvider
import com.bitmovin.player.core.exoplayer.AdaptiveLoadControl
import com.bitmovin.player.core.daterange.DefaultDateRangeDurationResolver
import com.bitmovin.player.core.daterange.DefaultDateRangeParser
import com.bitmovin.player.core.daterange.DefaultDateRangeTagParser
import com.bitmovin.player.core.daterange.PlaylistParseResult
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.media2.HlsAttributeParser
import com.bitmovin.player.core.metadata.toEventMessage
import com.bitmovin.player.core.quality2.CaptionLabelProvider
import com.bitmovin.player.core.media2.Resolution
import com.bitmovin.player.core.thumbnail.ImageMediaPlaylistParser
import com.bitmovin.player.core.thumbnail.ImageStreamResult
import com.bitmovin.player.core.thumbnail.parseImageStreamTag
import com.bitmovin.player.core.thumbnail3.ThumbnailFactory
import com.bitmovin.player.core.thumbnail4.DashThumbnailLoader
import com.bitmovin.player.core.thumbnail4.ThumbnailResult
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.bitmovin.player.core.scheduling.WebVttThumbnailParser
import com.bitmovin.player.core.scheduling.WebVttThumbnailTrackParser
import com.bitmovin.player.core.thumbnail3.DefaultThumbnailLoader
import com.bitmovin.player.core.thumbnail3.PlaylistLoadResult
import com.bitmovin.player.core.thumbnail3.getThumbnail
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.text.webvtt.WebvttDecoder
import android.net.Uri
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.di.MutableValue
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.dash.UtcUrlResolver
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media2.DisplaySizeSource
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.thumbnail3.DefaultThumbnailService
import com.bitmovin.player.core.thumbnail3.ThumbnailTimelineStore
import com.google.android.exoplayer2.Timeline
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import android.os.Handler
import com.bitmovin.player.core.audioquality2.DefaultAudioQualityManager
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.selection.EmsgTrackSelector
import com.bitmovin.player.core.selection.EvaluatedTrackSelection
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.MimeTypes
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.audio.TrackIdMapper
import com.bitmovin.player.core.di.CastSessionStore
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.selection.TrackSelectionParametersProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.bitmovin.player.casting.PlayerState as RemotePlayerState
import com.bitmovin.player.core.cast.CastPlayerApi
import com.bitmovin.player.core.subtitle2.RemoteSelectedSubtitleTrackProcessor
import com.bitmovin.player.core.subtitle2.SubtitleDefaults
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.event.PrivateCastEvent
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.audio.AudioTrackMapper
import com.bitmovin.player.core.audio.AvailableAudioProcessor
import com.bitmovin.player.core.audio.TrackIdRegistry
import com.bitmovin.player.core.audioquality2.DefaultAudioQualitiesProvider
import com.bitmovin.player.core.buffer.BufferSettingsProcessor
import com.bitmovin.player.core.di.PlaybackAction
import com.bitmovin.player.core.di.PlayerStateStore2
import com.bitmovin.player.core.di.SetAction
import com.bitmovin.player.core.loading.MediaSourceKey
import com.bitmovin.player.core.quality.TrackVideoQualityMapper
import com.bitmovin.player.core.quality2.SourceTrackHandler
import com.bitmovin.player.core.quality2.SourceTrackObserver
import com.bitmovin.player.core.quality2.TrackFilter
import com.bitmovin.player.core.quality2.TrackLabelFormatter
import com.bitmovin.player.core.subtitle2.SubtitleTrackListFactory
import com.bitmovin.player.ui.web.support.applyStyleAttributes
import com.bitmovin.player.ui.web.support.readFlagAttribute
import org.robolectric.Robolectric
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.core.audio.PreferredAudioProcessor
import com.bitmovin.player.core.buffer.BufferRangeUpdateService
import com.bitmovin.player.core.buffer.ExoPlayerBufferCalculator
import com.bitmovin.player.core.di.DeviceState
import com.bitmovin.player.core.loading.CompositeLoaderFactory
import com.bitmovin.player.core.media2.PlayerModule
import com.google.android.exoplayer2.source.SequenceableLoader
import android.content.Intent
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The rules the player's track jobs rest on, through the core's own classes and the served engine. */
@RunWith(RobolectricTestRunner::class)
class TrackRulesTest {
    /**
     * Bound to the loopback address on port 0, so the system picks a free port for each test
     * instance.
     */
    private val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * Warnings from every parser and service given the deficiencies listener. Tests assert it
     * stays empty or holds exactly the one expected warning.
     */
    private val warnings = mutableListOf<SourceEvent.Warning>()
    /**
     * Only Warning events are recorded; errors and bare warning codes are ignored.
     */
    private val deficiencies = object : SourceEventListener {
        override fun onWarning(event: SourceEvent.Warning) { warnings += event }
        override fun onError(code: SourceErrorCode, data: Any?, vararg params: String) {}
        override fun onWarningCode(code: SourceWarningCode, vararg params: String) {}
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Serves the given body as the next response and parses it as a WebVTT thumbnail track at
     * /media/thumbs.vtt, so relative image names resolve under /media/. runBlocking keeps the test
     * thread until the list of tracks is returned.
     */
    private fun thumbnailTracks(body: String) = runBlocking {
        server.enqueue(MockResponse().setBody(body))
        WebVttThumbnailTrackParser(
            DefaultThumbnailLoader(RuntimeEnvironment.getApplication().assets, DefaultScopeProvider()),
            WebVttThumbnailParser(WebvttDecoder()),
            deficiencies,
        ).parse(PlaylistLoadResult.WebVtt(server.url("/media/thumbs.vtt").toString()))
    }

    /**
     * A WebVTT thumbnail track maps a time to the cue covering it, with the sprite region and
     * resolved image URL.
     */
    @Test
    fun webVttThumbnailTrackGivesTheTileForATime() {
        // Three cues: two regions of one sprite, a gap from 20 to 25 s, then a whole image with an
        // absolute URL.
        val track = thumbnailTracks(
            "WEBVTT\n\n00:00.000 --> 00:10.000\nsprite.jpg#xywh=0,0,160,90\n\n" +
                "00:10.000 --> 00:20.000\nsprite.jpg#xywh=160,0,160,90\n\n" +
                "00:25.000 --> 00:30.000\nhttp://127.0.0.1/other.jpg\n",
        ).single()

        // 12.5 s lies in the second cue, which runs from 10 to 20 s.
        val second = getThumbnail(track, 12.5)!!
        assertEquals(10.0, second.start, 0.0)
        assertEquals(20.0, second.end, 0.0)
        // The xywh fragment gives x 160, y 0 and a region of 160 by 90.
        assertEquals(listOf(160, 0, 160, 90), listOf(second.x, second.y, second.width, second.height))
        // The relative sprite name is resolved against the track's own URL.
        assertEquals(server.url("/media/sprite.jpg").toString(), second.url.toString())
        // a tile without a region keeps -1 and its absolute url; a gap between tiles has none
        assertEquals(-1, getThumbnail(track, 26.0)!!.width)
        assertEquals("http://127.0.0.1/other.jpg", getThumbnail(track, 26.0)!!.url.toString())
        assertNull(getThumbnail(track, 22.0))
        // Every cue parsed without warnings.
        assertTrue(warnings.isEmpty())
    }

    // the collaborators the service only reads from, answering by method name
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: if (method.name == "hashCode") 0 else null
        } as T

    /**
     * The thumbnail service loads a source's thumbnail track and answers tiles from it.
     */
    @Test
    fun sourceThumbnailTrackGivesTheTileThroughTheService() {
        // Two sprite cues served as the source's thumbnail track.
        server.enqueue(MockResponse().setBody(
            "WEBVTT\n\n00:00.000 --> 00:10.000\nsprite.jpg#xywh=0,0,160,90\n\n" +
                "00:10.000 --> 00:20.000\nsprite.jpg#xywh=160,0,160,90\n",
        ))
        // An HLS source config whose thumbnail track points at the mock server.
        val config = SourceConfig("http://127.0.0.1/media/stream.m3u8", com.bitmovin.player.api.source.SourceType.Hls)
            .apply { thumbnailTrack = ThumbnailTrack(server.url("/media/thumbs.vtt").toString()) }
        // The source answers only its config; the source provider below returns it.
        val source = answering<InternalSource>("getSourceConfig" to config)
        val scopes = DefaultScopeProvider()
        // Service for source "s". The component reports the source as loaded, the provider returns
        // the source above, the engine has an empty timeline and the display is 320 by 180. All
        // parsers and loaders are real, and the UTC resolver takes the first URL offered.
        val service = DefaultThumbnailService(
            "s",
            scopes,
            answering<ThumbnailComponent>("getSourceState" to SourceStore("s", MutableValue(LoadingState.Loaded))),
            answering<EventEmitter3>(),
            answering<SourceProvider>("getSource" to source),
            PlayerConfig(),
            answering<PlayerEngine>("getTimeline" to Timeline.EMPTY),
            object : DisplaySizeSource { override val displaySize = Resolution(320, 180) },
            deficiencies,
            ThumbnailTimelineStore(),
            WebVttThumbnailTrackParser(
                DefaultThumbnailLoader(RuntimeEnvironment.getApplication().assets, scopes),
                WebVttThumbnailParser(WebvttDecoder()),
                deficiencies,
            ),
            ImageMediaPlaylistParser(scopes, DefaultThumbnailLoader(RuntimeEnvironment.getApplication().assets, scopes), deficiencies, HlsAttributeParser()),
            DashThumbnailLoader(ThumbnailFactory()),
            HlsAttributeParser(),
            UtcUrlResolver { it.first().url },
        )

        // a store without tracks has no thumbnail
        assertNull(ThumbnailTimelineStore().getThumbnail(12.5, Resolution(320, 180)))
        // the source's track loads once the source has loaded; the service then answers from it
        // (until then the store holds no track and gives null)
        var tile: com.bitmovin.player.api.media.thumbnail.Thumbnail? = null
        // Loading is asynchronous, so this polls for up to 5 s. Each pass runs the main looper,
        // waits 10 ms and asks again for the tile at 12.5 s.
        val deadline = System.currentTimeMillis() + 5000
        while (tile == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            tile = service.getThumbnail(12.5)
        }
        // The tile of the second cue, as in the WebVTT test above.
        assertEquals(listOf(160, 0, 160, 90), listOf(tile!!.x, tile.y, tile.width, tile.height))
        assertEquals(server.url("/media/sprite.jpg").toString(), tile.url.toString())
        // The first request the server saw was for the track file.
        assertEquals("/media/thumbs.vtt", server.takeRequest().path)
        // Releases the service so it stops its work after the test.
        service.release()
    }

    /**
     * An unreadable thumbnail file gives no track and raises one format warning.
     */
    @Test
    fun unreadableThumbnailTrackWarnsAndGivesNoTrack() {
        // A body without the WEBVTT header gives an empty list rather than an exception, and
        // exactly one UnsupportedCodecOrFormat warning.
        assertTrue(thumbnailTracks("not a vtt file").isEmpty())
        assertEquals(SourceWarningCode.UnsupportedCodecOrFormat, warnings.single().code)
    }

    /**
     * Wraps the given tags in a minimal playlist with one 10 s segment and an end tag, parses it
     * with the engine's HLS parser, and gives the media playlist to the date range parser.
     */
    private fun dateRanges(vararg tags: String): PlaylistParseResult {
        val playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n" + tags.joinToString("") { "$it\n" } +
            "#EXTINF:10,\nseg0.ts\n#EXT-X-ENDLIST\n"
        val parsed = HlsPlaylistParser().parse(Uri.parse("http://127.0.0.1/media.m3u8"), playlist.byteInputStream())
        return DefaultDateRangeParser(DefaultDateRangeTagParser(HlsAttributeParser()), DefaultDateRangeDurationResolver())
            .createSource(parsed as HlsMediaPlaylist)
    }

    @Test
    fun dateRangeDurationIsResolvedFromItsTags() {
        // ad1 and ad2 share the ad class and end on the next range; the chapter has explicit start
        // and end dates; the program date time anchors the playlist.
        val result = dateRanges(
            "#EXT-X-PROGRAM-DATE-TIME:2024-01-01T00:00:00.000Z",
            "#EXT-X-DATERANGE:ID=\"ad1\",CLASS=\"ad\",START-DATE=\"2024-01-01T00:00:00.000Z\",END-ON-NEXT=YES",
            "#EXT-X-DATERANGE:ID=\"chapter\",CLASS=\"chapter\",START-DATE=\"2024-01-01T00:00:05.000Z\",END-DATE=\"2024-01-01T00:00:12.500Z\",X-COM-TITLE=\"Intro\"",
            "#EXT-X-DATERANGE:ID=\"ad2\",CLASS=\"ad\",START-DATE=\"2024-01-01T00:00:30.000Z\",END-ON-NEXT=YES",
        ) as PlaylistParseResult.Success
        val (ad1, chapter, ad2) = result.dateRanges
        // END-ON-NEXT lasts until the next range of its class; END-DATE gives end minus start
        assertEquals(30.0, ad1.duration!!, 1e-9)
        // 12.5 − 5.0 = 7.5.
        assertEquals(7.5, chapter.duration!!, 1e-9)
        // Only the X- prefixed attribute is kept as a client attribute.
        assertEquals(mapOf("X-COM-TITLE" to "Intro"), chapter.clientAttributes)
        // No later range of the ad class follows ad2, so its duration stays unknown.
        assertNull(ad2.duration)
        // Start dates are epoch seconds. ad2's START-DATE lies 30 s after the anchor, giving
        // 1704067230.0.
        assertEquals(1704067230.0, ad2.startDate, 1e-6)

        // without EXT-X-PROGRAM-DATE-TIME, or with END-DATE before START-DATE, the playlist gives none
        assertTrue(dateRanges(
            "#EXT-X-DATERANGE:ID=\"x\",START-DATE=\"2024-01-01T00:00:00.000Z\"",
        ) is PlaylistParseResult.Error)
        // The error message is checked word for word, so changing its text breaks this test.
        assertEquals(
            "\"END-DATE\" must be greater or equal to \"START-DATE\".",
            (dateRanges(
                "#EXT-X-PROGRAM-DATE-TIME:2024-01-01T00:00:00.000Z",
                "#EXT-X-DATERANGE:ID=\"x\",START-DATE=\"2024-01-01T00:00:10.000Z\",END-DATE=\"2024-01-01T00:00:05.000Z\"",
            ) as PlaylistParseResult.Error).message,
        )
    }

    /**
     * The translator emits each date range once, even when a reloaded playlist repeats it, with
     * start dates relative to the playlist.
     */
    @Test
    fun dateRangeTranslatorAnnouncesEachRangeOnceWithItsResolvedDuration() {
        // The engine's current timeline; show replaces it.
        var timeline: Timeline = Timeline.EMPTY
        // Builds a playlist with the program date time and the given tags. It wraps the playlist
        // in an engine HLS manifest inside a dynamic 10 s timeline whose media item is tagged "s",
        // so the translator can match it to its source.
        fun show(vararg tags: String) {
            val text = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PROGRAM-DATE-TIME:2024-01-01T00:00:00.000Z\n" +
                tags.joinToString("") { "$it\n" } + "#EXTINF:10,\nseg0.ts\n"
            val playlist = HlsPlaylistParser().parse(Uri.parse("http://127.0.0.1/media.m3u8"), text.byteInputStream())
            // the engine builds its HLS manifests itself (package-private constructor)
            val manifest = HlsManifest::class.java.declaredConstructors.single().apply { isAccessible = true }
                .newInstance(null, playlist)
            timeline = SinglePeriodTimeline(10_000_000, true, true, false, manifest,
                MediaItem.Builder().setUri("http://127.0.0.1/media.m3u8").setTag("s").build())
        }
        val parsed = mutableListOf<SourceEvent.MetadataParsed>()
        // Records every emitted event as MetadataParsed; any other event type would fail the cast.
        val emitter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventEmitter3::class.java)) { _, method, args ->
            if (method.name == "emit") parsed += args[0] as SourceEvent.MetadataParsed
            null
        } as EventEmitter3
        // The engine answers only getTimeline, always with the current value of timeline.
        val engine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerEngine::class.java)) { _, method, _ ->
            if (method.name == "getTimeline") timeline else null
        } as PlayerEngine
        // The playhead in seconds, advanced by the test.
        val playhead = MutableValue(0.0)
        val ad1 = "#EXT-X-DATERANGE:ID=\"ad1\",CLASS=\"ad\",START-DATE=\"2024-01-01T00:00:00.000Z\",END-ON-NEXT=YES"
        val ad2 = "#EXT-X-DATERANGE:ID=\"ad2\",CLASS=\"ad\",START-DATE=\"2024-01-01T00:00:30.000Z\",END-ON-NEXT=YES"
        // The first timeline holds both ads.
        show(ad1, ad2)
        // Translator for source "s", whose playback state reports "s" as the active source with
        // the playhead above.
        val translator = DefaultDateRangeMetadataTranslator(
            "s",
            DefaultScopeProvider(),
            answering<ThumbnailComponent>("getPlaybackState" to
                PlaybackState(MutableValue(listOf("s")), MutableValue("s"), playbackTime = playhead)),
            emitter,
            engine,
            TimedEventScheduler(),
            DefaultDateRangeParser(DefaultDateRangeTagParser(HlsAttributeParser()), DefaultDateRangeDurationResolver()),
            deficiencies,
        )
        // Lets the translator handle the first timeline.
        shadowOf(Looper.getMainLooper()).idle()
        // the reloaded playlist repeats both ads and adds a chapter; only the chapter is new
        show(ad1, ad2, "#EXT-X-DATERANGE:ID=\"chapter\",START-DATE=\"2024-01-01T00:00:05.000Z\",END-DATE=\"2024-01-01T00:00:12.500Z\"")
        // The playhead moves to 10 s before the reloaded timeline is handled; the start dates
        // checked below must not depend on it.
        playhead.update { 10.0 }
        shadowOf(Looper.getMainLooper()).idle()
        // Released before the emitted events are read, so nothing more is added.
        translator.release()

        // Each event carries its date range as the first metadata entry.
        val ranges = parsed.map { it.metadata.get(0) as DateRangeMetadata }
        // Each id appears once, in order of first appearance, although the reload repeats both
        // ads.
        assertEquals(listOf("ad1", "ad2", "chapter"), ranges.map { it.id })
        // ad1 ends on ad2 at 30 s; ad2 has no later ad, so null; the chapter is 7.5.
        assertEquals(listOf(30.0, null, 7.5), ranges.map { it.duration })
        assertTrue(parsed.all { it.type == "DATERANGE" })
        // a range's start is taken back by the playlist's PROGRAM-DATE-TIME, whatever the playhead when parsed
        assertEquals(5.0, ranges[2].startDate, 1e-6)
        assertEquals(0.0, ranges[0].startDate, 1e-6)
    }

    /**
     * Engine cues become player cues with a default placement, HTML text and the playhead as
     * start, and an empty cue group ends them.
     */
    @Test
    fun engineCuesEnterWithTheDefaultPlacementAndExitWhenReplaced() {
        // Captures the listener the dispatcher registers, so the test can call onCues as the
        // engine would.
        var listener: Player.Listener? = null
        val engine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerEngine::class.java)) { _, method, args ->
            if (method.name == "addPlayerListener") listener = args[0] as Player.Listener
            null
        } as PlayerEngine
        val events = mutableListOf<Any>()
        // Records every emitted event in order.
        val emitter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventEmitter2::class.java)) { _, method, args ->
            if (method.name == "emit") events += args[0]
            null
        } as EventEmitter2
        // The dispatcher registers itself on construction. Its playback state reports the playhead
        // at 12.0 s.
        CueDispatcher(
            answering<SessionComponent>("getPlaybackState" to
                PlaybackState(MutableValue(listOf("s")), MutableValue("s"), playbackTime = MutableValue(12.0))),
            emitter,
            engine,
        )
        // One cue whose text needs HTML escaping, followed by an empty group that replaces it.
        listener!!.onCues(CueGroup(listOf(EngineCue.Builder().setText("a <b> & c").build()), 0))
        listener!!.onCues(CueGroup(emptyList(), 0))

        val entered = (events[0] as PlayerEvent.CueEnter).cue
        // an engine cue without placement sits low in the middle, centred; its text is also given as HTML
        assertEquals(listOf(0.85f, 0.5f), listOf(entered.line, entered.position))
        assertEquals(Cue.LineType.LineTypeFraction, entered.lineType)
        assertEquals(Cue.AnchorType.AnchorTypeMiddle, entered.lineAnchor)
        // The start is the playhead at the time the cue entered.
        assertEquals(12.0, entered.start, 0.0)
        // Each of <, > and & is written as an entity.
        assertEquals("a &lt;b&gt; &amp; c", entered.html)
        // Exactly one enter and one exit, for the same cue, in that order.
        assertEquals(listOf(PlayerEvent.CueEnter(entered), PlayerEvent.CueExit(entered)), events)
    }

    /**
     * Forward and backward buffer levels are measured from the playhead to the ends of the
     * buffered range, each against its load-control target.
     */
    @Test
    fun bufferLevelIsTheRangeAheadOfThePlayheadAgainstTheLoadControlTarget() {
        // Source "s" has video buffered from 4 to 30 s. "s" is active at 12.5 s, while "t" is in
        // the playlist but not active.
        val store = answering<ThumbnailComponent>(
            "getSourceState" to SourceStore("s", bufferedVideoRange = MutableValue(BufferedRange(4.0, 30.0))),
            "getPlaybackState" to PlaybackState(MutableValue(listOf("s", "t")), MutableValue("s"), playbackTime = MutableValue(12.5)),
        )
        // The forward target is minBufferSeconds, 20; the backward target is the back buffer, 8.
        val loadControl = AdaptiveLoadControl().apply {
            minBufferSeconds = 20.0
            setBackBufferSeconds(8.0)
        }
        val active = LocalBufferLevelProvider("s", store, loadControl)
        // Forward: 30 − 12.5 = 17.5 against the 20 s target.
        assertEquals(BufferLevel(17.5, 20.0, MediaType.Video, BufferType.ForwardDuration),
            active.getBufferLevel(BufferType.ForwardDuration, MediaType.Video))
        // Backward: 12.5 − 4 = 8.5 against the 8 s back buffer.
        assertEquals(BufferLevel(8.5, 8.0, MediaType.Video, BufferType.BackwardDuration),
            active.getBufferLevel(BufferType.BackwardDuration, MediaType.Video))
        // no audio range yet gives none; a source that is not playing counts from its start
        assertEquals(0.0, active.getBufferLevel(BufferType.ForwardDuration, MediaType.Audio).level, 0.0)
        // The store proxy gives "t" the same video range, measured from position 0 because "t" is
        // not active: 30 − 0 = 30.
        assertEquals(30.0, LocalBufferLevelProvider("t", store, loadControl)
            .getBufferLevel(BufferType.ForwardDuration, MediaType.Video).level, 0.0)
    }

    /**
     * A DASH image adaptation set gives the tile of the sprite sheet that covers a time.
     */
    @Test
    fun dashImageAdaptationGivesTheTileOfItsSpriteSheet() {
        // One image adaptation set with 20 s segments numbered from 1 and two representations.
        // Their 5x4 tiles are 160 by 90 (small) and 320 by 180 (large).
        val mpd = """<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT60S"
            minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-live:2011"><Period id="0" start="PT0S">
            <AdaptationSet id="3" mimeType="image/jpeg" contentType="image">
            <SegmentTemplate media="tile_${'$'}Number${'$'}.jpg" duration="20" startNumber="1"/>
            <Representation bandwidth="12288" id="small" width="800" height="360">
            <EssentialProperty schemeIdUri="http://dashif.org/thumbnail_tile" value="5x4"/></Representation>
            <Representation bandwidth="49152" id="large" width="1600" height="720">
            <EssentialProperty schemeIdUri="http://dashif.org/thumbnail_tile" value="5x4"/></Representation>
            </AdaptationSet></Period></MPD>"""
        // Parsed against the manifest URL, so tile names resolve under /dash/.
        val manifest = DashManifestParser().parse(Uri.parse("http://127.0.0.1/dash/manifest.mpd"), mpd.byteInputStream())

        // 20 s sheets of 5x4 tiles: 25.5 s is the sixth tile (second row) of the second sheet
        val result = DashThumbnailLoader(ThumbnailFactory())
            .loadThumbnail(25.5, Resolution(300, 170), manifest, 0) { it.first().url } as ThumbnailResult.Success
        val tile = result.thumbnail!!
        // The 320 by 180 tile is the large representation's (1600/5 by 720/4). The sixth tile,
        // index 5, is column 0 of row 1, so x is 0 and y is 180.
        assertEquals(listOf(0, 180, 320, 180), listOf(tile.x, tile.y, tile.width, tile.height))
        // Each sheet spans 20 s over 20 tiles, so a tile lasts 1 s and covers 25 to 26 s.
        assertEquals(25.0, tile.start, 1e-9)
        assertEquals(26.0, tile.end, 1e-9)
        // The second sheet is $Number$ 2 because numbering starts at 1.
        assertEquals("http://127.0.0.1/dash/tile_2.jpg", tile.url.toString())
        // 75 s lies past the 60 s presentation, so no tile exists and the loader returns Failure.
        assertTrue(
            DashThumbnailLoader(ThumbnailFactory())
                .loadThumbnail(75.0, Resolution(300, 170), manifest, 0) { it.first().url } is ThumbnailResult.Failure,
        )
    }

    /**
     * An HLS image stream is loaded from its multivariant tag, and its tiles split each segment
     * evenly.
     */
    @Test
    fun hlsImageStreamTilesCoverTheirSegment() = runBlocking {
        // An image media playlist of two 20 s sheets, each with 5x4 tiles of 320 by 180 lasting 1
        // s.
        server.enqueue(MockResponse().setBody(
            "#EXTM3U\n#EXT-X-TARGETDURATION:20\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-IMAGES-ONLY\n" +
                "#EXTINF:20.0,\n#EXT-X-TILES:RESOLUTION=320x180,LAYOUT=5x4,DURATION=1.0\nsheet0.jpg\n" +
                "#EXTINF:20.0,\n#EXT-X-TILES:RESOLUTION=320x180,LAYOUT=5x4,DURATION=1.0\nsheet1.jpg\n#EXT-X-ENDLIST\n",
        ))
        val scopes = DefaultScopeProvider()
        // The parser gets the multivariant URL and one image stream read from its tag; it loads
        // that stream's playlist from the server.
        val tracks = ImageMediaPlaylistParser(
            scopes,
            DefaultThumbnailLoader(RuntimeEnvironment.getApplication().assets, scopes),
            deficiencies,
            HlsAttributeParser(),
        ).parse(
            PlaylistLoadResult.ImageMediaPlaylist(
                server.url("/hls/master.m3u8").toString(),
                // the image stream tag of the multivariant playlist, read as the thumbnail service reads it
                listOf((HlsAttributeParser().parseImageStreamTag(
                    "#EXT-X-IMAGE-STREAM-INF:BANDWIDTH=12000,RESOLUTION=320x180,URI=\"images/320.m3u8\"",
                ) as ImageStreamResult.Success).playlist),
            ),
        )

        // the second sheet starts at 20 s; 25.5 s is its sixth tile, on the second row
        val tile = getThumbnail(tracks.single(), 25.5)!!
        // Index 5 in a grid five tiles wide is column 0 of row 1, so y is 180.
        assertEquals(listOf(0, 180, 320, 180), listOf(tile.x, tile.y, tile.width, tile.height))
        assertEquals(25.0, tile.start, 1e-9)
        // Sheet names resolve against the image playlist's URL, under /hls/images/.
        assertEquals(server.url("/hls/images/sheet1.jpg").toString(), tile.url.toString())
        // The image stream URI was resolved against the multivariant URL before it was requested.
        assertEquals("/hls/images/320.m3u8", server.takeRequest().path)
        assertTrue(warnings.isEmpty())
    }

    /**
     * Caption tracks without a language get numbered labels, and each id keeps the label it got
     * first.
     */
    @Test
    fun captionTracksWithoutLanguageGetNumberedLabelsKeptPerId() {
        // One provider keeps its numbering and its labels per id across all calls.
        val labels = CaptionLabelProvider()
        fun caption(id: String, language: String? = null) = Format.Builder().setId(id).setLanguage(language).build()

        // The first caption without a language is numbered CC1.
        assertEquals("Captions (CC1)", labels.format(caption("cc1")))
        // A caption with a language is labelled by it and takes no number.
        assertEquals("en", labels.format(caption("cc2", "en")))
        // Numbers count only language-less captions, so this second one is CC2 although its id is
        // cc3.
        assertEquals("Captions (CC2)", labels.format(caption("cc3")))
        // the same id keeps its first label, whatever language it carries later
        assertEquals("Captions (CC1)", labels.format(caption("cc1", "de")))
    }

    /**
     * A DASH event message with the engine's unset duration gets no duration.
     */
    @Test
    fun dashEventMessageWithUnsetDurationHasNone() {
        val data = byteArrayOf(1, 2)
        // The unset duration gives null, and the id 7 is kept.
        val open = EventMessage("urn:scte:scte35:2014:xml+bin", "1", C.TIME_UNSET, 7, data).toEventMessage()
        assertNull(open.durationMs)
        assertEquals(7L, open.id)
        // A set duration of 3000 is kept unchanged.
        assertEquals(3000L, EventMessage("urn:x", "1", 3000, 8, data).toEventMessage().durationMs)
    }

    /**
     * A picked audio quality restricts the engine's selection to that track, and "auto" restores
     * the adaptive selection.
     */
    @Test
    fun audioQualityPickedByIdIsTheOneTheEngineSelects() {
        // Three stereo AAC formats at 64, 128 and 192 kbit/s with ids a0 to a2.
        val group = TrackGroup("audio", *listOf(64_000, 128_000, 192_000).mapIndexed { i, rate ->
            Format.Builder().setId("a$i").setSampleMimeType(MimeTypes.AUDIO_AAC).setAverageBitrate(rate)
                .setPeakBitrate(rate).setChannelCount(2).setSampleRate(44_100).build()
        }.toTypedArray())
        // A real track selector, initialised with a no-op invalidation listener and a bandwidth
        // meter.
        val trackSelector = EmsgTrackSelector(EvaluatedTrackSelection.EvaluatedTrackSelectionFactory())
        trackSelector.init({}, DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build())
        val audioRenderer = adaptiveRenderer("audio", C.TRACK_TYPE_AUDIO)
        // what the engine selects for the audio renderer, activated as the player would
        fun engineSelection(): List<String> {
            val result = trackSelector.selectTracks(
                arrayOf(audioRenderer), TrackGroupArray(group), MediaSource.MediaPeriodId(Any()), Timeline.EMPTY,
            )
            trackSelector.onSelectionActivated(result.info)
            val selection = result.selections[0] ?: return emptyList()
            return (0 until selection.length()).map { selection.getFormat(it).id!! }
        }
        // With nothing picked, the adaptive selection holds all three.
        assertEquals(listOf("a0", "a1", "a2"), engineSelection().sorted())

        var analytics: AnalyticsListener? = null
        // Captures the analytics listener the manager registers.
        val engine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerEngine::class.java)) { _, method, args ->
            if (method.name == "addAnalyticsListener") analytics = args[0] as AnalyticsListener
            null
        } as PlayerEngine
        // A subclass only so the test can call selectQuality.
        val manager = object : DefaultAudioQualityManager(
            answering<EventEmitter2>(),
            answering<SourceProvider>(),
            answering<ConfigService>("getPlayerConfig" to PlayerConfig()),
            engine,
            trackSelector,
            EvaluatedTrackSelection.EvaluatedTrackSelectionFactory(),
            Handler(Looper.getMainLooper()),
        ) {
            fun pick(id: String) = selectQuality(id)
        }
        // An event time over empty timelines; only the tracks matter to the manager here.
        val eventTime = AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)
        // Reports the group as supported and selected, so the manager knows the three qualities.
        analytics!!.onTracksChanged(
            eventTime,
            Tracks(listOf(Tracks.Group(group, true, IntArray(3) { C.FORMAT_HANDLED }, BooleanArray(3) { true }))),
        )

        // a picked quality is the single track the engine then selects; "auto" hands it back
        manager.pick("a1")
        // After the pick, only a1 is selected.
        assertEquals(listOf("a1"), engineSelection())
        assertEquals("a1", manager.currentQuality.id)
        manager.pick("auto")
        assertEquals(listOf("a0", "a1", "a2"), engineSelection().sorted())
        // "auto" is reported as the current quality again.
        assertEquals("auto", manager.currentQuality.id)
        manager.dispose()
    }

    /**
     * A subtitle picked on the cast receiver is stored locally, and only local changes are sent
     * back.
     */
    @Test
    fun receiverSubtitleIsStoredAndOnlyALocalChangeIsSentBack() {
        // The receiver state callback the processor subscribes with.
        var onReceiver: ((PrivateCastEvent.PlayerState) -> Unit)? = null
        val sent = mutableListOf<String?>()
        val removed = mutableListOf<Any>()
        // setSubtitle records the id sent to the receiver, and unsubscribe records the callback
        // removed.
        val cast = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CastPlayerApi::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                "subscribeTo" -> onReceiver = args[1] as (PrivateCastEvent.PlayerState) -> Unit
                "setSubtitle" -> sent += args[0] as String?
                "unsubscribe" -> removed += args[0]
            }
            null
        } as CastPlayerApi
        val source = SourceStore("s")
        val playback = PlaybackState(MutableValue(listOf("s")), MutableValue("s"))
        // Session proxy: resolve returns the one source store, and dispatch forwards source
        // actions to it.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionComponent::class.java)) { _, method, args ->
            when (method.name) {
                "getPlaybackState" -> playback
                "resolve" -> source
                "dispatch" -> source.dispatch(args[0] as SourceAction).let { null }
                "hashCode" -> 0
                else -> null
            }
        } as SessionComponent
        // The processor subscribes on construction; the idle lets it start collecting.
        val processor = RemoteSelectedSubtitleTrackProcessor(DefaultScopeProvider(), store, cast)
        shadowOf(Looper.getMainLooper()).idle()

        // the receiver's pick is stored and, being the receiver's own, not sent back to it
        onReceiver!!(PrivateCastEvent.PlayerState(RemotePlayerState(subtitleTrack = SubtitleTrack(id = "en"))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("en", source.remoteSelectedSubtitleTrack.value?.id)
        // A change dispatched to the store by the sender itself, which must be sent to the
        // receiver.
        source.dispatch(SourceAction.RemoteSelectedSubtitleTrackEvent("s", SubtitleTrack(id = "de")))
        shadowOf(Looper.getMainLooper()).idle()
        // the receiver's off track is stored as no selection
        onReceiver!!(PrivateCastEvent.PlayerState(RemotePlayerState(subtitleTrack = SubtitleDefaults.OFF_TRACK)))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(source.remoteSelectedSubtitleTrack.value)
        // Only the local "de" was sent; neither the receiver's "en" nor its off track.
        assertEquals(listOf<String?>("de"), sent)
        processor.dispose()
        // Dispose unsubscribes with the same callback it subscribed with.
        assertEquals(listOf<Any>(onReceiver!!), removed)
    }

    /**
     * A video quality picked for one source restricts the engine's selection for that source's
     * period.
     */
    @Test
    fun videoQualityPickedForTheSourceIsTheOneTheEngineSelects() {
        // H.264 formats at 360, 720 and 1080 lines; widths are height × 16/9 (640, 1280, 1920) and
        // bitrates height × 1000.
        val group = TrackGroup("video", *listOf(360, 720, 1080).mapIndexed { i, height ->
            Format.Builder().setId("v$i").setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(height * 16 / 9)
                .setHeight(height).setAverageBitrate(height * 1000).setPeakBitrate(height * 1000).build()
        }.toTypedArray())
        val trackSelector = EmsgTrackSelector(EvaluatedTrackSelection.EvaluatedTrackSelectionFactory())
        trackSelector.init({}, DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build())
        val videoRenderer = adaptiveRenderer("video", C.TRACK_TYPE_VIDEO)
        // the source "s" as the player's playlist holds it, with its per-source parameters
        val sourceStore = SourceStore("s")
        // The parameters provider finds the source store through the cast session store and the
        // source through the provider, so the selector can apply the choices made for "s".
        trackSelector.setManifestTransformer(
            TrackSelectionParametersProvider(
                answering<CastSessionStore>("resolveOptional" to sourceStore),
                answering<SourceProvider>("findSource" to answering<InternalSource>("getAnalytics" to answering<TrackIdMapper>())),
            ),
        )
        // A 10 s static timeline whose media item is tagged "s"; its period uid ties each
        // selection to that source.
        val timeline = SinglePeriodTimeline(
            10_000_000, true, false, false, null, MediaItem.Builder().setUri("http://127.0.0.1/v.mpd").setTag("s").build(),
        )
        fun engineSelection(): List<String> {
            val result = trackSelector.selectTracks(
                arrayOf(videoRenderer), TrackGroupArray(group), MediaSource.MediaPeriodId(timeline.getUidOfPeriod(0)), timeline,
            )
            trackSelector.onSelectionActivated(result.info)
            val selection = result.selections[0] ?: return emptyList()
            return (0 until selection.length()).map { selection.getFormat(it).id!! }
        }
        // Before any pick, all three are selected.
        assertEquals(listOf("v0", "v1", "v2"), engineSelection().sorted())

        // the source's pick (what Source.setVideoQuality dispatches) is the single track the engine selects
        sourceStore.dispatch(SourceAction.SelectVideoQuality("s", VideoQuality("v1", "720p", 720_000, null, 0f, 1280, 720)))
        assertEquals(listOf("v1"), engineSelection())
    }

    /**
     * Tracks the engine reports for the active period are stored per period, and the audio track
     * is announced.
     */
    @Test
    fun periodTracksReachTheSourceStoreAndItsAudioTrackIsAnnounced() {
        // Two video formats, at 360 and 720 lines.
        val video = TrackGroup("video", *listOf(360, 720).mapIndexed { i, height ->
            Format.Builder().setId("v$i").setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(height * 16 / 9)
                .setHeight(height).setAverageBitrate(height * 1000).setPeakBitrate(height * 1000).build()
        }.toTypedArray())
        // Two English AAC formats, at 64 and 128 kbit/s.
        val audio = TrackGroup("audio", *listOf(64_000, 128_000).mapIndexed { i, rate ->
            Format.Builder().setId("a$i").setSampleMimeType(MimeTypes.AUDIO_AAC).setLanguage("en")
                .setAverageBitrate(rate).setPeakBitrate(rate).setChannelCount(2).setSampleRate(44_100).build()
        }.toTypedArray())
        val trackSelector = EmsgTrackSelector(EvaluatedTrackSelection.EvaluatedTrackSelectionFactory())
        trackSelector.init({}, DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build())
        val sourceStore = SourceStore("s")
        val playback = PlaybackState(MutableValue(listOf("s")), MutableValue("s"), playbackTime = MutableValue(3.0))
        val playerState = PlayerStateStore2()
        // Component proxy: dispatch forwards source actions to sourceStore; the state getters
        // return the stores above.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ThumbnailComponent::class.java)) { _, method, args ->
            when (method.name) {
                "getSourceState" -> sourceStore
                "getPlaybackState" -> playback
                "getPlayerState" -> playerState
                "dispatch" -> sourceStore.dispatch(args[0] as SourceAction).let { null }
                "hashCode" -> 0
                else -> null
            }
        } as ThumbnailComponent
        var analytics: AnalyticsListener? = null
        // The engine captures the analytics listener and reports a video and an audio renderer,
        // each handling only formats of its own type.
        val engine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerEngine::class.java)) { _, method, args ->
            when (method.name) {
                "addAnalyticsListener" -> analytics = args[0] as AnalyticsListener
                "getRenderers" -> return@newProxyInstance arrayOf(
                    typedRenderer("video", C.TRACK_TYPE_VIDEO), typedRenderer("audio", C.TRACK_TYPE_AUDIO),
                )
            }
            null
        } as PlayerEngine
        val config = SourceConfig("http://127.0.0.1/v.mpd", SourceType.Dash)
        val sources = answering<SourceProvider>("getSource" to answering<InternalSource>("getSourceConfig" to config))
        // The filter answers false for every track, and both qualities of each group are expected
        // below.
        val keepAll = TrackFilter { _, _, _ -> false }
        // The handler for "s" uses real mappers for video qualities, subtitles and audio, with
        // labels taken from the format's label.
        val handler = SourceTrackHandler(
            "s", store,
            TrackVideoQualityMapper("s", sources, keepAll, deficiencies),
            SubtitleTrackListFactory(PlayerConfig(), "s", sources, TrackLabelFormatter { it.label }),
            AudioTrackMapper("s", sources, DefaultAudioQualitiesProvider("s", sources, keepAll, deficiencies), deficiencies, TrackIdRegistry()),
            trackSelector,
            engine,
        )
        // The observer connects the handler to the engine's track reports.
        val observer = SourceTrackObserver("s", store, handler, engine)
        val events = mutableListOf<Any>()
        val emitter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventEmitter3::class.java)) { _, method, args ->
            if (method.name == "emit") events += args[0]
            null
        } as EventEmitter3
        // The processor announces audio track changes through the emitter.
        val processor = AvailableAudioProcessor(DefaultScopeProvider(), store, emitter)

        // the engine reports the tracks of the playing period of source "s"
        val timeline = SinglePeriodTimeline(
            10_000_000, true, false, false, null, MediaItem.Builder().setUri("http://127.0.0.1/v.mpd").setTag("s").build(),
        )
        val periodUid = timeline.getUidOfPeriod(0)
        // Marks the timeline's period as the active period of "s", so the reported tracks are
        // stored under it.
        sourceStore.dispatch(SourceAction.ActivePeriodIdEvent("s", MediaSourceKey.create(periodUid)))
        val period = MediaSource.MediaPeriodId(periodUid)
        // Tracks are reported for that period, with both groups supported and selected.
        analytics!!.onTracksChanged(
            AnalyticsListener.EventTime(0, timeline, 0, period, 0, timeline, 0, period, 0, 0),
            Tracks(listOf(video, audio).map { Tracks.Group(it, true, IntArray(2) { C.FORMAT_HANDLED }, BooleanArray(2) { true }) }),
        )
        shadowOf(Looper.getMainLooper()).idle()

        // the period's qualities and its audio track are stored under the period, and the track is announced
        val key = sourceStore.availableVideoQualities.value.keys.single()
        assertEquals(listOf("v0", "v1"), sourceStore.availableVideoQualities.value[key]!!.map { it.id })
        val (track, qualities) = sourceStore.availableAudio.value[key]!!.entries.single()
        assertEquals(listOf("a0", "a1"), qualities.map { it.id })
        assertEquals("en", track.lang)
        // The order of the announcements: track added, then audio added at the playhead 3.0, then
        // the track list changing from empty to the one track.
        assertEquals(
            listOf(SourceEvent.AudioTrackAdded(track), SourceEvent.AudioAdded(track, 3.0), SourceEvent.AudioTracksChanged(emptyList(), listOf(track))),
            events,
        )
        processor.dispose()
        observer.dispose()
    }

    /**
     * Buffer targets and the startup threshold flow from the player store into the load control,
     * first as defaults and then on each change.
     */
    @Test
    fun bufferTargetsAndThresholdsOfThePlayerStoreReachTheLoadControl() {
        val playerState = PlayerStateStore2()
        val playback = PlaybackState(MutableValue(listOf("s")), MutableValue("s"))
        // Session proxy: dispatch reduces playback actions only and ignores every other action.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionComponent::class.java)) { _, method, args ->
            when (method.name) {
                "getPlayerState" -> playerState
                "getPlaybackState", "getPlayer" -> playback
                "dispatch" -> (args[0] as? PlaybackAction)?.let { playback.reduce(it) }.let { null }
                "hashCode" -> 0
                else -> null
            }
        } as SessionComponent
        val loadControl = AdaptiveLoadControl()
        // The processor reads the player store's buffer settings and writes them into the load
        // control.
        val processor = BufferSettingsProcessor(DefaultScopeProvider(), store, loadControl)
        shadowOf(Looper.getMainLooper()).idle()
        // the store's defaults: 50 s ahead, no back buffer, 2.5 s to start
        assertEquals(50.0, loadControl.targetForwardDuration, 0.0)
        assertEquals(0.0, loadControl.targetBackwardDuration, 0.0)
        assertEquals(2.5, loadControl.playbackBufferSeconds, 0.0)

        // Each change is dispatched to the player store; the idle lets the processor apply all
        // three.
        playerState.dispatch(SetAction.SetForwardTargetBufferLevel(20.0))
        playerState.dispatch(SetAction.SetBackwardTargetBufferLevel(8.0))
        playerState.dispatch(SetAction.SetStartupThreshold(4.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20.0, loadControl.targetForwardDuration, 0.0)
        assertEquals(8.0, loadControl.targetBackwardDuration, 0.0)
        assertEquals(4.0, loadControl.playbackBufferSeconds, 0.0)
        processor.dispose()
    }

    @Test
    fun playerViewLayoutAttributesSetThePlaybackAndUiConfig() {
        // Three layout attributes: autoplay on, player initialisation off and a custom CSS file.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(com.bitmovin.player.core.R.attr.autoplayEnabled, "true")
            .addAttribute(com.bitmovin.player.core.R.attr.initializePlayer, "false")
            .addAttribute(com.bitmovin.player.core.R.attr.playerUiCss, "file:///android_asset/custom.css")
            .build()
        val context = RuntimeEnvironment.getApplication()
        val config = PlayerConfig()
        // Writes the layout's attributes into the config in place.
        applyStyleAttributes(context, attrs, 0, config)
        assertTrue(config.playbackConfig.isAutoplayEnabled)
        // attributes the layout leaves out keep the config's values
        assertEquals(true, config.playbackConfig.isTimeShiftEnabled)
        assertEquals("file:///android_asset/custom.css", config.styleConfig.css)
        // The JS file stays at the config's default.
        assertEquals("file:///android_asset/bitmovinplayer-ui.js", config.styleConfig.js)
        // The initialisation flag reads false from the layout, and true when the attribute is
        // absent.
        assertEquals(false, readFlagAttribute(context, attrs, 0))
        assertEquals(true, readFlagAttribute(context, Robolectric.buildAttributeSet().build(), 0))
    }

    /** A renderer that handles only the formats of its own track type. */
    @Test
    fun bufferedRangeOfAPlayedClipReachesTheBufferLevel() {
        // The buffered range of a clip the loader holds reaches the source store, and the buffer
        // level is measured from the playhead.
        val sourceStore = SourceStore("s")
        // The playhead of "s" is at 12.5 s.
        val playback = PlaybackState(MutableValue(listOf("s")), MutableValue("s"), playbackTime = MutableValue(12.5))
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ThumbnailComponent::class.java)) { _, method, args ->
            when (method.name) {
                "getSourceState" -> sourceStore
                "getPlaybackState" -> playback
                "dispatch" -> sourceStore.dispatch(args[0] as SourceAction).let { null }
                "hashCode" -> 0
                else -> null
            }
        } as ThumbnailComponent
        // a 60 s clip of source "s" whose loader holds media up to 20 s
        val timeline = SinglePeriodTimeline(
            60_000_000, true, false, false, null, MediaItem.Builder().setUri("http://127.0.0.1/v.mp4").setTag("s").build(),
        )
        // The engine reports the 60 s timeline and a buffered position of 20 000 ms. Its playback
        // looper is the main looper, so the service's work runs when that looper idles.
        val engine = answering<PlayerEngine>(
            "getTimeline" to timeline, "getBufferedPosition" to 20_000L, "getPlaybackLooper" to Looper.getMainLooper(),
        )
        val loaderFactory = CompositeLoaderFactory(answering<ConfigService>("getPlayerConfig" to PlayerConfig()))
        // Registers a loader whose media is buffered up to 20 s and whose next load would start at
        // 24 s.
        loaderFactory.createCompositeSequenceableLoader(object : SequenceableLoader {
            override fun getBufferedPositionUs() = 20_000_000L
            override fun getNextLoadPositionUs() = 24_000_000L
            override fun continueLoading(positionUs: Long) = false
            override fun isLoading() = false
            override fun reevaluateBuffer(positionUs: Long) {}
        })
        val events = mutableListOf<Any>()
        val emitter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventEmitter3::class.java)) { _, method, args ->
            if (method.name == "emit") events += args[0]
            null
        } as EventEmitter3
        // Service for "s", with a real calculator that reads buffered positions from the loader
        // factory.
        val service = BufferRangeUpdateService(
            "s", store, DefaultScopeProvider(), ExoPlayerBufferCalculator("s", store, loaderFactory), engine, emitter, PlayerModule(),
        )

        // The flush is launched on the main dispatcher, and the idle below runs it to completion.
        val flush = CoroutineScope(Dispatchers.Main).launch { service.flush() }
        shadowOf(Looper.getMainLooper()).idle()

        // the ranges end where the loader's media ends, so 7.5 s lie ahead of the playhead; one period warns nothing
        assertTrue(flush.isCompleted)
        // The stored range has no start and ends at 20 s.
        assertEquals(BufferedRange(null, 20.0), sourceStore.bufferedVideoRange.value)
        val levels = LocalBufferLevelProvider("s", store, AdaptiveLoadControl().apply { minBufferSeconds = 20.0 })
        // 20 − 12.5 = 7.5 ahead, for video and likewise for audio.
        assertEquals(7.5, levels.getBufferLevel(BufferType.ForwardDuration, MediaType.Video).level, 0.0)
        assertEquals(7.5, levels.getBufferLevel(BufferType.ForwardDuration, MediaType.Audio).level, 0.0)
        // The range update emitted no events.
        assertTrue(events.isEmpty())
    }

    /**
     * Track selection is made again when the device language changes or an audio track is picked,
     * and stops after dispose.
     */
    @Test
    fun aChangedDeviceLanguageOrPickedAudioTrackReselectsTheTracks() {
        val app = RuntimeEnvironment.getApplication()
        // Saved so the finally block restores the JVM default for other tests.
        val defaultLocale = Locale.getDefault()
        val deviceState = DeviceState(app)
        val sourceStore = SourceStore("s")
        // Component proxy: resolve returns the device state, and the source state is the store
        // above.
        val store = answering<ThumbnailComponent>("resolve" to deviceState, "getSourceState" to sourceStore)
        val trackSelector = EmsgTrackSelector(EvaluatedTrackSelection.EvaluatedTrackSelectionFactory())
        var reselections = 0
        // The invalidation listener counts each time the selector asks for a new selection.
        trackSelector.init({ reselections++ }, DefaultBandwidthMeter.Builder(app).build())
        val processor = PreferredAudioProcessor(store, trackSelector, DefaultScopeProvider())
        try {
            shadowOf(Looper.getMainLooper()).idle()
            // Starting the processor asks for one selection.
            assertEquals(1, reselections)

            // the system language becomes German: the device state follows and the selection is made again
            Locale.setDefault(Locale.GERMAN)
            // The broadcast the system sends on a locale change; the device state reads the new
            // default locale.
            app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("de", deviceState.preferredLanguage.value)
            assertEquals(2, reselections)

            // an audio track picked through setAudio is made the selection too
            sourceStore.dispatch(SourceAction.PreferredAudioTrackEvent("s", AudioTrack(id = "de", lang = "de")))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(3, reselections)

            // once disposed, a change reselects nothing
            processor.dispose()
            Locale.setDefault(Locale.FRENCH)
            app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(3, reselections)
        } finally {
            Locale.setDefault(defaultLocale)
            // Release stops the device state from following locale broadcasts.
            deviceState.release()
        }
    }

    /**
     * A renderer proxy with the given name and type. A format is handled, with seamless
     * adaptation, only when its MIME type maps to this renderer's track type; any other format is
     * reported as an unsupported type. Adaptation across MIME types is never seamless.
     */
    private fun typedRenderer(name: String, trackType: Int): RendererCapabilities =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RendererCapabilities::class.java)) { _, method, args ->
            when (method.name) {
                "getName" -> name
                "getTrackType" -> trackType
                "supportsFormat" -> if (MimeTypes.getTrackType((args[0] as Format).sampleMimeType) == trackType) {
                    RendererCapabilities.create(C.FORMAT_HANDLED, RendererCapabilities.ADAPTIVE_SEAMLESS, RendererCapabilities.TUNNELING_NOT_SUPPORTED)
                } else {
                    RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE)
                }
                "supportsMixedMimeTypeAdaptation" -> RendererCapabilities.ADAPTIVE_NOT_SEAMLESS
                "hashCode" -> 0
                else -> null
            }
        } as RendererCapabilities

    /** A renderer that handles every format of its type and adapts seamlessly within a group. */
    private fun adaptiveRenderer(name: String, trackType: Int) = answering<RendererCapabilities>(
        "getName" to name,
        "getTrackType" to trackType,
        "supportsFormat" to RendererCapabilities.create(
            C.FORMAT_HANDLED, RendererCapabilities.ADAPTIVE_SEAMLESS, RendererCapabilities.TUNNELING_NOT_SUPPORTED,
        ),
        "supportsMixedMimeTypeAdaptation" to RendererCapabilities.ADAPTIVE_NOT_SEAMLESS,
    )
}
