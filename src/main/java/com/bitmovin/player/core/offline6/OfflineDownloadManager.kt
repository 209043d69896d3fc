/*
 * Wraps an ExoPlayer DownloadManager, forwards its public calls to it, and adds a persisted pause
 * and resume cycle and completed-task counters. D() and H() record a pending transition in state
 * and apply it through InternalDownloadManager, a main-looper Handler that pauses or resumes the
 * held manager according to c(). A pending pause settles in onIdle and a pending resume at the
 * next onDownloadChanged. Each settled transition is written to DownloadStateStore before
 * listeners are notified.
 */
package com.bitmovin.player.core.offline6

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.bitmovin.player.core.errors.ErrorUtils
import com.bitmovin.player.core.offline.DownloadStateStore
import com.bitmovin.player.core.offline.NetworkClientFactory
import com.bitmovin.player.core.offline.Restrictable
import com.bitmovin.player.core.download2.PausableDownloadTask
import com.bitmovin.player.core.offline3.getDownloadWeight
import com.bitmovin.player.core.trackstate.ResumeState as DownloadState
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloaderFactory
import com.google.android.exoplayer2.offline.WritableDownloadIndex
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.util.Log
import java.io.File
import java.io.IOException

/**
 * Extends the {@link DownloadManager}: holds one (final in the served engine) and forwards to it.
 */
