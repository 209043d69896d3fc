/*
 * Emits the event sequence for a progressive ad from a scheduled ad item. startScheduledAd sends
 * AdBreakStarted then AdStarted and marks an ad as playing; finishScheduledAd sends AdFinished
 * then AdBreakFinished and clears the mark. Quartiles are forwarded only while the mark is set.
 * All three methods synchronize on the instance, so the flag and the event order stay consistent
 * across threads.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback2.TimeShiftPlayback

internal class ProgressiveAdPlaybackListener(
    private val adPlayer: Player,
    private val eventEmitter: EventEmitter2,
    private val timeService: TimeShiftPlayback,
) : AdPlaybackListener {

    /**
     * Indicates whether an ad is currently playing.
     */
    private var isAdPlaying = false

    @Synchronized
    override fun onAdQuartile(quartile: AdQuartile) {
        // The interface's own handling runs before the playing check, so it happens even when the
        // quartile is then dropped.
        super.onAdQuartile(quartile)
        // Only emit AdQuartile event if an ad is currently playing.
        if (!isAdPlaying) return
        eventEmitter.emit(PlayerEvent.AdQuartile(quartile))
    }

    @Synchronized
    fun startScheduledAd(scheduledAdItem: AdItemState) {
        val contentDuration = timeService.duration
        val adPosition = scheduledAdItem.adItem.position
        eventEmitter.emit(PlayerEvent.AdBreakStarted(scheduledAdItem.adBreak))
        eventEmitter.emit(
            PlayerEvent.AdStarted(
                AdSourceType.Progressive,
                scheduledAdItem.ad?.clickThroughUrl,
                0,
                adPlayer.duration,
                scheduledAdItem.getOffsetFor(contentDuration),
                adPosition,
                0.0,
                scheduledAdItem.ad,
            ),
        )
        isAdPlaying = true
    }

    @Synchronized
    fun finishScheduledAd(scheduledAdItem: AdItemState) {
        // A finish without a matching start, or a second finish, emits nothing.
        if (!isAdPlaying) return
        eventEmitter.emit(PlayerEvent.AdFinished(scheduledAdItem.ad))
        eventEmitter.emit(PlayerEvent.AdBreakFinished(scheduledAdItem.adBreak))
        isAdPlaying = false
    }
}
