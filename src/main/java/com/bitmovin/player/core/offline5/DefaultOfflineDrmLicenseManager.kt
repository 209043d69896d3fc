/*
 * Runs an offline DRM license renewal on the IO dispatcher and reports the result: a successful
 * update is passed to the listener unless the manager was released, and failures become
 * OfflineEvent errors or warnings sent through eventEmitter. It also turns stored license bytes
 * into a DrmLicenseInformation. The nullable fields are dereferenced with !!, so they must be
 * assigned before updateDrm or getDrmLicenseInformation is called.
 */
package com.bitmovin.player.core.offline5

import android.content.Context
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.exception.DrmSessionException
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.DrmLicenseInformation
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.OfflineEventDispatcher
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.core.offline2.getDataFile
import com.bitmovin.player.core.errors.DeficiencyMessages
import com.bitmovin.player.core.errors.OfflineWarningListener
import com.bitmovin.player.core.errors.LogSink
import com.bitmovin.player.core.errors.SourceWarningListener
import com.bitmovin.player.core.media3.DrmLicenseHelper
import com.google.android.exoplayer2.drm.DrmSession
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.coroutineContext

internal class DefaultOfflineDrmLicenseManager : OfflineCallback {

    /**
     * Read only through safeContext, to look up localized error messages.
     */
    private var context: Context? = null
    /**
     * Passed as the userAgent of DrmLicenseUpdateTask and as the last argument of
     * parseDrmResponse.
     */
    private var contentId: String? = null
    private var offlineContent: OfflineContent? = null
    private var listener: OfflineContentManagerListener? = null
    private var scopeProvider: ScopeProvider? = null
    internal var eventEmitter: OfflineEventDispatcher? = null
    /**
     * The default is a no-op, so source warnings are dropped until a real handler is assigned.
     */
    private var onSourceWarning: (code: SourceWarningCode, message: String) -> Unit = { _, _ -> }
    private var sourceErrorListener: LogSink? = null
    internal var onOfflineWarning: (code: OfflineWarningCode, message: String) -> Unit = { _, _ -> }
    /**
     * Checked by onDrmUpdated and checkNotReleased.
     */
    private var released = false

    private val safeContext: Context
        get() = context ?: throw IllegalStateException("You must not use the OfflineContentManager after it has been released.")

    /**
     * forceUpdate becomes the task's releaseIfNoTracks flag, and no stream keys are given.
     */
    internal suspend fun updateDrm(forceUpdate: Boolean) {
        try {
            // The task runs on the IO dispatcher, and its Boolean result comes back to the
            // caller's context. Exceptions thrown inside reach the catch blocks below.
            val drmUpdated = withContext(scopeProvider!!.dispatcherProvider.ioDispatcher) {
                val listener = DrmLicenseUpdateTask(
                    offlineContent = offlineContent!!,
                    userAgent = contentId!!,
                    releaseIfNoTracks = forceUpdate,
                    streamKeys = null,
                    sourceWarningCallback = SourceWarningListener(onSourceWarning),
                    sourceInfoCallback = sourceErrorListener!!,
                    offlineWarningCallback = OfflineWarningListener(onOfflineWarning),
                )

                listener.updateDrmLicense()
            }

            // The listener is told only when updateDrmLicense reports that a license was actually
            // updated.
            if (drmUpdated) {
                onDrmUpdated()
            }
        } catch (e: DrmSession.DrmSessionException) {
            // If the coroutine was cancelled during the update, this throws CancellationException,
            // so no error is emitted for a cancelled job.
            coroutineContext.ensureActive()
            val error = OfflineErrorCode.DrmGeneral
            // A null exception message becomes an empty message argument.
            val message = DeficiencyMessages.getMessage(safeContext, error, e.message ?: "")
            eventEmitter!!.emit(OfflineEvent.Error(error, message, e))
        } catch (e: com.google.android.exoplayer2.drm.UnsupportedDrmException) {
            coroutineContext.ensureActive()
            val error = OfflineErrorCode.DrmUnsupported
            val message = DeficiencyMessages.getMessage(safeContext, error)
            eventEmitter!!.emit(OfflineEvent.Error(error, message, e))
        } catch (e: IOException) {
            coroutineContext.ensureActive()
            val error = OfflineErrorCode.FileAccessDenied
            // The message names the offline data file path that could not be accessed.
            val message = DeficiencyMessages.getMessage(safeContext, error, offlineContent!!.getDataFile().path)
            eventEmitter!!.emit(OfflineEvent.Error(error, message))
        } catch (e: InterruptedException) {
            // An interruption is reported as a warning, not an error, and without the cancellation
            // check the other branches make.
            eventEmitter!!.emit(OfflineEvent.Warning(OfflineWarningCode.DrmGeneral, "DRM license update was canceled."))
            e.printStackTrace()
        }
    }

    private fun onDrmUpdated() {
        // Drops the notification after release, even if the update finished.
        if (released) {
            return
        }

        notifyListener()
    }

    private fun notifyListener() {
        listener?.onDrmUpdated(offlineContent!!.sourceConfig)
    }

    /**
     * Throws IllegalStateException once released.
     */
    private fun checkNotReleased() = check(!released) { "You must not use the OfflineContentManager after it has been released." }

    /**
     * Synchronized on this instance, so concurrent calls are handled one at a time.
     */
    @Synchronized
    override fun getDrmLicenseInformation(licenseData: ByteArray?): DrmLicenseInformation {
        checkNotReleased()

        return try {
            // The drmConfig check runs before the null check on licenseData, so a source without a
            // DRM config fails even when no license data is given.
            val drmConfig = offlineContent!!.sourceConfig.drmConfig ?: throw UnsupportedDrmException("Only Widevine DRM protection is supported")

            if (licenseData == null) {
                // No license data yields DrmLicenseInformation(0, 0).
                return DrmLicenseInformation(0, 0)
            }

            val licenseDuration = DrmLicenseHelper.parseDrmResponse(licenseData, drmConfig.licenseUrl, contentId!!)
            // The two components of the parsed pair are passed to the constructor in order.
            DrmLicenseInformation(licenseDuration.first, licenseDuration.second)
        } catch (e: DrmSession.DrmSessionException) {
            // The ExoPlayer exceptions are rethrown as the public API exception types, and only
            // the original cause is carried over.
            throw DrmSessionException(e.cause)
        } catch (e: com.google.android.exoplayer2.drm.UnsupportedDrmException) {
            throw UnsupportedDrmException(e.cause)
        }
    }

}
