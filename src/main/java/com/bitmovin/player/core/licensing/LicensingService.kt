package com.bitmovin.player.core.licensing

/**
 * Checks the licence key with the licence server.
 */
internal interface LicensingService {
    val status: LicenseStatus

    /** Sends the licence call (after a delay) and acts on its answer. */
    fun validateLicense()

    /** Stops a licence call still under way. */
    fun cancel()
}

enum class LicenseStatus {
    Pending,
    Granted,
    Denied,
}
