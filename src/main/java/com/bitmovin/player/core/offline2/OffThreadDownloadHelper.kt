/*
 * Creates an ExoPlayer DownloadHelper and starts its preparation on a dedicated handler thread,
 * then lets the caller poll for the outcome. createAndPrepareDownloadHandler blocks the calling
 * thread while a coroutine on that thread's scheduler builds the helper and calls prepare with
 * this object as callback. onPrepared and onPrepareError set the flags that waitForPrepared polls.
 * close cancels the scope, quits the thread and releases the helper; the thread and scope are
 * created lazily on first use.
 */
package com.bitmovin.player.core.offline2

import android.os.HandlerThread
import com.bitmovin.player.core.media2.PlayerModule
import com.bitmovin.player.core.media2.TimeProvider
import com.bitmovin.player.core.media2.secondsToMillis
import com.bitmovin.player.core.offline6.createDownloadHelper
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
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
) : DownloadHelper.Callback,
    Closeable {

    var helper: DownloadHelper? = null
        private set
    /**
     * Set by the prepare callbacks and read by waitForPrepared.
     */
    private var prepared = false
    private var failed = false

    private val handlerThread: HandlerThread by lazy {
        dependencyCreator.createHandlerThread("OffThreadDownloadHelper").also {
            it.start()
        }
    }

    private val scope: CoroutineScope by lazy {
        CoroutineScope(dependencyCreator.createSchedulerHandler(handlerThread.looper))
    }

    override fun onPrepared(helper: DownloadHelper) {
        prepared = true
        failed = false
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        prepared = false
        failed = true
    }

    override fun close() {
        prepared = false
        scope.cancel()
        if (handlerThread.isAlive) {
            handlerThread.quit()
        }
        helper?.release()
        helper = null
    }

    fun createAndPrepareDownloadHandler(
        mediaItem: MediaItem,
        mediaSource: MediaSource?,
        trackSelectorParameters: DefaultTrackSelector.Parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT,
        rendererCapabilities: Array<RendererCapabilities> = emptyArray(),
    ): DownloadHelper = runBlocking(scope.coroutineContext) {
        // Once a helper exists it is returned as is, the new arguments are ignored and prepare is
        // not called again.
        helper ?: createDownloadHelper(
            mediaItem,
            mediaSource,
            trackSelectorParameters,
            rendererCapabilities,
        ).also { downloadHelper ->
            helper = downloadHelper
            downloadHelper.prepare(this@OffThreadDownloadHelper)
        }
    }

    /**
     * Busy-waits with Thread.yield until a callback fires or the time limit passes; false means
     * either a prepare error or a timeout.
     */
    fun waitForPrepared(seconds: Double): Boolean {
        val startTime = timeProvider.currentTime
        while (!prepared && !failed && timeProvider.currentTime - startTime < seconds.secondsToMillis()) {
            Thread.yield()
        }

        return prepared
    }
}
