package com.bitmovin.player.core.drm3

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.core.errors.SourceEventListener
import i7.y_2
import j5.b0_2
import j5.f0_2
import j5.z_2
import java.util.UUID

/**
 * [b0_2.c_2] implementation that allows using a custom Factory to create a [b0_2] for Widevine.
 *
 * @param deficiencyService The deficiency service for issuing warnings.
 * @param drmConfig The drm config to create [b0_2] with.
 */
internal class FrameworkMediaDrmFactory(
    private val deficiencyService: SourceEventListener,
    private val drmConfig: DrmConfig
) : b0_2.c_2 {
    /**
     * Widevine configs may apply a security level; a failure to set it is reported as a warning
     * and the DRM instance is still returned.
     */
    override fun a(uuid: UUID): b0_2 {
        return try {
            val drm = f0_2.D(uuid)

            if (drmConfig is WidevineConfig) {
                // A null security level leaves the DRM at its default level.
                drmConfig.securityLevel?.let { securityLevel ->
                    try {
                        // The property is set right after creation, before the instance is handed
                        // back to the caller.
                        drm.E("securityLevel", securityLevel)
                    } catch (exception: Exception) {
                        deficiencyService.onWarningCode(
                            SourceWarningCode.DrmSecurityLevelEnforcementFailed,
                            securityLevel
                        )
                    }
                }
            }

            drm
        } catch (exception: UnsupportedDrmException) {
            // An unsupported scheme is logged, not thrown, and a z_2 instance is returned in place
            // of a framework DRM.
            y_2.c("Player", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
            z_2()
        }
    }
}
