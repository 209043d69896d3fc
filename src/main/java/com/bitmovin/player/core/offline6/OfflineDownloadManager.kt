package com.bitmovin.player.core.offline6

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.bitmovin.player.core.errors.ErrorUtils
import com.bitmovin.player.core.offline.DownloadStateStore
import com.bitmovin.player.core.offline.NetworkClientFactory
import com.bitmovin.player.core.offline.Restrictable
import com.bitmovin.player.core.offline3.DownloadWeightCalculator
import com.bitmovin.player.core.trackstate.DownloadState
import g6.d0_2
import g6.p_2
import g6.w_2
import i7.y_2
import java.io.File
import java.io.IOException

/**
 * Extends the {@link DownloadManager}.
 */
internal open class OfflineDownloadManager(
    context: Context,
    downloadIndex: d0_2,
    downloaderFactory: w_2,
    downloadStateFile: File,
    completedTaskCountFile: File,
    completedTaskWeightFile: File
) : p_2(context, downloadIndex, downloaderFactory), p_2.d_2 {

    /**
     * Pending pause or resume request, applied only when the matching manager callback arrives;
     * guarded by synchronizing on it.
     */
    private var state: ResumeState = ResumeState.None
    private var listeners: MutableSet<OfflineStateListener> = HashSet()
    private val stateStore: DownloadStateStore = DownloadStateStore(
        downloadStateFile,
        completedTaskCountFile,
        completedTaskWeightFile,
    )

    companion object {
        lateinit var bitmovinLicenseProvider: Restrictable

        lateinit var bitmovinRequirementsProvider: NetworkClientFactory
    }

    /**
     * The persisted state decides whether the manager starts paused, so a suspension survives
     * process restarts.
     */
    init {
        // Start up manager and check state
        if (stateStore.state == DownloadState.Suspended) {
            D()
        } else {
            H()
        }

        // Register listener to download state changes
        d(this)
    }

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

    override fun D() {
        // The lock is taken on the current enum constant, which the block then reassigns, so calls
        // seeing different values do not share a lock.
        synchronized(state) {
            // A pause stays pending until the manager becomes idle; a pending resume is dropped
            state = when (state) {
                // Paused while j is already true returns without pausing; a pending resume is
                // cancelled instead of pausing.
                ResumeState.None -> if (j) return else ResumeState.Paused
                ResumeState.Resumed -> ResumeState.None
                ResumeState.Paused -> return
            }
            super.D()
        }
    }

    override fun H() {
        synchronized(state) {
            // A resume stays pending until a download changes; a pending pause is dropped
            state = when (state) {
                // Resume only marks Resumed when j is true; otherwise it returns with nothing to
                // resume.
                ResumeState.None -> if (j) ResumeState.Resumed else return
                ResumeState.Resumed -> return
                ResumeState.Paused -> ResumeState.None
            }
            super.H()
        }
    }

    open fun getCompletedTaskCount(): Int {
        return stateStore.completedTaskCount
    }

    open fun getCompletedTaskWeight(): Int {
        return stateStore.completedTaskWeight
    }

    fun scheduleUpdate() {
        // The counter is raised before the message so the handler sees the pending update when it
        // processes 1001.
        g++
        d.sendEmptyMessage(1001)
    }

    fun resetState() {
        stateStore.reload()
    }

    fun reloadRequirements() {
        q = l(a, e, s())
        val requirementsMet = q.i()
        C(q, requirementsMet)
    }

    /* DownloadManager.Listener */
    override
    fun h(
        downloadManager: p_2,
        download: g6.c_2,
        exception: Exception?
    ) {
        // The first download change after a resume is what persists Resumable and notifies
        // listeners.
        synchronized(state) {
            if (state == ResumeState.Resumed) {
                state = ResumeState.None
                stateStore.state = DownloadState.Resumable
                notifyListenersResumed()
            }
        }

        // 3: finished without an error
        if (download.b == 3) {
            stateStore.incrementCompletedTaskCount()
            stateStore.addCompletedTaskWeight(DownloadWeightCalculator.getDownloadWeight(download))
        }
    }

    override
    /**
     * A pending pause is committed as Suspended only once this idle callback fires.
     */
    fun j(downloadManager: p_2) {
        synchronized(state) {
            if (state == ResumeState.Paused) {
                state = ResumeState.None
                stateStore.state = DownloadState.Suspended
                notifyListenersSuspended()
            }
        }
    }

    /* DownloadManager */
    override
    protected fun k(
        internalThread: HandlerThread,
        downloadIndex: d0_2,
        downloaderFactory: w_2,
        mainHandler: Handler,
    ): p_2.c_2 {
        return InternalDownloadManager(
            internalThread,
            downloadIndex,
            downloaderFactory,
            mainHandler,
            p(),
            q(),
            j,
            bitmovinLicenseProvider,
        )
    }

    override
    protected fun l(
        context: Context,
        requirementsListener: h6.b_2.c_2,
        requirements: h6.a_2,
    ): h6.b_2 {
        return bitmovinRequirementsProvider.createClient(
            context,
            requirementsListener,
        )
    }

    override fun s(): h6.a_2 {
        return bitmovinRequirementsProvider.getClient()
    }

    private class InternalDownloadManager(
        thread: HandlerThread,
        downloadIndex: d0_2,
        downloaderFactory: w_2,
        mainHandler: Handler,
        maxParallelDownloads: Int,
        maxRetries: Int,
        paused: Boolean,
        private val bitmovinLicenseProvider: Restrictable
    ): p_2.c_2(
        thread,
        downloadIndex,
        downloaderFactory,
        mainHandler,
        maxParallelDownloads,
        maxRetries,
        paused,
    ) {
        private companion object {
            const val MSG_GET_REQUIREMENTS_STATE = 1001
        }

        override fun c(): Boolean {
            // Requirements count as met only when the restriction check and the base check both
            // pass.
            return bitmovinLicenseProvider.isRestricted() && super.c()
        }

        override fun h(message: Message) {
            when (message.what) {
                // Message 1001 from scheduleUpdate re-evaluates requirements on the internal
                // thread.
                MSG_GET_REQUIREMENTS_STATE -> C()
                else -> super.h(message)
            }
        }

        /**
         * The finished download is rebuilt with final state, completion time and failure reason
         * before it leaves the active list.
         */
        override fun k(download: g6.c_2, exception: Exception?) {
            val updatedDownload = g6.c_2(
                download.a,
                if (exception == null)
                    3 // finished
                else
                    4, // failed
                download.c,
                System.currentTimeMillis(),
                download.e,
                download.f,
                when {
                    exception == null -> 0 // no failure
                    // Out-of-space failures get their own reason code, 1001, so they can be told
                    // apart from generic failure 1.
                    ErrorUtils.isNoSpaceError(exception) -> 1001 // out of storage space
                    else -> 1
                },
                download.h
            )

            // The download is removed from the active list first so the snapshot sent below no
            // longer contains it.
            f.removeAt(g(updatedDownload.a.a))
            try {
                c.c(updatedDownload)
            } catch (e: IOException) {
                y_2.d("PlayerSdk", "Failed to update index.", e)
            }
            val message = e.obtainMessage(
                2,
                p_2.b_2(
                    updatedDownload,
                    false,
                    ArrayList(f),
                    exception))
            message.sendToTarget()
        }
    }
}
