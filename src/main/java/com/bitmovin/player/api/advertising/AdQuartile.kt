package com.bitmovin.player.api.advertising

/** How far playback of an ad has come. */
enum class AdQuartile {
    FirstQuartile,
    MidPoint,
    ThirdQuartile,
}
