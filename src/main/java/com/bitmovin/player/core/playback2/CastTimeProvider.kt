/*
 * Tracks the latest cast player state pushed over the cast messaging channel and answers duration
 * and time-shift queries from it. Each incoming state replaces the stored one, and a
 * CastTimeUpdated event is emitted only when the current time or duration differs from the
 * previous state. addListener must be called before getDuration, because the live check goes
 * through the controller it stores.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.cast.CastPlayerApi
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.event.PrivateCastEvent

/**
 * Provides duration and time shift values for the cast player.
 */
internal class CastTimeProvider(
    private val castMessagingService: CastPlayerApi,
    private val eventEmitter: EventEmitter2,
    private val configService: ConfigService,
) : TimeShiftPlayback {
    /**
     * Set only through addListener; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playbackService: PlaybackController2

    /**
     * Null until the first state message arrives and again after dispose; the getters fall back to
     * defaults while it is null.
     */
    private var playerState: PlayerState? = null

    init {
        castMessagingService.subscribeTo(PrivateCastEvent.PlayerState::class, ::onPlayerState)
    }

    private fun onPlayerState(event: PrivateCastEvent.PlayerState) {
        // The comparison runs before the stored state is overwritten, so changes are measured
        // against the previous message.
        val stateChanged = event.playerState.stateChanged(playerState)
        playerState = event.playerState

        if (stateChanged) {
            eventEmitter.emit(PlayerEvent.CastTimeUpdated())
        }
    }

    override fun addListener(playbackService: PlaybackController2) {
        this.playbackService = playbackService
    }

    override fun getPosition(): Double = 0.0 // The position is always 0 when playing on cast.

    override fun getDuration(): Double = if (playbackService.isLive()) {
            Double.POSITIVE_INFINITY
        } else {
            // If there is no duration yet, return -1 to indicate that the duration is currently unknown.
            playerState?.duration ?: -1.0
        }

    /**
     * A reported value above the configured cast limit is replaced with 0.0, not clamped: with a
     * limit of 100, a report of 150 gives 0.0 and a report of 80 gives 80.
     */
    override fun getMaxTimeShift(): Double {
            return with(playerState) {
                if (this != null &&
                    configService.playerConfig.playbackConfig.isTimeShiftEnabled &&
                    this.maxTimeShift <= configService.maxCastTimeShift
                ) {
                    this.maxTimeShift
                } else {
                    0.0
                }
            }
        }

    /**
     * Stays 0.0 until a state arrives.
     */
    override fun getTimeShift(): Double = playerState?.timeShift ?: 0.0

    override fun dispose() {
        playerState = null
        castMessagingService.subscribeIf(::onPlayerState)
    }
}
