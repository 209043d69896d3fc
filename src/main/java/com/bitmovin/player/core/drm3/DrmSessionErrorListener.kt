package com.bitmovin.player.core.drm3

import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.core.errors.SourceEventListener
import i6.a0
import j5.h0_2
import j5.u_2
import org.slf4j.LoggerFactory

private val logger by lazy { LoggerFactory.i(DrmSessionErrorListener::class.java) }

/**
 * This class is responsible for handling DRM session errors.
 */
internal class DrmSessionErrorListener(
    private val deficiencyService: SourceEventListener
) : u_2 {
    /**
     * Every DRM session error is logged first, then reported as a source error whose code depends
     * on the exception type.
     */
    override fun t(windowIndex: Int, mediaPeriod: a0.b_2?, error: Exception) {
        logger.error("DRM Session error: ", error)

        // Branch order matters only if the types overlap; anything unmatched falls back to the
        // general DRM code with its message, or an empty string.
        when (error) {
            is g7.a0.f_2 -> deficiencyService.onError(SourceErrorCode.DrmRequestFailed, error, error.d.toString())
            is h0_2 -> deficiencyService.onError(SourceErrorCode.DrmKeyExpired, error)
            else -> deficiencyService.onError(SourceErrorCode.DrmGeneral, error, (error.message ?: ""))
        }
    }
}
