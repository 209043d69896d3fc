package com.bitmovin.player.media.subtitle.vtt

/** WebVTT cue setting: which way the cue's text runs: horizontal (Unset) or vertical. */
enum class VttVertical {
    Unset,
    LeftToRight,
    RightToLeft,
}
