package com.bitmovin.player.media.subtitle.vtt

/** WebVTT cue setting: which part of the cue box sits on its line. */
enum class VttLineAlign {
    Start,
    Center,
    End,
}
