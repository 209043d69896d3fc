/*
 * Tests DefaultLicensingService against three outcomes: a granted body from a fake HttpClient, a
 * refusal from LicenceServerStandIn over real HTTP, and a port where nothing listens. A fourth
 * test checks that a refusal makes a PlayerImpl emit Destroy exactly once. Every scope the service
 * creates runs under one shared Job, so validateAndWait can join the running licence calls before
 * asserting. LicenseValidated and Error events go to the emitter built once per test instance and
 * are collected in events, and the assertions read that list by position.
 */
package com.bitmovin.player.core.licensing

import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.DispatcherProvider
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.errors.DefaultPlayerDeficiencyReporter
import org.robolectric.RuntimeEnvironment
import com.bitmovin.player.core.events.MainEventEmitter
import com.bitmovin.player.core.playback.ContentType
import com.bitmovin.player.core.playback.DefaultHttpClient
import com.bitmovin.player.core.playback.HttpClient
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.playback.PlayerInfoProvider
import com.bitmovin.player.core.playback.SourceError
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.core.ads.PlayerImpl
import com.bitmovin.player.core.buffer.ZeroBufferApi
import com.bitmovin.player.core.di.PlayerStateStore
import com.bitmovin.player.core.di.PlayerStateStore2
import com.bitmovin.player.core.di.StateStore
import com.bitmovin.player.core.di3.EventEmitterLowLatencyApi
import com.bitmovin.player.core.drm2.DrmSessionManagerCache
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.playback.VolumeController
import com.bitmovin.player.core.playback4.SeekEventHandler
import com.bitmovin.player.core.timer.ClockSync
import com.bitmovin.player.core.vr.NoOpVrApi
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/** Licence answers (the licence URL set through the player config): granted, refused by the stand-in server, and no answer at all. */
@RunWith(RobolectricTestRunner::class)
class DefaultLicensingServiceTest {
    /**
     * Parent of every scope the service creates, so its children are the licence calls still
     * running, which the tests join.
     */
    private val job = Job()
    private val events = mutableListOf<Event>()
    /**
     * The listeners are added before any service is built, so the first LicenseValidated or Error
     * of a test is already captured, and events.single() can require exactly one.
     */
    private val emitter = MainEventEmitter(Handler(Looper.getMainLooper())).apply {
        on(PlayerEvent.LicenseValidated::class) { events += it }
        on(PlayerEvent.Error::class) { events += it }
    }

    private fun service(licenseUrl: String, http: HttpClient = DefaultHttpClient()) = DefaultLicensingService(
        object : ScopeProvider {
            override fun createScope(name: String?) = CoroutineScope(Dispatchers.Default + job)
            // Reading the dispatcher provider would throw and fail the test, so these tests pass
            // only while the service gets its coroutines through createScope.
            override val dispatcherProvider: DispatcherProvider get() = throw UnsupportedOperationException()
        },
        emitter,
        LicenseKeyHolder("test-key"),
        PlayerInfoProvider(
            RuntimeEnvironment.getApplication(),
            PlayerConfig("test-key", LicensingConfig(licenseUrl = licenseUrl, impressionUrl = "http://127.0.0.1:9/impression")),
        ),
        DefaultPlayerDeficiencyReporter(RuntimeEnvironment.getApplication(), emitter),
        http,
    )

    private fun LicensingService.validateAndWait() {
        validateLicense()
        // The licence call's work runs in coroutines under job, so joining a snapshot of its
        // children waits for them and leaves status and events final when the asserts run.
        runBlocking { job.children.toList().joinAll() }
    }

    @Test
    fun grantedAnswerValidatesAndPassesTheAnalyticsKey() {
        val http = object : HttpClient {
            // Returns the same JSON for any request, so the service's handling of the body alone
            // decides the outcome; the extra field checks that an unknown key does not stop the
            // answer from being read.
            override suspend fun post(
                url: URL, contentType: ContentType, headers: Map<String, String>, body: String, timeoutMs: Long?,
            ): SourceError = SourceError.MessageSourceError("""{"status":"granted","analytics":"analytics-key","extra":1}""")
        }
        val service = service("http://127.0.0.1:9/licensing", http)
        service.validateAndWait()

        assertEquals(LicenseStatus.Granted, service.status)
        // single() also proves that exactly one event came out: the LicenseValidated, with no
        // Error beside it.
        assertEquals("analytics-key", (events.single() as PlayerEvent.LicenseValidated).data.analytics.key)
    }

