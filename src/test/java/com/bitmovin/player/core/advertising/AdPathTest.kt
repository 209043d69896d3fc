/*
 * Wires the real ad classes around proxy objects and drives them on the Robolectric main looper.
 * adPlayerCore records each load and each play or pause call it receives, and stores the event
 * actions handed to it through a0 in adPlayerActions, which lets a test fire PlaybackFinished or
 * Load back at the wrapper; timeService reports a 60 s duration and playbackService records seeks.
 * Every event goes through one MainEventEmitter bound to the main looper, so each step is followed
 * by idle() before its results are read. The first test follows an IMA item from setSource through
 * an ads request to completion, the second a progressive item's finish events.
 */
package com.bitmovin.player.core.advertising

import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.ads.BitmovinPlayerWrapper
import com.bitmovin.player.core.ads.VideoAdPlayerAdapter
import com.bitmovin.player.core.di.MutableValue
import com.bitmovin.player.core.di.PlaybackState
import com.bitmovin.player.core.di.PlaybackStateStore
import com.bitmovin.player.core.di.PlayerStateStore
import com.bitmovin.player.core.di.PlayerStateStore2
import com.bitmovin.player.core.di.StateStore
import com.bitmovin.player.core.di.dispatchPlay
import com.bitmovin.player.core.errors.EventMarker
import com.bitmovin.player.core.events.MainEventEmitter
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

/** The IMA ad path: a requested ad item is loaded, the ad player pauses the content, plays the ad on its own player core, and resumes the content after it. */
@RunWith(RobolectricTestRunner::class)
class AdPathTest {
    private val events = mutableListOf<Event>()
    /**
     * Only Play, Paused and Info are collected by default; the second test adds the ad finish
     * events to this emitter.
     */
    private val emitter = MainEventEmitter(Handler(Looper.getMainLooper())).apply {
        on(PlayerEvent.Play::class) { events += it }
        on(PlayerEvent.Paused::class) { events += it }
        on(PlayerEvent.Info::class) { events += it }
    }
    /**
     * One playlist entry "a", which is also the current entry.
     */
    private val store = PlaybackStateStore(
        PlayerStateStore(StateStore(), PlayerStateStore2()),
        PlaybackState(MutableValue(listOf("a")), MutableValue("a")),
    )
    private val adPlayerCalls = mutableListOf<String>()
    /**
     * Filled through "a0" calls on adPlayerCore and keyed by event class, so a test can fire that
     * event at whichever object registered for it.
     */
    private val adPlayerActions = mutableMapOf<KClass<*>, (Any) -> Unit>()
    private val seeks = mutableListOf<Double>()

