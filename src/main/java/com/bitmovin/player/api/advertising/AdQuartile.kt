package com.bitmovin.player.api.advertising

/** How far playback of an ad has come. */
enum class AdQuartile(val fraction: Double) {
    FirstQuartile(0.25),
    MidPoint(0.5),
    ThirdQuartile(0.75),
}