    @Test
    fun refusalFromTheServerDeniesAndReportsTheMessage() {
        LicenceServerStandIn().use { server ->
            val service = service(server.url)
            service.validateAndWait()

            assertEquals(LicenseStatus.Denied, service.status)
            val error = events.single() as PlayerEvent.Error
            assertEquals(PlayerErrorCode.LicenseAuthenticationFailed, error.code)
            // Only the end is compared, so any prefix the service puts before the server's message
            // is allowed.
            assertTrue(error.message, error.message.endsWith(": licence key refused"))
            // The server kept exactly one request body, and it must carry the key given in the
            // player config.
            assertTrue(server.requests.single().contains("\"key\":\"test-key\""))
            assertTrue(server.requests.single().contains("\"domain\":\"com.zentadex.motivationgym\""))
        }
    }

    @Test
    fun noAnswerIsTakenAsGrantedAsTheServiceIsWritten() {
        // Binding port 0 gets a free port from the OS, and closing the socket at once leaves that
        // port with nothing listening, so the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val service = service("http://127.0.0.1:$closedPort/licensing")
        service.validateAndWait()

        // The service fails open: an unreachable server grants the licence without analytics key.
        assertEquals(LicenseStatus.Granted, service.status)
        assertNull((events.single() as PlayerEvent.LicenseValidated).data.analytics.key)
    }

    @Test
    fun refusedLicenceDestroysThePlayerThatAskedForIt() {
        LicenceServerStandIn().use { server ->
            emitter.on(PlayerEvent.Destroy::class) { events += it }
            val app = RuntimeEnvironment.getApplication()
            val config = PlayerConfig("test-key", LicensingConfig(licenseUrl = server.url, impressionUrl = "http://127.0.0.1:9/impression"))
            val store = PlayerStateStore(StateStore(), PlayerStateStore2())
            // The player is made with no engine playing anything: every engine call does nothing.
            val engine = Proxy.newProxyInstance(PlayerEngine::class.java.classLoader, arrayOf(PlayerEngine::class.java)) { _, _, _ -> null } as PlayerEngine
            val volumeScope = object : ScopeProvider {
                // Unconfined runs the volume controller's coroutines on the calling thread, so
                // they need no looper idling or join.
                override fun createScope(name: String?) = CoroutineScope(Dispatchers.Unconfined)
                override val dispatcherProvider: DispatcherProvider get() = throw UnsupportedOperationException()
            }
            val clock = object : ClockSync {
                override fun getTimeOffset() = 0L
                override fun dispose() {}
            }
            val licensing = service(server.url)
            val player = PlayerImpl(
                config, Handler(Looper.getMainLooper()), emitter, store, PlayerInfoProvider(app, config),
                DefaultPlayerDeficiencyReporter(app, emitter), licensing, ZeroBufferApi(store), engine, clock,
                VolumeController(volumeScope, store, emitter, engine), DrmSessionManagerCache(), NoOpVrApi(),
                SeekEventHandler(emitter), EventEmitterLowLatencyApi(emitter), null, null, null, null,
            )
            // validateLicense is never called in this test, so joining job waits for the licence
            // call the player started while it was being built.
            runBlocking { job.children.toList().joinAll() }
            // Idling the main looper repeatedly lets posted work run, including work posted by
            // earlier work, such as the Destroy that follows the refusal.
            repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

            assertEquals(LicenseStatus.Denied, licensing.status)
            // Error first and Destroy last means the refusal is reported before the player
            // destroys itself.
            assertEquals(PlayerErrorCode.LicenseAuthenticationFailed, (events.first() as PlayerEvent.Error).code)
            assertTrue(events.last() is PlayerEvent.Destroy)
            // Calls on the destroyed player, including a second destroy, must not emit another
            // Destroy, so the count stays at one.
            player.play()
            player.destroy()
            repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(1, events.count { it is PlayerEvent.Destroy })
        }
    }
}
