package com.bitmovin.player.api.live

/**
 * Low-latency live playback: the latency in seconds to keep, and how to catch up when behind it
 * or fall back when ahead of it.
 */
data class LowLatencyConfig @JvmOverloads constructor(
    val targetLatency: Double = 3.0,
    val catchupConfig: LowLatencySynchronizationConfig = LowLatencySynchronizationConfig(playbackRate = 1.2f),
    val fallbackConfig: LowLatencySynchronizationConfig = LowLatencySynchronizationConfig(playbackRate = 0.95f),
)

/**
 * How to get back to the target latency: change the playback rate to [playbackRate] when off by
 * more than [playbackRateThreshold] seconds, seek when off by more than [seekThreshold] seconds.
 */
data class LowLatencySynchronizationConfig @JvmOverloads constructor(
    val playbackRateThreshold: Double = 1.0,
    val seekThreshold: Double = 4.0,
    val playbackRate: Float,
)
