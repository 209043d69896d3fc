/*
 * Subscribes a CastPlayer to a TimeShiftPlayback's listeners and returns that same player as a
 * PlaybackController2.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.core.playback.CastPlayer
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback2.TimeShiftPlayback

internal abstract class PlaybackServiceFactory {

    companion object {
        fun createPlaybackService(
            playbackService: CastPlayer,
            timeService: TimeShiftPlayback,
        ): PlaybackController2 {
            timeService.addListener(playbackService)
            // The returned object is the argument itself, not a wrapper.
            return playbackService
        }
    }
}
