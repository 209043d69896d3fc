/*
 * Tracks the lifecycle of one offline download. A DownloadHelper callback starts preparation,
 * which runs the subclass hook, loads persisted track states and replays stored downloads; only
 * after all of that is the content marked finished. Download manager events flow through an inner
 * listener into handlers that hold the read side of lifecycleLock and do nothing once released is
 * set. From there they reach the overridable onDownloadChanged and onDownloadRemoved hooks, which
 * keep progressTracker's task set in step with queued, downloading and removing requests.
 * Subclasses turn track and download states into option states through applyTrackState and
 * updateStateFromDownload.
 */
package com.bitmovin.player.core.offline3

import android.os.Handler
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.core.offline2.SourceTypes.DEFAULT_HANDLERS
import com.bitmovin.player.core.offline4.DefaultTrackOptionEntry
import com.bitmovin.player.core.offline4.OfflineEntryCallback
import com.bitmovin.player.core.offline6.ManagerStateListener
import com.bitmovin.player.core.offline6.OfflineDownloadManager
import com.bitmovin.player.core.trackstate.ThumbnailSerializable
import com.bitmovin.player.core.trackstate.TrackState
import com.bitmovin.player.core.trackstate.TrackStateStore
import com.bitmovin.player.offline.OfflineContent
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import java.io.IOException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

internal abstract class AbstractOfflineDownloader : OfflineContentState {

    private lateinit var offlineContent: OfflineContent
    protected lateinit var downloadHelper: DownloadHelper
        private set
    private lateinit var trackStore: TrackStateStore
    private var downloadListener: OfflineDownloadListener? = null
    /**
     * Becomes true only at the end of prepareDownload and false again on a helper error; idle
     * notifications are dropped while it is false.
     */
    private var finished = false
    /**
     * Changed only by pause and resume, which ignore repeated calls so the listener hears each
     * transition once.
     */
    private var paused = false
    private lateinit var mainThreadHandler: Handler
    private lateinit var downloadManagerWrapper: OfflineDownloadManager
    private lateinit var downloadManagerListenerImpl: DownloadManagerListener
    protected lateinit var progressTracker: DownloadProgressTracker
        private set
    /**
     * State of the thumbnail option; null until a thumbnail track state is loaded or a download
     * updates it.
     */
    protected var optionState: OfflineOptionEntryState? = null
    private var lifecycleLock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    private var released = false
    private var privateHasError = false

    override fun isPaused(): Boolean = paused

    override fun isFinished(): Boolean = finished

    private fun loadTracks() {
        val trackStates = try {
            // A read failure is reported as FileAccessDenied with the store's file path, and
            // onTracksLoaded is then skipped.
            trackStore.read(*DEFAULT_HANDLERS)
        } catch (e: IOException) {
            sendError(OfflineErrorCode.FileAccessDenied, trackStore.file.absolutePath)
            return
        }

        onTracksLoaded(trackStates)
    }

