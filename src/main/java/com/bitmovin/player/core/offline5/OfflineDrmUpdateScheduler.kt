/*
 * Starts DRM license update tasks on a Handler when a download completes or changes, and maps task
 * failures to error codes that are passed to a callback. configure must run before either download
 * hook starts an update, because ioHandler, userAgent and errorCallback are lateinit and reading
 * them earlier throws. setDisabled turns off scheduling for later events. A successful task is
 * only logged.
 */
package com.bitmovin.player.core.offline5

import android.os.Build
import android.os.Handler
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.offline.OfflineContent
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.util.Log
import java.io.IOException

internal class OfflineDrmUpdateScheduler {

    /**
     * Checked when each download hook is entered, so tasks that were already posted still run.
     */
    private var disabled: Boolean = false
    private lateinit var ioHandler: Handler
    private lateinit var errorCallback: (contentId: String, code: ErrorCode, messageArgs: Array<String>) -> Unit
    private lateinit var userAgent: String

    /**
     * Calling this again replaces the handler, user agent and callback for later updates.
     */
    fun configure(ioHandler: Handler, userAgent: String, errorCallback: (String, ErrorCode, Array<String>) -> Unit) {
        this.ioHandler = ioHandler
        this.userAgent = userAgent
        this.errorCallback = errorCallback
    }

    fun onDownloadCompleted(offlineContent: OfflineContent, download: Download) {
        // Only downloads in STATE_COMPLETED start an update.
        if (disabled || download.state != Download.STATE_COMPLETED) {
            return
        }
        val streamKeys = download.request.streamKeys
        startUpdate(offlineContent, streamKeys)
    }

    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    /**
     * Unlike onDownloadCompleted, this does not check the download state, so any change starts an
     * update.
     */
    fun onDownloadChanged(offlineContent: OfflineContent, download: Download) {
        if (disabled) {
            return
        }
        val streamKeys: List<StreamKey> = download.request.streamKeys
        startUpdate(offlineContent, streamKeys)
    }

    private fun startUpdate(offlineContent: OfflineContent, streamKeys: List<StreamKey>) {
        // Below API 18 (JELLY_BEAN_MR2) no update is started and nothing is reported.
        if (EnvironmentUtil.getBuildSdkInt() < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return
        }
        val task = createSource(offlineContent, userAgent, streamKeys)
        // The callback is set before posting, so the task's outcome reaches downloadListener.
        task.setCallback(downloadListener)
        // Queues the task on the handler's thread and returns at once.
        ioHandler.post(task)
    }

    private val downloadListener: DrmLicenseUpdateTask.LicenseUpdateCallback = object : DrmLicenseUpdateTask.LicenseUpdateCallback {
        override fun onSuccess(contentId: String, initialPlayback: Boolean) {
            Log.d("Bitmovin", "Finished DRM update for $contentId")
        }

        override fun onError(contentId: String, exception: Exception) {
            // The checks run in order. For example, an IOException maps to FileAccessDenied with
            // its message as the single argument, and an exception that matches none of the checks
            // maps to PlayerErrorCode.General with no arguments.
            val (error, args) = if (exception is DrmSession.DrmSessionException) {
                SourceErrorCode.DrmGeneral to arrayOf(exception.message ?: "")
            } else if (exception is IOException) {
                OfflineErrorCode.FileAccessDenied to arrayOf(exception.message ?: "")
            } else if (exception is UnsupportedDrmException) {
                SourceErrorCode.DrmUnsupported to emptyArray<String>()
            } else {
                PlayerErrorCode.General to emptyArray<String>()
            }
            errorCallback(contentId, error, args)
        }
    }
}
