package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.source.SourceConfig

/**
 * Told by the ad player how playback of the content goes around its ads (times in seconds).
 */
internal interface AdPlaybackEventSender {
    fun onTimeChanged(time: Double, duration: Double)

    fun onSourceChanged(sourceConfig: SourceConfig)

    fun onPlay(position: Double)

    fun onPlaying(position: Double)

    fun onPaused(position: Double)
}
