/*
 * On SourceRemoved, clears the source's analytics listener, creating the analytics first if none
 * was registered.
 */
package com.bitmovin.player.analytics.plugin

import com.bitmovin.player.api.event.PlayerEvent

internal object SourceRemovedHandler : (PlayerEvent.SourceRemoved) -> Unit {

    override fun invoke(event: PlayerEvent.SourceRemoved) {
        event.source.getOrCreateAnalytics().setListener(null)
    }
}
