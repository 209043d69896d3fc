package com.bitmovin.player.api

import kotlinx.serialization.Serializable

/** [seekTimeout]: seconds a seek may take before it is given up. */
@Serializable
data class TimeoutConfig @JvmOverloads constructor(
    val seekTimeout: Double = 10.0,
)
