/*
 * Fans playback control out to one PlaybackControl per ad source type. setSource goes only to the
 * player for the item's current source type, while play, pause and release go to every player.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.EventEmitter2

internal class MultiSourceAdPlayer(
    private val players: Map<AdSourceType, PlaybackControl>,
    private val eventEmitter: EventEmitter2,
) : PlaybackControl {

    override fun release() {
        for (player in players.values) {
            player.release()
        }
    }

    override fun setSource(scheduledAdItem: AdItemState) {
        // Without a registered player, an item only produces a warning and no player receives it.
        val player = players[AdItemUtils.getSourceType(scheduledAdItem)]
        if (player == null) {
            val warningMessage = "No ad player registered for ad type ${AdItemUtils.getSourceType(scheduledAdItem)}."
            eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, warningMessage))
            AdLogger.getLogger().warn(warningMessage)
            return
        }
        player.setSource(scheduledAdItem)
    }

    override fun isReady(): Boolean {
        // Ready as soon as any one player is ready. An empty map gives false.
        return players.values.any { it.isReady() }
    }

    override fun pause() {
        for (player in players.values) {
            player.pause()
        }
    }

    override fun play() {
        for (player in players.values) {
            player.play()
        }
    }
}
