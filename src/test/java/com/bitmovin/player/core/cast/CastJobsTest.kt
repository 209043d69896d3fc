/*
 * Tests the player's casting code under Robolectric in four areas. The first is a cast bridge
 * reporting support and connection. The second is the cast player classes wired by hand to a
 * connected receiver, and the third a full player made while a device is connected. The last
 * covers ad scheduling, fallback between ad loaders, quartile tracking and route selection. Work
 * is posted to the main looper, so each test idles it after a call, then reads the receiver back
 * from the remote media client or the controller's player state. Each test that connects a device
 * ends the session in a finally block, so a failed assertion leaves no session connected.
 */
package com.bitmovin.player.core.cast

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.mediarouter.media.MediaRouter
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.core.ads.AdQuartileTracker
import com.bitmovin.player.core.advertising.AdBreakUtils
import com.bitmovin.player.core.advertising.AdPlaybackListener
import com.bitmovin.player.core.advertising.AdErrorListener
import com.bitmovin.player.core.advertising.AdItemState
import com.bitmovin.player.core.advertising.AdItemStatus
import com.bitmovin.player.core.advertising.AdStateListener
import com.bitmovin.player.core.advertising.MultiSourceAdLoader
import com.bitmovin.player.core.errors.EventMarker
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.core.events.MainEventEmitter
import com.google.android.gms.cast.framework.CastContext
import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.licensing.LicenceServerStandIn
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.di.CastSessionStore
import com.bitmovin.player.core.di.MutableValue
import com.bitmovin.player.core.di.PlaybackState
import com.bitmovin.player.core.di.PlaybackStateStore
import com.bitmovin.player.core.di.PlayerStateStore
import com.bitmovin.player.core.di.PlayerStateStore2
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.StateStore
import com.bitmovin.player.core.media2.PlayerModule
import com.bitmovin.player.core.playback.PlayerInfoProvider
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.events.CastEventEmitter
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.SourceProvider
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.MediaQueueItem
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Casting as the player's cast bridge sees it, with a device that the test connects through the Cast stand-in. */
@RunWith(RobolectricTestRunner::class)
class CastJobsTest {
    @Test
    fun castingStartsOnlyOnceADeviceIsConnected() {
        // The application context Robolectric provides; the shared CastContext is looked up from
        // it in each cast test.
        val context: Context = RuntimeEnvironment.getApplication()
        val handler = Handler(Looper.getMainLooper())
        val events = mutableListOf<Event>()
        // Only CastStart events are collected, so the size check further down counts those alone.
        val emitter = MainEventEmitter(handler).apply { on(PlayerEvent.CastStart::class) { events += it } }
        // The cast manager singleton gets the context before the bridge is made and initialized.
        BitmovinCastManager.getInstance().updateContext(context)
        val bridge = CastManagerBridge(handler, emitter)

        // The init is asynchronous and posts to the main looper, so the idle below must run before
        // the state is read.
        bridge.initCastAsync()
        shadowOf(Looper.getMainLooper()).idle()
        // Cast is supported, but with no device yet it is neither available nor connected.
        assertEquals(listOf(true, false, false), listOf(bridge.isCastSupported, bridge.isCastAvailable, bridge.isCastConnected))

        val sessions = CastContext.getSharedInstance(context).sessionManager
        // Connecting the device is enough for both availability and connection to read true; the
        // next assertion does not idle first.
        sessions.connectDeviceForTest("Living room")
        try {
            assertEquals(listOf(true, true), listOf(bridge.isCastAvailable, bridge.isCastConnected))
            // The emitter delivers on the main looper's handler, so the CastStart event only lands
            // in the list after the following idle.
            bridge.notifyCastStart()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, events.size)
        } finally {
            // The true argument is the Cast framework's stopCasting flag, so the receiver is told
            // to stop as well.
            sessions.endCurrentSession(true)
        }
        // With the session ended, the bridge reports no connection again.
        assertEquals(false, bridge.isCastConnected)
    }

    @Test
    fun withAConnectedDeviceTheSourceIsLoadedOnItAndPlayPauseSeekReachIt() {
        val context: Context = RuntimeEnvironment.getApplication()
        val handler = Handler(Looper.getMainLooper())
        val emitter = MainEventEmitter(handler)
        val castContext = CastContext.getSharedInstance(context)
        val sessions = castContext.sessionManager
        // Results are cast to InternalSource because the playlist and the cast classes take the
        // internal type.
        val first = Source.P(SourceConfig.b("http://127.0.0.1/a.mp4")) as InternalSource
        val second = Source.P(SourceConfig.b("http://127.0.0.1/b.m3u8")) as InternalSource
        // Through playlistOf, the first source is the active one and both are listed in order.
        val sources = playlistOf(first, second)
        val playerStore = PlayerStateStore(StateStore(), PlayerStateStore2())
        val playbackStore = PlaybackStateStore(playerStore, PlaybackState(MutableValue(listOf("a")), MutableValue("a")))
        // The session component hands the cast-session part to the playback store and answers
        // getPlaybackState from that same store.
        val store = object : SessionComponent, CastSessionStore by playbackStore {
            override fun getPlaybackState() = playbackStore.playbackState
        }
        // The connected session's remote media client records load requests and media status,
        // which the assertions below read.
        val client = sessions.connectDeviceForTest("Living room").remoteMediaClient
        try {
            val module = PlayerModule()
            val queue = CastMediaQueueManager(castContext, emitter, sources)
            // The playback sink does nothing here; this test checks what reaches the receiver, not
            // local listeners.
            val controller = CastSessionController(castContext, CastCurrentItemTracker(queue, object : CastPlaybackSink {
                override fun attachListener(source: InternalSource?) {}
                override fun dispose() {}
            }), CastEventEmitter(handler), emitter, handler)
            val remote = CastPlayer(castContext, handler, emitter, sources, controller, queue)
            val loader = CastSourceLoader(
                PlayerConfig(), module, sources, castContext,
                CastMediaLoader(module, DefaultScopeProvider(), emitter), queue,
            )
            // Fully qualified because this package has its own CastPlayer; this one is the
            // playback-side player that uses the session store and the source loader.
            val player = com.bitmovin.player.core.playback.CastPlayer(
                store, sources, loader, castContext, remote, handler, emitter, PlayerInfoProvider(context, PlayerConfig()),
            )
            // Emitting CastStarted on the shared emitter tells the listeners set up by the classes
            // above that casting began; the idle delivers it.
            emitter.emit(PlayerEvent.CastStarted("Living room"))
            shadowOf(Looper.getMainLooper()).idle()

            // The whole playlist goes to the receiver as a queue, from the first item, at the start, playing.
            player.onSourceLoaded()
            shadowOf(Looper.getMainLooper()).idle()
            // The most recent load sent to the receiver; each item's URL is read from contentUrl,
            // falling back to contentId when that is null.
            val load = client.lastLoadRequestData!!
            assertEquals(
                listOf("http://127.0.0.1/a.mp4", "http://127.0.0.1/b.m3u8"),
                load.queueData!!.items.map { it.media.contentUrl ?: it.media.contentId },
            )
            // The queue starts at index 0 at rate 1.0 and plays, and the receiver's current item
            // id is 1, the first queue item.
            assertEquals(listOf(0, 1.0, true, 1), listOf(load.queueData!!.startIndex, load.playbackRate, client.isPlaying, client.mediaStatus!!.currentItemId))
            assertEquals(true, controller.playerState.isPlaying)

            player.pause()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(true, true), listOf(client.isPaused, controller.playerState.isPaused))
            player.play()
            // The seek is given in seconds; the receiver reports 42.0 s as a stream position of
            // 42_000 ms, and the controller reads it back as 42.0.
            player.seek(42.0)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(true, 42_000L), listOf(client.isPlaying, client.mediaStatus!!.streamPosition))
            assertEquals(42.0, controller.playerState.currentTime, 0.0)
            player.setPlaybackSpeed(2f)
            shadowOf(Looper.getMainLooper()).idle()
            // The Float 2f set on the player comes back from the receiver as the Double 2.0.
            assertEquals(2.0, client.mediaStatus!!.playbackRate, 0.0)

            // Disposal stays inside the try, so the session is still ended if any dispose call
            // throws.
            player.dispose()
            remote.dispose()
            controller.dispose()
            queue.destroy()
        } finally {
            sessions.endCurrentSession(true)
        }
    }

    @Test
    fun aPlayerMadeWhileADeviceIsConnectedPlaysPausesSeeksAndSetsSpeedOnItUntilCastingStops() {
        val context: Context = RuntimeEnvironment.getApplication()
        BitmovinCastManager.getInstance().updateContext(context)
        // The device is connected after this and before the player exists, which is the case this
        // test covers.
        BitmovinCastManager.getInstance().initCast()
        val sessions = CastContext.getSharedInstance(context).sessionManager
        val client = sessions.connectDeviceForTest("Living room").remoteMediaClient
        val licenceServer = LicenceServerStandIn()
        // The local engine loads the clip too: a minute of silence, 8 kHz mono 16-bit WAV.
        val media = MockWebServer().apply {
            // Header numbers worked through: 44 header bytes plus 960_000 data bytes. The RIFF
            // size is 36 + 960_000 = 960_036, the fmt chunk is 16 bytes, format 1 is PCM with 1
            // channel at 8000 Hz, and 16000 bytes per second is 8000 × 2 with block align 2 and 16
            // bits. The data, zero-filled by allocate, lasts 960_000 / 16000 = 60 s.
            val clip = ByteBuffer.allocate(44 + 960_000).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(960_036)
                .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2)
                .putShort(16).put("data".toByteArray()).putInt(960_000).array()
            dispatcher = object : Dispatcher() {
                // Every request path gets the same clip.
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(Buffer().write(clip))
            }
        }
        try {
            val licensing = LicensingConfig(5_000, licenceServer.url, "http://127.0.0.1:9/impression")
            val player = Player.C(context, PlayerConfig("test-key", licensing))
            // Set by the lambda tied to PlayerEvent.Ready below; idleUntil waits on it before
            // casting stops.
            var ready = false
            player.J(PlayerEvent.Ready::class.java) { ready = true }
            // The URL carries the mock server's port, and the receiver's media info must match it
            // exactly.
            val url = media.url("/a.wav").toString()
            player.j0(Source.P(SourceConfig.b(url)))
            shadowOf(Looper.getMainLooper()).idle()
            player.play()
            shadowOf(Looper.getMainLooper()).idle()
            // After play, the receiver is playing the served clip, read from contentUrl or else
            // contentId.
            assertEquals(listOf(true, url), listOf(client.isPlaying, client.mediaInfo?.run { contentUrl ?: contentId }))

            player.pause()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(true, client.isPaused)
            player.seek(42.0)
            shadowOf(Looper.getMainLooper()).idle()
            // The 42.0 s seek shows on the receiver as 42_000 ms.
            assertEquals(42_000L, client.mediaStatus!!.streamPosition)
            player.setPlaybackSpeed(1.5f)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1.5, client.mediaStatus!!.playbackRate, 0.0)

            // Stopping the cast while the receiver plays hands playback back to the local player, whose
            // engine has loaded the clip meanwhile: play() plays it there to its end, and pause and speed go there.
            player.play()
            idleUntil { ready }
            val events = mutableListOf<Event>()
            // CastPaused is listened for too, but the expected list has none, so any CastPaused
            // after casting stops fails the assertion.
            for (type in listOf(PlayerEvent.CastStopped::class.java, PlayerEvent.PlaybackFinished::class.java, PlayerEvent.Paused::class.java, PlayerEvent.CastPaused::class.java)) {
                player.J(type) { events += it }
            }
            player.x()
            player.play()
            // idleUntil gives up silently after its rounds, so a clip still playing is caught by
            // the assertion that follows.
            idleUntil { !player.isPlaying() }
            // 60.0 s is the clip length worked out from the header, so local playback ran to the
            // end.
            assertEquals(listOf(false, 60.0), listOf(player.isPlaying(), player.getCurrentTime()))
            player.play()
            player.pause()
            player.setPlaybackSpeed(2f)
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one of each, in this order; the single Paused comes from the play and pause
            // just above, since playback had already finished.
            assertEquals(listOf(PlayerEvent.CastStopped::class, PlayerEvent.PlaybackFinished::class, PlayerEvent.Paused::class), events.map { it::class })
            // The local speed is 2 while the receiver keeps the 1.5 set during casting, so the
            // later speed change went only to the local player.
            assertEquals(listOf(2f, 1.5), listOf(player.getPlaybackSpeed(), client.mediaStatus!!.playbackRate))
            player.destroy()
        } finally {
            // Cleanup runs even on failure: session first, then both servers.
            sessions.endCurrentSession(true)
            licenceServer.close()
            media.shutdown()
        }
    }

    @Test
    fun theCastPlayerMovesTheConnectedReceiverAndReadsItsProgressBack() {
        val context: Context = RuntimeEnvironment.getApplication()
        val handler = Handler(Looper.getMainLooper())
        val emitter = MainEventEmitter(handler)
        val castContext = CastContext.getSharedInstance(context)
        val sessions = castContext.sessionManager
        val first = Source.P(SourceConfig.b("http://127.0.0.1/a.mp4")) as InternalSource
        val second = Source.P(SourceConfig.b("http://127.0.0.1/b.mp4")) as InternalSource
        val sources = playlistOf(first, second)
        val attached = mutableListOf<InternalSource?>()
        val sink = object : CastPlaybackSink {
            override fun attachListener(source: InternalSource?) { attached += source }
            override fun dispose() {}
        }
        val client = sessions.connectDeviceForTest("Living room").remoteMediaClient
        try {
            // The receiver plays the playlist as a queue, item ids 1 and 2.
            val items = listOf("a", "b").map { MediaQueueItem.Builder(MediaInfo.Builder("http://127.0.0.1/$it.mp4").build()).build() }
            // The queue is loaded straight on the client before any cast class exists, so the
            // classes must pick up an existing queue.
            client.load(MediaLoadRequestData.Builder().setQueueData(MediaQueueData.Builder().setItems(items).build()).build())
            val queue = CastMediaQueueManager(castContext, emitter, sources)
            val controller = CastSessionController(castContext, CastCurrentItemTracker(queue, sink), CastEventEmitter(handler), emitter, handler)
            val player = CastPlayer(castContext, handler, emitter, sources, controller, queue)
            emitter.emit(PlayerEvent.CastStarted("Living room"))
            shadowOf(Looper.getMainLooper()).idle()
            // Starting the cast attaches the sink exactly once, to the active first source.
            assertEquals(listOf<InternalSource?>(first), attached)

            // Within the active source a plain seek; another source is a jump in the receiver's queue that
            // keeps it playing, as the progress reported back says it was.
            player.setPlaybackSpeed(1.5f)
            player.loadSourceAt(first, 30.0)
            shadowOf(Looper.getMainLooper()).idle()
            // Still item 1, at 30 s as 30_000 ms, at rate 1.5.
            assertEquals(listOf(1, 30_000L, 1.5), listOf(client.mediaStatus!!.currentItemId, client.mediaStatus!!.streamPosition, client.mediaStatus!!.playbackRate))
            assertEquals(listOf(30.0, true), listOf(controller.playerState.currentTime, controller.playerState.isPlaying))

            player.loadSourceAt(second, 12.0)
            shadowOf(Looper.getMainLooper()).idle()
            // Now item 2, at 12 s as 12_000 ms, and still playing after the jump.
            assertEquals(listOf(2, 12_000L, true), listOf(client.mediaStatus!!.currentItemId, client.mediaStatus!!.streamPosition, client.isPlaying))
            assertEquals(12.0, controller.playerState.currentTime, 0.0)
            player.dispose()
            controller.dispose()
            queue.destroy()
        } finally {
            sessions.endCurrentSession(true)
        }
    }

    /** A loader that remembers the items it is given and fails each one when told to. */
    private class RecordingAdLoader(private val fails: Boolean) : AdStateListener {
        /**
         * Every state passed in, duplicates kept, in call order.
         */
        val items = mutableListOf<AdItemState>()
        /**
         * Set only through onAdError; while null, a failing loader records the item but reports
         * nothing.
         */
        private var errorListener: AdErrorListener? = null

        override fun onAdItemChanged(adItemState: AdItemState) {
            items += adItemState
            // The failure is reported within onAdItemChanged, so the next loader is tried during
            // the same call, with no looper idle needed.
            if (fails) errorListener?.onError(adItemState, 1, "no fill", null)
        }

        override fun onAdStarted() {}

        override fun onAdFinished() {}

        override fun onAdError(adErrorListener: AdErrorListener) {
            errorListener = adErrorListener
        }
    }

    @Test
    fun anAdItemIsDueAtItsPositionAndAFailedSourceHandsOverToTheNext() {
        // The item is due at 50% of the content and lists an IMA source before a progressive one,
        // with a preload offset of 5 s.
        val item = AdItem(
            "50%",
            AdSource(AdSourceType.Ima, "http://127.0.0.1/vast.xml"),
            AdSource(AdSourceType.Progressive, "http://127.0.0.1/ad.mp4"),
            preloadOffset = 5.0,
        )
        val state = AdItemState(item, object : EventMarker {})
        // 50% of 120 s is 60 s; loading starts 5 s earlier, playing at 60 s.
        assertEquals(listOf(false, true, false, true), listOf(
            AdBreakUtils.isAdBreakStarted(state, 54.0, 120.0), AdBreakUtils.isAdBreakStarted(state, 55.0, 120.0),
            AdBreakUtils.isAdBreakFinished(state, 59.0, 120.0), AdBreakUtils.isAdBreakFinished(state, 60.0, 120.0),
        ))

        val ima = RecordingAdLoader(fails = true)
        val progressive = RecordingAdLoader(fails = false)
        val emitter = MainEventEmitter(Handler(Looper.getMainLooper()))
        // The map picks the loader for each source type; the failing IMA loader makes the item
        // move on to the progressive one.
        MultiSourceAdLoader(mapOf(AdSourceType.Ima to ima, AdSourceType.Progressive to progressive), emitter)
            .onAdItemChanged(state)

        assertEquals(listOf(state), ima.items)
        assertEquals(listOf(state), progressive.items)
        // adIndex 1 means the second source is now current; the recording loaders never change the
        // status, so it stays NOT_LOADED.
        assertEquals(listOf(1, AdItemStatus.NOT_LOADED), listOf(state.adIndex, state.state))
    }

    @Test
    fun eachAdQuartileIsReportedOnceUntilPlaybackMovesBackBeforeIt() {
        val reported = mutableListOf<AdQuartile>()
        val listener = object : AdPlaybackListener {
            override fun onAdQuartile(quartile: AdQuartile) {
                reported += quartile
            }
        }
        var time = 0.0
        // The tracker reads listeners, current time and a 20 s duration from suppliers. The
        // quartiles fall at 5, 10 and 15 s: 4 reports none, 6 FirstQuartile, 7 nothing new, 11
        // MidPoint, 16 ThirdQuartile and 16.5 nothing new. 3 falls back before the first quartile,
        // so 6 reports FirstQuartile again.
        val tracker = AdQuartileTracker({ listOf(listener) }, { time }, { 20.0 })
        for (t in listOf(4.0, 6.0, 7.0, 11.0, 16.0, 16.5, 3.0, 6.0)) {
            // The supplied time is updated before each event, so the tracker's time supplier and
            // the event agree.
            time = t
            tracker.onEvent(PlayerEvent.TimeChanged(t))
        }
        assertEquals(
            listOf(AdQuartile.FirstQuartile, AdQuartile.MidPoint, AdQuartile.ThirdQuartile, AdQuartile.FirstQuartile),
            reported,
        )
    }

    @Test
    fun theRouteProviderGivesTheRoutersSelectedRoute() {
        val router = MediaRouter.getInstance(RuntimeEnvironment.getApplication())
        // The provider must return exactly the route the router reports as selected.
        assertEquals(router.selectedRoute, SelectedRouteProvider(router).routeInfo)
    }

    /** Runs the main looper until [done] holds, for a second at most (the licence check waits five). */
    private fun idleUntil(done: () -> Boolean) = repeat(100) {
        if (done()) return
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    /** A playlist of the given sources whose active source is the first. */
    private fun playlistOf(first: InternalSource, second: InternalSource) = object : SourceProvider {
        // Every lookup, by id or not, returns the first source; only getAllSources lists both.
        override fun getActiveSource() = first
        override fun getActiveSourceOrNull() = first
        override fun getSource(id: String) = first
        override fun getAllSources() = listOf(first, second)
        override fun findSource(id: String) = first
    }

}
