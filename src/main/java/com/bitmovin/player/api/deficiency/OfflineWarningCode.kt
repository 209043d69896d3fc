/*
 * Offline warnings, numbered 3900 to 3902 as WarningCode values.
 */
package com.bitmovin.player.api.deficiency

enum class OfflineWarningCode(override val value: Int) : WarningCode {
    General(3900),
    DrmGeneral(3901),
    DrmLicenseReleaseFailed(3902),
}