internal open class OfflineDownloadManager(
    context: Context,
    downloadIndex: WritableDownloadIndex,
    downloaderFactory: DownloaderFactory,
    downloadStateFile: File,
    completedTaskCountFile: File,
    completedTaskWeightFile: File
) : DownloadManager.Listener {

    private val downloadManager = DownloadManager(context, downloadIndex, downloaderFactory)
    /**
     * Built after downloadManager because its init already calls C() on it; it also reads the
     * companion bitmovinLicenseProvider at construction.
     */
    private val internalDownloadManager =
        InternalDownloadManager(downloadManager, downloadIndex, bitmovinLicenseProvider)
    /**
     * Mirrors InternalDownloadManager's paused flag; D() and H() use it to tell whether a request
     * changes anything.
     */
    private val j: Boolean
        get() = internalDownloadManager.paused

    /**
     * Pending transition: Paused waits for onIdle, Resumed waits for onDownloadChanged, and None
     * means nothing is pending.
     */
    private var state: ResumeState = ResumeState.None
    private var listeners: MutableSet<ManagerStateListener> = HashSet()
    private val stateStore: DownloadStateStore = DownloadStateStore(
        offlineStateFile = downloadStateFile,
        completedTasksFile = completedTaskCountFile,
        completedTaskWeightFile = completedTaskWeightFile,
    )

    companion object {
        // Both lateinit providers are shared by all instances and must be assigned before the
        // first construction, because the init path reads them; reading one unassigned throws.
        lateinit var bitmovinLicenseProvider: Restrictable

        lateinit var bitmovinRequirementsProvider: NetworkClientFactory
    }

    /**
     * Runs after the property initializers above and uses them. On a new instance state is None
     * and nothing is paused, so a stored Suspended makes D() move to Paused and pause downloads,
     * while any other stored state makes H() return at once.
     */
    init {
        downloadManager.requirements = s()
        // Start up manager and check state
        if (stateStore.getState() == DownloadState.Suspended) {
            D()
        } else {
            H()
        }

        // Register listener to download state changes
        addListener(this)
    }

    val downloadIndex get() = downloadManager.downloadIndex
    val currentDownloads: List<Download> get() = downloadManager.currentDownloads
    val isIdle get() = downloadManager.isIdle
    val stopReasons get() = downloadManager.notMetRequirements
    fun hasRunningManager() = downloadManager.isWaitingForRequirements
    fun addListener(listener: DownloadManager.Listener) = downloadManager.addListener(listener)
    fun removeListener(listener: DownloadManager.Listener) = downloadManager.removeListener(listener)
    fun addDownload(request: DownloadRequest) = downloadManager.addDownload(request)
    fun removeDownload(id: String) = downloadManager.removeDownload(id)
    fun release() = downloadManager.release()

    private fun notifyListenersSuspended() {
        for (listener in listeners) {
            listener.onSuspended()
        }
    }

    private fun notifyListenersResumed() {
        for (listener in listeners) {
            listener.onResumed()
        }
    }

    /**
     * Example: state None with downloads running becomes Paused and pauses, and onIdle settles it
     * later. A pending resume (Resumed) goes back to None and pauses again without notifying
     * anyone. An active pause (None with j true) or a pending one returns without work.
     */
    fun D() {
        synchronized(state) {
            // A pause stays pending until the manager becomes idle; a pending resume is dropped
            state = when (state) {
                ResumeState.None -> if (j) return else ResumeState.Paused
                ResumeState.Resumed -> ResumeState.None
                ResumeState.Paused -> return
            }
            internalDownloadManager.setDownloadsPaused(true)
        }
    }

    /**
     * Example: state None with downloads paused becomes Resumed and resumes, and the next download
     * change settles it. A pending pause (Paused) drops back to None and resumes without notifying
     * anyone. Any other case returns without work.
     */
    fun H() {
        synchronized(state) {
            // A resume stays pending until a download changes; a pending pause is dropped
            state = when (state) {
                ResumeState.None -> if (j) ResumeState.Resumed else return
                ResumeState.Resumed -> return
                ResumeState.Paused -> ResumeState.None
            }
            internalDownloadManager.setDownloadsPaused(false)
        }
    }

    open fun getCompletedTaskCount(): Int {
        return stateStore.getCompletedTaskCount()
    }

    open fun getCompletedTaskWeight(): Int {
        return stateStore.getCompletedTaskWeight()
    }

    fun scheduleUpdate() {
        // 1001 equals MSG_GET_REQUIREMENTS_STATE, so the handler later re-runs C() on the main
        // thread rather than on the caller's thread.
        internalDownloadManager.sendEmptyMessage(1001)
    }

    fun resetState() {
        stateStore.reload()
    }

    fun reloadRequirements() {
        // The held manager makes and starts its own watcher for the given requirements.
        downloadManager.requirements = s()
    }

    /* DownloadManager.Listener */
    override
    fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        exception: Exception?
    ) {
        // A pending resume settles on any download change, not only on a completion; Resumable is
        // stored before listeners hear of it.
        synchronized(state) {
            if (state == ResumeState.Resumed) {
                state = ResumeState.None
                stateStore.setState(DownloadState.Resumable)
                notifyListenersResumed()
            }
        }

        // 3: finished without an error
        if (download.state == 3) {
            // Only completed downloads add to the persisted count, and they add the weight that
            // getDownloadWeight gives for them.
            stateStore.incrementCompletedTaskCount()
            stateStore.addCompletedTaskWeight(getDownloadWeight(download))
        }
        // The held manager ends the task itself; the failure reason is then rewritten in the index.
        if (download.state == 4) internalDownloadManager.k(download, exception)
    }

    override
    fun onIdle(downloadManager: DownloadManager) {
        // Idle means no download is active, so a pending pause settles here as Suspended; the next
        // construction reads that value and pauses again.
        synchronized(state) {
            if (state == ResumeState.Paused) {
                state = ResumeState.None
                stateStore.setState(DownloadState.Suspended)
                notifyListenersSuspended()
            }
        }
    }

    /* DownloadManager */
    protected fun l(
        context: Context,
        requirementsListener: RequirementsWatcher.Listener,
        requirements: Requirements,
    ): PausableDownloadTask {
        return bitmovinRequirementsProvider.createClient(
            context,
            requirementsListener,
        )
    }

    /**
     * Each call asks bitmovinRequirementsProvider again, so reloadRequirements applies whatever
     * the provider returns at that moment.
     */
    fun s(): Requirements {
        return bitmovinRequirementsProvider.getClient()
    }

    /**
     * The served engine's internal handler is private: this one applies the restriction check to
     * the held manager through its public pause and resume.
     */
    private class InternalDownloadManager(
        private val downloadManager: DownloadManager,
        private val c: WritableDownloadIndex,
        private val bitmovinLicenseProvider: Restrictable
    ): Handler(Looper.getMainLooper()) {
        var paused = false
            private set

        // The restriction check holds from the start, as the engine's own handler checked it.
        init {
            C()
        }

        /**
         * Every change re-applies C() at once, so the held manager follows the flag without
         * waiting for a message.
         */
        fun setDownloadsPaused(downloadsPaused: Boolean) {
            paused = downloadsPaused
            C()
        }

        /**
         * Resumes the held manager when c() holds and pauses it otherwise; it runs from init, from
         * setDownloadsPaused and on message 1001.
         */
        private fun C() {
            if (c()) downloadManager.resumeDownloads() else downloadManager.pauseDownloads()
        }

        override fun handleMessage(message: Message) = h(message)

        private companion object {
            const val MSG_GET_REQUIREMENTS_STATE = 1001
        }

        /**
         * True only when bitmovinLicenseProvider reports isRestricted() and downloads have not
         * been paused through setDownloadsPaused.
         */
        fun c(): Boolean {
            return bitmovinLicenseProvider.isRestricted() && !paused
        }

        fun h(message: Message) {
            when (message.what) {
                MSG_GET_REQUIREMENTS_STATE -> C()
                else -> super.handleMessage(message)
            }
        }

        /**
         * Rebuilds the entry with the same request, start time, content length, stop reason and
         * progress, and uses the current time as the update time. Example: an exception that
         * ErrorUtils.isNoSpaceError recognises gives state 4 with failure reason 1001, and any
         * other exception gives state 4 with reason 1.
         */
        fun k(download: Download, exception: Exception?) {
            val updatedDownload = Download(
                download.request,
                if (exception == null)
                    3 // finished
                else
                    4, // failed
                download.startTimeMs,
                System.currentTimeMillis(),
                download.contentLength,
                download.stopReason,
                when {
                    exception == null -> 0 // no failure
                    ErrorUtils.isNoSpaceError(exception) -> 1001 // out of storage space
                    else -> 1
                },
                DownloadProgress().apply {
                    bytesDownloaded = download.bytesDownloaded
                    percentDownloaded = download.percentDownloaded
                }
            )

            // The held manager has already removed the download from its active list and sent
            // its update.
            try {
                // A failed index write is only logged, and the caller sees no error.
                c.putDownload(updatedDownload)
            } catch (e: IOException) {
                Log.e("PlayerSdk", "Failed to update index.", e)
            }
        }
    }
}
