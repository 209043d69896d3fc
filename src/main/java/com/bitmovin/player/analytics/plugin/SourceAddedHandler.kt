/*
 * On SourceAdded, gets or creates the source's analytics and sets the controller's listener on it,
 * triggering an immediate attachSource.
 */
package com.bitmovin.player.analytics.plugin

import com.bitmovin.player.api.event.PlayerEvent

internal class SourceAddedHandler : (PlayerEvent.SourceAdded) -> Unit {
    lateinit var controller: PlayerAnalyticsPlugin

    override fun invoke(event: PlayerEvent.SourceAdded) {
        val analytics = event.source.getOrCreateAnalytics()
        analytics.setListener(controller.listener)
    }
}
