/*
 * Suspends while the owning manager updates its DRM, passing along the force flag.
 */
package com.bitmovin.player.core.offline5

internal class RenewOfflineLicenseContinuation(
    private val owner: DefaultOfflineDrmLicenseManager,
    private val force: Boolean,
) {
    suspend fun renew() {
        owner.updateDrm(force)
    }
}
