/*
 * Derives the initial PlaybackState from the player and playlist configs. It also offers a helper
 * that subscribes a local PlaybackController to time-shift updates. Source IDs keep playlist
 * order, so sources a and b give [a, b] with a as the active source. The adaptation preload flag
 * decides whether preloading is on.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.ads.toInternalSources
import com.bitmovin.player.core.di.MutableValue
import com.bitmovin.player.core.di.ObservableValue
import com.bitmovin.player.core.di.PlaybackState
import com.bitmovin.player.core.playback.PlaybackController
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback2.TimeShiftPlayback

internal abstract class PlayerStateFactory {

    companion object {
        /**
         * With an empty playlist, the active ID starts as null despite the cast to
         * ObservableValue<String>.
         */
        @Suppress("UNCHECKED_CAST")
        fun createPlayerState(playerConfig: PlayerConfig, playlistConfig: PlaylistConfig): PlaybackState {
            val sourceIds = playlistConfig.toInternalSources().map { source -> source.id }
            return PlaybackState(
                sourceIds = MutableValue(sourceIds),
                activeSourceId = MutableValue(sourceIds.firstOrNull()) as ObservableValue<String>,
                isPreloadingEnabled = MutableValue(playerConfig.adaptationConfig.preload),
            )
        }

        fun createPlaybackService(
            playbackService: PlaybackController,
            timeService: TimeShiftPlayback,
        ): PlaybackController2 {
            // This is the same wiring as in PlaybackServiceFactory, but for a local
            // PlaybackController.
            timeService.addListener(playbackService)
            return playbackService
        }
    }
}
