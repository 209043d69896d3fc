/*
 * Turns DRM session manager errors into source errors. Each error is logged first and then mapped
 * by its exception type to exactly one error code, which is reported to the source event listener.
 */
package com.bitmovin.player.core.drm3

import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.core.errors.SourceEventListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.KeysExpiredException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import org.slf4j.LoggerFactory

private val logger by lazy { LoggerFactory.getLogger(DrmSessionErrorListener::class.java) }

/**
 * This class is responsible for handling DRM session errors.
 */
internal class DrmSessionErrorListener(
    private val deficiencyService: SourceEventListener
) : DrmSessionEventListener {
    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriod: MediaSource.MediaPeriodId?, error: Exception) {
        logger.error("DRM Session error: ", error)

        // HTTP failures carry the response code as text, for example "403" for a forbidden
        // response. Expired keys carry no extra detail. Any other exception reports its message,
        // or an empty string when the message is null.
        when (error) {
            is HttpDataSource.InvalidResponseCodeException -> deficiencyService.onError(SourceErrorCode.DrmRequestFailed, error, error.responseCode.toString())
            is KeysExpiredException -> deficiencyService.onError(SourceErrorCode.DrmKeyExpired, error)
            else -> deficiencyService.onError(SourceErrorCode.DrmGeneral, error, (error.message ?: ""))
        }
    }
}
