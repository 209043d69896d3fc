package com.bitmovin.player.core.offline2

import android.os.HandlerThread
import com.bitmovin.player.core.media2.PlayerModule
import com.bitmovin.player.core.media2.TimeProvider
import com.bitmovin.player.core.media2.secondsToMillis
import com.bitmovin.player.core.offline6.DownloadHelperFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.RendererCapabilities
import e7.n_2.d_2
import g6.k_2
import i6.a0
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Creates a Background Scheduler to create and manage the DownloadHelper and its prepare function
 * */
internal class OffThreadDownloadHelper(
    private val dependencyCreator: PlayerModule,
    private val timeProvider: TimeProvider,
) : k_2.a_2,
    Closeable {

    /**
     * Set once by createAndPrepareDownloadHandler and cleared by close.
     */
    var helper: k_2? = null
        private set
    private var prepared = false
    private var failed = false

    /**
     * Lazy, so the thread is created and started only on first use of scope; close() touching
     * scope will start it if it was never used.
     */
    private val handlerThread: HandlerThread by lazy {
        dependencyCreator.createHandlerThread("OffThreadDownloadHelper").also {
            it.start()
        }
    }

    private val scope: CoroutineScope by lazy {
        dependencyCreator.createSchedulerHandler(handlerThread.looper)
    }

    /**
     * Callback on success; failed is cleared so waitForPrepared stops on the newest outcome.
     */
    override fun b(helper: k_2) {
        prepared = true
        failed = false
    }

    override fun c(helper: k_2, e: IOException) {
        prepared = false
        failed = true
    }

    /**
     * Cancels the scope before quitting its thread, then releases the helper so a later call
     * creates a new one.
     */
    override fun close() {
        prepared = false
        scope.cancel()
        if (handlerThread.isAlive) {
            handlerThread.quit()
        }
        helper?.w()
        helper = null
    }

    /**
     * Blocks the caller until the helper exists; building runs on the handler thread. An existing
     * helper is returned as is, and the other arguments are then ignored.
     */
    fun createAndPrepareDownloadHandler(
        mediaItem: MediaItem,
        mediaSource: a0?,
        trackSelectorParameters: d_2 = k_2.o,
        rendererCapabilities: Array<RendererCapabilities> = emptyArray(),
    ): k_2 = runBlocking(scope) {
        helper ?: DownloadHelperFactory.createDownloadHelper(
            mediaItem,
            mediaSource,
            trackSelectorParameters,
            rendererCapabilities,
        ).also { downloadHelper ->
            helper = downloadHelper
            downloadHelper.v(this@OffThreadDownloadHelper)
        }
    }

    /**
     * Busy-waits, yielding, until prepared, failed or the timeout passes; returns false on failure
     * or timeout. A zero or negative timeout returns at once.
     */
    fun waitForPrepared(seconds: Double): Boolean {
        val startTime = timeProvider.getCurrentTime()
        while (!prepared && !failed && timeProvider.getCurrentTime() - startTime < seconds.secondsToMillis()) {
            Thread.yield()
        }

        return prepared
    }
}
