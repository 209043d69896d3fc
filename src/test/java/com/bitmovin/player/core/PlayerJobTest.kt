/*
 * Runs a player, built with Player.C from a PlayerConfig whose licence URL is the local
 * licenceServer, against a MockWebServer that serves generated silent WAV clips and a live HLS
 * playlist. Each test collects events into a list, then polls, inline or through idleUntil,
 * alternating a real 10 ms sleep with 10 ms of main-looper time until a condition holds or 10 s
 * pass. The first two tests wait for the licence refusal to produce one
 * LicenseAuthenticationFailed error and a final Destroy; the next three take their settings from
 * config() and destroy the player themselves. The last test needs no engine: PlayerAnalyticsPlugin
 * gets proxies only.
 */
package com.bitmovin.player.core

import android.os.Looper
import com.bitmovin.player.PlayerView
import com.bitmovin.player.analytics.plugin.AnalyticsListener
import com.bitmovin.player.analytics.plugin.PlayerAnalyticsPlugin
import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.licensing.LicenceServerStandIn
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's own sequence of calls (as VideoPlayerFragment.setupPlayer makes them) on a real player:
 * Player.C, Source.P for a clip served on 127.0.0.1, j0, a Play listener through J, play(). The
 * listener hears Play; then the licence stand-in's refusal reaches an error listener and the player
 * is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerJobTest {
    /**
     * Routes by path: the playlist for /live.m3u8, 404 for every .ts segment, a 120 s WAV for
     * /long.wav and a 2 s WAV for anything else, which includes /clip.wav and the /ad.wav ad tag.
     * The dispatcher reads livePlaylist only when a request arrives, after construction has
     * finished, even though that property is declared below.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path == "/live.m3u8" -> MockResponse().setBody(livePlaylist)
                request.path!!.endsWith(".ts") -> MockResponse().setResponseCode(404)
                else -> MockResponse().setBody(Buffer().write(wavClip(if (request.path == "/long.wav") 120 else 2)))
            }
        }
        // Started at construction, so every server.url(...) a test builds points at a listening
        // port.
        start()
    }
    /**
     * Its url goes into each LicensingConfig, and the requests it records are checked in the first
     * test.
     */
    private val licenceServer = LicenceServerStandIn()

    /** Ten 6 s segments from a minute back; an ad's DATERANGE and CUE-OUT open segment 3. */
    private val livePlaylist = Instant.now().minusSeconds(60).truncatedTo(ChronoUnit.SECONDS).let { start ->
        "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXT-X-PROGRAM-DATE-TIME:$start\n" + (0 until 10).joinToString("") { i ->
            (if (i == 3) "#EXT-X-DATERANGE:ID=\"ad\",START-DATE=\"${start.plusSeconds(18)}\",DURATION=12.0\n" +
                "#EXT-X-CUE-OUT:12.0\n" else "") + "#EXTINF:6.0,\nseg$i.ts\n"
        }
    }

    /**
     * Runs after every test, including ones that fail before reaching their own player.destroy()
     * call.
     */
    @After
    fun stop() {
        server.shutdown()
        licenceServer.close()
    }

    @Test
    fun `the app's calls make a real player that plays until the refused licence destroys it`() {
        val events = mutableListOf<Event>()
        val config = PlayerConfig(
            "test-key",
            LicensingConfig(licenseUrl = licenceServer.url, impressionUrl = "http://127.0.0.1:9/impression"),
        )

        val player = Player.C(RuntimeEnvironment.getApplication(), config)
        val source = Source.P(SourceConfig.b(server.url("/clip.wav").toString()))
        // The Play listener and play() go through playerView.player after setPlayer, while the
        // Error and Destroy listeners are passed to J on the player reference itself.
        val playerView = PlayerView(RuntimeEnvironment.getApplication())
        playerView.setPlayer(player)
        playerView.player.j0(source)
        playerView.player.J(PlayerEvent.Play::class.java, EventListener { events += it })
        player.J(PlayerEvent.Error::class.java, EventListener { events += it })
        player.J(PlayerEvent.Destroy::class.java, EventListener { events += it })
        playerView.player.play()

        // The loop ends on the first Destroy or after 10 s and never fails by itself, so a timeout
        // shows up in the assertions below, whose messages print the collected events.
        val deadline = System.currentTimeMillis() + 10_000
        while (events.none { it is PlayerEvent.Destroy } && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }

        // Play has to arrive before any Error or Destroy.
        assertTrue("events $events", events.first() is PlayerEvent.Play)
        // single() fails on zero Errors as well as on more than one.
        val error = events.filterIsInstance<PlayerEvent.Error>().single()
        assertEquals(PlayerErrorCode.LicenseAuthenticationFailed, error.code)
        assertTrue("events $events", events.last() is PlayerEvent.Destroy)
        // Exactly one licence request was made, and its body holds the configured key as a JSON
        // "key" field.
        assertTrue(licenceServer.requests.single().contains("\"key\":\"test-key\""))
        // The engine asked the local server for the clip.
        assertEquals("/clip.wav", server.takeRequest(1, TimeUnit.SECONDS)?.path)
    }

    @Test
    fun `a pre-roll IMA ad item's events reach a listener before the refused licence destroys the player`() {
        val events = mutableListOf<Event>()
        val adTag = server.url("/ad.wav").toString()
        val config = PlayerConfig(
            "test-key",
            LicensingConfig(licenseUrl = licenceServer.url, impressionUrl = "http://127.0.0.1:9/impression"),
            advertisingConfig = AdvertisingConfig(listOf(AdItem("pre", AdSource(AdSourceType.Ima, adTag)))),
        )

        val player = Player.C(RuntimeEnvironment.getApplication(), config)
        // One collector goes on all nine event types, so the list keeps their relative order.
        listOf(
            PlayerEvent.AdScheduled::class.java, PlayerEvent.AdBreakStarted::class.java, PlayerEvent.AdStarted::class.java,
            PlayerEvent.AdFinished::class.java, PlayerEvent.AdBreakFinished::class.java, PlayerEvent.AdError::class.java,
            PlayerEvent.Play::class.java, PlayerEvent.Error::class.java, PlayerEvent.Destroy::class.java,
        ).forEach { player.J(it, EventListener<Event> { event -> events += event }) }
        player.j0(Source.P(SourceConfig.b(server.url("/clip.wav").toString())))
        player.play()

        val deadline = System.currentTimeMillis() + 10_000
        while (events.none { it is PlayerEvent.Destroy } && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }

        // Either start event counts; the index is -1 when neither arrived.
        val adStarted = events.indexOfFirst { it is PlayerEvent.AdStarted || it is PlayerEvent.AdBreakStarted }
        assertTrue("events $events", adStarted >= 0)
        assertTrue("events $events", events.none { it is PlayerEvent.AdError })
        // The ad's start must sit before the final Destroy, that is, the ad began before the
        // refusal ended playback.
        assertTrue("events $events", events.last() is PlayerEvent.Destroy && adStarted < events.lastIndex)
        assertEquals(
            PlayerErrorCode.LicenseAuthenticationFailed,
            events.filterIsInstance<PlayerEvent.Error>().single().code,
        )
    }

    @Test
    fun `a clip paused while playing plays on to its end`() {
        val events = mutableListOf<Event>()
        val player = Player.C(RuntimeEnvironment.getApplication(), config())
        listOf(PlayerEvent.Playing::class.java, PlayerEvent.Paused::class.java, PlayerEvent.PlaybackFinished::class.java)
            .forEach { player.J(it, EventListener<Event> { event -> events += event }) }
        // a clip long enough not to end while the test pauses it, however fast the engine plays
        player.j0(Source.P(SourceConfig.b(server.url("/long.wav").toString())))
        player.play()
        idleUntil { events.any { it is PlayerEvent.Playing } }

        // the engine hears of the pause, and then of the play, on the main looper; its end is near
        player.pause()
        idleUntil { events.any { it is PlayerEvent.Paused } }
        player.play()
        // 119.0 is one second before the end of the 120 s clip served for /long.wav, so
        // PlaybackFinished follows soon after the resumed play.
        player.seek(119.0)
        idleUntil { events.any { it is PlayerEvent.PlaybackFinished } }
        // Only the first two events are pinned; a Playing after the resume may come later in the
        // list.
        assertEquals(listOf("Playing", "Paused"), events.take(2).map { it::class.simpleName })
        assertTrue("events $events", events.last() is PlayerEvent.PlaybackFinished)
        // No licence refusal is awaited here, so the test destroys the player itself.
        player.destroy()
    }

    @Test
    fun `while a pre-roll plays the player says an ad plays and refuses to seek`() {
        val adTag = server.url("/ad.wav").toString()
        val ads = AdvertisingConfig(listOf(AdItem("pre", AdSource(AdSourceType.Ima, adTag))))
        val player = Player.C(RuntimeEnvironment.getApplication(), config().copy(advertisingConfig = ads))
        val adPlays = mutableListOf<Boolean>()
        val warnings = mutableListOf<String>()
        // On AdStarted the listener records what g() returns and at once asks for a seek to 1.0 s,
        // which the test expects to be answered by the warning below.
        player.J(PlayerEvent.AdStarted::class.java, EventListener {
            adPlays += player.g()
            player.seek(1.0)
        })
        player.J(PlayerEvent.Warning::class.java, EventListener { warnings += it.message })
        player.j0(Source.P(SourceConfig.b(server.url("/clip.wav").toString())))
        player.play()
        // Waits up to 10 s for that exact warning text; if it never comes, the assertion on
        // adPlays still runs.
        idleUntil { "Seeking is not allowed during an active ad." in warnings }

        // Exactly one AdStarted, and the value recorded for it was true.
        assertEquals("warnings $warnings", listOf(true), adPlays)
        player.destroy()
    }

    @Test
    fun `a live playlist's SCTE tag is on its DATERANGE's clock, at its segment's position in the window`() {
        val player = Player.C(RuntimeEnvironment.getApplication(), config())
        val parsed = mutableListOf<SourceEvent.MetadataParsed>()
        player.J(SourceEvent.MetadataParsed::class.java, EventListener { parsed += it })
        // The HLS type is given explicitly; the segments themselves get 404, and only metadata
        // from the playlist is checked.
        player.j0(Source.P(SourceConfig(server.url("/live.m3u8").toString(), SourceType.Hls)))
        // Waits for two MetadataParsed events, one for each tag that opens segment 3.
        idleUntil { parsed.size == 2 }

        // Segment 3 starts 3 × 6 s = 18 s after PROGRAM-DATE-TIME, and the DATERANGE's START-DATE
        // is that time plus 18 s, so both tags report 18.0; associate keys by type, so the map
        // also proves the two events have different types.
        assertEquals(mapOf("DATERANGE" to 18.0, "SCTE" to 18.0), parsed.associate { it.type to it.metadata.startTime })
        player.destroy()
    }

    @Test
    fun `the analytics plugin hands its player to the listener while the player has no source`() {
        val attached = mutableListOf<Player?>()
        // Every call on this Player proxy returns null; the plugin gets it without any source.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Player::class.java)) { _, _, _ -> null } as Player
        // Records the argument of each attachPlayer call and ignores every other listener call.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsListener::class.java)) { _, method, args ->
            if (method.name == "attachPlayer") attached += args[0] as Player?
            null
        } as AnalyticsListener

        PlayerAnalyticsPlugin(player, listener).onSourceChanged()

        // Exactly one attachPlayer call, with the very player the plugin was built from.
        assertSame(player, attached.single())
    }

    /** A key of the test's own, with the licence call sent to the refusing stand-in after the test's end. */
    private fun config() = PlayerConfig(
        "test-key",
        LicensingConfig(60_000, licenceServer.url, "http://127.0.0.1:9/impression"),
    )

    /** Runs the main looper until [done] holds, for 10 s at most. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // done() is checked before each step, so a condition already true returns at once; after
        // 10 s the loop just returns and the caller's assertions report the failure.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            // Thread.sleep lets real time pass for the server threads, while idleFor advances the
            // paused main looper by the same 10 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /** [seconds] of silence, 8 kHz mono 16-bit. */
    private fun wavClip(seconds: Int): ByteArray {
        // 8000 samples a second at 2 bytes each is 16,000 bytes per second: 2 s gives 32,000
        // bytes, 120 s gives 1,920,000.
        val data = 16_000 * seconds
        // A 44-byte PCM WAV header: RIFF size 36 + data is the file length less 8; a 16-byte fmt
        // chunk with format 1, one channel, 8000 Hz, 16,000 bytes per second, block align 2 and 16
        // bits; then the data chunk, whose bytes stay zero from allocate, which is silence. For 2
        // s that is 32,044 bytes in all with RIFF size 32,036.
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data).array()
    }
}
