package com.bitmovin.player.core.factory

import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback2.CurrentTimeProvider

/**
 * The playlist's cast module for a player without cast: there is no remote playback, so the
 * remote controller and the remote time give nothing (the graph's slots for them are nullable).
 */
internal class PlaylistModuleFactory {
    fun playbackController(): PlaybackController2? = null

    fun currentTimeProvider(): CurrentTimeProvider? = null
}