    /**
     * hashCode and equals are answered by identity so proxies work as map keys and in comparisons;
     * a call with no arguments gets an empty array instead of null.
     */
    private inline fun <reified T> stub(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T

    // the ad player's core: records loads and play calls, keeps the event actions the wrapper registers
    @Suppress("UNCHECKED_CAST")
    private val adPlayerCore: Player = stub { name, args ->
        when (name) {
            "a0" -> adPlayerActions.put(args[0] as KClass<*>, args[1] as (Any) -> Unit).let { null }
            "T" -> adPlayerCalls.add("load " + (args[0] as SourceConfig).url).let { null }
            "play", "pause" -> adPlayerCalls.add(name).let { null }
            "getDuration", "getCurrentTime" -> 0.0
            "H" -> false
            else -> null
        }
    }
    /**
     * Reports a 60 s duration and 0.0 for any other call, current time included.
     */
    private val timeService: TimeShiftPlayback = stub { name, _ -> if (name == "getDuration") 60.0 else 0.0 }
    /**
     * Records each seek target and answers null to everything else.
     */
    private val playbackService: PlaybackController2 = stub { name, args -> if (name == "seek") seeks.add(args[0] as Double).let { null } else null }

    /**
     * Runs every task queued on the paused main looper, where the emitter's handler posts its
     * work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aLoadedImaAdPausesTheContentPlaysAndResumesTheContentAfterIt() {
        // The adapter on this wrapper becomes IMA's audio display container below, so the ad's
        // load and play requests reach the core as "T" and "play" calls.
        val wrapper = BitmovinPlayerWrapper(adPlayerCore)
        val adapter = VideoAdPlayerAdapter(wrapper)
        val tracker = AdEventTracker(emitter, timeService)
        val items = AdStateProvider()
        val imaPlayer = ImaAdPlayer(wrapper, store, DefaultScopeProvider(), emitter, PlayerConfig(), timeService, playbackService, tracker, items)
        // FallbackAdHandler gets the same player, wrapper and tracker and serves as the player's
        // ad break callback.
        imaPlayer.setAdBreakCallback(FallbackAdHandler(imaPlayer, wrapper, tracker))
        // replaceContentDuration 5.0 is what later comes back as the one recorded seek.
        val item = items.createAdItemState(
            AdItem("pre", AdSource(AdSourceType.Ima, AD_URL), replaceContentDuration = 5.0),
            object : EventMarker {},
        )
        val imaEvents = mutableListOf<AdEvent.AdEventType>()
        item.addAdEventListener { imaEvents += it.type }

        // dispatchPlay, idle and clear leave events empty, so only what setSource causes is
        // compared below.
        dispatchPlay(store, emitter)
        idle()
        events.clear()

        // the ad is due while its tag is still loading: the content pauses and waits for it
        imaPlayer.setSource(item)
        idle()
        // With the tag not yet loaded the only event is a pause at 0.0, and isReady already holds.
        assertEquals(listOf<Event>(PlayerEvent.Paused(0.0)), events)
        assertTrue(imaPlayer.isReady())

        // the IMA stand-in answers the tag's request with one linear ad; the item takes its ads manager
        val sdk = ImaSdkFactory.getInstance()
        val context = RuntimeEnvironment.getApplication()
        val loader = sdk.createAdsLoader(context, sdk.createImaSdkSettings(), ImaSdkFactory.createAudioAdDisplayContainer(context, adapter))
        // The item is marked LOADED only after its ads manager is set and initialised.
        loader.addAdsLoadedListener {
            item.adsManager = it.adsManager
            it.adsManager.init()
            item.state = AdItemStatus.LOADED
        }
        loader.requestAds(sdk.createAdsRequest().apply { adTagUrl = AD_URL })
        idle()

        assertTrue(imaEvents.contains(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED))
        // Exactly a load of AD_URL, then play, and no pause on the core.
        assertEquals(listOf("load $AD_URL", "play"), adPlayerCalls)

        // the ad player's core ends the ad: IMA completes it and the content skips what the ad replaced
        adPlayerActions.getValue(PlayerEvent.PlaybackFinished::class).invoke(PlayerEvent.PlaybackFinished())
        idle()

        // ALL_ADS_COMPLETED is the last IMA event once the core's PlaybackFinished has been fired.
        assertEquals(AdEvent.AdEventType.ALL_ADS_COMPLETED, imaEvents.last())
        // One seek of 5.0, equal to replaceContentDuration while timeService reports 0.0 as the
        // current time.
        assertEquals(listOf(5.0), seeks)
        // Pause, the replacement notice, then Play at 0.0, in that order.
        assertEquals(
            listOf(PlayerEvent.Paused(0.0), PlayerEvent.Info("Applied ad content duration replacement."), PlayerEvent.Play(0.0)),
            events,
        )
        // isReady is false again once the ad has completed.
        assertFalse(imaPlayer.isReady())
    }

    @Test
    fun aProgressiveAdsFinishEventsCarryItsAdAndBreak() {
        // Added to this test's emitter only; JUnit builds a new instance per test, so the first
        // test never collects these.
        emitter.on(PlayerEvent.AdFinished::class) { events += it }
        emitter.on(PlayerEvent.AdBreakFinished::class) { events += it }
        val items = AdStateProvider()
        val progressive = AdPlayerSourceFactory.createProgressiveAdPlayer(
            BitmovinPlayerWrapper(adPlayerCore), store, DefaultScopeProvider(), emitter, timeService, playbackService, items, Handler(Looper.getMainLooper()),
        )
        val item = items.createAdItemState(AdItem("pre", AdSource(AdSourceType.Progressive, AD_URL)), object : EventMarker {})
        AdErrorForwarder2().onAdItemChanged(item)
        progressive.setSource(item)
        idle()
        // Fires the Load action the progressive player registered on the core, with a proxy Source
        // that answers null to every call.
        adPlayerActions.getValue(SourceEvent.Load::class).invoke(SourceEvent.Load(stub<Source> { _, _ -> null }))
        idle()
        // ad and adBreak are read after the load and before the clear, so the finish events are
        // compared with these same objects.
        val ad = item.ad
        val adBreak = item.adBreak
        events.clear()

        adPlayerActions.getValue(PlayerEvent.PlaybackFinished::class).invoke(PlayerEvent.PlaybackFinished())
        idle()

        assertTrue(ad != null && adBreak != null)
        // Only the two finish events are kept, in order, each carrying the item's ad or break.
        assertEquals(listOf(PlayerEvent.AdFinished(ad), PlayerEvent.AdBreakFinished(adBreak)), events.filter { it is PlayerEvent.AdFinished || it is PlayerEvent.AdBreakFinished })
    }

    private companion object {
        /**
         * The item and the ads request share this tag, so the load recorded on the core can be
         * matched against it.
         */
        const val AD_URL = "http://127.0.0.1/ads/preroll.mp4"
    }
}
