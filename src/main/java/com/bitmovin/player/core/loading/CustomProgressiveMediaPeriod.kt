/*
 * Progressive media period that treats connection failures as final. When an extracting load
 * throws an IOException for which ErrorUtils.isConnectionFailure returns true, onLoadError answers
 * Loader.DONT_RETRY_FATAL without consulting any retry policy. Any other error is handled by the
 * base ProgressiveMediaPeriod. All constructor arguments pass through unchanged, so loading,
 * extraction and DRM behave as in the base class.
 */
package com.bitmovin.player.core.loading

import android.net.Uri
import com.bitmovin.player.core.errors.ErrorUtils
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaPeriod
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.Loader
import java.io.IOException

/**
 * Only difference to the default implementation is the handling of load errors caused by connection problems
 */
internal class CustomProgressiveMediaPeriod(
    uri: Uri,
    dataSource: DataSource,
    progressiveMediaExtractor: ProgressiveMediaExtractor,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    mediaSourceEventDispatcher: MediaSourceEventListener.EventDispatcher,
    listener: ProgressiveMediaPeriod.Listener,
    allocator: Allocator,
    customCacheKey: String?,
    continueLoadingCheckIntervalBytes: Int
) : ProgressiveMediaPeriod(
    uri,
    dataSource,
    progressiveMediaExtractor,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    mediaSourceEventDispatcher,
    listener,
    allocator,
    customCacheKey,
    continueLoadingCheckIntervalBytes
) {

    override fun onLoadError(
        loadable: ProgressiveMediaPeriod.ExtractingLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): Loader.LoadErrorAction {
        // This check runs before the policy, so a matching error fails on its first occurrence
        // whatever errorCount is.
        return if (ErrorUtils.isConnectionFailure(error)) {
            Loader.DONT_RETRY_FATAL
        } else {
            // The base class asks the LoadErrorHandlingPolicy given to the constructor for a retry
            // delay or a fatal outcome.
            super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount)
        }
    }
}
