package com.bitmovin.player.api

/**
 * How a player is set up. Only the key is needed; every other part has defaults.
 */
data class PlayerConfig @JvmOverloads constructor(
    val licenseKey: String? = null,
    val licensingConfig: LicensingConfig = LicensingConfig(),
)