    private fun loadDownloads() {
        try {
            // The cursor is closed by use. Each stored download goes through the listener as if
            // the manager had just reported it, so the same logic rebuilds tasks and option
            // states. An empty index returns at once, and an IOException is only printed.
            downloadManagerWrapper.downloadIndex.getDownloads().use {
                if (!it.moveToFirst()) {
                    return
                }

                do {
                    downloadManagerListenerImpl.onDownloadChanged(it.download, null)
                } while (it.moveToNext())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun postProgressUpdate() {
        mainThreadHandler.post {
            notifyProgress()
        }
    }

    private fun notifyProgress() {
        // A tracker at 0 progress produces no update.
        if (progressTracker.progress > 0.0) {
            onProgressUpdate()
        }
    }

    private fun prepareDownload() {
        lifecycleLock.read {
            if (released) return
            onPrepare()
            loadTracks()
            loadDownloads()

            // Set after tracks and downloads are loaded, so a subclass's finished check only
            // passes once both have run; the error flag is cleared at the same point.
            finished = true
            privateHasError = false

            // A busy manager gets an immediate progress post; an idle one waits for onIdle.
            if (!downloadManagerWrapper.isIdle) postProgressUpdate()
        }
    }

    private fun handleManagerIdle() {
        lifecycleLock.read {
            if (released) return
            // Idle events that arrive before preparation completes are ignored.
            if (!finished) return
            postProgressUpdate()
        }
    }

    private inner class DownloadManagerListener : DownloadManager.Listener {

        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?,
        ) = onDownloadChanged(download, finalException)

        // The held engine manager is final, so stored downloads are replayed without it.
        fun onDownloadChanged(download: Download, finalException: Exception?) {
            // Failed downloads go to the error path and never reach onDownloadChanged, so they add
            // no progress task.
            if (download.state == Download.STATE_FAILED) {
                handleDownloadFailure(download, finalException)
            } else {
                handleDownloadChanged(download)
            }
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            handleDownloadRemoved(download)
        }

        override fun onIdle(downloadManager: DownloadManager) {
            handleManagerIdle()
        }
    }

    private inner class HelperCallback : DownloadHelper.Callback {
        override fun onPrepared(helper: DownloadHelper) {
            prepareDownload()
        }

        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            handleError(e)
        }
    }

    private inner class PlaybackStateListener : ManagerStateListener {
        override fun onResumed() = resume()

        override fun onSuspended() = pause()
    }

    private inner class ProgressCallback : (Float) -> Unit {
        override fun invoke(progress: Float) {
            reportProgress(progress)

            // Reaching 100 reports completion and resets the tracker, so the next batch of tasks
            // is counted on a reset tracker.
            if (progress >= 100f) {
                onDownloadsReady()
                progressTracker.reset()
            }
        }
    }

    protected open fun handleDownloadError(download: Download, finalException: Exception?) {
        // Only failure reason 1001 becomes InsufficientStorage. Any other reason is sent as
        // DownloadFailed with the exception's message, or with a null message when there is no
        // exception.
        if (download.failureReason == 1001) {
            sendError(OfflineErrorCode.InsufficientStorage)
        } else {
            sendError(OfflineErrorCode.DownloadFailed, finalException?.message, finalException)
        }
    }

    private fun handleError(exception: Exception) {
        lifecycleLock.read {
            if (released) return
            // A prepare error leaves the content unfinished, so finished checks and idle progress
            // stay blocked until a later successful prepare.
            finished = false
            privateHasError = true
            sendError(OfflineErrorCode.General, exception.localizedMessage, exception)
        }
    }

    private fun handleDownloadFailure(download: Download, exception: Exception?) {
        lifecycleLock.read {
            if (released) return
            handleDownloadError(download, exception)
        }
    }

    val selectedTrackOption: OfflineEntryCallback?
        get() {
            // Null when the source has no thumbnail track; otherwise the track's id paired with
            // optionState, which reads as NotDownloaded before any state is known.
            return offlineContent.sourceConfig.thumbnailTrack?.let { selectedVideoTrack ->
                DefaultTrackOptionEntry(
                    selectedVideoTrack.id,
                    state = optionState ?: OfflineOptionEntryState.NotDownloaded,
                )
            }
        }

    protected fun hasStateChanged(): Boolean {
        val oldState = optionState
        // Forces NotDownloaded and reports whether that differs from before, so a second call in a
        // row returns false.
        optionState = OfflineOptionEntryState.NotDownloaded
        return oldState != optionState
    }

    open fun onProgressUpdate() {
        progressTracker.updateProgress()
    }

    protected fun onDownloadsReady() {
        downloadListener?.onCompleted()
    }

    protected fun onDownloadsChanged() {
        downloadListener?.onSuspended()
    }

    private fun handleDownloadChanged(download: Download) {
        lifecycleLock.read {
            if (released) return
            onDownloadChanged(download)
        }
    }

    private fun handleDownloadRemoved(download: Download) {
        lifecycleLock.read {
            if (released) return
            onDownloadRemoved(download)
        }
    }

    private fun resume() {
        if (!paused) return
        paused = false
        downloadListener?.onResumed()
    }

    private fun pause() {
        if (paused) return
        paused = true
        downloadListener?.onSuspended()
    }

    protected open fun onPrepare() {}

    protected fun reportProgress(progress: Float) {
        downloadListener?.onProgress(progress)
    }

    protected fun sendError(code: OfflineErrorCode, reason: String? = null, exception: Exception? = null) {
        downloadListener?.onError(code, reason, exception)
    }

    protected abstract fun onTracksLoaded(trackStates: Array<TrackState>)

    protected fun applyTrackState(trackState: TrackState): Boolean {
        // Only thumbnail serializers are consumed here; a false return tells the caller the state
        // belongs to a stream key.
        if (trackState.serializer is ThumbnailSerializable) {
            optionState = fromStatusCode(trackState.version)
            return true
        }

        return false
    }

    protected fun updateStateFromDownload(download: Download): Boolean {
        val oldState = optionState
        // A null state is resolved as if it were NotDownloaded, but the comparison below still
        // uses the original null.
        optionState = resolveNextState(oldState ?: OfflineOptionEntryState.NotDownloaded, download.state)
        return oldState != optionState
    }

    protected open fun onDownloadChanged(download: Download) {
        // Queued, downloading and removing requests are registered by request id. Other states add
        // nothing but still decide below whether the tracker runs.
        when (download.state) {
            Download.STATE_QUEUED, Download.STATE_DOWNLOADING, Download.STATE_REMOVING ->
                progressTracker.addTask(download.request.id)
        }

        if (progressTracker.hasActiveTasks()) {
            progressTracker.start()
        } else {
            // With no active task left, the tracker stops and pushes a final progress update.
            progressTracker.stop()
            progressTracker.updateProgress()
        }
    }

    protected open fun onDownloadRemoved(download: Download) {
        progressTracker.removeTask(download.request.id)
        // Removing the last active task stops the tracker without a progress update.
        if (!progressTracker.hasActiveTasks()) {
            progressTracker.stop()
        }
    }
}
