package com.bitmovin.player.core.cast

/** What the player asks of the cast manager: whether casting can be had and is up, and starting it. */
internal interface CastManagerApi {
    val isCastSupported: Boolean
    val isCastAvailable: Boolean
    val isCastConnected: Boolean

    fun initCastAsync()

    fun notifyCastStart()
}
