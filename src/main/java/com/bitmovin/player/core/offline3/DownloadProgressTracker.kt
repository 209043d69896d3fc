/*
 * Computes a weighted average download progress for a chosen set of download request ids and
 * reports it, as a percentage, to a listener on the main thread. Callers register ids with addTask
 * and then call start. Updates run on a dedicated handler thread and reschedule themselves every
 * updateIntervalMs until stop or reset. Public methods synchronize on the instance.
 */
package com.bitmovin.player.core.offline3

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.offline6.OfflineDownloadManager
import com.google.android.exoplayer2.offline.Download

internal open class DownloadProgressTracker(
    private val downloadManager: OfflineDownloadManager,
    private val updateIntervalMs: Long,
    progressListener: ((Float) -> Unit)?,
) : Runnable {
    /**
     * Started at construction so that progressHandler can bind to its looper on the next line.
     */
    private val progressThread = HandlerThread("DownloadProgressTracker").apply { start() }
    private val progressHandler = Handler(progressThread.looper)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val taskIds = mutableListOf<String>()
    var progressListener: ((Float) -> Unit)? = progressListener
        private set
    private var isRunning = false

    private fun notifyProgress(progress: Float) {
        ThreadingUtil.runOnMainThread(mainHandler) {
            progressListener?.invoke(progress)
        }
    }

    @get:Synchronized
    open val progress: Double
        get() {
            // Completed tasks count as 100% of their weight. For example, a completed weight of 5
            // plus one active download of weight 10 at 50% gives (500 + 500) / 15 ≈ 66.7. Negative
            // percentages count as 0, and with no weight the result is 0.
            var totalWeight = downloadManager.getCompletedTaskWeight()
            var totalDownloadedWeight = 100.0 * totalWeight
            val relevantDownloads = downloadManager.currentDownloads.filter { taskIds.contains(it.request.id) }
            for (download in relevantDownloads) {
                totalWeight += getDownloadWeight(download)
                totalDownloadedWeight += download.percentDownloaded.coerceAtLeast(0f) * getDownloadWeight(download)
            }
            return if (totalWeight != 0) {
                totalDownloadedWeight / totalWeight
            } else {
                0.0
            }
        }

    @Synchronized
    open fun addTask(taskId: String) {
        if (taskIds.contains(taskId)) return

        taskIds.add(taskId)
    }

    @Synchronized
    open fun reset() {
        // Stopping first cancels any queued update before the ids are dropped.
        stop()
        taskIds.clear()
    }

    @Synchronized
    open fun removeTask(taskId: String) {
        if (!taskIds.contains(taskId)) return

        taskIds.remove(taskId)
    }

    @Synchronized
    open fun hasActiveTasks(): Boolean {
        val downloads = downloadManager.currentDownloads
        return downloads.filter { taskIds.contains(it.request.id) }
            .any { it.state == Download.STATE_DOWNLOADING || it.state == Download.STATE_REMOVING }
    }

    @Synchronized
    open fun hasTasks(): Boolean {
        return taskIds.isNotEmpty()
    }

    @Synchronized
    open fun start() {
        isRunning = true
        updateProgress()
    }

    @Synchronized
    open fun stop() {
        isRunning = false
        progressHandler.removeCallbacks(this)
    }

    @Synchronized
    open fun updateProgress() {
        // Calls from other threads only post this Runnable, so the computation runs on
        // progressThread, where run() re-enters this method.
        if (Looper.myLooper() != progressThread.looper) {
            progressHandler.post(this)
            return
        }
        notifyProgress(progress.toFloat())
        if (isRunning) {
            // Removing pending callbacks first keeps at most one scheduled update.
            progressHandler.removeCallbacks(this)
            progressHandler.postDelayed(this, updateIntervalMs)
        }
    }

    override fun run() {
        updateProgress()
    }
}
