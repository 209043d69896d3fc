/*
 * Turns warning text from advertising code into an AdvertisingGeneral PlayerEvent.Warning emitted
 * through the owner's emitter.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent

internal class AdWarningForwarder : (String) -> Unit {
    /**
     * Must be assigned before the first invoke, or lateinit access throws.
     */
    lateinit var owner: ImaAdPlayer

    override fun invoke(it: String) {
        owner.eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, it))
    }
}
