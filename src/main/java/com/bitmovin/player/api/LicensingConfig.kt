package com.bitmovin.player.api

/**
 * [delay]: milliseconds the licence call may wait at most before it is sent.
 * [licenseUrl]: where the licence call is sent. [impressionUrl]: where impression calls are sent.
 */
data class LicensingConfig @JvmOverloads constructor(
    val delay: Long = 0,
    val licenseUrl: String = "https://licensing.acme.example/licensing",
    val impressionUrl: String = "https://licensing.acme.example/impression",
)
