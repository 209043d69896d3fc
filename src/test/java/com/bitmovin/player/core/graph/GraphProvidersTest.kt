package com.bitmovin.player.core.graph

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.base.internal.util.DispatcherProvider
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.factory.ConfigStoreFactory
import com.bitmovin.player.core.playback.ContentType
import com.bitmovin.player.core.playback.SchedulerProviderFactory
import com.bitmovin.player.core.playback.SourceError
import dagger.internal.InstanceFactory
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Providers of the player graph that work alone: the playlist's playback state and the graph's HTTP client. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GraphProvidersTest {
    private val job = Job()
    private val scopeProvider = object : ScopeProvider {
        override fun createScope(name: String?) = CoroutineScope(Dispatchers.IO + job)
        override val dispatcherProvider: DispatcherProvider get() = throw UnsupportedOperationException()
    }

    @Test
    fun playlistStateTakesThePreloadSettingAndHasNoActiveSourceForAnEmptyPlaylist() {
        val config = PlayerConfig(adaptationConfig = AdaptationConfig(preload = false))
        val state = ConfigStoreFactory.create(InstanceFactory.create(config), InstanceFactory.create(PlaylistConfig(emptyList()))).get()

        assertEquals(emptyList<String>(), state.sourceIds.value)
        assertNull(state.activeSourceId.value)
        assertFalse(state.isPreloadingEnabled.value)
    }

    @Test
    fun graphHttpClientPostsThroughThePlayersScopeAndStopsWithIt() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(200).setBody("granted"))
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        try {
            val client = SchedulerProviderFactory.create(InstanceFactory.create(scopeProvider)).get()
            val url = URL("http://127.0.0.1:${server.port}/licensing")
            val answer = runBlocking { client.post(url, ContentType.Json, mapOf("X-Key" to "k"), "{}", 5_000L) }

            assertTrue(answer is SourceError.MessageSourceError)
            assertEquals("granted", answer.message)
            val request = server.takeRequest()
            assertEquals("POST", request.method)
            assertEquals("k", request.getHeader("X-Key"))
            assertEquals("{}", request.body.readUtf8())

            job.cancel()
            try {
                runBlocking { client.post(url, ContentType.Json, emptyMap(), "{}", 5_000L) }
                fail("a post after the player's scope ended must not run")
            } catch (expected: CancellationException) {
            }
        } finally {
            server.shutdown()
        }
    }
}
