/*
 * Builds the two kinds of ad player on one shared BitmovinPlayerWrapper. Both get the same session
 * store, scope provider, emitter, time and playback services, and ad item manager. The progressive
 * player also gets a main-thread Handler and a ProgressiveAdPlaybackListener. The IMA player gets
 * an AdEventTracker and a FallbackAdHandler.
 */
package com.bitmovin.player.core.advertising

import android.os.Handler
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.ads.BitmovinPlayerWrapper
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback2.TimeShiftPlayback

/**
 * Makes the ad players of each source type on the one ad player core, each with the listener that
 * turns its playback into ad events.
 */
internal object AdPlayerSourceFactory {
    fun createProgressiveAdPlayer(
        adPlayer: BitmovinPlayerWrapper,
        store: SessionComponent,
        scopeProvider: ScopeProvider,
        eventEmitter: EventEmitter2,
        timeService: TimeShiftPlayback,
        playbackService: PlaybackController2,
        scheduledAdItemManager: AdItemManager,
        mainHandler: Handler,
    ): ProgressiveAdPlayer = ProgressiveAdPlayer(
        adPlayer,
        mainHandler,
        store,
        scopeProvider,
        timeService,
        playbackService,
        ProgressiveAdPlaybackListener(adPlayer, eventEmitter, timeService),
        eventEmitter,
        scheduledAdItemManager,
    )

    /**
     * The IMA player's fallback handler takes each started item and hears the ad player core.
     */
    fun createImaAdPlayer(
        adPlayer: BitmovinPlayerWrapper,
        store: SessionComponent,
        scopeProvider: ScopeProvider,
        eventEmitter: EventEmitter2,
        playerConfig: PlayerConfig,
        timeService: TimeShiftPlayback,
        playbackService: PlaybackController2,
        scheduledAdItemManager: AdItemManager,
    ): ImaAdPlayer {
        // The IMA player and its fallback handler share this one tracker, so both report ad events
        // through the same emitter and time service.
        val eventSender = AdEventTracker(eventEmitter, timeService)
        return ImaAdPlayer(adPlayer, store, scopeProvider, eventEmitter, playerConfig, timeService, playbackService, eventSender, scheduledAdItemManager).also {
            // The handler needs the finished ImaAdPlayer, so it is made inside also. It is then
            // registered both as the player's ad break callback and as a callback on the wrapper.
            val fallbackAdHandler = FallbackAdHandler(it, adPlayer, eventSender)
            it.setAdBreakCallback(fallbackAdHandler)
            adPlayer.addVideoAdPlayerCallback(fallbackAdHandler)
        }
    }
}
