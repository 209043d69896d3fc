package com.bitmovin.player.api.ui

/** How the video is fitted into its view. */
enum class ScalingMode {
    Fit,
}
