package com.bitmovin.player.api

/**
 * [delay]: milliseconds the licence call may wait at most before it is sent.
 */
data class LicensingConfig @JvmOverloads constructor(
    val delay: Long = 0,
)
