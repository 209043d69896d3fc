/*
 * Forwards each playlist transition event to onSourceChanged; controller must be assigned before
 * the first event arrives.
 */
package com.bitmovin.player.analytics.plugin

import com.bitmovin.player.api.event.PlayerEvent

internal class PlaylistTransitionHandler : (PlayerEvent.PlaylistTransition) -> Unit {
    lateinit var controller: PlayerAnalyticsPlugin

    override fun invoke(_unused: PlayerEvent.PlaylistTransition) {
        controller.onSourceChanged()
    }
}
