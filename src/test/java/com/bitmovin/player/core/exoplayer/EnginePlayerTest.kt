package com.bitmovin.player.core.exoplayer

import android.os.Looper
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.cache.PageCache
import com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapter
import com.bitmovin.player.core.datasource.HttpBandwidthState
import com.bitmovin.player.core.di.PlayerStateStore
import com.bitmovin.player.core.di.PlayerStateStore2
import com.bitmovin.player.core.di.StateStore
import com.bitmovin.player.core.selection.EmsgTrackSelector
import com.bitmovin.player.core.selection.EvaluatedTrackSelection
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import java.nio.ByteBuffer
import java.time.Duration
import java.nio.ByteOrder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The core's engine player, as its Dagger factory makes it, drives the served ExoPlayer: a clip
 * served on 127.0.0.1 is prepared, becomes ready and plays.
 */
@RunWith(RobolectricTestRunner::class)
class EnginePlayerTest {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(Buffer().write(wavClip()))
        }
        start()
    }

    @After
    fun stop() = server.shutdown()

    private fun newEngine() = PlayerEngineFactory.newInstance(
        RuntimeEnvironment.getApplication(),
        PlayerStateStore(StateStore(), PlayerStateStore2()),
        DefaultScopeProvider(),
        EmsgTrackSelector(EvaluatedTrackSelection.EvaluatedTrackSelectionFactory()),
        AdaptiveLoadControl(),
        ReadingPeriodTrackerAdapter(PageCache()),
        HttpBandwidthState(),
        ExoPlayerConfig(true, emptyList(), false),
    )

    @Test
    fun `the engine player prepares a served clip, becomes ready and plays it`() {
        val engine = newEngine()
        val states = mutableListOf<Int>()
        engine.addPlayerListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                states += playbackState
            }
        })
        val clip = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())
            .createMediaSource(MediaItem.fromUri(server.url("/clip.wav").toString()))

        // The engine names this call for the subtitle tracks; it sets the media sources and prepares.
        engine.setSubtitleTracks(listOf(clip), true)
        engine.setMuted(true) // the engine's play-when-ready
        val deadline = System.currentTimeMillis() + 10_000
        while (!engine.isPlaying() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            // Advances the shadow clock too, which the engine's playback thread schedules its work on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }

        assertTrue("states $states", engine.isPlaying())
        assertEquals(Player.STATE_READY, engine.getPlaybackState())
        assertEquals(listOf(Player.STATE_BUFFERING, Player.STATE_READY), states)
        assertEquals(2_000L, engine.getDuration())
        // The core's renderers factory puts its own video renderer first.
        assertEquals(C.TRACK_TYPE_VIDEO, engine.getTrackType(0))
        assertEquals("/clip.wav", server.takeRequest().path)

        engine.pause()
        assertTrue(!engine.isPlaying())
        engine.release()
    }

    /** A 2 s mono 16-bit PCM WAV clip of silence at 8 kHz. */
    private fun wavClip(): ByteArray {
        val data = 32_000
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data).array()
    }
}
