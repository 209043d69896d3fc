/*
 * Drives AdServiceImpl with the application context, a playback state store, a MainEventEmitter
 * that records AdManifestLoad events, proxies for ConfigService and TimeShiftPlayback, and an
 * object VideoAdPlayer that records the URLs it is asked to load. Each test builds one IMA
 * pre-roll item, passes it to onAdItemChanged and runs the main looper so the request and its
 * callbacks complete before the assertions. One test checks an item whose tag loads, the other
 * that an item with an empty tag ends in one call of a registered AdErrorListener.
 */
package com.bitmovin.player.core.advertising

import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.di.MutableValue
import com.bitmovin.player.core.di.PlaybackState
import com.bitmovin.player.core.di.PlaybackStateStore
import com.bitmovin.player.core.di.PlayerStateStore
import com.bitmovin.player.core.di.PlayerStateStore2
import com.bitmovin.player.core.di.StateStore
import com.bitmovin.player.core.errors.EventMarker
import com.bitmovin.player.core.events.MainEventEmitter
import com.bitmovin.player.core.media2.PlayerModule
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The IMA loader: a due ad item's tag is requested, the answer's ads manager lands on the item, a failed request reaches the error listener. */
@RunWith(RobolectricTestRunner::class)
class AdServiceTest {
    private val events = mutableListOf<Event>()
    private val emitter = MainEventEmitter(Handler(Looper.getMainLooper())).apply {
        // Only AdManifestLoad is collected, so the first test can count manifest loads per
        // request.
        on(PlayerEvent.AdManifestLoad::class) { events += it }
    }
    private val store = PlaybackStateStore(
        PlayerStateStore(StateStore(), PlayerStateStore2()),
        PlaybackState(MutableValue(listOf("a")), MutableValue("a")),
    )

    /**
     * The answer sees only the method name, while hashCode and equals stay identity-based.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> answer(method.name)
            }
        } as T

    /**
     * Records the URL of each loadAd and ignores registered callbacks, so nothing reports playback
     * progress back to IMA from here.
     */
    private val videoAdPlayer = object : VideoAdPlayer {
        val loaded = mutableListOf<String>()
        override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo?) { loaded += adMediaInfo.url }
        override fun playAd(adMediaInfo: AdMediaInfo) = Unit
        override fun pauseAd() = Unit
        override fun stopAd() = Unit
        override fun resumeAd() = Unit
        override fun getVolume() = 100
        override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) = Unit
        override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) = Unit
    }

    /**
     * A new service per call, sharing the test's store, emitter and videoAdPlayer; the
     * ConfigService proxy gives a default PlayerConfig to getPlayerConfig and null to anything
     * else, and the TimeShiftPlayback proxy answers 0.0 to every call.
     */
    private fun service() = AdServiceImpl(
        RuntimeEnvironment.getApplication(),
        store,
        emitter,
        stub<ConfigService> { if (it == "getPlayerConfig") PlayerConfig() else null },
        stub<TimeShiftPlayback> { 0.0 },
        videoAdPlayer,
        PlayerModule(),
        null,
    )

    /**
     * Each item comes from its own AdStateProvider as a pre-roll IMA item with the given tag.
     */
    private fun item(tag: String) = AdStateProvider().createAdItemState(AdItem("pre", AdSource(AdSourceType.Ima, tag)), object : EventMarker {})

    @Test
    fun aDueItemsTagIsRequestedAndItsAnswerLoadsTheItem() {
        val item = item(AD_URL)
        service().onAdItemChanged(item)
        // The state is already LOADING when onAdItemChanged returns, before the looper has run
        // anything.
        assertEquals(AdItemStatus.LOADING, item.state)

        // Runs the queued request and its callbacks on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AdItemStatus.LOADED, item.state)
        // The loaded ad's media URL is the tag itself, and that same URL reached loadAd exactly
        // once.
        assertEquals(AD_URL, item.adsManager.currentAd.mediaUrl)
        assertTrue(item.isLinear)
        assertEquals(listOf(AD_URL), videoAdPlayer.loaded)
        assertEquals(1, events.size)
        // Exactly one AdManifestLoad, carrying the item's adConfig.
        assertEquals(item.adConfig, (events[0] as PlayerEvent.AdManifestLoad).adConfig)
    }

    @Test
    fun aFailedRequestReachesTheErrorListenerWithItsItem() {
        val failures = mutableListOf<Pair<AdItemState?, Int>>()
        val service = service()
        // The listener keeps the item and code of each failure and ignores its other two
        // arguments.
        service.onAdError(AdErrorListener { adItem, code, _, _ -> failures += adItem to code })
        val item = item("")
        service.onAdItemChanged(item)
        shadowOf(Looper.getMainLooper()).idle()

        // One failure, for this very item, with code 1009.
        assertEquals(listOf<Pair<AdItemState?, Int>>(item to 1009), failures)
    }

    private companion object {
        const val AD_URL = "http://127.0.0.1/ads/preroll.mp4"
    }
}
