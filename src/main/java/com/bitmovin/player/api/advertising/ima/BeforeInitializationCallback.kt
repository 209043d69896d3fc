package com.bitmovin.player.api.advertising.ima

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

/** Called with the IMA SDK's settings before the player sets its own. */
fun interface BeforeInitializationCallback {
    fun beforeInitialization(settings: ImaSdkSettings)
}
