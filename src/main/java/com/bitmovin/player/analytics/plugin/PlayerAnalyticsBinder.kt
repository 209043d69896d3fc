/*
 * Relays source attachment and player binding to a SourceAnalyticsListener, remembering the last
 * player so repeated attachPlayer calls with an equal player change nothing.
 */
package com.bitmovin.player.analytics.plugin

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.Source
import metadata.SourceMetadata
import collector.SourceAnalyticsListener

internal class PlayerAnalyticsBinder(
    private val onSourceAdded: SourceAnalyticsListener
) : AnalyticsListener {
    private var player: Player? = null

    override fun attachSource(source: Source, sourceMetadata: SourceMetadata) {
        onSourceAdded.attachSource(source, sourceMetadata)
    }

    override fun attachPlayer(player: Player?) {
        // Passing null twice also returns here, so unbind runs once per switch to null and bind
        // once per new player.
        if (player == this.player) {
            // already using the same instance
            return
        }

        if (player != null) {
            onSourceAdded.bind(player)
        } else {
            onSourceAdded.unbind()
        }
        this.player = player
    }
}
