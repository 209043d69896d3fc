package com.bitmovin.player.api.source

/** Whether a time is counted from the start or from the end of a source's timeline. */
enum class TimelineReferencePoint {
    Start,
    End,
}
