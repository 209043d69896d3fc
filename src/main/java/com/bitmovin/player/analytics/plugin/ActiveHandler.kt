/*
 * Forwards each player Active event to onSourceChanged; controller must be set before any event.
 */
package com.bitmovin.player.analytics.plugin

import com.bitmovin.player.api.event.PlayerEvent

internal class ActiveHandler : (PlayerEvent.Active) -> Unit {
    lateinit var controller: PlayerAnalyticsPlugin

    override fun invoke(_unused: PlayerEvent.Active) {
        controller.onSourceChanged()
    }
}
