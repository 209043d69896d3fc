package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.AdPlaybackListener

/**
 * Listens to `TimeChanged` events from the player and reports 1st quartile, mid point and 3rd
 * quartile positions to the provided event callbacks. Keeps track of quartiles that were already
 * reported so that each one is reported only once until playback moves back before it.
 */
internal class AdQuartileTracker(
    private val getVideoAdPlayerCallbacks: () -> Iterable<AdPlaybackListener>,
    private val getCurrentTime: () -> Double,
    private val getDuration: () -> Double,
) : EventListener<PlayerEvent.TimeChanged> {

    private val quartileStates = mutableMapOf(
        AdQuartile.FirstQuartile to false,
        AdQuartile.MidPoint to false,
        AdQuartile.ThirdQuartile to false,
    )

    private fun notifyQuartile(quartile: AdQuartile) {
        getVideoAdPlayerCallbacks().forEach { it.onAdQuartile(quartile) }
    }

    /**
     * Synchronized so that concurrent time updates can't report the same quartile twice.
     */
    @Synchronized
    override fun onEvent(event: PlayerEvent.TimeChanged) {
        getVideoAdPlayerCallbacks().forEach { it.reportProgress(getCurrentTime(), getDuration()) }
        val totalDurationSec = getDuration()

        // Quartiles can't be computed while the duration is zero
        if (totalDurationSec == 0.0) {
            return
        }

        // A quartile is reset once playback moves back before its fraction, so seeking back and
        // passing it again reports it again.
        quartileStates.keys.forEach { quartile ->
            if (event.time / totalDurationSec < quartile.fraction) {
                quartileStates[quartile] = false
            } else if (quartileStates[quartile] != true) {
                quartileStates[quartile] = true
                notifyQuartile(quartile)
            }
        }
    }
}
