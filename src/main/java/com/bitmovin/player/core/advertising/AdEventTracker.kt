/*
 * Emits ad lifecycle events and uses a three-state machine (None, AdBreak, Ad) to suppress events
 * that don't fit the current state. startAdBreak moves to AdBreak, an AdStarted emission moves to
 * Ad, finishAd returns to AdBreak, and finishAdBreak returns to None; quartiles pass only in Ad.
 * The fallback methods let a caller start an ad when nothing is active and later fill in missing
 * quartile and finished events, but only after at least one fallback start has been counted.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback2.TimeShiftPlayback

/**
 * Emits ad events through the event emitter and keeps track of the current ad state in a state machine.
 */
@Suppress("TooManyFunctions")
internal open class AdEventTracker(
    private val eventEmitter: EventEmitter2,
    private val timeService: TimeShiftPlayback,
) {

    /**
     * Counts successful tryStartFallbackAd calls. It is never decremented here, so once it is
     * positive the compensate methods stay enabled for the life of the tracker.
     */
    private var fallbackAdStartedCount = 0
    private var state = AdState.None

    private fun emitAdStarted(position: Double, timeOffset: Double, adItem: AdItemState?) {
        // An ad that starts while no break is open first gets a synthetic AdBreakStarted, so
        // listeners see a break before the ad.
        if (state == AdState.None) {
            InternalLogger.debug("compensate for missing AdBreakStartedEvent")
            startAdBreak(adItem?.adBreak)
        }
        state = AdState.Ad
        // The state moves to Ad even when no item is given; in that case no AdStarted is emitted.
        if (adItem == null) return
        // A duration of -1.0 is treated as unknown and the offset is computed from 0.0; for
        // example, -1.0 becomes null, which leads to getOffsetFor(0.0).
        val contentDuration = timeService.duration.takeIf { it != -1.0 }
        val offset = adItem.getOffsetFor(contentDuration ?: 0.0)
        val adPosition = adItem.adItem.position
        eventEmitter.emit(
            PlayerEvent.AdStarted(
                AdSourceType.Ima,
                null,
                0,
                position,
                offset,
                adPosition,
                timeOffset,
                adItem.ad,
            ),
        )
    }

    @Synchronized
    fun finishAdBreak(adBreak: AdBreak?) {
        if (state == AdState.None) {
            InternalLogger.debug("suppressed AdBreakFinished event, because no ad is playing")
            return
        }
        state = AdState.None
        eventEmitter.emit(PlayerEvent.AdBreakFinished(adBreak))
    }

    @Synchronized
    fun emitAdQuartile(quartile: AdQuartile) {
        if (state != AdState.Ad) {
            InternalLogger.debug("suppressed AdQuartile event, because no ad is playing")
            return
        }
        eventEmitter.emit(PlayerEvent.AdQuartile(quartile))
    }

    @Synchronized
    fun finishAd(adItem: AdItemState?) {
        if (state != AdState.Ad) {
            InternalLogger.debug("suppressed AdFinished event because no ad is playing")
            return
        }
        state = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdFinished(adItem?.ad))
    }

    @Synchronized
    fun startAdBreak(adBreak: AdBreak?) {
        state = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdBreakStarted(adBreak))
    }

    @Synchronized
    fun compensateMissingQuartile(quartile: AdQuartile): Boolean {
        if (fallbackAdStartedCount == 0) return false
        InternalLogger.debug("compensate missing AdQuartile event")
        emitAdQuartile(quartile)
        return true
    }

    @Synchronized
    fun tryStartFallbackAd(position: Double, timeOffset: Double, adItem: AdItemState?): Boolean {
        if (state != AdState.None) return false // an ad break or ad is already active

        fallbackAdStartedCount++
        InternalLogger.debug("increment fallbackAdStarted counter: $fallbackAdStartedCount")
        emitAdStarted(position, timeOffset, adItem)
        return true
    }

    @Synchronized
    fun compensateMissingAdFinished(adItem: AdItemState?): Boolean {
        if (fallbackAdStartedCount == 0) return false
        InternalLogger.debug("compensate for missing AdFinished event")
        finishAd(adItem)
        return true
    }

    private enum class AdState {
        None,
        AdBreak,
        Ad,
    }
}
