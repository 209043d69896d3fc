/*
 * Lets the owning manager's license lookup be passed as a (ByteArray) -> DrmLicenseInformation
 * function.
 */
package com.bitmovin.player.core.offline5

import com.bitmovin.player.api.offline.DrmLicenseInformation

internal class DrmLicenseFunction(
    private val receiver: DefaultOfflineDrmLicenseManager,
) : (ByteArray) -> DrmLicenseInformation {
    override fun invoke(licenseBytes: ByteArray): DrmLicenseInformation {
        return receiver.getDrmLicenseInformation(licenseBytes)
    }
}
