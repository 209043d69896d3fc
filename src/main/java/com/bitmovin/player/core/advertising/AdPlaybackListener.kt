package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.source.SourceConfig

/**
 * Told how playback of an ad goes on the ad player (times in seconds); every member does nothing
 * unless a listener overrides it.
 */
internal interface AdPlaybackListener {
    fun play() {}

    fun reportError() {}

    fun reportLoaded() {}

    fun reportEnded() {}

    fun reportContentComplete() {}

    fun reportProgress(currentTime: Double, duration: Double) {}

    fun reportPause(time: Double) {}

    fun reportResume(time: Double) {}

    fun reportSeek(time: Double) {}

    fun notifyAdsCompleted() {}

    fun onAdQuartile(quartile: AdQuartile) {}

    fun onPlaybackStarted(durationMs: Double) {}

    fun onPlaybackResumed(positionMs: Double) {}

    fun onPlaybackFinished() {}

    fun onSourceConfig(sourceConfig: SourceConfig) {}

    fun onAdFinished() {}

    fun startFallbackAd() {}
}
