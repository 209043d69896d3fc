package com.bitmovin.player.core.quality

import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media2.TimeProvider
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Tracks the timestamps of the frames rendered within the last second, measured by a
 * [TimeProvider].
 */
internal class FrameTimestampTracker(
    private val bitmovinExoPlayer: PlayerEngine,
    private val timeProvider: TimeProvider,
) : QualityHandle {

    private val renderTimestamps = mutableListOf<Long>()
    private val lock = ReentrantLock()

    init {
        bitmovinExoPlayer.addSeekCallback(::onFrameRendered)
    }

    /**
     * Runs under the lock so the trim and append act on the list as one step. The Boolean returned
     * is the result of add.
     */
    private fun onFrameRendered(): Boolean = lock.withLock {
        val now = timeProvider.currentTime
        // Drop timestamps older than one second before recording the new one
        CollectionUtilsKt.removeWhile(renderTimestamps) { it < now - 1000 }
        renderTimestamps.add(now)
    }

    override fun dispose() {
        bitmovinExoPlayer.removeSeekCallback(::onFrameRendered)
    }
}
