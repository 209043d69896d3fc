package com.bitmovin.player.media.subtitle.vtt

/** WebVTT cue setting: how the cue's text is aligned in its box. */
enum class VttAlign {
    Start,
    Center,
    End,
}
