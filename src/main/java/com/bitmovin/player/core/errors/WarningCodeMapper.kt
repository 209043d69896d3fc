package com.bitmovin.player.core.errors

import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode

/**
 * Maps the source warnings raised while an offline content's DRM licence is updated to offline
 * warnings: the DRM one to the offline DRM warning, every other one to the general offline warning.
 */
internal object WarningCodeMapper {
    fun toOfflineWarningCode(code: SourceWarningCode): OfflineWarningCode = when (code) {
        SourceWarningCode.DrmSecurityLevelEnforcementFailed -> OfflineWarningCode.DrmGeneral
        else -> OfflineWarningCode.General
    }
}
