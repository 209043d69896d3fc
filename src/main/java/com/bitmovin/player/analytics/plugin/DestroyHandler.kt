/*
 * On player Destroy, detaches the current player by passing null to the controller listener's
 * attachPlayer.
 */
package com.bitmovin.player.analytics.plugin

import com.bitmovin.player.api.event.PlayerEvent

internal class DestroyHandler : (PlayerEvent.Destroy) -> Unit {
    lateinit var controller: PlayerAnalyticsPlugin

    override fun invoke(event: PlayerEvent.Destroy) {
        controller.listener.attachPlayer(null)
    }
}
