/*
 * Forwards each player Inactive event to onSourceChanged; controller must be set before the first
 * event.
 */
package com.bitmovin.player.analytics.plugin

import com.bitmovin.player.api.event.PlayerEvent

internal class InactiveHandler : (PlayerEvent.Inactive) -> Unit {
    lateinit var controller: PlayerAnalyticsPlugin

    override fun invoke(_unused: PlayerEvent.Inactive) {
        controller.onSourceChanged()
    }
}
