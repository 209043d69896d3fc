/*
 * Tests the player's state stores and the parts that read and write them. The fields below are
 * created again for each test method, so the stores, the registry and the event list start fresh
 * every time. The store tests dispatch actions and read the values back. The other tests connect a
 * source registry, a time translator or a seek controller to the same playback store and check
 * what they write into it. Tests whose work is scheduled on the main looper advance Robolectric's
 * shadow looper to make that work run.
 */
package com.bitmovin.player.core.di

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.di2.PlaylistComponent
import com.bitmovin.player.core.di2.SourceComponent
import com.bitmovin.player.core.events.MainEventEmitter
import com.bitmovin.player.core.playback.DefaultSourceRegistry
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.MediaSessionController
import com.bitmovin.player.core.playback.SeekController
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.bitmovin.player.core.seek.SeekRequest
import com.bitmovin.player.core.playback2.BandwidthValue
import com.bitmovin.player.core.playback2.LiveWindowInformation
import com.bitmovin.player.core.playback2.WindowInformation
import com.bitmovin.player.core.registry.StateAlreadyRegisteredException
import com.bitmovin.player.core.seek.PlaybackState as Phase
import com.bitmovin.player.core.volume.CastConnectionState
import com.bitmovin.player.core.volume.Volume
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.playback2.CurrentTimeProvider
import com.bitmovin.player.core.playback2.PlaybackTimeTranslator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Proxy
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** State transitions in the stores: playback phases, per-source routing, volume and buffer rules. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    /**
     * Collects every event the emitter delivers for the subscribed types, in order. The assertions
     * compare the whole list, so adding a subscription changes what the tests see.
     */
    private val events = mutableListOf<Event>()
    /**
     * Only Play, Paused and CastPaused are subscribed here; the registry test subscribes to
     * SourceRemoved itself.
     */
    private val emitter = MainEventEmitter(Handler(Looper.getMainLooper())).apply {
        on(PlayerEvent.Play::class) { events += it }
        on(PlayerEvent.Paused::class) { events += it }
        on(PlayerEvent.CastPaused::class) { events += it }
    }
    /**
     * One registry shared by the source tests and the player store; calling addState again with an
     * id already present throws.
     */
    private val registry = StateStore()
    private val playerStore = PlayerStateStore(registry, PlayerStateStore2())
    /**
     * The transition test expects this store to be in Initial before its first step.
     */
    private val playbackStore = PlaybackStateStore(playerStore, PlaybackState(MutableValue(listOf("a")), MutableValue("a")))

    /**
     * Reads the current phase straight from the store's value, with no event involved.
     */
    private fun phase() = playbackStore.playbackState.playback.value

    @Test
    fun playbackPhaseTakesOnlyAllowedTransitions() {
        // Each pair is the requested phase and the phase expected afterwards. The steps run in
        // order, so each expectation depends on the phase the previous step left; for example,
        // asking for Finished while Paused keeps Paused.
        val steps = listOf(
            Phase.Playing to Phase.Initial, // Initial cannot jump to Playing
            Phase.Play to Phase.Play,
            Phase.Playing to Phase.Playing,
            Phase.Play to Phase.Playing, // Playing cannot go back to Play
            Phase.Stalled to Phase.Stalled,
            Phase.Finished to Phase.Stalled, // a stall cannot finish
            Phase.Paused to Phase.Paused,
            Phase.Finished to Phase.Paused,
            Phase.Initial to Phase.Initial,
        )
        // A rejected request is silent: the store keeps the old phase and the loop goes on, so the
        // assertion is the only signal.
        for ((target, expected) in steps) {
            playbackStore.dispatch(PlaybackAction.SetPlaybackState(target))
            assertEquals("after asking for $target", expected, phase())
        }
    }

    @Test
    fun playAndPauseEmitOnlyWhenTheyChangeActivity() {
        // The time is set first so that the Play event carries 4.0, which is checked at the end.
        playbackStore.dispatch(PlaybackAction.SetTime(4.0))
        dispatchPlay(playbackStore, emitter)
        // The second play finds the store already playing and emits nothing.
        dispatchPlay(playbackStore, emitter)
        // A pause while casting emits Paused followed by CastPaused; the repeated pause emits
        // neither.
        dispatchPause(playbackStore, emitter, isCasting = true)
        dispatchPause(playbackStore, emitter, isCasting = true)

        assertEquals(Phase.Paused, phase())
        assertEquals(
            listOf(PlayerEvent.Play::class, PlayerEvent.Paused::class, PlayerEvent.CastPaused::class),
            events.map { it::class },
        )
        // A delta of 0.0 means the time must be passed through exactly.
        assertEquals(4.0, (events[0] as PlayerEvent.Play).time, 0.0)
    }

    @Test
    fun sourceActionsReachOnlyTheirOwnSourceAndStatesRegisterOnce() {
        // Each SourceStore is registered under its own id, which both dispatch routing and resolve
        // use.
        registry.addState(SourceStore("a"))
        registry.addState(SourceStore("b"))
        // The action names source b, so only b's store reacts.
        registry.dispatch(SourceAction.SourceLoadingStateEvent("b", LoadingState.Loaded))

        // Source a keeps its initial Unloaded state.
        assertEquals(LoadingState.Unloaded, registry.resolve(SourceStore::class, "a").loadingState.value)
        assertEquals(LoadingState.Loaded, registry.resolve(SourceStore::class, "b").loadingState.value)
        // Registering another store under an id that is already present fails rather than
        // replacing the existing store.
        assertThrows(StateAlreadyRegisteredException::class.java) { registry.addState(SourceStore("a")) }
    }

    @Test
    fun playerStateClampsThresholdsAndUnmutesOnVolume() {
        // Built from a default config, whose startup threshold is 2.5.
        val state = PlayerStateStore2.create(PlayerConfig())
        assertEquals(2.5, state.startupThreshold.value, 0.0)

        // A forward target level of 2.0 pulls both thresholds down to 1.5, below that level.
        state.dispatch(SetAction.SetForwardTargetBufferLevel(2.0))
        assertEquals(1.5, state.startupThreshold.value, 0.0)
        assertEquals(1.5, state.restartThreshold.value, 0.0)
        // A negative level is rejected, and the 2.0 set before stays.
        state.dispatch(SetAction.SetForwardTargetBufferLevel(-1.0))
        assertEquals(2.0, state.forwardTargetBufferLevel.value, 0.0)

        state.dispatch(SetAction.StopAction)
        // A volume of 0 is stored as muted.
        state.dispatch(SetAction.SetLocalVolume(0))
        assertEquals(Volume(0, true), state.localVolume.value)
        // A value above 100, such as 150, is clamped to 100 and unmutes.
        state.dispatch(SetAction.SetLocalVolume(150))
        assertEquals(Volume(100, false), state.localVolume.value)
    }

    @Test
    fun sourceDurationIsTheWindowsDurationInSecondsAndInfiniteWhenLive() {
        // Without window information the duration is unknown, so it is null.
        assertEquals(null, SourceStore("s").getDuration())
        // A VOD window of 12_500 ms gives a duration of 12.5 s.
        val vod = BandwidthValue(12_500, 0, 0, false, 12_500, null)
        assertEquals(12.5, SourceStore("s", windowInformation = MutableValue<WindowInformation?>(vod)).getDuration()!!, 0.0)
        // A live window reports positive infinity whatever its length.
        val live = LiveWindowInformation(30_000, 0, 0, true, 30_000, null, 0, 0)
        assertEquals(
            Double.POSITIVE_INFINITY,
            SourceStore("s", windowInformation = MutableValue<WindowInformation?>(live)).getDuration()!!,
            0.0,
        )
    }

    @Test
    fun aSourceFromSourcePWarnsOnSettersUntilAttachedAndANextListenerHearsOnce() {
        // A new source that is not attached to any player.
        val source = Source.P(SourceConfig.b("http://127.0.0.1/clip.mp4"))
        val warnings = mutableListOf<String>()
        var heardOnce = 0
        // on keeps listening for every warning, while next, registered below, is meant to fire
        // only for the first one.
        source.on(SourceEvent.Warning::class) { warnings += it.message }
        source.next(SourceEvent.Warning::class) { heardOnce++ }

        // Neither setter has any effect before attachment, and each emits one warning naming the
        // setter.
        source.setAudioTrack("en")
        source.setVideoQuality("hd")

        assertEquals(
            listOf(
                "Source is not attached, therefore setAudioTrack has no effect",
                "Source is not attached, therefore setVideoQuality has no effect",
            ),
            warnings,
        )
        // Two warnings were emitted, but the next listener counted only the first.
        assertEquals(1, heardOnce)
        assertEquals(LoadingState.Unloaded, source.loadingState)
        // An unattached source reports -1.0 as its duration, not null or zero.
        assertEquals(-1.0, source.duration, 0.0)
    }

    @Test
    fun theRegistryAttachesThePlaylistOnceAndRemovingASourceReleasesAndDetachesIt() {
        // Removal is checked through the last emitted event, so SourceRemoved is subscribed here.
        emitter.on(PlayerEvent.SourceRemoved::class) { events += it }
        // Delegates CastSessionStore to the shared player store, and answers the two state getters
        // from the shared playback store and a new SourceStore.
        val sessionStore = object : ThumbnailComponent, CastSessionStore by playerStore {
            override fun getPlaybackState() = playbackStore.playbackState
            override fun getSourceState() = SourceStore("s")
        }
        // Ids of sources whose session release() was called, in call order.
        val released = mutableListOf<String>()
        val playlist = object : PlaylistComponent {
            // Each source gets a session controller built with java.lang.reflect.Proxy. Any method
            // other than getStore and release throws, so an unexpected call fails the test.
            override fun getFactory() = SourceComponent.SourceComponentProvider { id, _ ->
                SourceComponent {
                    // The source's session: its store, and release() noted; the source reads nothing else here.
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaSessionController::class.java)) { _, method, _ ->
                        when (method.name) {
                            "getStore" -> sessionStore
                            "release" -> released += id
                            else -> throw UnsupportedOperationException(method.name)
                        }
                    } as MediaSessionController
                }
            }
            override fun getControls() = TODO()
            override fun getStore() = TODO()
        }
        // Both sources are cast to InternalSource to read isAttached and id.
        val first = Source.P(SourceConfig.b("http://127.0.0.1/a.mp4")) as InternalSource
        val second = Source.P(SourceConfig.b("http://127.0.0.1/b.mp4")) as InternalSource
        // A registry over its own two-source playlist; inside this test it shadows the class's
        // registry field.
        val registry = DefaultSourceRegistry(emitter, sessionStore, PlaylistConfig(listOf(first, second)))

        // init attaches every playlist source.
        registry.init(playlist)
        assertTrue(first.isAttached && second.isAttached)
        // A second init is refused with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { registry.init(playlist) }

        // Removing the first source releases its session, detaches it and leaves only the second
        // source in the list.
        registry.removeSource(first)
        assertEquals(listOf(first.id), released)
        assertFalse(first.isAttached)
        assertEquals(listOf(second), registry.sources)
        // The event carries the removed source and its former index, 0.
        assertEquals(PlayerEvent.SourceRemoved(first, 0), events.last())
    }

    @Test
    fun timeTranslatorStoresTheTimeOfTheConnectedSide() {
        // Local time is fixed at 3.0 and remote time at 7.0, so each stored value shows which side
        // was read.
        val translator = PlaybackTimeTranslator(DefaultScopeProvider(), playbackStore, fixedTime(3.0), fixedTime(7.0))

        // While disconnected, reset writes the local 3.0.
        translator.reset()
        assertEquals(3.0, playbackStore.playback.time.value, 0.0)
        playbackStore.dispatch(SetAction.SetRemoteConnection(CastConnectionState.Connecting))
        // Sets a marker time; if reset wrote anything while connecting, this 1.0 would be
        // overwritten.
        playbackStore.dispatch(PlaybackAction.Time(1.0))
        translator.reset() // a session being connected sends no time
        assertEquals(1.0, playbackStore.playback.time.value, 0.0)
        playbackStore.dispatch(SetAction.SetRemoteConnection(CastConnectionState.Connected))
        // Once connected, reset takes the remote 7.0.
        translator.reset()
        assertEquals(7.0, playbackStore.playback.time.value, 0.0)
        translator.dispose()
    }

    @Test
    fun aFailedConnectLeavesOneLocalTimeLoop() {
        // Counts how often the local side is read, which shows how many loops are polling it.
        var reads = 0
        val local = object : CurrentTimeProvider {
            override fun getCurrentTime(): Double = 3.0.also { reads++ }
            override fun dispose() = Unit
        }
        val translator = PlaybackTimeTranslator(DefaultScopeProvider(), playbackStore, local, fixedTime(7.0))
        // idle runs the work due now on the shadow main looper, so the translator reacts to each
        // connection change before the next one.
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        playbackStore.dispatch(SetAction.SetRemoteConnection(CastConnectionState.Connecting))
        main.idle()
        playbackStore.dispatch(SetAction.SetRemoteConnection(CastConnectionState.Disconnected))
        main.idle()

        // Reads made during setup are discarded; only the next 25 ms count.
        reads = 0
        // If the failed connect had left a second local loop running, the count would be 2.
        main.idleFor(Duration.ofMillis(25))
        assertEquals(1, reads) // one local loop reads the time once every 25 ms
        translator.dispose()
    }

    @Test
    fun aLiveSeekGoesNoFurtherBackThanTheMaxTimeShift() {
        // A 30 s live window for source a, the id passed to the playback store above.
        registry.addState(SourceStore("a", windowInformation = MutableValue<WindowInformation?>(
            LiveWindowInformation(30_000, 0, 0, true, 30_000, null, 0, 0),
        )))
        val hls = Source.P(SourceConfig.b("http://127.0.0.1/live.m3u8")) as InternalSource
        // Every lookup returns the same HLS source whatever id is asked for.
        val sources = object : SourceProvider {
            override fun getActiveSource() = hls
            override fun getActiveSourceOrNull() = hls
            override fun getSource(id: String) = hls
            override fun getAllSources() = listOf(hls)
            override fun findSource(id: String) = hls
        }
        // Reports an infinite live duration and a maximum time shift of -300.
        val time = object : TimeShiftPlayback {
            override fun addListener(playbackController2: com.bitmovin.player.core.playback.PlaybackController2) = Unit
            override fun getDuration() = Double.POSITIVE_INFINITY
            override fun getMaxTimeShift() = -300.0
            override fun getPosition() = 0.0
            override fun getTimeShift() = 0.0
            override fun dispose() = Unit
        }

        // Asks for a time shift further back than allowed; the result is read from the store's
        // seek request.
        SeekController(playbackStore, sources, time).seek(-500.0, true)
        // -500 is clamped to -300, then moved onto the 30 s window's axis.
        assertEquals(-270.0, (playbackStore.playback.seekRequest.value as SeekRequest.TimeShift).to, 0.0)
    }

    /**
     * Returns the given time on every call; dispose does nothing.
     */
    private fun fixedTime(time: Double) = object : CurrentTimeProvider {
        override fun getCurrentTime() = time
        override fun dispose() = Unit
    }
}
