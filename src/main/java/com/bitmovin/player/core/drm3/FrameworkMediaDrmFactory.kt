package com.bitmovin.player.core.drm3

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.core.errors.SourceEventListener
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.util.Log
import java.util.UUID

/**
 * [ExoMediaDrm.Provider] implementation that allows using a custom Factory to create a [ExoMediaDrm] for Widevine.
 *
 * @param deficiencyService The deficiency service for issuing warnings.
 * @param drmConfig The drm config to create [ExoMediaDrm] with.
 */
internal class FrameworkMediaDrmFactory(
    private val deficiencyService: SourceEventListener,
    private val drmConfig: DrmConfig
) : ExoMediaDrm.Provider {
    /**
     * Widevine configs may apply a security level; a failure to set it is reported as a warning
     * and the DRM instance is still returned.
     */
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        return try {
            val drm = FrameworkMediaDrm.newInstance(uuid)

            if (drmConfig is WidevineConfig) {
                // A null security level leaves the DRM at its default level.
                drmConfig.securityLevel?.let { securityLevel ->
                    try {
                        // The property is set right after creation, before the instance is handed
                        // back to the caller.
                        drm.setPropertyString("securityLevel", securityLevel)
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
            // An unsupported scheme is logged, not thrown, and a DummyExoMediaDrm instance is returned in place
            // of a framework DRM.
            Log.e("Player", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
            DummyExoMediaDrm()
        }
    }
}
