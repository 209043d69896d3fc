package com.bitmovin.player.media.subtitle.vtt

/** WebVTT cue setting: which part of the cue box sits on its position. */
enum class VttPositionAlign {
    Auto,
    LineLeft,
    Center,
    LineRight,
}
