package com.bitmovin.player.api.ui

/**
 * How the player's web UI looks: whether it is shown, its stylesheet, an extra stylesheet, its
 * script, whether the first video frame stays hidden until playback starts, and how the video is
 * scaled.
 */
data class StyleConfig(
    val ux: Boolean = true,
    var css: String = "file:///android_asset/bitmovinplayer-ui.css",
    var supplementalCss: String? = null,
    var js: String = "file:///android_asset/bitmovinplayer-ui.js",
    val hideFirstFrame: Boolean = false,
    val scalingMode: ScalingMode = ScalingMode.Fit,
)
