package com.bitmovin.player.api

/** [seekTimeout]: seconds a seek may take before it is given up. */
data class TimeoutConfig @JvmOverloads constructor(
    val seekTimeout: Double = 10.0,
)
