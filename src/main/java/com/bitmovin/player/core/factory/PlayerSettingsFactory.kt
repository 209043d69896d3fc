/*
 * Builds a PlayerStateStore2 whose three buffer settings start as MutableValue holders, seeded
 * from the PlayerConfig's buffer configuration.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.di.MutableValue
import com.bitmovin.player.core.di.PlayerStateStore2

internal abstract class PlayerSettingsFactory {
    companion object {
        /**
         * The forward target comes from the audio-and-video setting. The startup and restart
         * thresholds are read directly from bufferConfig.
         */
        fun createPlayerSettings(playerConfig: PlayerConfig): PlayerStateStore2 = PlayerStateStore2(
            forwardTargetBufferLevel = MutableValue(playerConfig.bufferConfig.audioAndVideo.forwardDuration),
            startupThreshold = MutableValue(playerConfig.bufferConfig.startupThreshold),
            restartThreshold = MutableValue(playerConfig.bufferConfig.restartThreshold),
        )
    }
}
